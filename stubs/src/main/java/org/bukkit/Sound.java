// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_CHIME
}
