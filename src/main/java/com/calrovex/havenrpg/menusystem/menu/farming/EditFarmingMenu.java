/*
 * Lets a viewer change one player's Farming skill level from a 36-slot inventory. The player is
 * the target stored in playerMenuUtility if one is set, and the menu's owner otherwise.
 * setMenuItems draws a head showing the current level, a reset item, four increase and four
 * decrease items, and a back item. handleMenu dispatches on the clicked item's material, changes
 * the level held in the plugin's rpgManagerHashMap entry for that player, saves it, and opens a
 * fresh EditFarmingMenu so the head shows the new value. The barrier returns to PlayerStatsMenu,
 * and the head opens EditFarmingFindPlayerMenu to pick another player.
 */
package com.calrovex.havenrpg.menusystem.menu.farming;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.menusystem.menu.PlayerStatsMenu;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class EditFarmingMenu extends Menu {

    public EditFarmingMenu(PlayerMenuUtility playerMenuUtility){
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Farming Edit Menu";
    }

    @Override
    public int getSlots() {
        // Four rows of nine; slot 35, the back item, is the last slot of the fourth row.
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {

        // Resolves the player with the same rule setMenuItems uses, so edits land on the player
        // whose head is shown.
        Player p = null;
        if(playerMenuUtility.getTargetPlayer() != null) {
            p = playerMenuUtility.getTargetPlayer();
        }
        else {
            p = playerMenuUtility.getOwner();
        }

        // The player must already have an entry in rpgManagerHashMap; the later lookups with the
        // same UUID return this same entry, which is also passed to SavePlayerProfiles.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId());

        // Increase and decrease items share a material, so each step case then checks the display
        // name for "Increase" and treats anything else as a decrease; e.g. slot 23, "Decrease 5
        // Levels", is a LARGE_AMETHYST_BUD without "Increase", so level 12 becomes 7.
        switch(e.getCurrentItem().getType()){
            case BARRIER:
                new PlayerStatsMenu(playerMenuUtility).open();
                break;
            case REDSTONE:
                // Reset writes 0 directly, whatever the current level is.
                playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, 0);
                // Every change is saved as soon as it is made, passing the skill type and the
                // manager that holds the new value.
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Farming, levelManager);
                // Opening a new instance rebuilds every item, which is how the head's lore picks
                // up the changed level.
                new EditFarmingMenu(playerMenuUtility).open();
                break;
            case SMALL_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    // The new value is computed here as the current level plus the step and handed
                    // to setLevel, so any limits on the level come only from setLevel.
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Farming) + 1);
                }
                else
                {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Farming) - 1);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Farming, levelManager);
                new EditFarmingMenu(playerMenuUtility).open();
                break;
            case MEDIUM_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Farming) + 2);
                }
                else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Farming) - 2);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Farming, levelManager);
                new EditFarmingMenu(playerMenuUtility).open();
                break;
            case LARGE_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Farming) + 5);
                }
                else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Farming) - 5);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Farming, levelManager);
                new EditFarmingMenu(playerMenuUtility).open();
                break;
            case AMETHYST_CLUSTER:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Farming) + 10);
                }
                else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Farming, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Farming) - 10);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Farming, levelManager);
                new EditFarmingMenu(playerMenuUtility).open();
                break;
            // The head opens the player finder; with no break this case runs on into default,
            // which only breaks.
            case PLAYER_HEAD:
                new EditFarmingFindPlayerMenu(playerMenuUtility).open();
            default:
                break;
        }

    }

    @Override
    public void setMenuItems() {

        // The two branches differ only in which player they read, the target or the owner,
        // matching the choice made in handleMenu.
        if(playerMenuUtility.getTargetPlayer() != null) {
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getTargetPlayer().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD,1);
            SkullMeta meta = (SkullMeta)  generalStats.getItemMeta();
            // Setting the owner by name gives the head that player's skin.
            meta.setOwner(playerMenuUtility.getTargetPlayer().getName());
            ArrayList<String> farmingLore = new ArrayList<>();
            // The gold number is the live Farming level; the blank line spaces it from the hint,
            // and the hint matches the PLAYER_HEAD case in handleMenu.
            farmingLore.add("Farming: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Farming));
            farmingLore.add("");
            farmingLore.add(ChatColor.GOLD + "(click to change)");

            meta.setLore(farmingLore);
            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getTargetPlayer().getDisplayName());
            generalStats.setItemMeta(meta);

            inventory.setItem(10, generalStats);
        }
        else
        {
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD,1);
            SkullMeta meta = (SkullMeta)  generalStats.getItemMeta();
            meta.setOwner(playerMenuUtility.getOwner().getName());
            ArrayList<String> farmingLore = new ArrayList<>();
            farmingLore.add("Farming: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Farming));
            farmingLore.add("");
            farmingLore.add(ChatColor.GOLD + "(click to change)");

            meta.setLore(farmingLore);
            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getOwner().getDisplayName());
            generalStats.setItemMeta(meta);

            inventory.setItem(10, generalStats);
        }
        // Slot 11 holds the reset item; slots 12 to 15 increase by 1, 2, 5 and 10, and slots 21 to
        // 24 below them decrease by the same steps.
        inventory.setItem(11, makeItem(Material.REDSTONE, ChatColor.DARK_GREEN + "Reset to 0"));

        // These names must contain "Increase" for handleMenu to add, and the decrease names below
        // must not contain it.
        inventory.setItem(12, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 1 Level"));
        inventory.setItem(13, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 2 Levels"));
        inventory.setItem(14, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 5 Levels"));
        inventory.setItem(15, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Increase 10 Levels"));

        inventory.setItem(21, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 1 Level"));
        inventory.setItem(22, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 2 Levels"));
        inventory.setItem(23, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 5 Levels"));
        inventory.setItem(24, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Decrease 10 Levels"));


        inventory.setItem(35, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));
        // Called after every item is placed, as the last step in building the menu.
        setFillerGlass();

    }
}
