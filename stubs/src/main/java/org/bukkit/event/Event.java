// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
