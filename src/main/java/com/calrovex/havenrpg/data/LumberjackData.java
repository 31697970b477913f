/*
 * Wraps LumberjackConfig.yml. It extracts the bundled file if the data folder has none, loads it
 * on the first getConfig, and reloads it with the bundled copy as defaults. saveConfig writes
 * changes back.
 */
package com.calrovex.havenrpg.data;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LumberjackData
{
    HavenRPG plugin;

    private File dataFile = null;
    private FileConfiguration data = null;

    public LumberjackData(HavenRPG plugin)
    {
        this.plugin = plugin;

        this.saveDefaultConfig();
    }

    public void reloadConfig()
    {
        if (dataFile == null)
            dataFile = new File(plugin.getDataFolder(), "LumberjackConfig.yml");

        // Replaces any earlier in-memory YAML, so unsaved changes made through getConfig are lost.
        data = YamlConfiguration.loadConfiguration(dataFile);

        InputStream defaultStream = plugin.getResource("LumberjackConfig.yml");

        if (defaultStream != null)
        {
            YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defaultStream));
            data.setDefaults(defaultConfig);
        }
    }

    public FileConfiguration getConfig()
    {
        if (data == null)
        {
            reloadConfig();
        }
        return data;
    }

    public void saveConfig()
    {
        if (data == null || dataFile == null)
        {
            // Nothing has been loaded, so the call returns without touching the file.
            return;
        }
        else
        {
            try
            {
                getConfig().save(dataFile);
            }
            catch (IOException e)
            {
                Logger.log(Logger.LogLevel.Prefix, e.getMessage());
            }
        }
    }

    public void saveDefaultConfig()
    {
        if (dataFile == null)
            dataFile = new File(plugin.getDataFolder(), "LumberjackConfig.yml");

        // replace is false, so the bundled copy only fills in a missing file.
        if (!dataFile.exists())
            plugin.saveResource("LumberjackConfig.yml", false);
    }
}
