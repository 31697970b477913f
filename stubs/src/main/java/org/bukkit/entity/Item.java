// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.entity;

/** A dropped item; the stand-in gives it no members (the plug-in ignores it). */
public interface Item {
}
