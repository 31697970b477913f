/*
 * Shows a paged, 54-slot chest menu with one icon per mob, giving the experience the fighter
 * config grants for hitting and for killing that mob. Each time setMenuItems builds a page, it
 * first calls FetchMobs, which reloads a fixed list of mob names and reads their hit and kill
 * values from the plugin's fighterData config into three parallel lists. setMenuItems then turns
 * the entries for the current page into icons with lore. Clicks go to handleMenu, which cancels
 * them, goes back to FighterInfoMenu on the barrier, and changes page on the iron nugget buttons.
 * The page and index fields inherited from PaginatedMenu are shared state: setMenuItems leaves
 * index at the last position it visited, and handleMenu's next-page test depends on that value.
 */
package com.calrovex.havenrpg.menusystem.menu.fighter;

import com.calrovex.havenrpg.menusystem.PaginatedMenu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Each instance keeps its own mob lists, refilled on every setMenuItems call. It uses page, index,
 * inventory and the border and filler helpers from PaginatedMenu.
 */
public class FighterExpMenu extends PaginatedMenu {
	
	/**
	 * The PlayerMenuUtility is handed to the superclass and read back here as playerMenuUtility.
	 * It is used to reach plugin.fighterData for the exp values and to build FighterInfoMenu when
	 * the barrier is clicked.
	 */
	public FighterExpMenu(PlayerMenuUtility playerMenuUtility) {
		super(playerMenuUtility);
	}
	
	/**
	 * mobData, mobHitExpData and mobKillExpData are parallel lists: position i in each describes
	 * the same mob. FetchMobs always appends to all three together, and setMenuItems reads all
	 * three at one index, so adding or removing a mob in only one list shifts every later entry
	 * out of step.
	 */
	ArrayList<String> mobData = new ArrayList<String>();
	/**
	 * Hit exp per mob, read with getDouble from the key FighterHitExp.<NAME> and narrowed to
	 * float. A key missing from the config reads as 0.0, which the lore treats as no hit exp.
	 */
	ArrayList<Float> mobHitExpData = new ArrayList<Float>();
	/**
	 * Kill exp per mob, read the same way from the key FighterKillExp.<NAME>, with the same 0.0
	 * for a missing key.
	 */
	ArrayList<Float> mobKillExpData = new ArrayList<Float>();

	@Override
	public String getMenuName() {return ChatColor.LIGHT_PURPLE + "Fighter Mob Exp";}

	/**
	 * Fifty-four slots is six rows of nine, the largest chest size; border, mob icons and filler
	 * glass must all fit within it.
	 */
	@Override
	public int getSlots() {return 54;}

