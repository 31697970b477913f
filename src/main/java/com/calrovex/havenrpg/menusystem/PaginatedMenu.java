package com.calrovex.havenrpg.menusystem;

import org.bukkit.ChatColor;
import org.bukkit.Material;

/**
 * A 54-slot menu whose items are shown 28 to a page inside a glass border. page and index are
 * fields, so they are kept when a page button calls super.open().
 */
public abstract class PaginatedMenu extends Menu {

    protected int page = 0;
    protected int maxItemsPerPage = 28;
    // The list position of the last item a setMenuItems run placed.
    protected int index = 0;

    public PaginatedMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    /**
     * Fills the 26 edge slots, with Previous Page, Back and Next Page in the middle of the bottom
     * row. The Exp menus switch on IRON_NUGGET and BARRIER and tell the two nuggets apart by name.
     */
    public void addMenuBorder() {
        inventory.setItem(48, makeItem(Material.IRON_NUGGET, ChatColor.GREEN + "Previous Page"));
        inventory.setItem(49, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));
        inventory.setItem(50, makeItem(Material.IRON_NUGGET, ChatColor.GREEN + "Next Page"));

        for (int i = 0; i < 54; i++) {
            boolean edge = i < 9 || i >= 45 || i % 9 == 0 || i % 9 == 8;
            if (edge && inventory.getItem(i) == null) {
                inventory.setItem(i, FILLER_GLASS);
            }
        }
    }

    public int getMaxItemsPerPage() {
        return maxItemsPerPage;
    }
}
