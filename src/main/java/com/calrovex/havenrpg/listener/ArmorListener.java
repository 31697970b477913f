package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.events.ArmorEquipEvent;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Fires ArmorEquipEvent for the ways a player puts armour on by hand, and cancels the action when
 * that event is cancelled, so nothing moves.
 */
public class ArmorListener implements Listener {

    // Block materials that are used on right-click instead of the held armour.
    private final List<String> blocked;

    public ArmorListener(List<String> blocked) {
        this.blocked = blocked;
    }

    /**
     * Shift-clicking a piece in the player's own inventory while its armour slot is empty and no
     * container is open (with one open, the piece moves into it), or placing the piece on the
     * cursor into its armour slot.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if (!(e.getClickedInventory() instanceof PlayerInventory) || !(e.getWhoClicked() instanceof Player)) {
            return;
        }
        PlayerInventory inventory = (PlayerInventory) e.getClickedInventory();
        ItemStack piece = null;

        if (e.isShiftClick()) {
            if (e.getInventory().getType() == InventoryType.CRAFTING && armorSlot(e.getCurrentItem()) != -1
                    && inventory.getItem(armorSlot(e.getCurrentItem())) == null) {
                piece = e.getCurrentItem();
            }
        } else if (armorSlot(e.getCursor()) != -1 && armorSlot(e.getCursor()) == e.getSlot()) {
            piece = e.getCursor();
        }

        if (piece != null && equipCancelled((Player) e.getWhoClicked(), piece)) {
            e.setCancelled(true);
        }
    }

    /**
     * Right-clicking with a piece in hand while its armour slot is empty.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && blocked.contains(e.getClickedBlock().getType().name())) {
            return;
        }
        ItemStack piece = e.getPlayer().getInventory().getItemInMainHand();
        if (armorSlot(piece) != -1 && e.getPlayer().getInventory().getItem(armorSlot(piece)) == null
                && equipCancelled(e.getPlayer(), piece)) {
            e.setCancelled(true);
        }
    }

    private boolean equipCancelled(Player p, ItemStack piece) {
        ArmorEquipEvent armorEquipEvent = new ArmorEquipEvent(p, piece);
        Bukkit.getPluginManager().callEvent(armorEquipEvent);
        return armorEquipEvent.isCancelled();
    }

    /**
     * The player-inventory slot the piece is worn in (39 helmet, 38 chestplate, 37 leggings, 36
     * boots), or -1 when it is no armour piece.
     */
    static int armorSlot(ItemStack item) {
        if (item == null) {
            return -1;
        }
        String name = item.getType().name();
        if (name.endsWith("_HELMET")) {
            return 39;
        } else if (name.endsWith("_CHESTPLATE")) {
            return 38;
        } else if (name.endsWith("_LEGGINGS")) {
            return 37;
        } else if (name.endsWith("_BOOTS")) {
            return 36;
        }
        return -1;
    }
}
