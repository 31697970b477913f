/*
 * Persists player-placed blocks in PlacedBlocks.yml as a list of world:x:y:z:TYPE strings. The
 * file uses the same lazy-load, default-copy and save logic as the skill handlers. loadBlocks
 * copies the stored list into the plugin's shared placedBlocks field. SaveBlock and RemoveBlock
 * edit that field and rewrite the whole list to disk on every call, so loadBlocks must run before
 * either of them.
 */
package com.calrovex.havenrpg.data;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlacedBlocksData
{
    HavenRPG plugin;

    private File dataFile = null;
    private FileConfiguration data = null;

    public PlacedBlocksData(HavenRPG plugin)
    {
        this.plugin = plugin;

        this.saveDefaultConfig();
    }

    public void reloadConfig()
    {
        if (dataFile == null)
            dataFile = new File(plugin.getDataFolder(), "PlacedBlocks.yml");

        data = YamlConfiguration.loadConfiguration(dataFile);

        InputStream defaultStream = plugin.getResource("PlacedBlocks.yml");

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
            dataFile = new File(plugin.getDataFolder(), "PlacedBlocks.yml");

        if (!dataFile.exists())
            plugin.saveResource("PlacedBlocks.yml", false);
    }

    public void loadBlocks()
    {
        // getStringList gives an empty list for a missing key, so the shared field is set even
        // when the file holds no blocks.
        plugin.placedBlocks = this.getConfig().getStringList("PlacedBlocks");
    }

    public boolean isBlockPlaced(Block block)
    {
        // An unloaded or empty list means no block counts as placed.
        if (plugin.placedBlocks == null || plugin.placedBlocks.size() <= 0)
            return false;

        //world:x:y:z:blockid
        Location location = block.getLocation();
        int x = location.getBlockX();
        int y = location.getBlockY();
        int z = location.getBlockZ();
        String world = location.getWorld().getName();
        String id = block.getType().name();

        // Example: a STONE block at 10, 64, -5 in world gives world:10:64:-5:STONE. The material
        // name is part of the key, so a position whose block type changed after saving no longer
        // matches.
        String blocklocation = world + ":" + x + ":" + y + ":" + z + ":" + id;

        if (plugin.placedBlocks.contains(blocklocation))
            return true;
        else
            return false;
    }

    public void SaveBlock(Block block)
    {
        Location location = block.getLocation();
        int x = location.getBlockX();
        int y = location.getBlockY();
        int z = location.getBlockZ();
        String world = location.getWorld().getName();
        String id = block.getType().name();

        String blocklocations = world + ":" + x + ":" + y + ":" + z + ":" + id;

        // List.add appends even if the key is already present, so saving the same block twice
        // stores two entries.
        plugin.placedBlocks.add(blocklocations);

        // The whole list is stored under PlacedBlocks and the file is saved immediately, on every
        // placement.
        this.getConfig().set("PlacedBlocks", plugin.placedBlocks);

        this.saveConfig();
    }

    public void RemoveBlock(Block block)
    {
        Location location = block.getLocation();
        int x = location.getBlockX();
        int y = location.getBlockY();
        int z = location.getBlockZ();
        String world = location.getWorld().getName();
        String id = block.getType().name();

        String blocklocations = world + ":" + x + ":" + y + ":" + z + ":" + id;

        // List.remove(Object) drops only the first matching entry, so with duplicates the key
        // remains and isBlockPlaced still returns true.
        plugin.placedBlocks.remove(blocklocations);

        this.getConfig().set("PlacedBlocks", plugin.placedBlocks);

        this.saveConfig();
    }
}
