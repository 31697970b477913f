package com.calrovex.havenrpg.utils;

import com.calrovex.havenrpg.events.ArmorEquipEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseArmorEvent;

/**
 * Fires ArmorEquipEvent when a dispenser puts armour on a player, and cancels the dispense when
 * that event is cancelled.
 */
public class DispenserArmorListener implements Listener {

    @EventHandler
    public void onDispenseArmor(BlockDispenseArmorEvent e) {
        if (e.getTargetEntity() instanceof Player) {
            ArmorEquipEvent armorEquipEvent = new ArmorEquipEvent((Player) e.getTargetEntity(), e.getItem());
            Bukkit.getPluginManager().callEvent(armorEquipEvent);
            if (armorEquipEvent.isCancelled()) {
                e.setCancelled(true);
            }
        }
    }
}
