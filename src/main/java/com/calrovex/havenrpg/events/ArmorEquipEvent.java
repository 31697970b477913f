/*
 * Carries the player and the armour piece they are about to wear. Listeners may read the piece and
 * cancel, and the code that fires it checks isCancelled afterwards to stop the equip. Bukkit
 * reaches the handlers through the static getHandlerList, which shares its list with getHandlers.
 */
package com.calrovex.havenrpg.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Fired when a player is about to put on an armour piece. Cancelling it stops the piece from going
 * on.
 */
public class ArmorEquipEvent extends PlayerEvent implements Cancellable {

    /**
     * One list shared by all instances, as Bukkit expects of each event class.
     */
    private static final HandlerList handlers = new HandlerList();
    private final ItemStack newArmorPiece;
    private boolean cancelled = false;

    public ArmorEquipEvent(Player player, ItemStack newArmorPiece) {
        super(player);
        this.newArmorPiece = newArmorPiece;
    }

    public ItemStack getNewArmorPiece() {
        return newArmorPiece;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
