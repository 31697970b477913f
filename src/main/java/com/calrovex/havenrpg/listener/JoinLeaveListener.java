/*
 * Keeps the in-memory map of RPGSystem objects, keyed by player UUID, in step with players and
 * PlayerProfiles.yml. On join, a returning player is loaded from the file, while a first-time
 * player gets a zeroed profile, saved at once, plus a stats book. On quit, the cached entry and
 * the menu utility are dropped without saving. On server load, the map and placed-block list are
 * rebuilt from disk for everyone online, and then plugin configs are reloaded.
 */
package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class JoinLeaveListener implements Listener {

    HavenRPG plugin;

    public JoinLeaveListener(HavenRPG plugin) {

        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // hasPlayedBefore comes from the server's own player data, so a player the server knows
        // but the profile file lacks is still registered, through the missing-section check in
        // LoadPlayerLevelingSystem.
        if (p.hasPlayedBefore()) {
            LoadPlayerLevelingSystem(p);
        } else {
            // The announcement for this one hard-coded name only happens on a first join;
            // registration below runs whatever the name is.
            if (ChatColor.stripColor(p.getDisplayName()).equalsIgnoreCase("quillmark"))
            {
                e.setJoinMessage(Logger.getPrefix() + ChatColor.BOLD + ChatColor.DARK_AQUA + ChatColor.stripColor(p.getDisplayName()) + ChatColor.DARK_GREEN + " The developer of HavenRPG joined the server for the first time!");
                e.getPlayer().sendMessage(Logger.getPrefix() + ChatColor.DARK_RED + "Server running HavenRPG version: " + ChatColor.GOLD + plugin.getDescription().getVersion());
                e.getPlayer().sendMessage(Logger.getPrefix() + ChatColor.DARK_RED + "Server running: " + ChatColor.GOLD + plugin.getServer().getBukkitVersion());
            }

            RegisterNewLevelingPlayer(p);
        }


    }
    /**
     * Writes every skill's level and xp as 0 under the UUID, overwriting any section already
     * there, then saves the file, caches a matching zeroed RPGSystem and hands over the book.
     */
    private void RegisterNewLevelingPlayer(Player p) {
        plugin.playerData.getConfig().set(p.getUniqueId() + ".Name", ChatColor.stripColor(p.getDisplayName()));
        plugin.playerData.getConfig().set(p.getUniqueId() + ".MiningLevels.level", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".MiningLevels.xp", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".ExcavationLevels.level", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".ExcavationLevels.xp", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".FarmingLevels.level", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".FarmingLevels.xp", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".LumberjackLevels.level", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".LumberjackLevels.xp", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".FighterLevels.level", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".FighterLevels.xp", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".FishingLevels.level", 0);
        plugin.playerData.getConfig().set(p.getUniqueId() + ".FishingLevels.xp", 0);
        plugin.playerData.saveConfig();
        // All eighteen numeric arguments are zero here; in LoadPlayerLevelingSystem the same
        // positions take mining, excavation, fighter, lumberjack and farming pairs, four zeros,
        // the fishing pair and two more zeros.
        plugin.rpgManagerHashMap.put(p.getUniqueId(), new RPGSystem(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, plugin));


        ItemStack book = new ItemStack(Material.WRITTEN_BOOK, 1);
        BookMeta bm = (BookMeta) book.getItemMeta();
        bm.addPage("This book will show your personal stats and all information regarding the RPG System. If you " +
                "for some reason loose this book, just type /statsbook");
        ArrayList<String> lore = new ArrayList<>();
        lore.add(ChatColor.LIGHT_PURPLE + "Right click me to open your stats.");
        bm.setLore(lore);
        bm.setAuthor("Quillmark");
        bm.setTitle("HavenRPG");
        book.setItemMeta(bm);

        // firstEmpty returns -1 when no slot is free, so a full inventory gets the book dropped at
        // eye height instead.
        int pinv = p.getInventory().firstEmpty();
        if (pinv == -1) {
            p.getWorld().dropItemNaturally(p.getEyeLocation(), book);
        } else {
            p.getInventory().addItem(book);
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e)
    {
        Player p = e.getPlayer();
        // This only drops the cached entries. Nothing is written to PlayerProfiles.yml here.
        plugin.rpgManagerHashMap.remove(p.getUniqueId());
        HavenRPG.removePlayerMenuUtility(p);
    }
    @EventHandler
    public void onReload(ServerLoadEvent event) {
        // Fresh collections discard anything cached before the load event, so the loop below
        // starts from an empty map.
        plugin.rpgManagerHashMap = new HashMap<>();
        plugin.placedBlocks = new ArrayList<>();
        plugin.placedBlocksData.loadBlocks();

        if (Bukkit.getOnlinePlayers().size() > 0)
        {
            for (Player p : Bukkit.getOnlinePlayers())
            {
                LoadPlayerLevelingSystem(p);
            }
        }
        // Runs only after every online player has been cached.
        plugin.ReloadConfigs();
    }

    /**
     * Caches a player's RPGSystem from PlayerProfiles.yml. A missing UUID section leads to
     * RegisterNewLevelingPlayer. A stored Name that differs from the stripped display name,
     * ignoring case, is replaced by it before the profile is loaded.
     */
    public void LoadPlayerLevelingSystem(Player p)
    {
        // A missing top-level section for this UUID means no profile exists yet.
        if (plugin.playerData.getConfig().get(p.getUniqueId() + "") == null) {
            RegisterNewLevelingPlayer(p);

        } else {
            // The stored name is compared ignoring case, so a change only in letter case does not
            // count as a rename.
            if (!plugin.playerData.getConfig().getString(p.getUniqueId() + ".Name").equalsIgnoreCase(ChatColor.stripColor(p.getDisplayName()))) {
                if (plugin.getConfig().getBoolean("debug"))
                    Logger.log(Logger.LogLevel.Prefix, "Renaming " + p.getDisplayName() + " in the database.");
                plugin.playerData.getConfig().set(p.getUniqueId() + ".Name", ChatColor.stripColor(p.getDisplayName()));
                // After the rename the stored name matches, so this second call takes the load
                // branch; the new name is only set in memory, as this method never calls
                // saveConfig.
                LoadPlayerLevelingSystem(p);
            } else {
                if (plugin.getConfig().getBoolean("debug"))
                    Logger.log(Logger.LogLevel.Prefix, "Loading " + p.getDisplayName() + " from the database.");
                int miningLevel = plugin.playerData.getConfig().getInt(p.getUniqueId() + ".MiningLevels.level");
                // Xp is read as a double and narrowed to float, so a stored 12.5 gives 12.5f; a
                // missing key reads as 0.
                float miningXp = (float) plugin.playerData.getConfig().getDouble(p.getUniqueId() + ".MiningLevels.xp");
                int excavationLevel = plugin.playerData.getConfig().getInt(p.getUniqueId() + ".ExcavationLevels.level");
                float excavationXp = (float) plugin.playerData.getConfig().getDouble(p.getUniqueId() + ".ExcavationLevels.xp");
                int farmingLevel = plugin.playerData.getConfig().getInt(p.getUniqueId() + ".FarmingLevels.level");
                float farmingXp = (float) plugin.playerData.getConfig().getDouble(p.getUniqueId() + ".FarmingLevels.xp");
                int lumberjackLevel = plugin.playerData.getConfig().getInt(p.getUniqueId() + ".LumberjackLevels.level");
                float lumberjackXp = (float) plugin.playerData.getConfig().getDouble(p.getUniqueId() + ".LumberjackLevels.xp");
                int fighterLevel = plugin.playerData.getConfig().getInt(p.getUniqueId() + ".FighterLevels.level");
                float fighterXp = (float) plugin.playerData.getConfig().getDouble(p.getUniqueId() + ".FighterLevels.xp");
                int fishingLevel = plugin.playerData.getConfig().getInt(p.getUniqueId() + ".FishingLevels.level");
                float fishingXp = (float) plugin.playerData.getConfig().getDouble(p.getUniqueId() + ".FishingLevels.xp");
                // Arguments go mining, excavation, fighter, lumberjack, farming, which is not the
                // order the keys were read in.
                plugin.rpgManagerHashMap.put(p.getUniqueId(), new RPGSystem(miningLevel, miningXp, excavationLevel, excavationXp,
                        fighterLevel, fighterXp, lumberjackLevel, lumberjackXp, farmingLevel, farmingXp,
                        0, 0, 0, 0, fishingLevel, fishingXp, 0, 0, plugin));
            }
        }
    }
}
