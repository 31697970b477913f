/*
 * Enforces skill-level gates on right-click interactions for non-creative players, and opens the
 * stats menu from a written book titled HavenRPG. onInteract sends each event down one of three
 * exclusive branches: a hoe or shovel used on soil blocks, a shield in the main hand, or a written
 * book. The tool branch looks up the player's RPGSystem by UUID and passes it to FarmingCheck or
 * ExcavationCheck. Each check compares a skill level with a per-tool unlock level from plugin
 * config. Every branch blocks an action only by cancelling the event.
 */
package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.menusystem.menu.PlayerStatsMenu;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

@SuppressWarnings("deprecation")
public class PlayerInteractListener implements Listener {
	/**
	 * Source of the per-player RPGSystem map, the farming, excavation and fighter config data, and
	 * the menu utilities read on each event.
	 */
	HavenRPG plugin;

	public PlayerInteractListener(HavenRPG plugin) {
		this.plugin = plugin;
	}

	/**
	 * Captured once when the listener is built, because field initializers run before the
	 * constructor body; the tool checks use this copy, while the shield branch calls Logger again.
	 */
	String prefix = Logger.getPrefix();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Creative players skip every branch, including the stats book.
		if (p.getGameMode() == GameMode.CREATIVE) {
			return;
		}
		// Only grass, dirt and dirt paths reach the tool checks, and only with a hoe or shovel, so a
		// shield or the stats book used on those blocks still reaches its branch below.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK
				&& (e.getClickedBlock().getType() == Material.GRASS_BLOCK || e.getClickedBlock().getType() == Material.DIRT || e.getClickedBlock().getType() == Material.DIRT_PATH)
				&& (p.getInventory().getItemInMainHand().getType().name().contains("_HOE") || p.getInventory().getItemInMainHand().getType().name().contains("_SHOVEL"))) {
			// Keyed by UUID; this one RPGSystem instance is handed to whichever check runs.
			RPGSystem rpgManager = plugin.rpgManagerHashMap.get(p.getUniqueId());
			if (p.getInventory().getItemInMainHand().getType().name().contains("_HOE")) {
				FarmingCheck(e, p, rpgManager);
			} else if (p.getInventory().getItemInMainHand().getType().name().contains("_SHOVEL")) {
				ExcavationCheck(e, p, rpgManager);
			}
		} else if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& p.getInventory().getItemInMainHand().getType() == Material.SHIELD) {
			RPGSystem levelManager = plugin.rpgManagerHashMap.get(p.getUniqueId());
			// Example: with FighterLevelUnlock.SHIELD set to 5 and a Fighter level of 4, 4 < 5, so
			// the player is told and the event is cancelled; at level 5 nothing happens and the
			// shield works normally.
			if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock." + "SHIELD")) {
				p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Shield until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock." + "SHIELD") + ".");
				e.setCancelled(true);
				return;
			}
		} else if (p.getInventory().getItemInMainHand().getType() == Material.WRITTEN_BOOK && p.hasPermission("havenrpg.stats")) {
			ItemStack book = p.getInventory().getItemInMainHand();
			BookMeta bm = (BookMeta) book.getItemMeta();
			// The title match ignores case; cancelling stops the book's normal use, so only the
			// stats menu opens.
			if (bm != null && bm.getTitle().equalsIgnoreCase("HavenRPG")) {
				e.setCancelled(true);
				new PlayerStatsMenu(plugin.getPlayerMenuUtility(p)).open();
			}
		}

	}

	/**
	 * Each branch needs both a level below that tool's ExcavationLevelUnlock value and a main-hand
	 * material name containing that tool's name; the names are distinct, so at most one branch
	 * fires. Example: IRON_SHOVEL set to 10 and Excavation level 7 with an iron shovel gives 7 <
	 * 10, so the message is sent and the event cancelled; a wooden shovel matches no branch and is
	 * never blocked.
	 */
	private void ExcavationCheck(PlayerInteractEvent e, Player p, RPGSystem levelManager) {
		if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.STONE_SHOVEL") && p.getInventory().getItemInMainHand().getType().toString().contains("STONE_SHOVEL")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not dig with Stone Shovel until level " + plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.STONE_SHOVEL") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.IRON_SHOVEL") && p.getInventory().getItemInMainHand().getType().toString().contains("IRON_SHOVEL")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not dig with Iron Shovel until level " + plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.IRON_SHOVEL") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.GOLDEN_SHOVEL") && p.getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_SHOVEL")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not dig with Gold Shovel until level " + plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.GOLDEN_SHOVEL") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.DIAMOND_SHOVEL") && p.getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_SHOVEL")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not dig with Diamond Shovel until level " + plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.DIAMOND_SHOVEL") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.NETHERITE_SHOVEL") && p.getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_SHOVEL")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not dig with Netherite Shovel until level " + plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.NETHERITE_SHOVEL") + ".");
			e.setCancelled(true);
		} else if (p.getInventory().getItemInMainHand().getType().toString().contains("SHOVEL")) {
		}
	}

	/**
	 * Same pattern as ExcavationCheck, but against the Farming level and the FarmingLevelUnlock
	 * keys; a wooden hoe matches no branch, and a missing key reads as 0, so that tool is never
	 * gated.
	 */
	private void FarmingCheck(PlayerInteractEvent e, Player p, RPGSystem levelManager) {
		if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE") && p.getInventory().getItemInMainHand().getType().toString().contains("STONE_HOE")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not farm with Stone Hoe until level " + plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE") && p.getInventory().getItemInMainHand().getType().toString().contains("IRON_HOE")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not farm with Iron Hoe until level " + plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE") && p.getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_HOE")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not farm with Gold Hoe until level " + plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE") && p.getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_HOE")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not farm with Diamond Hoe until level " + plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE") && p.getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_HOE")) {
			p.sendMessage(prefix + ChatColor.DARK_GREEN + "You can not farm with Netherite Hoe until level " + plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE") + ".");
			e.setCancelled(true);
		} else if (p.getInventory().getItemInMainHand().getType().toString().contains("HOE")) {
		}
	}
}
