/*
 * Builds and handles a 36-slot menu that shows one player's Lumberjack level and lets a click
 * reset it or shift it up or down by 1, 2, 5 or 10. The edited player is the target held in
 * PlayerMenuUtility when one is set, otherwise the menu's owner. setMenuItems and handleMenu make
 * that choice the same way, so the head shown and the level changed belong to the same player.
 * Each change goes into the RPGSystem stored in the plugin's map under that player's UUID and is
 * saved through SavePlayerProfiles. A fresh copy of the menu is then opened so the head's lore
 * shows the new value.
 */
package com.calrovex.havenrpg.menusystem.menu.lumberjack;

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

public class EditLumberjackMenu extends Menu {

    public EditLumberjackMenu(PlayerMenuUtility playerMenuUtility){
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Lumberjack Edit Menu";
    }

    @Override
    public int getSlots() {
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // The player whose level is edited is the chosen target if one is set, else the menu
        // owner, matching the choice setMenuItems makes when drawing the head.
        Player p = null;
        if(playerMenuUtility.getTargetPlayer() != null){
            p = playerMenuUtility.getTargetPlayer();
        }
        else {
            p = playerMenuUtility.getOwner();
        }
        // Fetched once for saving; the setLevel calls below look the map up again with the same
        // UUID, so both reach the RPGSystem stored for this player.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId());
        // Dispatch is on the clicked item's material, and any material not listed falls through to
        // default and does nothing.
        switch (e.getCurrentItem().getType()) {
            case BARRIER:
                new PlayerStatsMenu(playerMenuUtility).open();
                break;
            // Reset sets the level to 0, saves it, and reopens the menu so the head's lore is
            // redrawn with the new value.
            case REDSTONE:
                playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, 0);
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Lumberjack, levelManager);
                new EditLumberjackMenu(playerMenuUtility).open();
                break;
            // Each amethyst size appears twice, once in the Increase row (slots 12 to 15) and once
            // in the Decrease row (slots 21 to 24), so the display name picks the direction: a
            // name containing "Increase" adds, and any other name subtracts. The small bud steps
            // by 1, so level 7 becomes 8 or 6.
            case SMALL_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) + 1);
                }
                else {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) - 1);
                }
                // Persists the Lumberjack change, then the reopen redraws the lore from the
                // updated in-memory level.
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Lumberjack, levelManager);
                new EditLumberjackMenu(playerMenuUtility).open();
                break;
            // The medium bud steps by 2, so level 7 becomes 9 or 5.
            case MEDIUM_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) + 2);
                }
                else {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) - 2);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Lumberjack, levelManager);
                new EditLumberjackMenu(playerMenuUtility).open();
                break;
            // The large bud steps by 5, so level 7 becomes 12 or 2.
            case LARGE_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) + 5);
                }
                else {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) - 5);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Lumberjack, levelManager);
                new EditLumberjackMenu(playerMenuUtility).open();
                break;
            // The cluster steps by 10, so level 7 becomes 17 on an increase.
            case AMETHYST_CLUSTER:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) + 10);
                }
                else {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Lumberjack, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) - 10);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Lumberjack, levelManager);
                new EditLumberjackMenu(playerMenuUtility).open();
                break;
            // The player head in slot 10, whose lore says "(click to change)", opens
            // EditLumberjackFindPlayerMenu.
            case PLAYER_HEAD:
                new EditLumberjackFindPlayerMenu(playerMenuUtility).open();
                break;
            default:
                break;
        }
    }

    @Override
    public void setMenuItems() {

        // Both branches build the same head item and differ only in which player supplies the
        // level, the skull owner and the display name.
        if(playerMenuUtility.getTargetPlayer() != null) {
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getTargetPlayer().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
            // The skull owner is set from the player's account name.
            meta.setOwner(playerMenuUtility.getTargetPlayer().getName());

            ArrayList<String> lumberjackLore = new ArrayList<>();
            // The first lore line shows the current Lumberjack level read from that player's
            // RPGSystem, for example "Lumberjack: 12". The empty string that follows adds a blank
            // spacer line.
            lumberjackLore.add("Lumberjack: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Lumberjack));
            lumberjackLore.add("");
            lumberjackLore.add(ChatColor.GOLD + "(click to change)");
            meta.setLore(lumberjackLore);

            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getTargetPlayer().getDisplayName());
            generalStats.setItemMeta(meta);
            // Slot 10 is the second slot of the second row in this 9-wide, 4-row inventory.
            inventory.setItem(10, generalStats);
        }
        else {
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
            meta.setOwner(playerMenuUtility.getOwner().getName());

            ArrayList<String> lumberjackLore = new ArrayList<>();
            lumberjackLore.add("Lumberjack: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Lumberjack));
            lumberjackLore.add("");
            lumberjackLore.add(ChatColor.GOLD + "(click to change)");
            meta.setLore(lumberjackLore);

            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getOwner().getDisplayName());
            generalStats.setItemMeta(meta);
            inventory.setItem(10, generalStats);
        }

        // Slots 11 to 15 hold reset and the four increase steps. Slots 21 to 24 sit directly below
        // 12 to 15 and hold the matching decrease steps with the same materials, so handleMenu
        // reads the name to tell them apart.
        inventory.setItem(11, makeItem(Material.REDSTONE, ChatColor.DARK_GREEN + "Reset to 0"));
        inventory.setItem(12, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 1 Level"));
        inventory.setItem(13, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 2 Levels"));
        inventory.setItem(14, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 5 Levels"));
        inventory.setItem(15, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Increase 10 Levels"));

        inventory.setItem(21, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 1 Level"));
        inventory.setItem(22, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 2 Levels"));
        inventory.setItem(23, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 5 Levels"));
        inventory.setItem(24, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Decrease 10 Levels"));

        // Slot 35 is the last of the 36 slots, at the bottom right.
        inventory.setItem(35, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));
        setFillerGlass();
    }
}
