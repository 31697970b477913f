// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.entity;

import org.bukkit.Location;

public interface LivingEntity extends Entity {
    Player getKiller();

    Location getEyeLocation();
}
