package com.calrovex.havenrpg.menusystem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Pages through the online players as heads. Clicking a head makes that player the target of the
 * skill's edit menu and opens it again; Back returns to it unchanged.
 */
public abstract class FindPlayerMenu extends PaginatedMenu {

    public FindPlayerMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    /**
     * The skill's edit menu, opened after a choice and by Back.
     */
    protected abstract Menu getEditMenu();

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Choose a Player";
    }

    @Override
    public int getSlots() {
        return 54;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        switch (e.getCurrentItem().getType()) {
            case PLAYER_HEAD:
                // The head is named after the player; one who has left since is not chosen.
                Player target = Bukkit.getPlayerExact(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
                if (target != null) {
                    playerMenuUtility.setTargetPlayer(target);
                }
                getEditMenu().open();
                break;
            case BARRIER:
                getEditMenu().open();
                break;
            case IRON_NUGGET:
                // Same paging as the Exp menus.
                if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Previous Page")) {
                    if (page == 0) {
                        p.sendMessage(ChatColor.GRAY + "You are on the first page.");
                    } else {
                        page = page - 1;
                        super.open();
                    }
                } else if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Next Page")) {
                    if (!((index + 1) >= Bukkit.getOnlinePlayers().size())) {
                        page = page + 1;
                        super.open();
                    } else p.sendMessage(ChatColor.GRAY + "You are on the last page.");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setMenuItems() {
        addMenuBorder();

        ArrayList<Player> players = new ArrayList<>(Bukkit.getOnlinePlayers());
        for (int i = 0; i < getMaxItemsPerPage(); i++) {
            index = getMaxItemsPerPage() * page + i;
            if (index >= players.size()) break;

            ItemStack head = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) head.getItemMeta();
            meta.setOwner(players.get(index).getName());
            meta.setDisplayName(ChatColor.DARK_GREEN + players.get(index).getName());
            head.setItemMeta(meta);
            inventory.addItem(head);
        }
        setFillerGlass();
    }
}
