package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.menusystem.Menu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;

/**
 * Routes clicks made while a menu is open. Every such click is cancelled so no item can be taken;
 * only a click on an item inside the menu itself reaches the menu.
 */
public class MenuListener implements Listener {

    @EventHandler
    public void onMenuClick(InventoryClickEvent e) {
        InventoryHolder holder = e.getInventory().getHolder();

        if (holder instanceof Menu) {
            e.setCancelled(true);

            // Empty slots and the player's own inventory below the menu do nothing.
            if (e.getCurrentItem() == null || e.getClickedInventory() != e.getInventory()) {
                return;
            }

            Menu menu = (Menu) holder;
            menu.handleMenu(e);
        }
    }
}
