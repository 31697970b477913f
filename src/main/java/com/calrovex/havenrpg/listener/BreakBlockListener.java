/*
 * Sorts each non-creative block break into one skill by the broken block's type: mining,
 * excavation, lumberjack or farming. The exp for that block comes from the skill's own config,
 * keyed by material name. Each skill handler first refuses any tool tier whose unlock level the
 * player has not reached, cancelling the break with a message. It then adds exp to the player's
 * RPGSystem, unless the placed-blocks store marks the block as player-placed, in which case that
 * entry is cleared instead. Mining adds vein mining and custom stone or golden pickaxe drops
 * through MineCustomOres, and lumberjack adds tree felling. Both multi-block perks cut their block
 * list to the tool's remaining durability and charge that damage before breaking anything.
 */
package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.Logger;
import com.calrovex.havenrpg.utils.MiscUtils;
import com.calrovex.havenrpg.utils.TreefellerPerk;
import com.calrovex.havenrpg.utils.VeinMiner;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps one TreefellerPerk and one VeinMiner for its whole life. All per-break data stays in
 * locals, so nothing carries over from one event to the next.
 */
public class BreakBlockListener implements Listener {
	/**
	 * Source of the per-player RPGSystem map, the per-skill config files, the main config's debug
	 * flag and the placed-blocks store.
	 */
	HavenRPG plugin;
	/**
	 * Both helpers are built in the constructor from the same plugin. They return the connected
	 * logs or ores for a location and a material name.
	 */
	TreefellerPerk treeFeller;
	VeinMiner veinMiner;

	public BreakBlockListener(HavenRPG plugin) {
		this.treeFeller = new TreefellerPerk(plugin);
		this.veinMiner = new VeinMiner(plugin);
		this.plugin = plugin;
	}

