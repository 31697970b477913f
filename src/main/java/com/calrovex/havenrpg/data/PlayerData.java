/*
 * Keeps player profiles in PlayerProfiles.yml inside the plugin's data folder, with the bundled
 * resource of the same name as defaults. The constructor copies that resource to disk when no file
 * exists yet. getConfig loads the file on first access through reloadConfig, and later edits stay
 * in memory until saveConfig writes them.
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

public class PlayerData{

    HavenRPG plugin;
    private File dataFile = null;

    public PlayerData(HavenRPG plugin){
        this.plugin = plugin;
        saveDefaultConfig();
    }

    private FileConfiguration data = null;

    public void reloadConfig(){
        if (dataFile == null) dataFile = new File(plugin.getDataFolder(), "PlayerProfiles.yml");
        data = YamlConfiguration.loadConfiguration(dataFile);

        InputStream defaultStream = plugin.getResource("PlayerProfiles.yml");
        if (defaultStream != null){
            YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defaultStream));
                data.setDefaults(defaultConfig);
        }
    }
    public FileConfiguration getConfig() {
        if(data == null) reloadConfig();
        return data;
    }
    public void saveConfig(){
        // Nothing is written before the first getConfig or reloadConfig, since there is no loaded
        // data to save yet; an IO failure is logged and not thrown.
        if(data == null || dataFile == null) return;
        try{
            getConfig().save(dataFile);
        }catch(IOException e){
            Logger.log(Logger.LogLevel.Prefix, e.getMessage());
        }
    }
    public void saveDefaultConfig(){
        if(dataFile == null){
            dataFile = new File(plugin.getDataFolder(), "PlayerProfiles.yml");
        }
        if(!dataFile.exists()){
            plugin.saveResource("PlayerProfiles.yml", false);
        }
    }
}
