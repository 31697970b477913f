/*
 * Declares a handler for entity item pickups whose body takes no action; it keeps the plugin and
 * the log prefix for later use.
 */
package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.utils.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityPickupItemEvent;

public class ItemPickupListener {

	String prefix = Logger.getPrefix();
	HavenRPG plugin;

	public ItemPickupListener(HavenRPG plugin) {

		this.plugin = plugin;
	}

	@EventHandler
	public void Pickup(EntityPickupItemEvent e) {

	}
}