	/**
	 * Handles every click in this menu. Only the barrier and the two named iron nugget buttons do
	 * anything, and mob icons are display-only.
	 */
	@Override
	public void handleMenu(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Cancelling before any branch stops the player taking or moving any icon, including
		// clicks that match no button.
		e.setCancelled(true);
		
		// The barrier returns to FighterInfoMenu, opened with the same PlayerMenuUtility, so its
		// state carries over.
		if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
			new FighterInfoMenu(playerMenuUtility).open();
		} else if (e.getCurrentItem().getType().equals(Material.IRON_NUGGET)) { 
			// Both page buttons share the iron nugget material, so they are told apart only by
			// display name, with colour codes stripped and case ignored. A nugget with any other
			// name does nothing.
			if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Previous Page")) {
				// Page numbers start at 0, so page 0 is the first page and cannot be decremented
				// further.
				if (page == 0) {
					p.sendMessage(ChatColor.GRAY + "You are on the first page.");
				} else {
					page -= 1;
					// Reopens through the superclass at the new page value.
					super.open();
				}
			} else if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Next Page")) {
				// index holds whatever setMenuItems last left in it. If the page was full, index
				// is that page's last position; if the list ran out, index is the first position
				// past the end. For example, with 61 mobs and 28 items per page, page 0 leaves
				// index at 27, and 28 < 61, so the page advances. Page 2 breaks at index 61, and
				// 62 >= 61 gives the last-page message. If a page ends exactly on the last mob,
				// index is size - 1, so index + 1 equals size and the menu also stays put.
				if (!((index + 1) >= mobData.size())) {
					page += 1;
					// Reopens at the next page, which shows the mobs after those on the current
					// one.
					super.open();
				} else p.sendMessage(ChatColor.GRAY + "You are on the last page.");
			}
		}
	}

	/**
	 * Builds one page. Steps run in order: border, mob data reload, icons for this page, then
	 * filler. Also sets index, which handleMenu reads later.
	 */
	@Override
	@Deprecated
	public void setMenuItems() {
		// The border goes in first. addItem below places each icon in the first empty slot, so
		// slots the border already holds are skipped, and the mobs fill the remaining gaps in list
		// order.
		addMenuBorder();
		// Reloading on every build means config changes show on the next redraw. Clearing inside
		// FetchMobs keeps repeated builds from appending duplicate entries.
		FetchMobs();
		
		if (mobData != null && !mobData.isEmpty()) {
			// Visits at most getMaxItemsPerPage positions, one per icon slot on the page.
			for (int i = 0; i < getMaxItemsPerPage(); i++) {
				// Position in the full list for slot i of this page. For example, with 28 per
				// page, page 2 starts at 56, and i = 4 is mob 60.
				index = getMaxItemsPerPage() * page + i;
				// Stops on a partial last page. index is left at the first out-of-range position,
				// which the next-page check relies on.
				if (index >= mobData.size()) break;
				if (mobData.get(index) != null) {
					ItemStack item = null;
					// These names get a fixed item instead of the name + _SPAWN_EGG lookup in the
					// else branch. MUSHROOM_COW, for instance, maps to MOOSHROOM_SPAWN_EGG because
					// the egg is named differently from the mob key.
					if (mobData.get(index).equalsIgnoreCase("ENDER_DRAGON")) {
						item = new ItemStack(Material.DRAGON_HEAD);
					} else if (mobData.get(index).equalsIgnoreCase("ILLUSIONER")) {
						item = new ItemStack(Material.PILLAGER_SPAWN_EGG);
					} else if (mobData.get(index).equalsIgnoreCase("WITHER")) {
						item = new ItemStack(Material.WITHER_SKELETON_SKULL);
					} else if (mobData.get(index).equalsIgnoreCase("GIANT")) {
						item = new ItemStack(Material.ZOMBIE_HEAD);
					} else if (mobData.get(index).equalsIgnoreCase("MUSHROOM_COW")) {
						item = new ItemStack(Material.MOOSHROOM_SPAWN_EGG);
					} else if (mobData.get(index).equalsIgnoreCase("SNOWMAN")) {
						item = new ItemStack(Material.SNOWBALL);
					} else {
						// Every other mob uses its name with _SPAWN_EGG appended, so BLAZE becomes
						// BLAZE_SPAWN_EGG. getMaterial matches the exact constant name, so the
						// entries in FetchMobs must be upper case.
						item = new ItemStack(Material.getMaterial(mobData.get(index) + "_SPAWN_EGG"));
					}
					
					ItemMeta meta = item.getItemMeta();
					// The title is the raw list name in gold brackets, such as [ZOMBIE_VILLAGER],
					// with underscores left as they are.
					meta.setDisplayName(ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + mobData.get(index) + ChatColor.GOLD + "]");
					
					ArrayList<String> lore = new ArrayList<String>();
					// Only strictly positive values are shown, so zero and negative values count
					// as no gain. For example, hit 2.5 and kill 0 gives a single line, Exp on hit:
					// 2.5.
					if (mobHitExpData.get(index) > 0) lore.add(ChatColor.DARK_GREEN + "Exp on hit: " + ChatColor.GOLD + mobHitExpData.get(index));
					if (mobKillExpData.get(index) > 0) {
						// A blank line separates the two entries only when both the hit and kill
						// lines appear.
						if (mobHitExpData.get(index) > 0 && mobKillExpData.get(index) > 0) lore.add("");
						lore.add(ChatColor.DARK_GREEN + "Exp on Kill: " + ChatColor.GOLD + mobKillExpData.get(index));
					}
					// Shown only when neither line was added, which includes mobs whose keys are
					// missing and so read as 0.0.
					if (mobHitExpData.get(index) <= 0 && mobKillExpData.get(index) <= 0) lore.add(ChatColor.DARK_GREEN + "No experience gain from this mob.");
					
					meta.setLore(lore);
					
					item.setItemMeta(meta);
					// Icons appear in the same order as the lists, because each one takes the next
					// free slot after the border.
					inventory.addItem(item);
				}
			}
		}
		
		// The filler goes in last, so it cannot take a slot that a mob icon needed on this page.
		setFillerGlass();
	}
	
	/**
	 * Refills the three parallel lists from scratch. It first clears them, then appends 61 mobs in
	 * a fixed order, and that order is also the order of the icons and pages. Each mob is one
	 * block of three appends: name, hit exp, kill exp. A new mob must be added as a whole block,
	 * and its name must match both its config key suffix and a valid icon lookup in setMenuItems.
	 */
	private void FetchMobs() {
		mobData.clear();
		mobHitExpData.clear();
		mobKillExpData.clear();
		
		// Each config value is read fresh through getConfig on every append, so whatever the
		// config object holds at this moment is what the page shows.
		mobData.add("BLAZE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.BLAZE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.BLAZE"));
		
		mobData.add("CREEPER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.CREEPER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.CREEPER"));
		
		mobData.add("DROWNED");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.DROWNED"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.DROWNED"));
		
		mobData.add("ELDER_GUARDIAN");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ELDER_GUARDIAN"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ELDER_GUARDIAN"));
		
		mobData.add("ENDER_DRAGON");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ENDER_DRAGON"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ENDER_DRAGON"));
		
		mobData.add("ENDERMITE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ENDERMITE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ENDERMITE"));
		
		mobData.add("EVOKER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.EVOKER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.EVOKER"));
		
		mobData.add("GHAST");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.GHAST"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.GHAST"));
		
		mobData.add("HOGLIN");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.HOGLIN"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.HOGLIN"));
		
		mobData.add("HUSK");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.HUSK"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.HUSK"));
		
		// ILLUSIONER is one of the names given a fixed icon in setMenuItems, here
		// PILLAGER_SPAWN_EGG.
		mobData.add("ILLUSIONER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ILLUSIONER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ILLUSIONER"));
		
		mobData.add("MAGMA_CUBE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.MAGMA_CUBE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.MAGMA_CUBE"));
		
		mobData.add("PHANTOM");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.PHANTOM"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.PHANTOM"));
		
		mobData.add("PIGLIN");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.PIGLIN"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.PIGLIN"));
		
		mobData.add("PIGLIN_BRUTE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.PIGLIN_BRUTE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.PIGLIN_BRUTE"));
		
		mobData.add("PILLAGER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.PILLAGER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.PILLAGER"));
		
		mobData.add("RAVAGER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.RAVAGER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.RAVAGER"));
		
		mobData.add("SHULKER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SHULKER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SHULKER"));
		
		mobData.add("SILVERFISH");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SILVERFISH"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SILVERFISH"));
		
		mobData.add("SKELETON");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SKELETON"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SKELETON"));
		
		mobData.add("SLIME");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SLIME"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SLIME"));
		
		mobData.add("STRAY");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.STRAY"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.STRAY"));
		
		mobData.add("VEX");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.VEX"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.VEX"));
		
		mobData.add("VINDICATOR");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.VINDICATOR"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.VINDICATOR"));
		
		mobData.add("WITCH");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.WITCH"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.WITCH"));
		
		// WITHER's icon is special-cased to WITHER_SKELETON_SKULL, while WITHER_SKELETON below
		// uses the default egg lookup.
		mobData.add("WITHER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.WITHER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.WITHER"));
		
		mobData.add("WITHER_SKELETON");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.WITHER_SKELETON"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.WITHER_SKELETON"));
		
		mobData.add("ZOGLIN");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ZOGLIN"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ZOGLIN"));
		
		mobData.add("ZOMBIE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ZOMBIE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ZOMBIE"));
		
		mobData.add("ZOMBIE_VILLAGER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ZOMBIE_VILLAGER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ZOMBIE_VILLAGER"));
		
		mobData.add("ZOMBIFIED_PIGLIN");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ZOMBIFIED_PIGLIN"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ZOMBIFIED_PIGLIN"));
		
		// GIANT is special-cased in setMenuItems, where it is shown as a zombie head.
		mobData.add("GIANT");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.GIANT"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.GIANT"));
		
		mobData.add("AXOLOTL");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.AXOLOTL"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.AXOLOTL"));
		
		mobData.add("BAT");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.BAT"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.BAT"));
		
		mobData.add("CAT");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.CAT"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.CAT"));
		
		mobData.add("CHICKEN");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.CHICKEN"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.CHICKEN"));
		
		mobData.add("COD");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.COD"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.COD"));
		
		mobData.add("COW");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.COW"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.COW"));
		
		mobData.add("DONKEY");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.DONKEY"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.DONKEY"));
		
		mobData.add("FOX");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.FOX"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.FOX"));
		
		mobData.add("GLOW_SQUID");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.GLOW_SQUID"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.GLOW_SQUID"));
		
		mobData.add("HORSE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.HORSE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.HORSE"));
		
		// The config keys use MUSHROOM_COW even though the icon is the mooshroom egg, so the
		// config must use this same spelling.
		mobData.add("MUSHROOM_COW");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.MUSHROOM_COW"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.MUSHROOM_COW"));
		
		mobData.add("MULE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.MULE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.MULE"));
		
		mobData.add("OCELOT");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.OCELOT"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.OCELOT"));
		
		mobData.add("PANDA");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.PANDA"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.PANDA"));
		
		mobData.add("PARROT");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.PARROT"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.PARROT"));
		
		mobData.add("PIG");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.PIG"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.PIG"));
		
		mobData.add("RABBIT");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.RABBIT"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.RABBIT"));
		
		mobData.add("SALMON");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SALMON"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SALMON"));
		
		mobData.add("SHEEP");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SHEEP"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SHEEP"));
		
		mobData.add("SKELETON_HORSE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SKELETON_HORSE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SKELETON_HORSE"));
		
		// SNOWMAN is special-cased, so its icon is a snowball rather than a looked-up egg.
		mobData.add("SNOWMAN");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SNOWMAN"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SNOWMAN"));
		
		mobData.add("SQUID");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SQUID"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SQUID"));
		
		mobData.add("STRIDER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.STRIDER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.STRIDER"));
		
		mobData.add("TROPICAL_FISH");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.TROPICAL_FISH"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.TROPICAL_FISH"));
		
		mobData.add("TURTLE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.TURTLE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.TURTLE"));
		
		mobData.add("ZOMBIE_HORSE");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ZOMBIE_HORSE"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ZOMBIE_HORSE"));
		
		mobData.add("SPIDER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.SPIDER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.SPIDER"));
		
		mobData.add("CAVE_SPIDER");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.CAVE_SPIDER"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.CAVE_SPIDER"));
		
		// ENDERMAN is appended last, so it is the final icon on the last page. A mob appended
		// after it lands there instead.
		mobData.add("ENDERMAN");
		mobHitExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterHitExp.ENDERMAN"));
		mobKillExpData.add((float) playerMenuUtility.plugin.fighterData.getConfig().getDouble("FighterKillExp.ENDERMAN"));
	}
}
