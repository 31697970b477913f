/*
 * Holds per-player menu context: the player who owns the menu, a target player that stays null
 * until set, and the plugin reference that menus use.
 */
package com.calrovex.havenrpg.menusystem;

import com.calrovex.havenrpg.HavenRPG;

import org.bukkit.entity.Player;

public class PlayerMenuUtility {
	private Player owner;
	private Player targetPlayer;
	public HavenRPG plugin;

	public PlayerMenuUtility(Player p, HavenRPG plugin) {
		this.owner = p;
		this.plugin = plugin;
	}

	public Player getOwner() {
		return owner;
	}

	public Player getTargetPlayer() {
		return targetPlayer;
	}

	public void setTargetPlayer(Player targetPlayer) {
		this.targetPlayer = targetPlayer;
	}

}
