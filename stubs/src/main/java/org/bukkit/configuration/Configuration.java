// Stand-in for the Bukkit API (no registry serves it): YAML configuration through SnakeYAML, only the members HavenRPG and bStats call.
package org.bukkit.configuration;

/** A whole configuration: the root section. Used here as the type of a defaults source. */
public interface Configuration extends ConfigurationSection {
}
