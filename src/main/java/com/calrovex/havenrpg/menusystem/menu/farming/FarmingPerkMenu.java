/*
 * Shows a farming perks screen holding only a back button in slot 26, which reopens
 * FarmingInfoMenu on the same PlayerMenuUtility; its 27 slots match that menu's size.
 */
package com.calrovex.havenrpg.menusystem.menu.farming;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;

public class FarmingPerkMenu extends Menu {
    public FarmingPerkMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Farming Perks";
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Clicks on any item that is not a BARRIER fall to the default case and do nothing.
        switch(e.getCurrentItem().getType()) {
            case BARRIER:
                new FarmingInfoMenu(playerMenuUtility).open();
                break;
            default:
                break;
        }
    }

    @Override
    public void setMenuItems() {
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        setFillerGlass();
    }
}
