// Stand-in for the Bukkit API (no registry serves it): YAML configuration through SnakeYAML, only the members HavenRPG and bStats call.
package org.bukkit.configuration.file;

/** Options of a {@link YamlConfiguration}; adds the header. */
public class YamlConfigurationOptions extends FileConfigurationOptions {

    protected YamlConfigurationOptions() {
    }

    /** Sets the text written at the top of the saved file, one "# " comment line per line; null for none. */
    public YamlConfigurationOptions header(String value) {
        this.header = value;
        return this;
    }

    @Override
    public YamlConfigurationOptions copyDefaults(boolean value) {
        super.copyDefaults(value);
        return this;
    }
}
