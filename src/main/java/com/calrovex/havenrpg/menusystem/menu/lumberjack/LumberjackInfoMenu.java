/*
 * Builds a 27-slot Lumberjack overview menu for the menu's owner. setMenuItems fills the inherited
 * inventory with five axe tiers, a perks link, an exp link and a back button. Each axe's lore
 * compares the owner's Lumberjack level from the plugin's rpgManagerHashMap against unlock levels
 * read from the lumberjackData config. handleMenu routes clicks by the clicked item's material and
 * passes the same playerMenuUtility into the next menu, so the owner and plugin references carry
 * through every screen it opens.
 */
package com.calrovex.havenrpg.menusystem.menu.lumberjack;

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

public class LumberjackInfoMenu extends Menu {

    public LumberjackInfoMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Lumberjack Info Menu";
    }

    @Override
    public int getSlots() {
        // Three rows of nine, so valid slot indexes run 0 to 26; the back button uses 26, the last
        // slot.
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Dispatch is by material, not slot, so each clickable item here must use a material no
        // other item in this menu uses. The five axe materials have no case, so clicking an axe
        // does nothing.
        switch(e.getCurrentItem().getType()) {
            case BARRIER -> {
                // Back goes to the stats menu; the perk menu's own back button returns here
                // instead.
                new PlayerStatsMenu(playerMenuUtility).open();
            }
            case CRIMSON_STEM -> {
                new LumberjackExpMenu(playerMenuUtility).open();
            }
            case SUNFLOWER -> {
                new LumberjackPerkMenu(playerMenuUtility).open();
            }
        }
    }

    @Override
    public void setMenuItems() {

        //Get the RPG data of the player who is being displayed the menu
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());

        //Stone Axe (10)
        ItemStack stoneAxe = new ItemStack(Material.STONE_AXE, 1);
        // The display name and lore are set on this meta object and only appear on the item once
        // setItemMeta writes it back below.
        ItemMeta stoneAxe_meta = stoneAxe.getItemMeta();
        stoneAxe_meta.setDisplayName(ChatColor.GREEN + "Stone Axe");

        //Stone Axe Lore
        ArrayList<String> stoneAxe_Lore = new ArrayList<>();
        // The leading empty string makes the expression String concatenation; two ChatColor values
        // alone cannot be joined with +.
        stoneAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // The owner's UUID must have an entry in rpgManagerHashMap, because levelManager and the
        // repeated lookups below call getLevel on it directly.
        stoneAxe_Lore.add(ChatColor.DARK_GREEN + "Lumberjack: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Lumberjack));
        //If at or over unlock level, show axe as unlocked
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) >= playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.STONE_AXE")) {
            // Reached when the level is at or above the STONE_AXE unlock level. If that key is
            // absent, Bukkit's getInt returns 0, so any level of 0 or more counts as unlocked.
            stoneAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // "Gains experience" shows only while the level is from this tier's unlock level up
            // to, but not including, the next tier's. With STONE_AXE 0, GOLDEN_AXE 10 and level 7,
            // the stone axe gets the line. At level 12 it shows only "Unlocked".
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) < playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.GOLDEN_AXE")) {
                // A colour code with no text makes a blank-looking spacer line between the status
                // and the note.
                stoneAxe_Lore.add(ChatColor.DARK_GREEN + "");
                stoneAxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else {
            // Locked tiers show the config threshold so the player knows the target level; the
            // experience note is never added in this branch.
            stoneAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.STONE_AXE"));
        }
        stoneAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // The closing separator is added before setLore, so the lore list is complete when it is
        // stored.
        stoneAxe_meta.setLore(stoneAxe_Lore);

        // Writing the meta back must happen before setItem, or the slot gets a plain unnamed stone
        // axe.
        stoneAxe.setItemMeta(stoneAxe_meta);
        //Set item to inventory slot
        inventory.setItem(10, stoneAxe);


        //Gold Axe (11)
        ItemStack goldenAxe = new ItemStack(Material.GOLDEN_AXE, 1);
        ItemMeta goldenAxe_meta = goldenAxe.getItemMeta();
        goldenAxe_meta.setDisplayName(ChatColor.GREEN + "Gold Axe");

        //Golden Axe Lore
        ArrayList<String> goldenAxe_Lore = new ArrayList<>();
        goldenAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenAxe_Lore.add(ChatColor.DARK_GREEN + "Lumberjack: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Lumberjack));
        //If at or over unlock level, show axe as unlocked
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) >= playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.GOLDEN_AXE")) {
            goldenAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The golden tier's window ends at the IRON_AXE unlock level, so at most one of
            // adjacent tiers shows the note when the thresholds rise tier by tier.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) < playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.IRON_AXE")) {
                goldenAxe_Lore.add(ChatColor.DARK_GREEN + "");
                goldenAxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else {
            goldenAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.GOLDEN_AXE"));
        }
        goldenAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenAxe_meta.setLore(goldenAxe_Lore);




        // Written back before placement in slot 11, like the stone axe.
        goldenAxe.setItemMeta(goldenAxe_meta);
        //Set item to inventory slot
        inventory.setItem(11, goldenAxe);


        //Iron Axe (12)
        ItemStack ironAxe = new ItemStack(Material.IRON_AXE, 1);
        ItemMeta ironAxe_meta = ironAxe.getItemMeta();
        ironAxe_meta.setDisplayName(ChatColor.GREEN + "Iron Axe");

        //Iron Axe Lore
        ArrayList<String> ironAxe_Lore = new ArrayList<>();
        ironAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironAxe_Lore.add(ChatColor.DARK_GREEN + "Lumberjack: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Lumberjack));
        //If at or over unlock level, show axe as unlocked
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) >= playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.IRON_AXE")) {
            ironAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The iron tier's window ends where DIAMOND_AXE unlocks.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) < playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.DIAMOND_AXE")) {
                ironAxe_Lore.add(ChatColor.DARK_GREEN + "");
                ironAxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else {
            ironAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.IRON_AXE"));
        }
        ironAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironAxe_meta.setLore(ironAxe_Lore);

        ironAxe.setItemMeta(ironAxe_meta);
        //Set item to inventory slot
        inventory.setItem(12, ironAxe);


        //Diamond Axe (13)
        ItemStack diamondAxe = new ItemStack(Material.DIAMOND_AXE, 1);
        ItemMeta diamondAxe_meta = diamondAxe.getItemMeta();
        diamondAxe_meta.setDisplayName(ChatColor.GREEN + "Diamond Axe");

        //Diamond Axe Lore
        ArrayList<String> diamondAxe_Lore = new ArrayList<>();
        diamondAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondAxe_Lore.add(ChatColor.DARK_GREEN + "Lumberjack: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Lumberjack));
        //If at or over unlock level, show axe as unlocked
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) >= playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.DIAMOND_AXE")) {
            diamondAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The diamond tier's window ends where NETHERITE_AXE unlocks.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) < playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.NETHERITE_AXE")) {
                diamondAxe_Lore.add(ChatColor.DARK_GREEN + "");
                diamondAxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else {
            diamondAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.DIAMOND_AXE"));
        }
        diamondAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondAxe_meta.setLore(diamondAxe_Lore);

        diamondAxe.setItemMeta(diamondAxe_meta);
        //Set item to inventory slot
        inventory.setItem(13, diamondAxe);


        //Netherite Axe (14)
        ItemStack netheriteAxe = new ItemStack(Material.NETHERITE_AXE, 1);
        ItemMeta netheriteAxe_meta = netheriteAxe.getItemMeta();
        netheriteAxe_meta.setDisplayName(ChatColor.GREEN + "Netherite Axe");

        //Netherite Axe Lore
        ArrayList<String> netheriteAxe_Lore = new ArrayList<>();
        netheriteAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "Lumberjack: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Lumberjack));
        //If at or over unlock level, show axe as unlocked
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) >= playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.NETHERITE_AXE")) {
            // Netherite is the top tier, so it has no upper bound: once unlocked it always shows
            // the experience note.
            netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "");
            netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
        } else {
            // Below the netherite threshold, only the target level is shown.
            netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.NETHERITE_AXE"));
        }
        netheriteAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteAxe_meta.setLore(netheriteAxe_Lore);

        netheriteAxe.setItemMeta(netheriteAxe_meta);
        //Set item to inventory slot
        inventory.setItem(14, netheriteAxe);


        //Lumberjack Perks (15)
        ItemStack sunflower = new ItemStack(Material.SUNFLOWER, 1);
        ItemMeta sunflower_meta = sunflower.getItemMeta();
        // The sunflower is the only SUNFLOWER item here, so handleMenu opens the perk menu when it
        // is clicked.
        sunflower_meta.setDisplayName(ChatColor.GREEN + "Lumberjack Perks");

        //Lumberjack Perks Lore
        ArrayList<String> sunflower_Lore = new ArrayList<>();
        sunflower_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Unlike the axes, this lore does not depend on the player's level.
        sunflower_Lore.add(ChatColor.DARK_GREEN + "See what perks you can unlock.");
        sunflower_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        sunflower_meta.setLore(sunflower_Lore);

        sunflower.setItemMeta(sunflower_meta);
        //Set item to inventory slot
        inventory.setItem(15, sunflower);


        //Lumberjack Exp (16)
        ItemStack crimsonStem = new ItemStack(Material.CRIMSON_STEM, 1);
        ItemMeta crimsonStem_meta = crimsonStem.getItemMeta();
        // CRIMSON_STEM is matched in handleMenu to open the exp menu.
        crimsonStem_meta.setDisplayName(ChatColor.GREEN + "Lumberjack Block Exp");

        ArrayList<String> crimsonStem_Lore = new ArrayList<>();
        crimsonStem_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        crimsonStem_Lore.add(ChatColor.DARK_GREEN + "See what you get Exp from.");
        crimsonStem_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        crimsonStem_meta.setLore(crimsonStem_Lore);

        crimsonStem.setItemMeta(crimsonStem_meta);
        // Slots 10 to 16 fill the middle row left to right, with the axe tiers in order at 10 to
        // 14.
        inventory.setItem(16, crimsonStem);

        //BACK BUTTON (26)
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        // Called after every named slot is set.
        setFillerGlass();
    }
}
