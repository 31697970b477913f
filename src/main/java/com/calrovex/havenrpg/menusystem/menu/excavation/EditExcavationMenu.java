/*
 * Builds a 36-slot inventory menu that shows one player's Excavation level and changes it when its
 * buttons are clicked. Both setMenuItems and handleMenu act on the target player held in
 * playerMenuUtility when one is set, and on the menu's owner otherwise, so the head shown and the
 * level edited belong to the same player. A click on a level button writes the new level into that
 * player's RPGSystem from the plugin's rpgManagerHashMap, saves the Excavation profile, then opens
 * a fresh copy of this menu so the head's lore shows the new value. The barrier opens
 * PlayerStatsMenu and the head opens EditExcavationFindPlayerMenu.
 */
package com.calrovex.havenrpg.menusystem.menu.excavation;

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

public class EditExcavationMenu extends Menu{

    public EditExcavationMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }
    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Excavation Edit Menu";
    }

    @Override
    public int getSlots() {
        // 36 slots is four rows of nine, and setMenuItems uses slots 10 to 15, 21 to 24 and 35,
        // all within that range.
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e){
        // Chooses the same player that setMenuItems displayed: the target when set, else the
        // owner.
        Player p = null;
        if(playerMenuUtility.getTargetPlayer() != null){
            p = playerMenuUtility.getTargetPlayer();
        }else{
            p = playerMenuUtility.getOwner();
        }

        // This reference and the repeated lookups below use the same UUID key on the same map, so
        // they reach one RPGSystem object. The level set through a lookup is therefore what
        // levelManager saves next.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId());

        // Buttons are told apart by material, except that each amethyst material appears twice,
        // once in the Increase row and once in the Decrease row. Any material not listed here
        // falls to default and does nothing.
        switch(e.getCurrentItem().getType()){
            case BARRIER:
                new PlayerStatsMenu(playerMenuUtility).open();
                break;

            // Reset sets the level to 0 directly instead of subtracting, then saves and redraws
            // like the step buttons.
            case REDSTONE:
                playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, 0);
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Excavation, levelManager);
                new EditExcavationMenu(playerMenuUtility).open();
                break;

            // The step is fixed per material: 1 here, then 2, 5 and 10 below. The display name
            // decides the direction, and any name without "Increase" subtracts. Example: at level
            // 7, a click on slot 21, "Decrease 1 Level", gives 7 - 1 = 6.
            case SMALL_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")){
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) + 1);
                } else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) - 1);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Excavation, levelManager);
                // A new menu rebuilds its items, so the head's lore picks up the level just saved.
                new EditExcavationMenu(playerMenuUtility).open();
                break;

            case MEDIUM_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")){
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) + 2);
                } else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) - 2);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Excavation, levelManager);
                new EditExcavationMenu(playerMenuUtility).open();
                break;

            // Example: from level 3, "Increase 5 Levels" in slot 14 gives 3 + 5 = 8, which is
            // saved before the menu reopens.
            case LARGE_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")){
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) + 5);
                } else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) - 5);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Excavation, levelManager);
                new EditExcavationMenu(playerMenuUtility).open();
                break;

            case AMETHYST_CLUSTER:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")){
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) + 10);
                } else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Excavation, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) - 10);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Excavation, levelManager);
                new EditExcavationMenu(playerMenuUtility).open();
                break;

            // Clicking the head in slot 10, whose lore says click to change, leaves this menu for
            // EditExcavationFindPlayerMenu instead of editing a level.
            case PLAYER_HEAD:
                new EditExcavationFindPlayerMenu(playerMenuUtility).open();
                break;

            default: break;
        }
    }

    @Override
    public void setMenuItems(){
        // Both branches build the same head item and differ only in which player supplies the
        // UUID, the skin owner and the display name.
        if(playerMenuUtility.getTargetPlayer() != null){
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getTargetPlayer().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
            meta.setOwner(playerMenuUtility.getTargetPlayer().getName());

            ArrayList<String> excavationLore = new ArrayList<>();

            // The level is read once, when the menu is built, so it stays current only because
            // each edit reopens the menu.
            excavationLore.add("Excavation: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Excavation));
            excavationLore.add("");
            excavationLore.add(ChatColor.GOLD + "(click to change)");

            meta.setLore(excavationLore);
            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getTargetPlayer().getDisplayName());
            generalStats.setItemMeta(meta);
            inventory.setItem(10, generalStats);
        }else{
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
            meta.setOwner(playerMenuUtility.getOwner().getName());

            ArrayList<String> excavationLore = new ArrayList<>();

            excavationLore.add("Excavation: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Excavation));
            excavationLore.add("");
            excavationLore.add(ChatColor.GOLD + "(click to change)");

            meta.setLore(excavationLore);
            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getOwner().getDisplayName());
            generalStats.setItemMeta(meta);
            inventory.setItem(10, generalStats);
        }

        // handleMenu searches these display names for "Increase", so rewording a button can flip
        // the direction it changes the level.
        inventory.setItem(11, makeItem(Material.REDSTONE, ChatColor.DARK_GREEN + "Reset to 0" ));

        inventory.setItem(12, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 1 Level" ));
        inventory.setItem(13, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 2 Levels" ));
        inventory.setItem(14, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 5 Levels" ));
        inventory.setItem(15, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Increase 10 Levels" ));

        // This row sits directly under slots 12 to 15 and uses the same materials in the same
        // order, with Decrease in place of Increase.
        inventory.setItem(21, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 1 Level" ));
        inventory.setItem(22, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 2 Levels" ));
        inventory.setItem(23, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 5 Levels" ));
        inventory.setItem(24, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Decrease 10 Levels" ));

        // Slot 35 is the last of the 36 slots, in the bottom-right corner.
        inventory.setItem(35, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        setFillerGlass();
    }
}
