// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit;

public enum Statistic {
    PLAY_ONE_MINUTE, DEATHS, MOB_KILLS, PLAYER_KILLS, JUMP, SPRINT_ONE_CM, SWIM_ONE_CM, WALK_ONE_CM,
    WALK_ON_WATER_ONE_CM, WALK_UNDER_WATER_ONE_CM
}
