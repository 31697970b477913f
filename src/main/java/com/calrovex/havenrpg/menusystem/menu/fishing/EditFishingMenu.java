/*
 * Builds a 36-slot editor for one player's fishing level, with a head showing the current level, a
 * reset-to-0 button, and buttons that raise or lower the level by 1, 2, 5 or 10. The edited player
 * is the target stored in the shared PlayerMenuUtility when one is set, otherwise the menu's
 * owner. setMenuItems and handleMenu each make that choice on their own. Every change goes through
 * the player's RPGSystem from the plugin's rpgManagerHashMap and is saved with SavePlayerProfiles.
 * A new EditFishingMenu is then opened so the head shows the new value. The head leads to
 * EditFishingFindPlayerMenu and the barrier leads back to PlayerStatsMenu.
 */
package com.calrovex.havenrpg.menusystem.menu.fishing;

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

public class EditFishingMenu extends Menu {

    public EditFishingMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return "" + ChatColor.LIGHT_PURPLE  + "Fishing Edit Menu";
    }

    @Override
    public int getSlots() {
        // Four rows of nine slots; the Back barrier sits at the last index, 35, so a smaller size
        // would leave it out of range.
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {

        //Get player that needs to be edited
        Player p = null;
        // Same target-or-owner choice as setMenuItems, so the player whose level changes is the
        // one whose head is displayed.
        if(playerMenuUtility.getTargetPlayer() != null){
            p = playerMenuUtility.getTargetPlayer();
        }else{
            p = playerMenuUtility.getOwner();
        }
        // The UUID must already have an entry in rpgManagerHashMap, or levelManager is null. The
        // later lookups by the same UUID return this same entry, so saving through levelManager
        // writes the level just set.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId());


        //Handle cases
        switch (e.getCurrentItem().getType()){
            // Cases are chosen by item material only, so each amethyst material handles both its
            // Increase and its Decrease button; the display name then picks the direction.
            case BARRIER:
                new PlayerStatsMenu(playerMenuUtility).open();
                break;

            case REDSTONE:
                // Sets the level to 0 before saving, so the stored profile matches the reset.
                playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, 0);
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fishing, levelManager);
                // Reopening rebuilds the items, because the head's lore holds the level read when
                // the menu was built and would otherwise show the old number.
                new EditFishingMenu(playerMenuUtility).open();
                break;

            case SMALL_AMETHYST_BUD:
                // Any name without "Increase" counts as a decrease. For example, "Decrease 1
                // Level" at level 3 passes 2 to setLevel.
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")){
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) + 1);
                }else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) - 1);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fishing, levelManager);
                new EditFishingMenu(playerMenuUtility).open();
                break;

            // Step of 2. At level 1, a decrease passes -1 to setLevel, because no bound is applied
            // in this method.
            case MEDIUM_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")){
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) + 2);
                }else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) - 2);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fishing, levelManager);
                new EditFishingMenu(playerMenuUtility).open();
                break;

            // Step of 5. For example, level 7 plus "Increase 5 Levels" passes 12.
            case LARGE_AMETHYST_BUD:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")){
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) + 5);
                }else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) - 5);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fishing, levelManager);
                new EditFishingMenu(playerMenuUtility).open();
                break;

            // Step of 10, the largest one-click change this menu offers.
            case AMETHYST_CLUSTER:
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Increase")){
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) + 10);
                }else{
                    playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).setLevel(RPGSystem.SkillType.Fishing, playerMenuUtility.plugin.rpgManagerHashMap.get(p.getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) - 10);
                }
                levelManager.SavePlayerProfiles(p, RPGSystem.SkillType.Fishing, levelManager);
                new EditFishingMenu(playerMenuUtility).open();
                break;

            case PLAYER_HEAD:
                // Opens the player picker used to choose a different target for this editor.
                new EditFishingFindPlayerMenu(playerMenuUtility).open();
                break;
        }
    }

    /**
     * Places the head at slot 10 and reset at 11. Increases fill 12–15 and decreases fill 21–24,
     * so each decrease sits directly under the increase of the same size. Back goes in the
     * bottom-right corner.
     */
    @Override
    public void setMenuItems() {

        //Create player head
        if(playerMenuUtility.getTargetPlayer() != null){
            // Target branch: the head, name and level shown all come from the target player.
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getTargetPlayer().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();

            // Naming the owner gives the skull that player's skin.
            meta.setOwner(playerMenuUtility.getTargetPlayer().getName());
            ArrayList<String> fishingLore = new ArrayList<>();
            // The level is read once here, which is why handleMenu reopens the menu after each
            // change.
            fishingLore.add("Fishing: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fishing));
            fishingLore.add("");
            fishingLore.add(ChatColor.GOLD  + "(click to change)");
            meta.setLore(fishingLore);
            meta.setDisplayName("" + ChatColor.DARK_GREEN + playerMenuUtility.getTargetPlayer().getDisplayName());

            generalStats.setItemMeta(meta);

            inventory.setItem(10, generalStats);
        }else{

            // Owner branch, identical to the target branch but reading from getOwner().
            RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());
            ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) generalStats.getItemMeta();

            meta.setOwner(playerMenuUtility.getOwner().getName());
            ArrayList<String> fishingLore = new ArrayList<>();
            fishingLore.add("Fishing: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fishing));
            fishingLore.add("");
            fishingLore.add(ChatColor.GOLD  + "(click to change)");
            meta.setLore(fishingLore);
            meta.setDisplayName("" + ChatColor.DARK_GREEN + playerMenuUtility.getOwner().getDisplayName());

            generalStats.setItemMeta(meta);

            inventory.setItem(10, generalStats);

        }

        //Reset to zero
        inventory.setItem(11, makeItem(Material.REDSTONE, ChatColor.DARK_GREEN + "Reset to 0"));

        //Increase Levels
        inventory.setItem(12, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 1 Level"));
        inventory.setItem(13, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 2 Levels"));
        inventory.setItem(14, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Increase 5 Levels"));
        inventory.setItem(15, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Increase 10 Levels"));

        //Decrease Levels
        inventory.setItem(21, makeItem(Material.SMALL_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 1 Level"));
        inventory.setItem(22, makeItem(Material.MEDIUM_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 2 Levels"));
        inventory.setItem(23, makeItem(Material.LARGE_AMETHYST_BUD, ChatColor.DARK_GREEN + "Decrease 5 Levels"));
        inventory.setItem(24, makeItem(Material.AMETHYST_CLUSTER, ChatColor.DARK_GREEN + "Decrease 10 Levels"));

        //Go Back
        inventory.setItem(35, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        //Fill Remaining Slots
        setFillerGlass();
    }
}
