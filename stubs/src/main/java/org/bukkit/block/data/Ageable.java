// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.block.data;

public interface Ageable extends BlockData {
    int getAge();

    int getMaximumAge();
}
