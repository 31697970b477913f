/*
 * Builds a 36-slot screen for viewing and changing one player's Mining level, and applies each
 * click to that player's RPGSystem entry in plugin.rpgManagerHashMap. setMenuItems and handleMenu
 * both pick the target player when one is set on the PlayerMenuUtility, and otherwise the owner,
 * so the level shown and the level edited belong to the same player. Each level change is written
 * with setLevel, persisted through SavePlayerProfiles, and followed by opening a fresh
 * EditMiningMenu so the head's lore shows the new value. The barrier goes back to PlayerStatsMenu,
 * and the head opens EditMiningFindPlayerMenu to choose another player.
 */
package com.calrovex.havenrpg.menusystem.menu.mining;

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

public class EditMiningMenu extends Menu {

    public EditMiningMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Mining Edit Menu";
    }

    @Override
    public int getSlots() {
        // Four rows of nine, so slots 0 to 35; the buttons at 10 to 15, 21 to 24 and 35 all fall
        // inside this range.
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {

        // Same precedence as setMenuItems: the target player first, then the owner.
        Player p = null;
        if (playerMenuUtility.getTargetPlayer() != null) {
            p = playerMenuUtility.getTargetPlayer();
        } else {
            p = playerMenuUtility.getOwner();
        }
        // Fetched once and used for the saves below; the level updates look the same UUID up again
        // in the map.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId());

        // The increase and decrease buttons share materials, so only the material is switched on
        // here and the display name decides the direction.
        switch (e.getCurrentItem().getType()) {
            case BARRIER:
                new PlayerStatsMenu(playerMenuUtility).open();
                break;
            case REDSTONE:
                // The level is set before the reopen, so the rebuilt head reads 0 from memory even
                // though the save comes after.
                playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining, 0);
                new EditMiningMenu(playerMenuUtility).open();
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Mining, levelManager);
                break;
            case SMALL_AMETHYST_BUD:
                // contains is used because the name starts with a colour code. Any other name,
                // including every "Decrease" label, takes the else branch.
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining,
                            playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Mining) + 1);
                } else {
                    // The level is passed as the current value minus the step with no bound
                    // applied here. For example, 1 becomes 0 and 0 becomes -1.
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining,
                            playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Mining) - 1);
                }
                // Unlike the reset case, here the save runs before the reopen. Both finish before
                // the handler returns.
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Mining, levelManager);
                new EditMiningMenu(playerMenuUtility).open();
                break;
            // Step of 2, matching the "Increase/Decrease 2 Levels" labels in slots 13 and 22.
            case MEDIUM_AMETHYST_BUD:
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining,
                            playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Mining) + 2);
                } else {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining,
                            playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Mining) - 2);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Mining, levelManager);
                new EditMiningMenu(playerMenuUtility).open();
                break;
            // Step of 5. For example, level 7 with Increase passes 12.
            case LARGE_AMETHYST_BUD:
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining,
                            playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Mining) + 5);
                } else {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining,
                            playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Mining) - 5);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Mining, levelManager);
                new EditMiningMenu(playerMenuUtility).open();
                break;
            // Step of 10. For example, level 7 with Decrease passes -3.
            case AMETHYST_CLUSTER:
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")) {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining,
                            playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Mining) + 10);
                } else {
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Mining,
                            playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Mining) - 10);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Mining, levelManager);
                new EditMiningMenu(playerMenuUtility).open();
                break;
            // The head in slot 10 is the only PLAYER_HEAD in this menu.
            case PLAYER_HEAD:
                new EditMiningFindPlayerMenu(playerMenuUtility).open();
                break;
        }

    }

    @Override
    public void setMenuItems() {

        // Both branches build the same item and differ only in which player supplies the UUID,
        // skin name and display name.
        if (playerMenuUtility.getTargetPlayer() != null) {
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getTargetPlayer().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
            // The skull shows the skin of the player named here.
            meta.setOwner(playerMenuUtility.getTargetPlayer().getName());
            ArrayList<String> miningLore = new ArrayList<>();
            // The level is read when the item is built, which is why handleMenu opens a new menu
            // after every change.
            miningLore.add("Mining: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Mining));
            miningLore.add("");
            miningLore.add(ChatColor.GOLD + "(click to change)");
            meta.setLore(miningLore);
            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getTargetPlayer().getDisplayName());
            generalStats.setItemMeta(meta);
            inventory.setItem(10, generalStats);
        } else {
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
            meta.setOwner(playerMenuUtility.getOwner().getName());
            ArrayList<String> miningLore = new ArrayList<>();
            miningLore.add("Mining: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Mining));
            miningLore.add("");
            miningLore.add(ChatColor.GOLD + "(click to change)");
            meta.setLore(miningLore);
            meta.setDisplayName(ChatColor.DARK_GREEN + playerMenuUtility.getOwner().getDisplayName());
            generalStats.setItemMeta(meta);
            inventory.setItem(10, generalStats);
        }


        // The materials and labels here must match the cases in handleMenu: same material, with
        // "Increase" in the name for the upward step.
        inventory.setItem(11, makeItem(Material.REDSTONE, ChatColor.DARK_GREEN + "Reset to 0"));
        inventory.setItem(12, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 1 Level"));
        inventory.setItem(13, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 2 Levels"));
        inventory.setItem(14, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 5 Levels"));
        inventory.setItem(15, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Increase 10 Levels"));
        inventory.setItem(21, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 1 Level"));
        inventory.setItem(22, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 2 Levels"));
        inventory.setItem(23, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 5 Levels"));
        inventory.setItem(24, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Decrease 10 Levels"));


        // The last slot of the 36.
        inventory.setItem(35, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        // Runs after every button has been placed.
        setFillerGlass();

    }
}