	/**
	 * No ignoreCancelled is set, so this runs even for breaks another listener has already
	 * cancelled.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		final Player p = e.getPlayer();
		final Block block = e.getBlock();
		// Creative breaks skip every tool gate, exp grant and durability charge below.
		if (p.getGameMode() == GameMode.CREATIVE) {
			return;
		}

		// Looked up once and passed to every handler, which call methods on it directly, so the
		// map must already hold an entry for the breaking player.
		RPGSystem levelManager = plugin.rpgManagerHashMap.get(p.getUniqueId());

		// MINING
		if (block.getType() == Material.ANDESITE || block.getType() == Material.BASALT
				|| block.getType() == Material.SMOOTH_BASALT || block.getType() == Material.BLACKSTONE
				|| block.getType() == Material.GILDED_BLACKSTONE || block.getType() == Material.CALCITE
				|| block.getType() == Material.COBBLESTONE || block.getType() == Material.MOSSY_COBBLESTONE
				|| block.getType() == Material.DEEPSLATE || block.getType() == Material.DIORITE
				|| block.getType() == Material.DRIPSTONE_BLOCK || block.getType() == Material.END_STONE
				|| block.getType() == Material.GLOWSTONE || block.getType() == Material.GRANITE
				|| block.getType() == Material.INFESTED_STONE || block.getType() == Material.MAGMA_BLOCK
				|| block.getType() == Material.NETHERRACK || block.getType() == Material.OBSIDIAN
				|| block.getType() == Material.CRYING_OBSIDIAN || block.getType() == Material.POINTED_DRIPSTONE
				|| block.getType() == Material.SANDSTONE || block.getType() == Material.STONE
				|| block.getType() == Material.SPAWNER || block.getType() == Material.TERRACOTTA
				|| block.getType() == Material.TUFF || block.getType() == Material.SMALL_AMETHYST_BUD
				|| block.getType() == Material.MEDIUM_AMETHYST_BUD || block.getType() == Material.LARGE_AMETHYST_BUD
				|| block.getType() == Material.AMETHYST_CLUSTER || block.getType() == Material.ANCIENT_DEBRIS
				|| block.getType() == Material.BUDDING_AMETHYST

				|| block.getType() == Material.COAL_ORE || block.getType() == Material.DEEPSLATE_COAL_ORE
				|| block.getType() == Material.COPPER_ORE || block.getType() == Material.DEEPSLATE_COPPER_ORE
				|| block.getType() == Material.DIAMOND_ORE || block.getType() == Material.DEEPSLATE_DIAMOND_ORE
				|| block.getType() == Material.EMERALD_ORE || block.getType() == Material.DEEPSLATE_EMERALD_ORE
				|| block.getType() == Material.GOLD_ORE || block.getType() == Material.DEEPSLATE_GOLD_ORE
				|| block.getType() == Material.NETHER_GOLD_ORE || block.getType() == Material.IRON_ORE
				|| block.getType() == Material.DEEPSLATE_IRON_ORE || block.getType() == Material.LAPIS_ORE
				|| block.getType() == Material.DEEPSLATE_LAPIS_ORE || block.getType() == Material.NETHER_QUARTZ_ORE
				|| block.getType() == Material.REDSTONE_ORE || block.getType() == Material.DEEPSLATE_REDSTONE_ORE) {
			// A missing MiningBlockExp.<MATERIAL> key reads as 0 through getDouble, and
			// MiningCheck then returns at once, so the break goes ahead with no tool gate and no
			// exp. For example, a COPPER_ORE break reads MiningBlockExp.COPPER_ORE.
			MiningCheck(e, p, levelManager, ((float) plugin.miningData.getConfig().getDouble("MiningBlockExp." + block.getType())));
		}

		// EXCAVATION
		else if (block.getType() == Material.CLAY || block.getType() == Material.FARMLAND
				|| block.getType() == Material.GRASS_BLOCK || block.getType() == Material.DIRT_PATH
				|| block.getType() == Material.GRAVEL || block.getType() == Material.MYCELIUM
				|| block.getType() == Material.PODZOL || block.getType() == Material.COARSE_DIRT
				|| block.getType() == Material.DIRT || block.getType() == Material.RED_SAND
				|| block.getType() == Material.SAND || block.getType() == Material.SOUL_SAND
				|| block.getType() == Material.SOUL_SOIL || block.getType() == Material.WHITE_CONCRETE_POWDER
				|| block.getType() == Material.ORANGE_CONCRETE_POWDER
				|| block.getType() == Material.MAGENTA_CONCRETE_POWDER
				|| block.getType() == Material.LIGHT_BLUE_CONCRETE_POWDER
				|| block.getType() == Material.YELLOW_CONCRETE_POWDER
				|| block.getType() == Material.LIME_CONCRETE_POWDER || block.getType() == Material.PINK_CONCRETE_POWDER
				|| block.getType() == Material.GRAY_CONCRETE_POWDER
				|| block.getType() == Material.LIGHT_GRAY_CONCRETE_POWDER
				|| block.getType() == Material.CYAN_CONCRETE_POWDER
				|| block.getType() == Material.PURPLE_CONCRETE_POWDER
				|| block.getType() == Material.BLUE_CONCRETE_POWDER
				|| block.getType() == Material.LIGHT_BLUE_CONCRETE_POWDER
				|| block.getType() == Material.BROWN_CONCRETE_POWDER
				|| block.getType() == Material.GREEN_CONCRETE_POWDER || block.getType() == Material.RED_CONCRETE_POWDER
				|| block.getType() == Material.BLACK_CONCRETE_POWDER || block.getType() == Material.SNOW_BLOCK
				|| block.getType() == Material.SNOW) {
			// Same lookup under ExcavationBlockExp. Mining, excavation and lumberjack form an
			// if/else-if chain, so a block reaches at most one of them.
			ExcavationCheck(e, p, levelManager, ((float) plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + block.getType())));
		}

		// LUMBERJACK
		else if (p.getGameMode().equals(GameMode.SURVIVAL)
				&& p.getInventory().getItemInMainHand().getType().name().endsWith("_AXE"))
			if (block.getType().name().endsWith("_LOG") || block.getType().name().endsWith("_WOOD")
					|| block.getType().name().endsWith("_STEM"))
				if (block.getType() == Material.OAK_LOG || block.getType() == Material.SPRUCE_LOG
						|| block.getType() == Material.BIRCH_LOG || block.getType() == Material.JUNGLE_LOG
						|| block.getType() == Material.ACACIA_LOG || block.getType() == Material.DARK_OAK_LOG
						|| block.getType() == Material.OAK_WOOD || block.getType() == Material.SPRUCE_WOOD
						|| block.getType() == Material.BIRCH_WOOD || block.getType() == Material.JUNGLE_WOOD
						|| block.getType() == Material.ACACIA_WOOD || block.getType() == Material.DARK_OAK_WOOD
						|| block.getType() == Material.STRIPPED_OAK_LOG
						|| block.getType() == Material.STRIPPED_SPRUCE_LOG
						|| block.getType() == Material.STRIPPED_BIRCH_LOG
						|| block.getType() == Material.STRIPPED_JUNGLE_LOG
						|| block.getType() == Material.STRIPPED_ACACIA_LOG
						|| block.getType() == Material.STRIPPED_DARK_OAK_LOG
						|| block.getType() == Material.STRIPPED_OAK_WOOD
						|| block.getType() == Material.STRIPPED_SPRUCE_WOOD
						|| block.getType() == Material.STRIPPED_BIRCH_WOOD
						|| block.getType() == Material.STRIPPED_JUNGLE_WOOD
						|| block.getType() == Material.STRIPPED_ACACIA_WOOD
						|| block.getType() == Material.STRIPPED_DARK_OAK_WOOD
						|| block.getType() == Material.CRIMSON_STEM || block.getType() == Material.WARPED_STEM
						|| block.getType() == Material.STRIPPED_CRIMSON_STEM
						|| block.getType() == Material.STRIPPED_WARPED_STEM) {
					// Reached only in survival mode, with a main-hand item whose name ends in
					// _AXE. The suffix test on the block is narrowed by the explicit list, so any
					// _LOG, _WOOD or _STEM type not named in it gets no lumberjack handling at
					// all.
					LumberjackCheck(e, p, levelManager, ((float) plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp." + block.getType())));
				}

		// FARMING
		if (block.getType() == Material.WHEAT || block.getType() == Material.NETHER_WART
				|| block.getType() == Material.CARROTS || block.getType() == Material.BEETROOTS
				|| block.getType() == Material.POTATOES || block.getType() == Material.BROWN_MUSHROOM
				|| block.getType() == Material.RED_MUSHROOM || block.getType() == Material.CHORUS_PLANT
				|| block.getType() == Material.SUGAR_CANE || block.getType() == Material.PUMPKIN
				|| block.getType() == Material.MELON || block.getType() == Material.CACTUS
				|| block.getType() == Material.HAY_BLOCK) {
			// This farming block is a separate if, not part of the chain above. None of its types
			// appear in the earlier lists, so each break still reaches one skill at most. Breaking
			// these blocks with anything but a hoe does nothing extra.
			final ItemStack item = p.getInventory().getItemInMainHand();
			if (item != null) {
				if (item.getType() == Material.WOODEN_HOE || item.getType() == Material.STONE_HOE
						|| item.getType() == Material.IRON_HOE || item.getType() == Material.GOLDEN_HOE
						|| item.getType() == Material.DIAMOND_HOE || item.getType() == Material.NETHERITE_HOE) {

					// Tier gate by substring match on the material name. Wooden hoes have no key
					// and are never refused, and a missing unlock key reads as 0, which refuses no
					// one. Example: with FarmingLevelUnlock.IRON_HOE at 10, a level 9 farmer
					// holding IRON_HOE is told level 10 and the break is cancelled.
					if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE")
							&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("STONE_HOE")) {
						p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
								+ "You can not farm with Stone Hoe until level "
								+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE") + ".");
						e.setCancelled(true);
					}
					else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE")
							&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("IRON_HOE")) {
						p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
								+ "You can not farm with Iron Hoe until level "
								+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE") + ".");
						e.setCancelled(true);
					}
					else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE")
							&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_HOE")) {
						p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
								+ "You can not farm with Gold Hoe until level "
								+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE") + ".");
						e.setCancelled(true);
					}
					else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE")
							&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_HOE")) {
						p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
								+ "You can not farm with Diamond Hoe until level "
								+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE") + ".");
						e.setCancelled(true);
					}
				// NETHERITE
					else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE")
							&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_HOE")) {
						p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
								+ "You can not farm with Netherite Hoe until level "
								+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE") + ".");
						e.setCancelled(true);
					}
					else {
						// Every hoe break that passes the gates costs one durability point,
						// whatever the crop's age and whether the block was placed. The damage is
						// counted here on the item meta.
						Damageable dmg = (Damageable) item.getItemMeta();
						dmg.setDamage(dmg.getDamage() + 1);
						// Because item is one of the six hoes, this chain amounts to damage
						// reaching that hoe's own max durability. At that point the stack is taken
						// out of the inventory instead of the new damage being written back.
						// Example: max 59 at damage 58 reaches 59 and is removed.
						if (((item.getType() == Material.WOODEN_HOE) && (dmg.getDamage() >= Material.WOODEN_HOE.getMaxDurability()))
								|| ((item.getType() == Material.STONE_HOE) && (dmg.getDamage() >= Material.STONE_HOE.getMaxDurability()))
								|| ((item.getType() == Material.IRON_HOE) && (dmg.getDamage() >= Material.IRON_HOE.getMaxDurability()))
								|| ((item.getType() == Material.GOLDEN_HOE) && (dmg.getDamage() >= Material.GOLDEN_HOE.getMaxDurability()))
								|| ((item.getType() == Material.DIAMOND_HOE) && (dmg.getDamage() >= Material.DIAMOND_HOE.getMaxDurability()))
								|| ((item.getType() == Material.NETHERITE_HOE) && (dmg.getDamage() >= Material.NETHERITE_HOE.getMaxDurability()))) {
							p.getInventory().remove(item);
						} else {
							item.setItemMeta(dmg);
						}

						// Crops with an age; the other blocks give exp on any break
						if (block.getType() != Material.BROWN_MUSHROOM && block.getType() != Material.RED_MUSHROOM
								&& block.getType() != Material.CHORUS_PLANT && block.getType() != Material.SUGAR_CANE
								&& block.getType() != Material.PUMPKIN && block.getType() != Material.MELON
								&& block.getType() != Material.CACTUS && block.getType() != Material.HAY_BLOCK) {
							// The five types left here are wheat, nether wart, carrots, beetroots
							// and potatoes. The cast holds only because the list above excludes
							// every farming type that has no age.
							Ageable data = (Ageable) block.getBlockData();

							// Only adds exp at full age and removes old block from list if placed by a player
							if (data.getAge() == data.getMaximumAge()) {
								// With debug on, a full-age break sends this plain message and
								// also the prefixed one below.
								if (plugin.getConfig().getBoolean("debug")) {
									p.sendMessage(block.getType().name() + " broken at " + data.getAge() + "/" + data.getMaximumAge());
								}
								if (plugin.placedBlocksData.isBlockPlaced(e.getBlock())) {
									plugin.placedBlocksData.RemoveBlock(e.getBlock());
								} else {
									FarmingCheck(e, p, levelManager, ((float) plugin.farmingData.getConfig().getDouble("FarmingBlockExp." + block.getType())));
								}
							}
							if (plugin.getConfig().getBoolean("debug")) {
								p.sendMessage(Logger.getPrefix() + ChatColor.DARK_RED + block.getType().name() + " broken at " + data.getAge() + "/" + data.getMaximumAge());
							}

						} else {
							if (plugin.getConfig().getBoolean("debug")) {
								p.sendMessage(Logger.getPrefix() + ChatColor.DARK_RED + "You broke " + block.getType().name() + " with " + item.getType().name());
							}

							// The blocks with no age are mushrooms, chorus plant, sugar cane,
							// pumpkin, melon, cactus and hay. Each earns exp on any break unless
							// it was placed, in which case only the placed entry is cleared.
							if (plugin.placedBlocksData.isBlockPlaced(e.getBlock())) {
								plugin.placedBlocksData.RemoveBlock(e.getBlock());
							} else {
								FarmingCheck(e, p, levelManager, ((float) plugin.farmingData.getConfig().getDouble("FarmingBlockExp." + block.getType())));
							}

						}
					}
				}
			}
		}
	}

	/**
	 * Drops one stack of oreType, sized by Fortune and by per-ore multipliers, and in single-block
	 * mode charges the tool one durability point. Vein mining passes true because it has already
	 * charged the whole vein's damage in one step. A null oreType does nothing.
	 */
	private void MineCustomOres(BlockBreakEvent e, Player p, ItemStack handItem, Material oreType, boolean veinMiner) {
		if (oreType == null)
			return;

		ItemStack drops = new ItemStack(oreType);
		int amount = 1;

		// Stack size starts at the Fortune level plus one; no meta or no Fortune leaves it at 1.
		// Example: Fortune III gives 4.
		if (handItem.hasItemMeta()) {
			if (handItem.getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS)) {
				amount = handItem.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 1;
			} else {
				amount = 1;
			}
		} else {
			amount = 1;
		}

