// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.event;

/** The stand-in dispatches by reflection, so this holds nothing. */
public class HandlerList {
    public HandlerList() {
    }
}
