/*
 * Builds a three-row farming overview for the menu's owner. setMenuItems lays out one item per hoe
 * tier, each showing the player's Farming level and whether that tier is unlocked by the levels in
 * farmingData's config, followed by a perks item, an experience item and a back button. handleMenu
 * routes clicks by the clicked item's material, opening the stats menu, the experience menu or
 * FarmingPerkMenu, which links back here. Every screen is a fresh menu built from the same
 * PlayerMenuUtility, so only the owner and plugin references carry between screens.
 */
package com.calrovex.havenrpg.menusystem.menu.farming;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.menusystem.menu.PlayerStatsMenu;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FarmingInfoMenu extends Menu {
    public FarmingInfoMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Farming Info Menu";
    }

    @Override
    public int getSlots() {
        // 27 slots make three rows of nine: item slots 10 to 16 used below are the middle row's
        // second through eighth columns, and 26 is the last slot of the bottom row.
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Dispatch is by material, not by slot, so the five hoe items fall to the default case and
        // do nothing when clicked; a new button needs a material no other item in this menu uses,
        // or both would trigger the same case.
        switch(e.getCurrentItem().getType()) {
            case BARRIER:
                //back button
                new PlayerStatsMenu(playerMenuUtility).open();
                break;
            case WHEAT:
                new FarmingExpMenu(playerMenuUtility).open();
                break;
            case SUNFLOWER:
                new FarmingPerkMenu(playerMenuUtility).open();
                break;
            default:
                break;
        }
    }

    @Override
    public void setMenuItems() {
        // The owner's UUID must already have an entry in rpgManagerHashMap, since levelManager is
        // dereferenced directly below for every hoe.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());

        ItemStack stoneHoe = new ItemStack(Material.STONE_HOE, 1);
        ItemMeta stoneHoe_meta = stoneHoe.getItemMeta();
        stoneHoe_meta.setDisplayName(ChatColor.GREEN + "Stone Hoe");
        ArrayList<String> stoneHoe_Lore = new ArrayList<>();
        stoneHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // The current Farming level is listed on every hoe, whatever its lock state, so the player
        // can compare it with the unlock level shown on locked tiers.
        stoneHoe_Lore.add(ChatColor.DARK_GREEN + "Farming: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Farming));
        // A tier counts as unlocked once the Farming level reaches its FarmingLevelUnlock value;
        // Bukkit's getInt returns 0 for a missing key, so an absent entry counts as unlocked for
        // any level of 0 or more.
        if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) >= (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE")))
        {
            stoneHoe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The experience note appears only while the level is still below the next tier's
            // unlock level, so with ascending unlock levels only the highest unlocked hoe carries
            // it. Example: with STONE_HOE at 1, GOLDEN_HOE at 10 and level 5, the stone hoe shows
            // Unlocked plus the note, while the golden hoe shows "Unlocked at level: 10".
            if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) < (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE")))
            {
                // A colour code alone renders as a blank lore line, separating the note from the
                // Unlocked line.
                stoneHoe_Lore.add(ChatColor.DARK_GREEN + "");
                stoneHoe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        }
        else
        {
            // Locked tiers display the threshold from the same config key used in the comparison,
            // so the shown level and the real check stay in step.
            stoneHoe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE"));
        }
        stoneHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        stoneHoe_meta.setLore(stoneHoe_Lore);
        stoneHoe.setItemMeta(stoneHoe_meta);
        // The tiers run left to right in unlock order, stone at slot 10 through netherite at slot
        // 14.
        inventory.setItem(10, stoneHoe);

        ItemStack goldenHoe = new ItemStack(Material.GOLDEN_HOE, 1);
        ItemMeta goldenHoe_meta = goldenHoe.getItemMeta();
        goldenHoe_meta.setDisplayName(ChatColor.GREEN + "Gold Hoe");
        ArrayList<String> goldenHoe_Lore = new ArrayList<>();
        goldenHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenHoe_Lore.add(ChatColor.DARK_GREEN + "Farming: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Farming));
        if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) >= (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE")))
        {
            goldenHoe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // Each hoe block pairs its own unlock key with the next tier's key in this way; here
            // the golden hoe's note is bounded by the iron hoe's unlock level.
            if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) < (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE")))
            {
                goldenHoe_Lore.add(ChatColor.DARK_GREEN + "");
                goldenHoe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        }
        else
        {
            goldenHoe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE"));
        }
        goldenHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenHoe_meta.setLore(goldenHoe_Lore);
        goldenHoe.setItemMeta(goldenHoe_meta);
        inventory.setItem(11, goldenHoe);

        ItemStack ironHoe = new ItemStack(Material.IRON_HOE, 1);
        ItemMeta ironHoe_meta = ironHoe.getItemMeta();
        ironHoe_meta.setDisplayName(ChatColor.GREEN + "Iron Hoe");
        ArrayList<String> ironHoe_Lore = new ArrayList<>();
        ironHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironHoe_Lore.add(ChatColor.DARK_GREEN + "Farming: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Farming));
        if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) >= (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE")))
        {
            ironHoe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) < (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE")))
            {
                ironHoe_Lore.add(ChatColor.DARK_GREEN + "");
                ironHoe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        }
        else
        {
            ironHoe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE"));
        }
        ironHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironHoe_meta.setLore(ironHoe_Lore);
        ironHoe.setItemMeta(ironHoe_meta);
        inventory.setItem(12, ironHoe);

        ItemStack diamondHoe = new ItemStack(Material.DIAMOND_HOE, 1);
        ItemMeta diamondHoe_meta = diamondHoe.getItemMeta();
        diamondHoe_meta.setDisplayName(ChatColor.GREEN + "Diamond Hoe");
        ArrayList<String> diamondHoe_Lore = new ArrayList<>();
        diamondHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondHoe_Lore.add(ChatColor.DARK_GREEN + "Farming: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Farming));
        if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) >= (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE")))
        {
            diamondHoe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) < (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE")))
            {
                diamondHoe_Lore.add(ChatColor.DARK_GREEN + "");
                diamondHoe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        }
        else
        {
            diamondHoe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE"));
        }
        diamondHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondHoe_meta.setLore(diamondHoe_Lore);
        diamondHoe.setItemMeta(diamondHoe_meta);
        inventory.setItem(13, diamondHoe);

        ItemStack netheriteHoe = new ItemStack(Material.NETHERITE_HOE, 1);
        ItemMeta netheriteHoe_meta = netheriteHoe.getItemMeta();
        netheriteHoe_meta.setDisplayName(ChatColor.GREEN + "Netherite Hoe");
        ArrayList<String> netheriteHoe_Lore = new ArrayList<>();
        netheriteHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteHoe_Lore.add(ChatColor.DARK_GREEN + "Farming: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Farming));
        // Netherite is the last tier, so once unlocked it always shows the experience note, with
        // no upper-bound check.
        if ((playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Farming)) >= (playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE")))
        {
            netheriteHoe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            netheriteHoe_Lore.add(ChatColor.DARK_GREEN + "");
            netheriteHoe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
        }
        else
        {
            netheriteHoe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE"));
        }
        netheriteHoe_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteHoe_meta.setLore(netheriteHoe_Lore);
        netheriteHoe.setItemMeta(netheriteHoe_meta);
        inventory.setItem(14, netheriteHoe);

        // The sunflower and wheat items are the navigation buttons that handleMenu matches by
        // material; changing either material here requires changing its case there too.
        ItemStack sunflower = new ItemStack(Material.SUNFLOWER, 1);
        ItemMeta sunflower_meta = sunflower.getItemMeta();
        sunflower_meta.setDisplayName(ChatColor.GREEN + "Farming Perks");
        ArrayList<String> sunflower_Lore = new ArrayList<>();
        sunflower_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        sunflower_Lore.add(ChatColor.DARK_GREEN + "See what perks you can unlock.");
        sunflower_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        sunflower_meta.setLore(sunflower_Lore);
        sunflower.setItemMeta(sunflower_meta);
        inventory.setItem(15, sunflower);

        ItemStack wheat = new ItemStack(Material.WHEAT, 1);
        ItemMeta wheat_meta = wheat.getItemMeta();
        wheat_meta.setDisplayName(ChatColor.GREEN + "Farming Block Exp");
        ArrayList<String> wheat_Lore = new ArrayList<>();
        wheat_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        wheat_Lore.add(ChatColor.DARK_GREEN + "See what you get Exp from.");
        wheat_Lore.add(ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        wheat_meta.setLore(wheat_Lore);
        wheat.setItemMeta(wheat_meta);
        inventory.setItem(16, wheat);

        // The back button at slot 26 maps to PlayerStatsMenu in handleMenu.
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        // Runs last, after slots 10 to 16 and 26 have all been set.
        setFillerGlass();
    }
}