		// The multipliers go by the broken ore, not by the item it drops.
		Material brokenType = e.getBlock().getType();
		// Redstone, deepslate redstone and plain lapis triple every time; deepslate lapis triples
		// only in vein mode. Example: Fortune II on LAPIS_ORE gives (2 + 1) × 3 = 9 lapis.
		if (brokenType == Material.REDSTONE_ORE || brokenType == Material.DEEPSLATE_REDSTONE_ORE
				|| brokenType == Material.LAPIS_ORE || (brokenType == Material.DEEPSLATE_LAPIS_ORE && veinMiner)) {
			amount *= 3;
		}

		// Coal ore always doubles; deepslate coal doubles only in vein mode. Unenchanted
		// DEEPSLATE_COAL_ORE therefore gives 1 coal alone and 2 per ore inside a vein.
		if (brokenType == Material.COAL_ORE || (brokenType == Material.DEEPSLATE_COAL_ORE && veinMiner)) {
			amount *= 2;
		}

		drops.setAmount(amount);
		// The drop spawns at the event block's location, not at the ore passed by the vein loop,
		// so all vein drops land where the first block was broken.
		p.getWorld().dropItemNaturally(e.getBlock().getLocation(), drops);

		// Only single-block mode charges here, one point per call. Reaching the pickaxe's max
		// durability removes it from the inventory instead of saving the damage.
		if (!veinMiner) {
			Damageable dmg = (Damageable) handItem.getItemMeta();
			dmg.setDamage(dmg.getDamage() + 1);
			if (((handItem.getType() == Material.WOODEN_PICKAXE) && (dmg.getDamage() >= Material.WOODEN_PICKAXE.getMaxDurability()))
					|| ((handItem.getType() == Material.STONE_PICKAXE) && (dmg.getDamage() >= Material.STONE_PICKAXE.getMaxDurability()))
					|| ((handItem.getType() == Material.IRON_PICKAXE) && (dmg.getDamage() >= Material.IRON_PICKAXE.getMaxDurability()))
					|| ((handItem.getType() == Material.GOLDEN_PICKAXE) && (dmg.getDamage() >= Material.GOLDEN_PICKAXE.getMaxDurability()))
					|| ((handItem.getType() == Material.DIAMOND_PICKAXE) && (dmg.getDamage() >= Material.DIAMOND_PICKAXE.getMaxDurability()))
					|| ((handItem.getType() == Material.NETHERITE_PICKAXE) && (dmg.getDamage() >= Material.NETHERITE_PICKAXE.getMaxDurability()))) {
				p.getInventory().remove(handItem);
			} else {
				handItem.setItemMeta(dmg);
			}
		}
	}

	/**
	 * Tool gate on shovel tiers, then exp for natural blocks and a random-drop roll. An exp of 0
	 * or less, including a missing config key, skips all of it, gate included.
	 */
	private void ExcavationCheck(BlockBreakEvent e, Player p, RPGSystem levelManager, float exp) {
		if (exp <= 0)
			return;
	
		// The first branch whose tier is held and still below its ExcavationLevelUnlock level
		// cancels the break. Wooden shovels have no key and always pass, and a non-shovel item
		// matches no branch, so nothing happens.
		if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.STONE_SHOVEL")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("STONE_SHOVEL")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not dig with Stone Shovel until level "
					+ plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.STONE_SHOVEL") + ".");
			e.setCancelled(true);
		} 
		else if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.IRON_SHOVEL")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("IRON_SHOVEL")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not dig with Iron Shovel until level "
					+ plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.IRON_SHOVEL") + ".");
			e.setCancelled(true);
		} 
		else if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.GOLDEN_SHOVEL")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_SHOVEL")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not dig with Gold Shovel until level "
					+ plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.GOLDEN_SHOVEL") + ".");
			e.setCancelled(true);
		} 
		else if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.DIAMOND_SHOVEL")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_SHOVEL")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not dig with Diamond Shovel until level "
					+ plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.DIAMOND_SHOVEL") + ".");
			e.setCancelled(true);
		} 
		// NETHERITE
		else if (levelManager.getLevel(RPGSystem.SkillType.Excavation) < plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.NETHERITE_SHOVEL")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_SHOVEL")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not dig with Netherite Shovel until level "
					+ plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.NETHERITE_SHOVEL") + ".");
			e.setCancelled(true);
		} 

		else if (e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("SHOVEL")) {
			// A placed block clears its entry and returns, so it earns no exp and never reaches
			// the random-drop roll.
			if (plugin.placedBlocksData.isBlockPlaced(e.getBlock())) {
				plugin.placedBlocksData.RemoveBlock(e.getBlock());
				return;
			} else {
				// Exp needs isHighestTool to be true and the skill to be below max level. setXp
				// runs before ExpCheck, so ExpCheck works on the updated xp.
				if (levelManager.isHighestTool(RPGSystem.SkillType.Excavation, p, plugin)
						&& !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Excavation)) {
					levelManager.setXp(RPGSystem.SkillType.Excavation, levelManager.getXp(RPGSystem.SkillType.Excavation) + exp, levelManager);
					MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Excavation, exp, levelManager);
					RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Excavation);
				}
			}
			// The random-drop roll ignores the exp conditions. A natural block broken at max
			// level, or with a tool isHighestTool rejects, still rolls once the perk is enabled
			// and unlocked.
			if (plugin.excavationData.getConfig().getBoolean("ExcavationPerks.RandomDrops.Enabled")
					&& levelManager.getLevel(RPGSystem.SkillType.Excavation) >= plugin.excavationData.getConfig().getInt("ExcavationPerks.RandomDrops.UnlockLevel")) {
				MiscUtils.RandomDrops(p, RPGSystem.SkillType.Excavation, e.getBlock().getLocation());
			}
		}
	}

	/**
	 * After the pickaxe tier gate, one of three paths runs. Non-ore mining blocks earn plain exp.
	 * Ores use vein mining when the player sneaks and the perk is unlocked and enabled; otherwise
	 * they use the single-block path. Stone and golden pickaxes replace some ore drops with
	 * MineCustomOres output on both ore paths.
	 */
	private void MiningCheck(BlockBreakEvent e, Player p, RPGSystem levelManager, float exp) {
		if (exp <= 0)
			return;
		final Block block = e.getBlock();
		
		// Same tier gate as the other skills, on MiningLevelUnlock keys. An item whose name lacks
		// PICKAXE matches no branch, and the method then does nothing.
		if (levelManager.getLevel(RPGSystem.SkillType.Mining) < plugin.miningData.getConfig().getInt("MiningLevelUnlock.STONE_PICKAXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("STONE_PICKAXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not mine with Stone Pickaxe until level "
					+ plugin.miningData.getConfig().getInt("MiningLevelUnlock.STONE_PICKAXE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Mining) < plugin.miningData.getConfig().getInt("MiningLevelUnlock.IRON_PICKAXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("IRON_PICKAXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not mine with Iron Pickaxe until level "
					+ plugin.miningData.getConfig().getInt("MiningLevelUnlock.IRON_PICKAXE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Mining) < plugin.miningData.getConfig().getInt("MiningLevelUnlock.GOLDEN_PICKAXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_PICKAXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not mine with Gold Pickaxe until level "
					+ plugin.miningData.getConfig().getInt("MiningLevelUnlock.GOLDEN_PICKAXE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Mining) < plugin.miningData.getConfig().getInt("MiningLevelUnlock.DIAMOND_PICKAXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_PICKAXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not mine with Diamond Pickaxe until level "
					+ plugin.miningData.getConfig().getInt("MiningLevelUnlock.DIAMOND_PICKAXE") + ".");
			e.setCancelled(true);
	}
	// NETHERITE
		else if (levelManager.getLevel(RPGSystem.SkillType.Mining) < plugin.miningData.getConfig().getInt("MiningLevelUnlock.NETHERITE_PICKAXE")
		&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_PICKAXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
				+ "You can not mine with Netherite Pickaxe until level "
					+ plugin.miningData.getConfig().getInt("MiningLevelUnlock.NETHERITE_PICKAXE") + ".");
			e.setCancelled(true);
		} 

		else if (e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("PICKAXE")) {
			// True for every non-ore block in the mining list (magma and glowstone are named again
			// here too). These blocks break normally and only earn exp.
			if (!(block.getType() == Material.COAL_ORE || block.getType() == Material.DEEPSLATE_COAL_ORE
			|| block.getType() == Material.COPPER_ORE || block.getType() == Material.DEEPSLATE_COPPER_ORE
			|| block.getType() == Material.DIAMOND_ORE || block.getType() == Material.DEEPSLATE_DIAMOND_ORE
			|| block.getType() == Material.EMERALD_ORE || block.getType() == Material.DEEPSLATE_EMERALD_ORE
			|| block.getType() == Material.GOLD_ORE || block.getType() == Material.DEEPSLATE_GOLD_ORE
			|| block.getType() == Material.NETHER_GOLD_ORE || block.getType() == Material.IRON_ORE
			|| block.getType() == Material.DEEPSLATE_IRON_ORE || block.getType() == Material.LAPIS_ORE
			|| block.getType() == Material.DEEPSLATE_LAPIS_ORE || block.getType() == Material.NETHER_QUARTZ_ORE
			|| block.getType() == Material.REDSTONE_ORE || block.getType() == Material.DEEPSLATE_REDSTONE_ORE)
			|| block.getType() == Material.MAGMA_BLOCK || block.getType() == Material.GLOWSTONE) {
				// Placed stone clears its entry and returns without exp.
				if (plugin.placedBlocksData.isBlockPlaced(e.getBlock())) {
					plugin.placedBlocksData.RemoveBlock(e.getBlock());
					return;
				}
				if (levelManager.isHighestTool(RPGSystem.SkillType.Mining, p, plugin)
					&& !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Mining)) {
					levelManager.setXp(RPGSystem.SkillType.Mining, levelManager.getXp(RPGSystem.SkillType.Mining) + exp, levelManager);
					MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Mining, exp, levelManager);
					RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Mining);
				}
			} else {						
					// VeinMiner
					ItemStack handItem = e.getPlayer().getInventory().getItemInMainHand();
					// All three conditions are needed: sneaking, the VeinMiner unlock level and
					// the enabled flag. Otherwise the ore goes to the single-block path at the
					// bottom.
					if (p.isSneaking() && levelManager.getLevel(RPGSystem.SkillType.Mining) >= plugin.miningData.getConfig().getInt("MiningPerks.VeinMiner.UnlockLevel")
						&& plugin.miningData.getConfig().getBoolean("MiningPerks.VeinMiner.Enabled")) {
						float tempExp = 0;
						String type = e.getBlock().getType().name();
						List<Block> ores = veinMiner.getOres(e.getBlock().getLocation(), type);
						// The event's own block is broken by the event itself. It is dropped from
						// the list so it is not charged to the tool or broken a second time. A placed
						// one leaves the placed list.
						ores.remove(e.getBlock());
						// The event block itself earns no exp on this path; only the ores left in
						// the list can add to tempExp.
						if (plugin.placedBlocksData.isBlockPlaced(e.getBlock())) {
							plugin.placedBlocksData.RemoveBlock(e.getBlock());
						}
						Damageable meta = (Damageable) handItem.getItemMeta();
						// Keeps a reserve of two: max durability minus current damage minus 2.
						// After the vein is charged, damage stays at most max - 2. Example: max
						// 250 and damage 240 give dur 8, so a 12-ore vein is cut to its first 8
						// ores and damage becomes 248.
						int dur = handItem.getType().getMaxDurability() - 1 - meta.getDamage() - 1;

						if (ores.size() > dur) {
							// A tool already at max - 2 damage or worse gives a dur of 0 or less,
							// clamped to 0. The vein list is then empty and only the event's own
							// block breaks.
							ores = ores.subList(0, Math.max(dur, 0));
						}

						// The whole trimmed vein is charged in one write, which is why
						// MineCustomOres below gets true and does not charge again.
						meta.setDamage(meta.getDamage() + ores.size());
						handItem.setItemMeta(meta);

						for (Block ore : ores) {
							// Placed ores in the vein earn no exp and leave the placed list, but
							// are still broken and dropped.
							if (!plugin.placedBlocksData.isBlockPlaced(ore)) {
								// Exp is summed per natural ore while isHighestTool holds. The
								// max-level check waits until after the loop and is applied once
								// to the sum.
								if (levelManager.isHighestTool(RPGSystem.SkillType.Mining, p, plugin)) {
									tempExp += exp;
								}
							} else {
								plugin.placedBlocksData.RemoveBlock(ore);
							}
							
							Material itemToDrop = null;
							// The switch keys on the event block's type, not each ore's. Stone and
							// golden pickaxes give the custom drop in place of the ore's own; other
							// ores and pickaxes break it naturally with the tool.
							if (handItem.getType() == Material.STONE_PICKAXE) {
								// COAL
								switch (block.getType()) {
									// Each custom case drops through MineCustomOres and then sets
									// the ore to air directly, so the ore's own drops are never
									// produced.
									case COAL_ORE:
									case DEEPSLATE_COAL_ORE:
										itemToDrop = Material.COAL;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// COPPER
									case COPPER_ORE:
									case DEEPSLATE_COPPER_ORE:
										itemToDrop = Material.RAW_COPPER;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// LAPIS
									case LAPIS_ORE:
									case DEEPSLATE_LAPIS_ORE:
										itemToDrop = Material.LAPIS_LAZULI;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// IRON
									case IRON_ORE:
									case DEEPSLATE_IRON_ORE:
										itemToDrop = Material.RAW_IRON;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// GOLD
									case GOLD_ORE:
									case DEEPSLATE_GOLD_ORE:
									case NETHER_GOLD_ORE:
										itemToDrop = Material.RAW_GOLD;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// With a stone pickaxe, diamond, emerald, quartz and redstone
									// vein ores land here and break with the tool's normal drops.
									default:
										ore.breakNaturally(handItem);
										break;
								}
							}
							else if (handItem.getType() == Material.GOLDEN_PICKAXE) {
								// COAL
								switch (block.getType()) {
									// Same cases as the stone pickaxe switch plus redstone, which
									// a golden pickaxe also turns into a custom drop that
									// MineCustomOres triples.
									case COAL_ORE:
									case DEEPSLATE_COAL_ORE:
										itemToDrop = Material.COAL;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// COPPER
									case COPPER_ORE:
									case DEEPSLATE_COPPER_ORE:
										itemToDrop = Material.RAW_COPPER;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// LAPIS
									case LAPIS_ORE:
									case DEEPSLATE_LAPIS_ORE:
										itemToDrop = Material.LAPIS_LAZULI;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// IRON
									case IRON_ORE:
									case DEEPSLATE_IRON_ORE:
										itemToDrop = Material.RAW_IRON;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// GOLD
									case GOLD_ORE:
									case DEEPSLATE_GOLD_ORE:
									case NETHER_GOLD_ORE:
										itemToDrop = Material.RAW_GOLD;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									// REDSTONE
									case REDSTONE_ORE:
									case DEEPSLATE_REDSTONE_ORE:
										itemToDrop = Material.REDSTONE;
										MineCustomOres(e, p, handItem, itemToDrop, true);
										ore.setType(Material.AIR);
										break;
									default:
										ore.breakNaturally(handItem);
										break;
								}
							} else {
								// Any pickaxe other than stone or golden breaks every vein ore
								// naturally with the held tool.
								ore.breakNaturally(handItem);
							}
						}

						// Exp for the whole vein is added in one step, only if some ore earned it
						// and Mining is below max. Here ExpCheck runs before the action bar.
						if (tempExp > 0 && !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Mining)) {
							levelManager.setXp(RPGSystem.SkillType.Mining, levelManager.getXp(RPGSystem.SkillType.Mining) + tempExp, levelManager);
							RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Mining);
							MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Mining, tempExp, levelManager);
						}
					} else {
						// Single-block ore path: a placed ore only clears its entry, and a natural
						// one may earn exp. Either way the drop handling below still runs.
						if (plugin.placedBlocksData.isBlockPlaced(e.getBlock())) {
							plugin.placedBlocksData.RemoveBlock(e.getBlock());
						} else {
							if (levelManager.isHighestTool(RPGSystem.SkillType.Mining, p, plugin)
								&& !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Mining)) {
								levelManager.setXp(RPGSystem.SkillType.Mining, levelManager.getXp(RPGSystem.SkillType.Mining) + exp, levelManager);
								MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Mining, exp, levelManager);
								RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Mining);
							}
						}
						// With a stone or golden pickaxe, a matching ore is swapped for the custom
						// drop and set to air. Unmatched types fall to default and are left to the
						// event's own break.
						Material itemToDrop = null;
						if (handItem.getType() == Material.STONE_PICKAXE) {
							switch (block.getType()) {
								case COAL_ORE:
								case DEEPSLATE_COAL_ORE:
									itemToDrop = Material.COAL;
									// false makes MineCustomOres charge this single break to the
									// pickaxe.
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// COPPER
								case COPPER_ORE:
								case DEEPSLATE_COPPER_ORE:
									itemToDrop = Material.RAW_COPPER;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// LAPIS
								case LAPIS_ORE:
								case DEEPSLATE_LAPIS_ORE:
									itemToDrop = Material.LAPIS_LAZULI;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// IRON
								case IRON_ORE:
								case DEEPSLATE_IRON_ORE:
									itemToDrop = Material.RAW_IRON;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// GOLD
								case GOLD_ORE:
								case DEEPSLATE_GOLD_ORE:
								case NETHER_GOLD_ORE:
									itemToDrop = Material.RAW_GOLD;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								default:
									break;
							}
						}
						else if (handItem.getType() == Material.GOLDEN_PICKAXE) {
							switch (block.getType()) {
								case COAL_ORE:
								case DEEPSLATE_COAL_ORE:
									itemToDrop = Material.COAL;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// COPPER
								case COPPER_ORE:
								case DEEPSLATE_COPPER_ORE:
									itemToDrop = Material.RAW_COPPER;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// LAPIS
								case LAPIS_ORE:
								case DEEPSLATE_LAPIS_ORE:
									itemToDrop = Material.LAPIS_LAZULI;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// IRON
								case IRON_ORE:
								case DEEPSLATE_IRON_ORE:
									itemToDrop = Material.RAW_IRON;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// GOLD
								case GOLD_ORE:
								case DEEPSLATE_GOLD_ORE:
								case NETHER_GOLD_ORE:
									itemToDrop = Material.RAW_GOLD;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								// REDSTONE
								case REDSTONE_ORE:
								case DEEPSLATE_REDSTONE_ORE:
									itemToDrop = Material.REDSTONE;
									MineCustomOres(e, p, handItem, itemToDrop, false);
									block.setType(Material.AIR);
									break;
								default:
									itemToDrop = null;
									break;
							}
						} else {
							// Other pickaxes break the block here with breakNaturally and the held
							// tool.
							block.breakNaturally(handItem);
						}

					}
				}
			}
		}

	/**
	 * Repeats the hoe tier gates on the current main-hand item. It then grants exp when a hoe is
	 * held, isHighestTool holds and Farming is below max. Nonpositive exp, including a missing
	 * FarmingBlockExp key, returns first.
	 */
	private void FarmingCheck(BlockBreakEvent e, Player p, RPGSystem levelManager, float exp) {
		if (exp <= 0)
			return;

		if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("STONE_HOE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not farm with Stone Hoe until level "
					+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE") + ".");
			e.setCancelled(true);
		}
		else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("IRON_HOE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not farm with Iron Hoe until level "
					+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE") + ".");
			e.setCancelled(true);
		}
		else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_HOE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not farm with Gold Hoe until level "
					+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE") + ".");
			e.setCancelled(true);
		}
		else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_HOE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not farm with Diamond Hoe until level "
					+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE") + ".");
			e.setCancelled(true);
		}
		// NETHERITE
		else if (levelManager.getLevel(RPGSystem.SkillType.Farming) < plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_HOE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not farm with Netherite Hoe until level "
					+ plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE") + ".");
			e.setCancelled(true);
		}
		else if (e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("HOE")) {
			// There is no placed-block check here: onBlockBreak clears placed entries itself and
			// skips this call for those blocks.
			if (levelManager.isHighestTool(RPGSystem.SkillType.Farming, p, plugin)
					&& !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Farming)) {
				levelManager.setXp(RPGSystem.SkillType.Farming, levelManager.getXp(RPGSystem.SkillType.Farming) + exp, levelManager);
				MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Farming, exp, levelManager);
				RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Farming);
			}
		}
	}

	/**
	 * Axe tier gate first. Tree felling follows when it is unlocked and enabled and the player is
	 * not sneaking; otherwise a single log earns exp. Sneaking lets a player who has the perk
	 * break one log on its own.
	 */
	private void LumberjackCheck(BlockBreakEvent e, Player p, RPGSystem levelManager, float exp) {
		if (exp <= 0)
			return;

		if (levelManager.getLevel(RPGSystem.SkillType.Lumberjack) < plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.STONE_AXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("STONE_AXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not chop with Stone Axe until level "
					+ plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.STONE_AXE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Lumberjack) < plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.IRON_AXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("IRON_AXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not chop with Iron Axe until level "
					+ plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.IRON_AXE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Lumberjack) < plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.GOLDEN_AXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_AXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not chop with Gold Axe until level "
					+ plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.GOLDEN_AXE") + ".");
			e.setCancelled(true);
		} else if (levelManager.getLevel(RPGSystem.SkillType.Lumberjack) < plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.DIAMOND_AXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_AXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not chop with Diamond Axe until level "
					+ plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.DIAMOND_AXE") + ".");
			e.setCancelled(true);
		}
		// NETHERITE
		else if (levelManager.getLevel(RPGSystem.SkillType.Lumberjack) < plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.NETHERITE_AXE")
				&& e.getPlayer().getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_AXE")) {
			p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN
					+ "You can not chop with Netherite Axe until level "
					+ plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.NETHERITE_AXE") + ".");
			e.setCancelled(true);
		} 
		else if (levelManager.getLevel(RPGSystem.SkillType.Lumberjack) >= plugin.lumberjackData.getConfig().getInt("LumberjackPerks.Treefeller.UnlockLevel")
				&& (!p.isSneaking()
				&& plugin.lumberjackData.getConfig().getBoolean("LumberjackPerks.Treefeller.Enabled"))) {
			String type = e.getBlock().getType().name();
			ItemStack tool = p.getInventory().getItemInMainHand();
			float tempExp = 0;

			// Stripped logs look up their tree by the unstripped name. "STRIPPED_" is 9
			// characters, so STRIPPED_OAK_LOG becomes OAK_LOG.
			if (type.startsWith("STRIPPED_")) {
				type = type.substring(9);
			}

			List<Block> logs = treeFeller.getLogs(e.getBlock().getLocation(), type);
			// The event breaks this block itself, so it is left out of the list. On this path it
			// earns no exp and keeps any placed entry.
			logs.remove(e.getBlock());

			Damageable meta = (Damageable) tool.getItemMeta();
			// Same durability reserve as vein mining: damage after charging stays at most max - 2,
			// and a tool already past that fells nothing beyond the event block.
			int dur = tool.getType().getMaxDurability() - 1 - meta.getDamage() - 1;

			if (logs.size() > dur) {
				logs = logs.subList(0, Math.max(dur, 0));
			}

			meta.setDamage(meta.getDamage() + logs.size());
			tool.setItemMeta(meta);

			// Placed logs in the list are neither broken nor cleared from the placed list. Natural
			// logs are broken with breakNaturally called without the tool.
			for (Block log : logs) {
				if (!plugin.placedBlocksData.isBlockPlaced(log)) {
					log.breakNaturally();
					if (levelManager.isHighestTool(RPGSystem.SkillType.Lumberjack, p, plugin)
							&& !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Lumberjack)) {
						// Unlike vein mining, exp is written and ExpCheck run once per log.
						// isMaxLevel is checked again before each log, after the previous log's
						// ExpCheck.
						levelManager.setXp(RPGSystem.SkillType.Lumberjack, levelManager.getXp(RPGSystem.SkillType.Lumberjack) + exp, levelManager);
						tempExp += exp;
						RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Lumberjack);
					}
				}
			}
			// The action bar always shows the summed exp, even 0 when no log earned any.
			MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Lumberjack, tempExp, levelManager);
		} else {
			// Single-block branch, also taken while sneaking: a placed log only clears its entry,
			// and a natural one earns exp under the usual tool and max-level checks.
			if (plugin.placedBlocksData.isBlockPlaced(e.getBlock())) {
				plugin.placedBlocksData.RemoveBlock(e.getBlock());
			} else {
				if (levelManager.isHighestTool(RPGSystem.SkillType.Lumberjack, p, plugin)
						&& !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Lumberjack)) {
					levelManager.setXp(RPGSystem.SkillType.Lumberjack, levelManager.getXp(RPGSystem.SkillType.Lumberjack) + exp, levelManager);
					MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Lumberjack, exp, levelManager);
					RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Lumberjack);
				}
			}
		}
	}
}
