// Stand-in for the Bukkit API (no registry serves it): YAML configuration through SnakeYAML, only the members HavenRPG and bStats call.
package org.bukkit.configuration.file;

/** Options of a {@link FileConfiguration}: whether save() also writes the defaults, and the header. */
public class FileConfigurationOptions {

    private boolean copyDefaults;

    /** Header written as "# " comment lines by save(); null means none. Set through the YAML options. */
    String header;

    protected FileConfigurationOptions() {
    }

    /** @return true when save() also writes default values that this configuration does not hold */
    public boolean copyDefaults() {
        return copyDefaults;
    }

    /** Sets whether save() also writes default values that this configuration does not hold. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        this.copyDefaults = value;
        return this;
    }
}
