/*
 * Builds a 36-slot editor for one player's Fighter skill level and applies the clicks made in it.
 * The edited player is the target player held by PlayerMenuUtility when one is set, otherwise the
 * menu's owner, and both setMenuItems and handleMenu make that same choice. setMenuItems lays out
 * a head showing the current level, a reset button, four increase and four decrease buttons, and a
 * back button. handleMenu dispatches on the clicked item's material, changes the level in the
 * player's rpgManagerHashMap entry, saves it, and reopens a fresh EditFighterMenu so the head
 * shows the new value.
 */
package com.calrovex.havenrpg.menusystem.menu.fighter;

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

public class EditFighterMenu extends Menu {

    public EditFighterMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() { return ChatColor.LIGHT_PURPLE + "Fighter Edit Menu"; }

    @Override
    public int getSlots() {
        // Four rows of nine slots; the highest slot used below is 35, the last one.
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {

        // The target player takes precedence over the owner, the same rule setMenuItems uses to
        // pick whose level it shows.
        Player p = null;

        if (playerMenuUtility.getTargetPlayer() != null) {
            p = playerMenuUtility.getTargetPlayer();
        } else {
            p = playerMenuUtility.getOwner();
        }

        // This is the RPGSystem entry for the edited player, looked up by UUID. The cases below
        // read and write the level through the same map key and pass this entry to
        // SavePlayerProfiles.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId());

        // Materials with no case below do nothing when clicked.
        switch (e.getCurrentItem().getType()) {
            case BARRIER:           new PlayerStatsMenu(playerMenuUtility).open(); break;
            // Sets the level to zero and persists it, then opens a new instance of this menu so
            // setMenuItems rebuilds the head lore with the new level.
            case REDSTONE:          playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, 0);
                                    levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fighter, levelManager);
                                    new EditFighterMenu(playerMenuUtility).open(); break;
            // Each bud material is shared by one increase and one decrease button, so the material
            // fixes the step of 1, 2, 5 or 10. The sign comes only from whether the display name
            // contains "Increase".
            case SMALL_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) + 1);
                } else { playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) - 1); }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fighter, levelManager);
                new EditFighterMenu(playerMenuUtility).open();
                break;
            case MEDIUM_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) + 2);
                } else { playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) - 2); }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fighter, levelManager);
                new EditFighterMenu(playerMenuUtility).open();
                break;
            // Example: "Decrease 5 Levels" in slot 23 is a LARGE_AMETHYST_BUD whose name lacks
            // "Increase", so a level of 12 becomes 7 before it is saved.
            case LARGE_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) + 5);
                } else { playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) - 5); }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fighter, levelManager);
                new EditFighterMenu(playerMenuUtility).open();
                break;
            case AMETHYST_CLUSTER:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) + 10);
                } else { playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fighter, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) - 10); }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fighter, levelManager);
                new EditFighterMenu(playerMenuUtility).open();
                break;
            // The head's lore says "(click to change)"; clicking it opens
            // EditFighterFindPlayerMenu with the same PlayerMenuUtility.
            case PLAYER_HEAD:       new EditFighterFindPlayerMenu(playerMenuUtility).open(); break;
        }

    }

    @Override
    public void setMenuItems() {

        // The two branches differ only in whose UUID, skull owner and display name are used. The
        // level is read once when the menu is built, which is why handleMenu reopens the menu
        // after every change.
        if (playerMenuUtility.getTargetPlayer() != null) {

            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getTargetPlayer().getUniqueId());

            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
            // Sets the skull owner by player name so the head item belongs to the edited player.
            meta.setOwner(playerMenuUtility.getTargetPlayer().getName());

            ArrayList<String> fighterLore = new ArrayList<>();
            fighterLore.add("Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
            fighterLore.add("");
            fighterLore.add(ChatColor.GOLD + "(click to change)");
            meta.setLore(fighterLore);
            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getTargetPlayer().getDisplayName());
            generalStats.setItemMeta(meta);
            // Slot 10 is the first inner slot of the second row, just left of the buttons in slots
            // 11 to 15.
            inventory.setItem(10, generalStats);

        } else {

            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());

            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
            meta.setOwner(playerMenuUtility.getOwner().getName());

            ArrayList<String> fighterLore = new ArrayList<>();
            fighterLore.add("Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
            fighterLore.add("");
            fighterLore.add(ChatColor.GOLD + "(click to change)");
            meta.setLore(fighterLore);
            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getOwner().getDisplayName());
            generalStats.setItemMeta(meta);
            inventory.setItem(10, generalStats);

        }

        // Increase buttons fill slots 11 to 15, and the matching decrease buttons sit below them
        // in 21 to 24. handleMenu tells the two kinds apart only by the word "Increase" in the
        // name, so renaming these labels changes what a click does.
        inventory.setItem(11, makeItem(Material.REDSTONE, ChatColor.DARK_GREEN + "Reset to 0"));

        inventory.setItem(12, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 1 Level"));
        inventory.setItem(13, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 2 Levels"));
        inventory.setItem(14, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 5 Levels"));
        inventory.setItem(15, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Increase 10 Levels"));

        inventory.setItem(21, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 1 Level"));
        inventory.setItem(22, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 2 Levels"));
        inventory.setItem(23, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 5 Levels"));
        inventory.setItem(24, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Decrease 10 Levels"));

        // The Back button returns to PlayerStatsMenu.
        inventory.setItem(35, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        setFillerGlass();

    }


}
