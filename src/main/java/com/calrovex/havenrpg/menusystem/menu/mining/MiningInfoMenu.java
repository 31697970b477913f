/*
 * Builds a 27-slot menu that shows the viewing player's Mining level against the unlock level of
 * each pickaxe tier, and links to related menus. setMenuItems takes the player's RPGSystem from
 * the plugin's map, keyed by the owner's UUID. It compares the Mining level with thresholds under
 * MiningLevelUnlock in the mining config, fills slots 10 to 14 with one item per tier, then puts
 * link items in slots 15, 16 and 26. handleMenu chooses what to do from the clicked item's
 * material alone, so any new item that reuses SUNFLOWER, DIAMOND_ORE or BARRIER would trigger the
 * same navigation.
 */
package com.calrovex.havenrpg.menusystem.menu.mining;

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

public class MiningInfoMenu extends Menu {
    /**
     * The base class receives the utility, and the rest of this class reads the plugin and the
     * owner from it.
     */
    public MiningInfoMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Mining Info Menu";
    }

    @Override
    public int getSlots() {
        // The 27 slots are three rows of nine, so the highest usable index is 26, which is where
        // the Back button goes; fewer slots would leave that index outside the inventory.
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
         // The five pickaxe items have no case here, so clicking them falls to default and does
         // nothing.
         switch(e.getCurrentItem().getType()){
             case DIAMOND_ORE:
                 // Each target menu is built from the same playerMenuUtility, so it carries the
                 // same owner and plugin.
                 new MiningExpMenu(playerMenuUtility).open();
                 break;
             case BARRIER:
                 new PlayerStatsMenu(playerMenuUtility).open();
                 break;
             case SUNFLOWER:
                 new MiningPerkMenu(playerMenuUtility).open();
                 break;
             default:
                 break;
         }
    }

    @Override
    public void setMenuItems() {

        // levelManager is used only to print the level. Each unlock test below repeats the same
        // map lookup by owner UUID, which returns this same entry.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());

        ItemStack stonePickaxe = new ItemStack(Material.STONE_PICKAXE, 1);
        ItemMeta stonePickaxe_meta = stonePickaxe.getItemMeta();
        stonePickaxe_meta.setDisplayName(ChatColor.GREEN + "Stone Pickaxe");

        ArrayList<String> stonePickaxe_Lore = new ArrayList<>();
        stonePickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        stonePickaxe_Lore.add(ChatColor.DARK_GREEN + "Mining: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Mining));
        // A tier counts as unlocked once the level reaches its own threshold, because the test is
        // >=. With a Bukkit config, a missing key reads as 0, so a missing threshold unlocks the
        // tier at any level of 0 or more.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) >= playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.STONE_PICKAXE")){
            stonePickaxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The experience note shows only while the level is still below the next tier's
            // threshold, which marks the highest unlocked tier. For example, if STONE is 0 and
            // GOLDEN is 10, level 5 gets Unlocked plus the note, while level 12 gets Unlocked
            // only. This works only if the thresholds rise tier by tier; otherwise several tiers,
            // or none, can show the note.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) < playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.GOLDEN_PICKAXE")){
                stonePickaxe_Lore.add(ChatColor.DARK_GREEN + "");
                stonePickaxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else {
            // A locked tier shows the same threshold value that the test above used, so the shown
            // level and the check stay in step.
            stonePickaxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.STONE_PICKAXE"));
        }
        stonePickaxe_Lore.add("");
        stonePickaxe_Lore.add("This tool can break Gold Ore.");
        stonePickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        stonePickaxe_meta.setLore(stonePickaxe_Lore);
        stonePickaxe.setItemMeta(stonePickaxe_meta);
        // Slots 10 to 14 sit in the middle row, one per tier from stone up to netherite.
        inventory.setItem(10, stonePickaxe);

        ItemStack goldenPickaxe = new ItemStack(Material.GOLDEN_PICKAXE, 1);
        ItemMeta goldenPickaxe_meta = goldenPickaxe.getItemMeta();
        goldenPickaxe_meta.setDisplayName(ChatColor.GREEN + "Gold Pickaxe");

        ArrayList<String> goldenPickaxe_Lore = new ArrayList<>();
        goldenPickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenPickaxe_Lore.add(ChatColor.DARK_GREEN + "Mining: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Mining));
        // The gold tier follows the stone pattern, checking its own key and using IRON_PICKAXE as
        // the next tier's threshold.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) >= playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.GOLDEN_PICKAXE")){
            goldenPickaxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) < playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.IRON_PICKAXE")){
                goldenPickaxe_Lore.add(ChatColor.DARK_GREEN + "");
                goldenPickaxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else {
            goldenPickaxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.GOLDEN_PICKAXE"));
        }
        goldenPickaxe_Lore.add("");
        goldenPickaxe_Lore.add("This tool can break:");
        goldenPickaxe_Lore.add("Coal, Copper, Lapis Lazuli, Iron,");
        goldenPickaxe_Lore.add("Gold and Redstone Ore");
        goldenPickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenPickaxe_meta.setLore(goldenPickaxe_Lore);
        goldenPickaxe.setItemMeta(goldenPickaxe_meta);
        inventory.setItem(11, goldenPickaxe);

        ItemStack ironPickaxe = new ItemStack(Material.IRON_PICKAXE, 1);
        ItemMeta ironPickaxe_meta = ironPickaxe.getItemMeta();
        ironPickaxe_meta.setDisplayName(ChatColor.GREEN + "Iron Pickaxe");

        ArrayList<String> ironPickaxe_Lore = new ArrayList<>();
        ironPickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironPickaxe_Lore.add(ChatColor.DARK_GREEN + "Mining: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Mining));
        // The iron tier checks its own key, and DIAMOND_PICKAXE decides whether it still shows the
        // experience note.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) >= playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.IRON_PICKAXE")){
            ironPickaxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) < playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.DIAMOND_PICKAXE")){
                ironPickaxe_Lore.add(ChatColor.DARK_GREEN + "");
                ironPickaxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else {
            ironPickaxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.IRON_PICKAXE"));
        }
        ironPickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironPickaxe_meta.setLore(ironPickaxe_Lore);
        ironPickaxe.setItemMeta(ironPickaxe_meta);
        inventory.setItem(12, ironPickaxe);

        ItemStack diamondPickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
        ItemMeta diamondPickaxe_meta = diamondPickaxe.getItemMeta();
        diamondPickaxe_meta.setDisplayName(ChatColor.GREEN + "Diamond Pickaxe");

        ArrayList<String> diamondPickaxe_Lore = new ArrayList<>();
        diamondPickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondPickaxe_Lore.add(ChatColor.DARK_GREEN + "Mining: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Mining));
        // The diamond tier checks its own key, with NETHERITE_PICKAXE as the next tier's
        // threshold.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) >= playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.DIAMOND_PICKAXE")){
            diamondPickaxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) < playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.NETHERITE_PICKAXE")){
                diamondPickaxe_Lore.add(ChatColor.DARK_GREEN + "");
                diamondPickaxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else {
            diamondPickaxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.DIAMOND_PICKAXE"));
        }
        diamondPickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondPickaxe_meta.setLore(diamondPickaxe_Lore);
        diamondPickaxe.setItemMeta(diamondPickaxe_meta);
        inventory.setItem(13, diamondPickaxe);

        ItemStack netheritePickaxe = new ItemStack(Material.NETHERITE_PICKAXE, 1);
        ItemMeta netheritePickaxe_meta = netheritePickaxe.getItemMeta();
        netheritePickaxe_meta.setDisplayName(ChatColor.GREEN + "Netherite Pickaxe");

        ArrayList<String> netheritePickaxe_Lore = new ArrayList<>();
        netheritePickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheritePickaxe_Lore.add(ChatColor.DARK_GREEN + "Mining: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Mining));
        // Netherite is the top tier and has no next threshold to compare, so the experience note
        // appears whenever this tier is unlocked.
        if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) >= playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.NETHERITE_PICKAXE")){
            netheritePickaxe_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            netheritePickaxe_Lore.add(ChatColor.DARK_GREEN + "");
            netheritePickaxe_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
        } else {
            netheritePickaxe_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevelUnlock.NETHERITE_PICKAXE"));
        }
        netheritePickaxe_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheritePickaxe_meta.setLore(netheritePickaxe_Lore);
        netheritePickaxe.setItemMeta(netheritePickaxe_meta);
        inventory.setItem(14, netheritePickaxe);

        // handleMenu matches the SUNFLOWER material to open MiningPerkMenu, so changing this
        // material means changing that case as well.
        ItemStack sunflower = new ItemStack(Material.SUNFLOWER, 1);
        ItemMeta sunflower_meta = sunflower.getItemMeta();
        sunflower_meta.setDisplayName(ChatColor.GREEN + "Mining Perks");

        ArrayList<String> sunflower_Lore = new ArrayList<>();
        sunflower_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        sunflower_Lore.add(ChatColor.DARK_GREEN + "See what perks you can unlock.");
        sunflower_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");

        sunflower_meta.setLore(sunflower_Lore);
        sunflower.setItemMeta(sunflower_meta);
        inventory.setItem(15, sunflower);

        // handleMenu matches the DIAMOND_ORE material to open MiningExpMenu, so the material and
        // the case must stay the same.
        ItemStack diamondOre = new ItemStack(Material.DIAMOND_ORE, 1);
        ItemMeta diamondOre_meta = diamondOre.getItemMeta();
        diamondOre_meta.setDisplayName(ChatColor.GREEN + "Mined Block Exp");

        ArrayList<String> diamondOre_Lore = new ArrayList<>();
        diamondOre_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondOre_Lore.add(ChatColor.DARK_GREEN + "See what you get Exp from.");
        diamondOre_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");

        diamondOre_meta.setLore(diamondOre_Lore);
        diamondOre.setItemMeta(diamondOre_meta);
        inventory.setItem(16, diamondOre);

        // The Back item's BARRIER material is what handleMenu matches to return to
        // PlayerStatsMenu.
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));
        setFillerGlass();
    }
}
