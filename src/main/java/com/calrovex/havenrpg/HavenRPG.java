/*
 * Bootstraps the plugin. onEnable stores the running instance, starts an update check and bStats
 * metrics, and writes the default config.yml. It then builds the skill YAML handlers and the
 * placed-block store, binds three commands and registers the event listeners. The handlers are
 * created before any command or listener is wired, so those fields are already set when the first
 * command or event arrives. Menu utilities are cached per Player in a static map. ReloadConfigs
 * swaps in fresh skill handlers but leaves the placed-block store and the RPG map as they are.
 */
package com.calrovex.havenrpg;

import com.calrovex.havenrpg.commands.general.CommandReload;
import com.calrovex.havenrpg.commands.levelsystem.CommandStats;
import com.calrovex.havenrpg.commands.levelsystem.CommandStatsBook;
import com.calrovex.havenrpg.data.ExcavationData;
import com.calrovex.havenrpg.data.FarmingData;
import com.calrovex.havenrpg.data.FighterData;
import com.calrovex.havenrpg.data.FishingData;
import com.calrovex.havenrpg.data.LumberjackData;
import com.calrovex.havenrpg.data.MiningData;
import com.calrovex.havenrpg.data.PlacedBlocksData;
import com.calrovex.havenrpg.data.PlayerData;
import com.calrovex.havenrpg.listener.ArmorListener;
import com.calrovex.havenrpg.listener.BreakBlockListener;
import com.calrovex.havenrpg.listener.JoinLeaveListener;
import com.calrovex.havenrpg.listener.KillEntityListener;
import com.calrovex.havenrpg.listener.LeavesDecayListener;
import com.calrovex.havenrpg.listener.MenuListener;
import com.calrovex.havenrpg.listener.PlaceBlockListener;
import com.calrovex.havenrpg.listener.PlayerAttackListener;
import com.calrovex.havenrpg.listener.PlayerEquipListener;
import com.calrovex.havenrpg.listener.PlayerFishingListener;
import com.calrovex.havenrpg.listener.PlayerInteractListener;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.DispenserArmorListener;
import com.calrovex.havenrpg.utils.Logger;
import com.calrovex.havenrpg.utils.MiscUtils;
import com.calrovex.havenrpg.utils.UpdateChecker;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bstats.bukkit.Metrics;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class HavenRPG extends JavaPlugin
{
    /**
     * Set at the start of onEnable and read by getPlugin and getPlayerMenuUtility; it is null
     * until the server enables the plugin.
     */
    private static HavenRPG plugin;

    /**
     * Shared list of placed-block keys in the form world:x:y:z:TYPE, assigned by
     * PlacedBlocksData.loadBlocks and then grown and shrunk in place by its SaveBlock and
     * RemoveBlock.
     */
    public List<String> placedBlocks;

    /*
    We need to have one PlayerMenuUtility singleton for every player who requests a menu, so let's create a shared variable
    Maps can be used so we can check to see if there is already a PlayerMenuUtility object for the given Player when it calls from the static getPlayerMenuUtility() method
     */
    private static final HashMap<Player, PlayerMenuUtility> playerMenuUtilityMap = new HashMap<>();

    // Data handlers
    public HashMap<UUID, RPGSystem> rpgManagerHashMap;
    /**
     * Each handler below owns one YAML file in the data folder; ReloadConfigs replaces every one
     * of them except placedBlocksData.
     */
    public PlacedBlocksData placedBlocksData;
    public ExcavationData excavationData;
    public FarmingData farmingData;
    public FighterData fighterData;
    public FishingData fishingData;
    public LumberjackData lumberjackData;
    public MiningData miningData;
    public PlayerData playerData;

    @Override
    public void onEnable()
    {
        // Assigned first so that anything called later during enabling can already reach the
        // instance through getPlugin.
        plugin = this;

        Logger.log(Logger.LogLevel.NoPrefix, "*********************************");

        // The version comparison lives in a callback handed to UpdateChecker, so its log lines
        // appear whenever that callback runs, not necessarily at this point in the sequence.
        CheckForUpdates();

        Logger.log(Logger.LogLevel.Prefix, "Hooking into bStats.");
        int pluginId = 12942;
        new Metrics(this, pluginId);

        Logger.log(Logger.LogLevel.Prefix,"Loading Configs.");
        this.getConfig().options().copyDefaults();
        // Writes the bundled config.yml to the data folder only if no file exists there yet, so
        // existing edits are kept.
        this.saveDefaultConfig();

        RegisterClasses();

        Logger.log(Logger.LogLevel.Prefix,"Registering Commands.");
        RegisterCommands();

        Logger.log(Logger.LogLevel.Prefix,"Registering Events & Listeners.");
        RegisterEvents();

        Logger.log(Logger.LogLevel.Prefix, "Loaded successfully.");

        Logger.log(Logger.LogLevel.NoPrefix,"*********************************");
    }

    private void CheckForUpdates()
    {
        new UpdateChecker(this, 96485).getLatestVersion(version -> {

            Logger.log(Logger.LogLevel.Prefix,"Checking for updates ...");

            // Any case-insensitive mismatch with the descriptor version prints the notice,
            // including a local build newer than the fetched one.
            if (!this.getDescription().getVersion().equalsIgnoreCase(version))
            {
                Logger.log(Logger.LogLevel.Prefix,"*********************************");
                Logger.log(Logger.LogLevel.Prefix,"");
                Logger.log(Logger.LogLevel.Prefix,"You are using version " + this.getDescription().getVersion() + ".");
                Logger.log(Logger.LogLevel.Prefix,"Get the latest version " + version + " here: https://www.spigotmc.org/resources/haven-rpg." + 96485);
                Logger.log(Logger.LogLevel.Prefix,"");
                Logger.log(Logger.LogLevel.Prefix,"*********************************");
            }
            else
            {
                Logger.log(Logger.LogLevel.Prefix,"No new version available.");
            }


        });
    }

    /**
     * Nothing is written on shutdown; placed blocks are saved to disk on every change by
     * PlacedBlocksData, and skill files only when their own saveConfig is called.
     */
    @Override
    public void onDisable()
    {
    }

    private void RegisterEvents()
    {
        getServer().getPluginManager().registerEvents(new MenuListener(), this);
        getServer().getPluginManager().registerEvents(new BreakBlockListener(this), this);
        getServer().getPluginManager().registerEvents(new PlaceBlockListener(this), this);
        getServer().getPluginManager().registerEvents(new JoinLeaveListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerAttackListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerFishingListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerInteractListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerEquipListener(this), this);
        // The blocked list is read from config.yml once, at registration, and ReloadConfigs does
        // not re-create this listener.
        getServer().getPluginManager().registerEvents(new ArmorListener(getConfig().getStringList("blocked")), this);
        getServer().getPluginManager().registerEvents(new DispenserArmorListener(), this);
        getServer().getPluginManager().registerEvents(new LeavesDecayListener(this), this);
        getServer().getPluginManager().registerEvents(new KillEntityListener(this), this);
    }

    private void RegisterClasses()
    {
        // Created empty here; nothing in this class adds entries to it.
        rpgManagerHashMap = new HashMap<>();

        // Each handler constructor only copies its bundled YAML out if the file is missing; the
        // YAML is parsed lazily on the first getConfig call.
        placedBlocksData = new PlacedBlocksData(this);

        excavationData = new ExcavationData(this);
        farmingData = new FarmingData(this);
        fighterData = new FighterData(this);
        fishingData = new FishingData(this);
        lumberjackData = new LumberjackData(this);
        miningData = new MiningData(this);
        playerData = new PlayerData(this);

        // The MiscUtils instance is discarded, so only its constructor's side effects carry over.
        new MiscUtils(this);
    }

    private void RegisterCommands()
    {
        // getCommand returns null for a command not declared in the plugin descriptor, so each of
        // these names must be declared there.
        this.getCommand("stats").setExecutor(new CommandStats(this));
        this.getCommand("statsbook").setExecutor(new CommandStatsBook(this));
        this.getCommand("hreload").setExecutor(new CommandReload(this));
    }

    public void ReloadConfigs()
    {
        // Re-reads config.yml from disk and then writes it straight back, so the file matches what
        // was just loaded.
        this.reloadConfig();
        this.saveConfig();

        // New handler objects drop any cached YAML; each restores its file from the jar if deleted
        // and re-parses it on the next getConfig. Code still holding an old handler keeps seeing
        // the old data.
        excavationData = new ExcavationData(this);
        farmingData = new FarmingData(this);
        fighterData = new FighterData(this);
        fishingData = new FishingData(this);
        lumberjackData = new LumberjackData(this);
        miningData = new MiningData(this);
        playerData = new PlayerData(this);
    }

    /*
    This is the method used in other classes to open a menu.
    If a playerMenuUtility doesn't exist for the given player, create one, cache it and return it
    otherwise return the previously cached playerMenuUtility object
     */

    public static PlayerMenuUtility getPlayerMenuUtility(Player p)
    {
        PlayerMenuUtility playerMenuUtility;
        // Keyed by the Player object itself. Each cached utility lives until the player quits.
        if (playerMenuUtilityMap.containsKey(p))
        {
            return playerMenuUtilityMap.get(p);
        }
        else
        {
            // Built with the static plugin field, so this must only be called after onEnable has
            // run.
            playerMenuUtility = new PlayerMenuUtility(p, plugin);
            playerMenuUtilityMap.put(p, playerMenuUtility);
            return playerMenuUtility;
        }
    }

    /*
    Drops the cached playerMenuUtility of a player who quits.
     */
    public static void removePlayerMenuUtility(Player p)
    {
        // The only removal from the cache; a player not in the map is simply ignored by
        // HashMap.remove.
        playerMenuUtilityMap.remove(p);
    }

    public static HavenRPG getPlugin()
    {
        return plugin;
    }
}
