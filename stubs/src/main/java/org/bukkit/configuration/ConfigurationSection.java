// Stand-in for the Bukkit API (no registry serves it): YAML configuration through SnakeYAML, only the members HavenRPG and bStats call.
package org.bukkit.configuration;

import java.util.List;

/** A view of one map inside a configuration, addressed with dotted paths relative to it. */
public interface ConfigurationSection {

    /**
     * Reads the list at the given path (relative to this section) as strings.
     *
     * @return a new mutable list; empty when the path holds no list
     */
    List<String> getStringList(String path);
}
