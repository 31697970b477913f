/*
 * Shows the fishing links in a 27-slot menu. setMenuItems places the perk, exp and back items and
 * fills every other slot with glass. handleMenu picks the next menu from the clicked item's
 * material and passes on the same PlayerMenuUtility.
 */
package com.calrovex.havenrpg.menusystem.menu.fishing;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.menusystem.menu.PlayerStatsMenu;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Three-row menu like the other Info menus. Fishing has no tool tiers, so it only links to the
 * perk menu (slot 15), the exp menu (slot 16) and back to the stats menu (slot 26).
 */
public class FishingInfoMenu extends Menu {
    public FishingInfoMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Fishing Info Menu";
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Dispatch goes by material alone, so a second item of the same material would open the
        // same menu; clicks on the filler glass fall to default and do nothing.
        switch (e.getCurrentItem().getType()) {
            case SUNFLOWER:
                new FishingPerkMenu(playerMenuUtility).open();
                break;
            case TROPICAL_FISH:
                new FishingExpMenu(playerMenuUtility).open();
                break;
            case BARRIER:
                new PlayerStatsMenu(playerMenuUtility).open();
                break;
            default:
                break;
        }
    }

    @Override
    public void setMenuItems() {
        // The same gold divider opens and closes each lore block.
        String line = ChatColor.GOLD + "" + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-";
        inventory.setItem(15, makeItem(Material.SUNFLOWER, ChatColor.GREEN + "Fishing Perks",
                line, ChatColor.DARK_GREEN + "See what perks you can unlock.", line));
        inventory.setItem(16, makeItem(Material.TROPICAL_FISH, ChatColor.GREEN + "Fishing Exp",
                line, ChatColor.DARK_GREEN + "See what you get Exp from.", line));
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        // Runs after the three items are placed, so glass takes only the other 24 slots.
        setFillerGlass();
    }
}
