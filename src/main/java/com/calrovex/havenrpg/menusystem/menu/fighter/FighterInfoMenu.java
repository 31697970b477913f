/*
 * Builds a six-row chest menu that compares a player's Fighter skill level with a configured
 * unlock level for each sword, axe, armor piece and the shield, and sends clicks on three buttons
 * to other menus. setMenuItems reads the owner's RPGSystem entry from the plugin's
 * rpgManagerHashMap and each threshold from fighterData's config under FighterLevelUnlock keys. It
 * then writes one labeled item per slot into the inherited inventory. handleMenu looks only at the
 * clicked item's material, so the Back, Mob Exp and Fighter Perks buttons are told apart only
 * because each is the one barrier, dragon head or sunflower that setMenuItems places.
 */
package com.calrovex.havenrpg.menusystem.menu.fighter;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.menusystem.menu.PlayerStatsMenu;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Fills in the four Menu hooks: title, size, click handling and item layout. All per-player
 * context comes from the inherited playerMenuUtility, which this class reads and passes on to the
 * menus it opens but never changes.
 */
public class FighterInfoMenu extends Menu {
    /**
     * Only hands the utility to Menu and builds no items. Levels and thresholds are therefore read
     * when setMenuItems runs, not when the menu object is created.
     */
    public FighterInfoMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        // The returned string starts with ChatColor's light purple formatting code, so the visible
        // title is the plain text after it, shown in that color.
        return ChatColor.LIGHT_PURPLE + "Fighter Info Menu";
    }

    @Override
    public int getSlots() {
        // 54 slots is six rows of nine, so valid indexes run from 0 to 53, and every index
        // setMenuItems writes must stay in that range. A slot's row is slot / 9 and its column is
        // slot % 9; for example, 37 is row 4, column 1, and 53, used for Back, is the bottom-right
        // corner.
        return 54;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Dispatch uses the Material alone. Clicks on any other type, including every weapon and
        // armor display item, match no case and do nothing here. Each branch builds a fresh menu
        // around the same playerMenuUtility, so the owner and plugin reference carry over to the
        // next screen.
        switch (e.getCurrentItem().getType()) {
            // Matches the Back button placed in slot 53 and opens PlayerStatsMenu.
            case BARRIER:
                new PlayerStatsMenu(playerMenuUtility).open();
                break;
            // Matches the Mob Exp button in slot 45. It is the only dragon head setMenuItems
            // places, so no equipment item can trigger this branch.
            case DRAGON_HEAD:
                new FighterExpMenu(playerMenuUtility).open();
                break;
            // Matches the Fighter Perks button in slot 48 and opens FighterPerkMenu.
            case SUNFLOWER:
                new FighterPerkMenu(playerMenuUtility).open();
                break;
        }
    }

    /**
     * Writes 34 items into inventory and calls setFillerGlass last. The 31 equipment items (5
     * swords, 5 axes, 20 armor pieces, 1 shield) share one pattern: a green name, a gold italic
     * divider, the current Fighter level, an unlock line, an optional experience note for weapons
     * only, and a closing divider. The owner's UUID must map to an RPGSystem entry beforehand,
     * because the map lookup result is dereferenced directly when the first level is read.
     */
    @Override
    public void setMenuItems() {
        // The owner's RPGSystem, keyed by UUID, supplies the level printed on every item. The
        // unlock tests below fetch the same map entry again, which yields the same level as long
        // as the entry is not replaced during this call.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());
        // Swords fill column 1 from top to bottom in tier order: stone 1, gold 10, iron 19,
        // diamond 28, netherite 37. Each slot is nine below the last, so each tier is exactly one
        // row lower.
        ItemStack stoneSword = new ItemStack(Material.STONE_SWORD, 1);
        ItemMeta stoneSword_meta = stoneSword.getItemMeta();
        stoneSword_meta.setDisplayName(ChatColor.GREEN + "Stone Sword");
        ArrayList<String> stoneSword_Lore = new ArrayList<>();
        // The leading empty string makes the expression a String concatenation. Two ChatColor
        // constants cannot be joined with + on their own, so the line would not compile without
        // it. The same divider opens and closes every lore list in this method.
        stoneSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Shows the raw level from the cached levelManager. It is the same number on every item,
        // so the player can compare it with the Unlocked at level figure further down the same
        // lore.
        stoneSword_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        // The unlock test uses >=, so reaching the configured level exactly counts. Example with
        // STONE_SWORD set to 5: level 4 gets "Unlocked at level: 5" and level 5 gets "Unlocked". A
        // threshold of 0 or below shows Unlocked at every non-negative level.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_SWORD")) {
            // The empty string between the two ChatColor values again forces String concatenation,
            // so dark green and bold combine into one prefix ahead of the word.
            stoneSword_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // A weapon only gains experience until the next tier is unlocked
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) < playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_SWORD")) {
                // A line holding only a color code shows as an empty lore row and separates the
                // note from Unlocked. Example with STONE_SWORD 1 and GOLDEN_SWORD 10: levels 1 to
                // 9 get the note, and 10 and above do not. This test sits inside the unlocked
                // branch, so a locked sword never shows the note. If GOLDEN_SWORD is not above
                // STONE_SWORD, the note can never appear on the stone sword.
                stoneSword_Lore.add(ChatColor.DARK_GREEN + "");
                stoneSword_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
            }
        } else
            stoneSword_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_SWORD"));
        // The closing divider gives every equipment lore the same frame. A weapon lore has 4
        // lines, or 6 when the experience note applies, and an armor or shield lore always has 4.
        stoneSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // setLore replaces whatever lore the meta held with this list, so the order of the add
        // calls above is the order the player sees.
        stoneSword_meta.setLore(stoneSword_Lore);
        // Bukkit's getItemMeta returns a copy, so the name and lore reach the stack only when the
        // meta is written back here. Without this call the stack would keep neither.
        stoneSword.setItemMeta(stoneSword_meta);
        // Slot 1 is row 0, column 1, the top of the sword column.
        inventory.setItem(1, stoneSword);

        // Second sword tier, one row down at slot 10. Its experience note covers levels from
        // GOLDEN_SWORD up to one below IRON_SWORD.
        ItemStack goldenSword = new ItemStack(Material.GOLDEN_SWORD, 1);
        ItemMeta goldenSword_meta = goldenSword.getItemMeta();
        goldenSword_meta.setDisplayName(ChatColor.GREEN + "Gold Sword");
        ArrayList<String> goldenSword_Lore = new ArrayList<>();
        goldenSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenSword_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_SWORD")) {
            goldenSword_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // Each weapon's experience test names the key of the tier after it, here IRON_SWORD.
            // Reordering or inserting a tier therefore means changing both the unlock key and this
            // upper-bound key.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) < playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_SWORD")) {
                goldenSword_Lore.add(ChatColor.DARK_GREEN + "");
                goldenSword_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
            }
        } else
            goldenSword_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_SWORD"));
        goldenSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenSword_meta.setLore(goldenSword_Lore);
        goldenSword.setItemMeta(goldenSword_meta);
        // Row 1, column 1, directly below the stone sword.
        inventory.setItem(10, goldenSword);

        // Iron sword in slot 19 (row 2). The note shows while the level is at least IRON_SWORD and
        // below DIAMOND_SWORD. Example with 20 and 30: level 25 shows Unlocked and the note, and
        // level 30 shows only Unlocked.
        ItemStack ironSword = new ItemStack(Material.IRON_SWORD, 1);
        ItemMeta ironSword_meta = ironSword.getItemMeta();
        ironSword_meta.setDisplayName(ChatColor.GREEN + "Iron Sword");
        ArrayList<String> ironSword_Lore = new ArrayList<>();
        ironSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironSword_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        // IRON_SWORD is both the gold sword's upper bound and this unlock level. At exactly that
        // level the experience note moves from the gold sword to the iron sword. When thresholds
        // rise strictly from tier to tier, no level shows the note on two swords at once.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_SWORD")) {
            ironSword_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) < playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_SWORD")) {
                ironSword_Lore.add(ChatColor.DARK_GREEN + "");
                ironSword_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
            }
        } else
            ironSword_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_SWORD"));
        ironSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironSword_meta.setLore(ironSword_Lore);
        ironSword.setItemMeta(ironSword_meta);
        inventory.setItem(19, ironSword);

        // Diamond sword in slot 28 (row 3). Its note stops at NETHERITE_SWORD, the last sword
        // tier.
        ItemStack diamondSword = new ItemStack(Material.DIAMOND_SWORD, 1);
        ItemMeta diamondSword_meta = diamondSword.getItemMeta();
        diamondSword_meta.setDisplayName(ChatColor.GREEN + "Diamond Sword");
        ArrayList<String> diamondSword_Lore = new ArrayList<>();
        diamondSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondSword_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_SWORD")) {
            diamondSword_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // At a level equal to NETHERITE_SWORD this test fails, so the diamond note disappears
            // at the same level the netherite sword becomes Unlocked.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) < playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_SWORD")) {
                diamondSword_Lore.add(ChatColor.DARK_GREEN + "");
                diamondSword_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
            }
        } else
            diamondSword_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_SWORD"));
        diamondSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondSword_meta.setLore(diamondSword_Lore);
        diamondSword.setItemMeta(diamondSword_meta);
        inventory.setItem(28, diamondSword);

        // Last sword tier, in slot 37 (row 4), the bottom of the sword column.
        ItemStack netheriteSword = new ItemStack(Material.NETHERITE_SWORD, 1);
        ItemMeta netheriteSword_meta = netheriteSword.getItemMeta();
        netheriteSword_meta.setDisplayName(ChatColor.GREEN + "Netherite Sword");
        ArrayList<String> netheriteSword_Lore = new ArrayList<>();
        netheriteSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteSword_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        // No tier follows netherite, so this branch has no upper-bound test.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_SWORD")) {
            netheriteSword_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The spacer and note are added without a further check, so once the netherite sword
            // is unlocked it shows the experience note at every higher level, unlike the four
            // lower sword tiers.
            netheriteSword_Lore.add(ChatColor.DARK_GREEN + "");
            netheriteSword_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
        } else
            netheriteSword_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_SWORD"));
        netheriteSword_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteSword_meta.setLore(netheriteSword_Lore);
        netheriteSword.setItemMeta(netheriteSword_meta);
        inventory.setItem(37, netheriteSword);

        // Axes mirror swords one column to the right: stone 2, gold 11, iron 20, diamond 29,
        // netherite 38. They use the same unlock test and next-tier experience note, keyed by the
        // _AXE entries.
        ItemStack stoneAxe = new ItemStack(Material.STONE_AXE, 1);
        ItemMeta stoneAxe_meta = stoneAxe.getItemMeta();
        stoneAxe_meta.setDisplayName(ChatColor.GREEN + "Stone Axe");
        ArrayList<String> stoneAxe_Lore = new ArrayList<>();
        stoneAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        stoneAxe_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_AXE")) {
            stoneAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The axe chain runs STONE_AXE, GOLDEN_AXE, IRON_AXE, DIAMOND_AXE, NETHERITE_AXE and
            // is independent of the sword chain. At one level a player can be inside the stone
            // sword's experience range and already past the stone axe's.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) < playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_AXE")) {
                stoneAxe_Lore.add(ChatColor.DARK_GREEN + "");
                stoneAxe_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
            }
        } else
            stoneAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_AXE"));
        stoneAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        stoneAxe_meta.setLore(stoneAxe_Lore);
        stoneAxe.setItemMeta(stoneAxe_meta);
        // Row 0, column 2, the top of the axe column.
        inventory.setItem(2, stoneAxe);

        // Gold axe in slot 11. The note shows from GOLDEN_AXE up to one below IRON_AXE.
        ItemStack goldenAxe = new ItemStack(Material.GOLDEN_AXE, 1);
        ItemMeta goldenAxe_meta = goldenAxe.getItemMeta();
        goldenAxe_meta.setDisplayName(ChatColor.GREEN + "Gold Axe");
        ArrayList<String> goldenAxe_Lore = new ArrayList<>();
        goldenAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenAxe_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_AXE")) {
            goldenAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) < playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_AXE")) {
                goldenAxe_Lore.add(ChatColor.DARK_GREEN + "");
                goldenAxe_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
            }
        } else
            goldenAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_AXE"));
        goldenAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenAxe_meta.setLore(goldenAxe_Lore);
        goldenAxe.setItemMeta(goldenAxe_meta);
        inventory.setItem(11, goldenAxe);

        // Iron axe in slot 20 (row 2). The note shows from IRON_AXE up to one below DIAMOND_AXE.
        ItemStack ironAxe = new ItemStack(Material.IRON_AXE, 1);
        ItemMeta ironAxe_meta = ironAxe.getItemMeta();
        ironAxe_meta.setDisplayName(ChatColor.GREEN + "Iron Axe");
        ArrayList<String> ironAxe_Lore = new ArrayList<>();
        ironAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironAxe_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_AXE")) {
            ironAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) < playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_AXE")) {
                ironAxe_Lore.add(ChatColor.DARK_GREEN + "");
                ironAxe_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
            }
        } else
            ironAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_AXE"));
        ironAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironAxe_meta.setLore(ironAxe_Lore);
        ironAxe.setItemMeta(ironAxe_meta);
        inventory.setItem(20, ironAxe);

        // Diamond axe in slot 29 (row 3). The note shows from DIAMOND_AXE up to one below
        // NETHERITE_AXE.
        ItemStack diamondAxe = new ItemStack(Material.DIAMOND_AXE, 1);
        ItemMeta diamondAxe_meta = diamondAxe.getItemMeta();
        diamondAxe_meta.setDisplayName(ChatColor.GREEN + "Diamond Axe");
        ArrayList<String> diamondAxe_Lore = new ArrayList<>();
        diamondAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondAxe_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_AXE")) {
            diamondAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) < playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_AXE")) {
                diamondAxe_Lore.add(ChatColor.DARK_GREEN + "");
                diamondAxe_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
            }
        } else
            diamondAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_AXE"));
        diamondAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondAxe_meta.setLore(diamondAxe_Lore);
        diamondAxe.setItemMeta(diamondAxe_meta);
        inventory.setItem(29, diamondAxe);

        // Netherite axe in slot 38, the bottom of the axe column.
        ItemStack netheriteAxe = new ItemStack(Material.NETHERITE_AXE, 1);
        ItemMeta netheriteAxe_meta = netheriteAxe.getItemMeta();
        netheriteAxe_meta.setDisplayName(ChatColor.GREEN + "Netherite Axe");
        ArrayList<String> netheriteAxe_Lore = new ArrayList<>();
        netheriteAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_AXE")) {
            netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // As with the netherite sword, the spacer and note are added whenever the item is
            // unlocked, with no upper bound.
            netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "");
            netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "This weapon gains experience.");
        } else
            netheriteAxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_AXE"));
        netheriteAxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteAxe_meta.setLore(netheriteAxe_Lore);
        netheriteAxe.setItemMeta(netheriteAxe_meta);
        inventory.setItem(38, netheriteAxe);

        // Armor starts here. Each piece has only the unlock test and never an experience note.
        // Armor fills columns 4 to 7 of rows 0 to 4: helmet, chestplate, leggings and boots from
        // left to right, one material tier per row from leather at the top to netherite at the
        // bottom.
        ItemStack leatherHelmet = new ItemStack(Material.LEATHER_HELMET, 1);
        ItemMeta leatherHelmet_meta = leatherHelmet.getItemMeta();
        leatherHelmet_meta.setDisplayName(ChatColor.GREEN + "Leather Helmet");
        ArrayList<String> leatherHelmet_Lore = new ArrayList<>();
        leatherHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        leatherHelmet_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        // Example with LEATHER_HELMET at 3: level 2 shows "Unlocked at level: 3" and level 3 shows
        // "Unlocked". Either way the lore has exactly four lines.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_HELMET")) {
            leatherHelmet_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            leatherHelmet_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_HELMET"));
        leatherHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        leatherHelmet_meta.setLore(leatherHelmet_Lore);
        leatherHelmet.setItemMeta(leatherHelmet_meta);
        // Row 0, column 4: slot = row * 9 + column = 0 * 9 + 4.
        inventory.setItem(4, leatherHelmet);

        // Slot 5 beside the helmet, built the same way but keyed by LEATHER_CHESTPLATE.
        ItemStack leatherChestplate = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
        ItemMeta leatherChestplate_meta = leatherChestplate.getItemMeta();
        leatherChestplate_meta.setDisplayName(ChatColor.GREEN + "Leather Chestplate");
        ArrayList<String> leatherChestplate_Lore = new ArrayList<>();
        leatherChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        leatherChestplate_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_CHESTPLATE")) {
            leatherChestplate_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            leatherChestplate_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_CHESTPLATE"));
        leatherChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        leatherChestplate_meta.setLore(leatherChestplate_Lore);
        leatherChestplate.setItemMeta(leatherChestplate_meta);
        inventory.setItem(5, leatherChestplate);

        // Slot 6 (row 0, column 6), keyed by LEATHER_LEGGINGS.
        ItemStack leatherLeggings = new ItemStack(Material.LEATHER_LEGGINGS, 1);
        ItemMeta leatherLeggings_meta = leatherLeggings.getItemMeta();
        leatherLeggings_meta.setDisplayName(ChatColor.GREEN + "Leather Leggings");
        ArrayList<String> leatherLeggings_Lore = new ArrayList<>();
        leatherLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        leatherLeggings_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_LEGGINGS")) {
            leatherLeggings_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            leatherLeggings_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_LEGGINGS"));
        leatherLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        leatherLeggings_meta.setLore(leatherLeggings_Lore);
        leatherLeggings.setItemMeta(leatherLeggings_meta);
        inventory.setItem(6, leatherLeggings);

        // Slot 7 (row 0, column 7) ends the leather row. Column 8 is left free of equipment in
        // every row.
        ItemStack leatherBoots = new ItemStack(Material.LEATHER_BOOTS, 1);
        ItemMeta leatherBoots_meta = leatherBoots.getItemMeta();
        leatherBoots_meta.setDisplayName(ChatColor.GREEN + "Leather Boots");
        ArrayList<String> leatherBoots_Lore = new ArrayList<>();
        leatherBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        leatherBoots_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_BOOTS")) {
            leatherBoots_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            leatherBoots_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_BOOTS"));
        leatherBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        leatherBoots_meta.setLore(leatherBoots_Lore);
        leatherBoots.setItemMeta(leatherBoots_meta);
        inventory.setItem(7, leatherBoots);

        // The gold armor row uses slots 13 to 16, row 1 columns 4 to 7 (1 * 9 + 4 = 13). The gold
        // armor thresholds are separate keys from the sword and axe tiers, so unlocking a gold
        // sword says nothing about gold armor.
        ItemStack goldenHelmet = new ItemStack(Material.GOLDEN_HELMET, 1);
        ItemMeta goldenHelmet_meta = goldenHelmet.getItemMeta();
        goldenHelmet_meta.setDisplayName(ChatColor.GREEN + "Gold Helmet");
        ArrayList<String> goldenHelmet_Lore = new ArrayList<>();
        goldenHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenHelmet_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_HELMET")) {
            goldenHelmet_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            goldenHelmet_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_HELMET"));
        goldenHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenHelmet_meta.setLore(goldenHelmet_Lore);
        goldenHelmet.setItemMeta(goldenHelmet_meta);
        inventory.setItem(13, goldenHelmet);

        ItemStack goldenChestplate = new ItemStack(Material.GOLDEN_CHESTPLATE, 1);
        ItemMeta goldenChestplate_meta = goldenChestplate.getItemMeta();
        goldenChestplate_meta.setDisplayName(ChatColor.GREEN + "Gold Chestplate");
        ArrayList<String> goldenChestplate_Lore = new ArrayList<>();
        goldenChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenChestplate_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_CHESTPLATE")) {
            goldenChestplate_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            goldenChestplate_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_CHESTPLATE"));
        goldenChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenChestplate_meta.setLore(goldenChestplate_Lore);
        goldenChestplate.setItemMeta(goldenChestplate_meta);
        inventory.setItem(14, goldenChestplate);

        ItemStack goldenLeggings = new ItemStack(Material.GOLDEN_LEGGINGS, 1);
        ItemMeta goldenLeggings_meta = goldenLeggings.getItemMeta();
        goldenLeggings_meta.setDisplayName(ChatColor.GREEN + "Gold Leggings");
        ArrayList<String> goldenLeggings_Lore = new ArrayList<>();
        goldenLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenLeggings_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_LEGGINGS")) {
            goldenLeggings_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            goldenLeggings_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_LEGGINGS"));
        goldenLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenLeggings_meta.setLore(goldenLeggings_Lore);
        goldenLeggings.setItemMeta(goldenLeggings_meta);
        inventory.setItem(15, goldenLeggings);

        ItemStack goldenBoots = new ItemStack(Material.GOLDEN_BOOTS, 1);
        ItemMeta goldenBoots_meta = goldenBoots.getItemMeta();
        goldenBoots_meta.setDisplayName(ChatColor.GREEN + "Gold Boots");
        ArrayList<String> goldenBoots_Lore = new ArrayList<>();
        goldenBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenBoots_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_BOOTS")) {
            goldenBoots_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            goldenBoots_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_BOOTS"));
        goldenBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenBoots_meta.setLore(goldenBoots_Lore);
        goldenBoots.setItemMeta(goldenBoots_meta);
        inventory.setItem(16, goldenBoots);

        // The iron armor row uses slots 22 to 25, row 2 columns 4 to 7 (2 * 9 + 4 = 22).
        ItemStack ironHelmet = new ItemStack(Material.IRON_HELMET, 1);
        ItemMeta ironHelmet_meta = ironHelmet.getItemMeta();
        ironHelmet_meta.setDisplayName(ChatColor.GREEN + "Iron Helmet");
        ArrayList<String> ironHelmet_Lore = new ArrayList<>();
        ironHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironHelmet_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_HELMET")) {
            ironHelmet_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            ironHelmet_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_HELMET"));
        ironHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironHelmet_meta.setLore(ironHelmet_Lore);
        ironHelmet.setItemMeta(ironHelmet_meta);
        inventory.setItem(22, ironHelmet);

        ItemStack ironChestplate = new ItemStack(Material.IRON_CHESTPLATE, 1);
        ItemMeta ironChestplate_meta = ironChestplate.getItemMeta();
        ironChestplate_meta.setDisplayName(ChatColor.GREEN + "Iron Chestplate");
        ArrayList<String> ironChestplate_Lore = new ArrayList<>();
        ironChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironChestplate_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_CHESTPLATE")) {
            ironChestplate_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            ironChestplate_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_CHESTPLATE"));
        ironChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironChestplate_meta.setLore(ironChestplate_Lore);
        ironChestplate.setItemMeta(ironChestplate_meta);
        inventory.setItem(23, ironChestplate);

        ItemStack ironLeggings = new ItemStack(Material.IRON_LEGGINGS, 1);
        ItemMeta ironLeggings_meta = ironLeggings.getItemMeta();
        ironLeggings_meta.setDisplayName(ChatColor.GREEN + "Iron Leggings");
        ArrayList<String> ironLeggings_Lore = new ArrayList<>();
        ironLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironLeggings_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_LEGGINGS")) {
            ironLeggings_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            ironLeggings_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_LEGGINGS"));
        ironLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironLeggings_meta.setLore(ironLeggings_Lore);
        ironLeggings.setItemMeta(ironLeggings_meta);
        inventory.setItem(24, ironLeggings);

        ItemStack ironBoots = new ItemStack(Material.IRON_BOOTS, 1);
        ItemMeta ironBoots_meta = ironBoots.getItemMeta();
        ironBoots_meta.setDisplayName(ChatColor.GREEN + "Iron Boots");
        ArrayList<String> ironBoots_Lore = new ArrayList<>();
        ironBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironBoots_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_BOOTS")) {
            ironBoots_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            ironBoots_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_BOOTS"));
        ironBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironBoots_meta.setLore(ironBoots_Lore);
        ironBoots.setItemMeta(ironBoots_meta);
        inventory.setItem(25, ironBoots);

        // The shield sits alone in slot 18, row 2 column 0, left of the sword column. Like armor
        // it gets no experience note, and it is unlocked through the SHIELD key.
        ItemStack shield = new ItemStack(Material.SHIELD, 1);
        ItemMeta shield_meta = shield.getItemMeta();
        shield_meta.setDisplayName(ChatColor.GREEN + "Shield");
        ArrayList<String> shield_Lore = new ArrayList<>();
        shield_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        shield_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.SHIELD")) {
            shield_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            shield_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.SHIELD"));
        shield_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        shield_meta.setLore(shield_Lore);
        shield.setItemMeta(shield_meta);
        inventory.setItem(18, shield);

        // The diamond armor row uses slots 31 to 34 (3 * 9 + 4 = 31).
        ItemStack diamondHelmet = new ItemStack(Material.DIAMOND_HELMET, 1);
        ItemMeta diamondHelmet_meta = diamondHelmet.getItemMeta();
        diamondHelmet_meta.setDisplayName(ChatColor.GREEN + "Diamond Helmet");
        ArrayList<String> diamondHelmet_Lore = new ArrayList<>();
        diamondHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondHelmet_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_HELMET")) {
            diamondHelmet_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            diamondHelmet_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_HELMET"));
        diamondHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondHelmet_meta.setLore(diamondHelmet_Lore);
        diamondHelmet.setItemMeta(diamondHelmet_meta);
        inventory.setItem(31, diamondHelmet);

        ItemStack diamondChestplate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
        ItemMeta diamondChestplate_meta = diamondChestplate.getItemMeta();
        diamondChestplate_meta.setDisplayName(ChatColor.GREEN + "Diamond Chestplate");
        ArrayList<String> diamondChestplate_Lore = new ArrayList<>();
        diamondChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondChestplate_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_CHESTPLATE")) {
            diamondChestplate_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            diamondChestplate_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_CHESTPLATE"));
        diamondChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondChestplate_meta.setLore(diamondChestplate_Lore);
        diamondChestplate.setItemMeta(diamondChestplate_meta);
        inventory.setItem(32, diamondChestplate);

        ItemStack diamondLeggings = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
        ItemMeta diamondLeggings_meta = diamondLeggings.getItemMeta();
        diamondLeggings_meta.setDisplayName(ChatColor.GREEN + "Diamond Leggings");
        ArrayList<String> diamondLeggings_Lore = new ArrayList<>();
        diamondLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondLeggings_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_LEGGINGS")) {
            diamondLeggings_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            diamondLeggings_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_LEGGINGS"));
        diamondLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondLeggings_meta.setLore(diamondLeggings_Lore);
        diamondLeggings.setItemMeta(diamondLeggings_meta);
        inventory.setItem(33, diamondLeggings);

        ItemStack diamondBoots = new ItemStack(Material.DIAMOND_BOOTS, 1);
        ItemMeta diamondBoots_meta = diamondBoots.getItemMeta();
        diamondBoots_meta.setDisplayName(ChatColor.GREEN + "Diamond Boots");
        ArrayList<String> diamondBoots_Lore = new ArrayList<>();
        diamondBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondBoots_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_BOOTS")) {
            diamondBoots_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            diamondBoots_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_BOOTS"));
        diamondBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondBoots_meta.setLore(diamondBoots_Lore);
        diamondBoots.setItemMeta(diamondBoots_meta);
        inventory.setItem(34, diamondBoots);

        // The netherite armor row uses slots 40 to 43, row 4, the last row above the button row.
        ItemStack netheriteHelmet = new ItemStack(Material.NETHERITE_HELMET, 1);
        ItemMeta netheriteHelmet_meta = netheriteHelmet.getItemMeta();
        netheriteHelmet_meta.setDisplayName(ChatColor.GREEN + "Netherite Helmet");
        ArrayList<String> netheriteHelmet_Lore = new ArrayList<>();
        netheriteHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteHelmet_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_HELMET")) {
            netheriteHelmet_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            netheriteHelmet_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_HELMET"));
        netheriteHelmet_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteHelmet_meta.setLore(netheriteHelmet_Lore);
        netheriteHelmet.setItemMeta(netheriteHelmet_meta);
        inventory.setItem(40, netheriteHelmet);

        ItemStack netheriteChestplate = new ItemStack(Material.NETHERITE_CHESTPLATE, 1);
        ItemMeta netheriteChestplate_meta = netheriteChestplate.getItemMeta();
        netheriteChestplate_meta.setDisplayName(ChatColor.GREEN + "Netherite Chestplate");
        ArrayList<String> netheriteChestplate_Lore = new ArrayList<>();
        netheriteChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteChestplate_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_CHESTPLATE")) {
            netheriteChestplate_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            netheriteChestplate_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_CHESTPLATE"));
        netheriteChestplate_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteChestplate_meta.setLore(netheriteChestplate_Lore);
        netheriteChestplate.setItemMeta(netheriteChestplate_meta);
        inventory.setItem(41, netheriteChestplate);

        ItemStack netheriteLeggings = new ItemStack(Material.NETHERITE_LEGGINGS, 1);
        ItemMeta netheriteLeggings_meta = netheriteLeggings.getItemMeta();
        netheriteLeggings_meta.setDisplayName(ChatColor.GREEN + "Netherite Leggings");
        ArrayList<String> netheriteLeggings_Lore = new ArrayList<>();
        netheriteLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteLeggings_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_LEGGINGS")) {
            netheriteLeggings_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            netheriteLeggings_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_LEGGINGS"));
        netheriteLeggings_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteLeggings_meta.setLore(netheriteLeggings_Lore);
        netheriteLeggings.setItemMeta(netheriteLeggings_meta);
        inventory.setItem(42, netheriteLeggings);

        ItemStack netheriteBoots = new ItemStack(Material.NETHERITE_BOOTS, 1);
        ItemMeta netheriteBoots_meta = netheriteBoots.getItemMeta();
        netheriteBoots_meta.setDisplayName(ChatColor.GREEN + "Netherite Boots");
        ArrayList<String> netheriteBoots_Lore = new ArrayList<>();
        netheriteBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteBoots_Lore.add(ChatColor.DARK_GREEN + "Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_BOOTS")) {
            netheriteBoots_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
        } else
            netheriteBoots_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_BOOTS"));
        netheriteBoots_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteBoots_meta.setLore(netheriteBoots_Lore);
        netheriteBoots.setItemMeta(netheriteBoots_meta);
        inventory.setItem(43, netheriteBoots);

        // A navigation button rather than equipment. Its lore has no level or unlock line, and
        // slot 45 is row 5, column 0, the start of the bottom row.
        ItemStack dragonHead = new ItemStack(Material.DRAGON_HEAD, 1);
        ItemMeta dragonHead_meta = dragonHead.getItemMeta();
        dragonHead_meta.setDisplayName(ChatColor.GREEN + "Mob Exp");
        ArrayList<String> dragonHead_Lore = new ArrayList<>();
        dragonHead_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Plain hint text. handleMenu matches DRAGON_HEAD, not this label, so the text can change
        // freely, but changing the material requires a matching change in handleMenu.
        dragonHead_Lore.add(ChatColor.DARK_GREEN + "See what you get Exp from.");
        dragonHead_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        dragonHead_meta.setLore(dragonHead_Lore);
        dragonHead.setItemMeta(dragonHead_meta);
        inventory.setItem(45, dragonHead);

        // Second button, in slot 48 (row 5, column 3). As with the dragon head, its click target
        // depends only on its material matching the SUNFLOWER case.
        ItemStack sunflower = new ItemStack(Material.SUNFLOWER, 1);
        ItemMeta sunflower_meta = sunflower.getItemMeta();
        sunflower_meta.setDisplayName(ChatColor.GREEN + "Fighter Perks");
        ArrayList<String> sunflower_Lore = new ArrayList<>();
        sunflower_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        sunflower_Lore.add(ChatColor.DARK_GREEN + "See what perks you can unlock.");
        sunflower_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        sunflower_meta.setLore(sunflower_Lore);
        sunflower.setItemMeta(sunflower_meta);
        inventory.setItem(48, sunflower);

        // Back button in the last slot, 53. It is built with the inherited makeItem helper from
        // just a material and a name, and handleMenu matches it by BARRIER.
        inventory.setItem(53, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));
        // Called last, after all 34 items above are in place.
        setFillerGlass();
    }
}
