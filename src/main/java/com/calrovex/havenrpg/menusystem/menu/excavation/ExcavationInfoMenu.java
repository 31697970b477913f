/*
 * Builds a 27-slot chest menu that shows the owner's Excavation level against the shovel unlock
 * levels in the excavation config. It also places two entries that lead to sub-menus, and a back
 * button. setMenuItems takes the owner's RPGSystem from the plugin's per-UUID map, fills slots 10
 * to 16 and slot 26, then calls setFillerGlass. handleMenu routes each click by the clicked item's
 * Material alone, so the sunflower, grass block and barrier must stay the only items of those
 * types in this layout.
 */
package com.calrovex.havenrpg.menusystem.menu.excavation;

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

public class ExcavationInfoMenu extends Menu {
    public ExcavationInfoMenu(PlayerMenuUtility playerMenuUtility){
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Excavation Info Menu";
    }

    @Override
    public int getSlots() {
        // 27 slots make three chest rows of nine, so slots 10 to 16 are the seven middle cells of
        // the second row and slot 26 is the bottom-right corner.
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Only the three navigation materials act on a click. The shovel icons and every other
        // material fall through to default and leave the menu as it is.
        switch (e.getCurrentItem().getType()){
            case SUNFLOWER: new ExcavationPerkMenu(playerMenuUtility).open(); break;
            case GRASS_BLOCK: new ExcavationExpMenu(playerMenuUtility).open(); break;
            case BARRIER: new PlayerStatsMenu(playerMenuUtility).open(); break;
            default: break;
        }
    }

    @Override
    public void setMenuItems() {
        // The owner's entry is read by UUID and dereferenced right away, so it must already be in
        // rpgManagerHashMap when the menu opens. The unlock checks below look up the same entry
        // again instead of reusing this variable.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());
        //Stone Shovel
        ItemStack stoneShovel = new ItemStack(Material.STONE_SHOVEL, 1);
        ItemMeta stoneShovel_meta = stoneShovel.getItemMeta();
        stoneShovel_meta.setDisplayName(ChatColor.GREEN + "Stone Shovel");
        ArrayList<String> stoneShovel_Lore = new ArrayList<>();
        stoneShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        stoneShovel_Lore.add(ChatColor.DARK_GREEN + "Excavation: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Excavation));
        // A tier counts as unlocked when the level reaches its own config key. Bukkit's getInt
        // returns 0 for a missing key, so a tier with no configured key shows as unlocked from
        // level 0. Example: with STONE_SHOVEL 0 and GOLDEN_SHOVEL 10, level 4 gets Unlocked plus
        // the experience note, and level 12 gets Unlocked only.
        if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation)
                >= playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.STONE_SHOVEL")){
            stoneShovel_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The experience note is bounded by the next tier's threshold. With ascending
            // thresholds, only the highest unlocked shovel shows "This tool gains experience."
            if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) < playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.GOLDEN_SHOVEL")) {
                stoneShovel_Lore.add(ChatColor.DARK_GREEN + "");
                stoneShovel_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else{
            // A locked tier shows the level it needs in place of the Unlocked line.
            stoneShovel_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.STONE_SHOVEL"));
        }
        stoneShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // getItemMeta hands back a copy, so the name and lore reach the stack only through the
        // setItemMeta call that follows.
        stoneShovel_meta.setLore(stoneShovel_Lore);
        stoneShovel.setItemMeta(stoneShovel_meta);
        inventory.setItem(10, stoneShovel);
        //Golden Shovel
        ItemStack goldenShovel = new ItemStack(Material.GOLDEN_SHOVEL, 1);
        ItemMeta goldenShovel_meta = goldenShovel.getItemMeta();
        goldenShovel_meta.setDisplayName(ChatColor.GREEN + "Gold Shovel");
        ArrayList<String> goldenShovel_Lore = new ArrayList<>();
        goldenShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenShovel_Lore.add(ChatColor.DARK_GREEN + "Excavation: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Excavation));
        // The gold tier uses the same pattern, keyed on GOLDEN_SHOVEL. Its experience note stops
        // once the level reaches IRON_SHOVEL.
        if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation)
                >= playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.GOLDEN_SHOVEL")){
            goldenShovel_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) < playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.IRON_SHOVEL")) {
                goldenShovel_Lore.add(ChatColor.DARK_GREEN + "");
                goldenShovel_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else{
            goldenShovel_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.GOLDEN_SHOVEL"));
        }
        goldenShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        goldenShovel_meta.setLore(goldenShovel_Lore);
        goldenShovel.setItemMeta(goldenShovel_meta);
        inventory.setItem(11, goldenShovel);
        //Iron Shovel
        ItemStack ironShovel = new ItemStack(Material.IRON_SHOVEL, 1);
        ItemMeta ironShovel_meta = ironShovel.getItemMeta();
        ironShovel_meta.setDisplayName(ChatColor.GREEN + "Iron Shovel");
        ArrayList<String> ironShovel_Lore = new ArrayList<>();
        ironShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironShovel_Lore.add(ChatColor.DARK_GREEN + "Excavation: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Excavation));
        if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation)
                >= playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.IRON_SHOVEL")){
            ironShovel_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The iron tier's experience note ends at the DIAMOND_SHOVEL threshold.
            if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) < playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.DIAMOND_SHOVEL")) {
                ironShovel_Lore.add(ChatColor.DARK_GREEN + "");
                ironShovel_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else{
            ironShovel_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.IRON_SHOVEL"));
        }
        ironShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        ironShovel_meta.setLore(ironShovel_Lore);
        ironShovel.setItemMeta(ironShovel_meta);
        inventory.setItem(12, ironShovel);
        //Diamond Shovel
        ItemStack diamondShovel = new ItemStack(Material.DIAMOND_SHOVEL, 1);
        ItemMeta diamondShovel_meta = diamondShovel.getItemMeta();
        diamondShovel_meta.setDisplayName(ChatColor.GREEN + "Diamond Shovel");
        ArrayList<String> diamondShovel_Lore = new ArrayList<>();
        diamondShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondShovel_Lore.add(ChatColor.DARK_GREEN + "Excavation: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Excavation));
        if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation)
                >= playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.DIAMOND_SHOVEL")){
            diamondShovel_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            // The diamond tier's experience note ends at the NETHERITE_SHOVEL threshold.
            if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation) < playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.NETHERITE_SHOVEL")) {
                diamondShovel_Lore.add(ChatColor.DARK_GREEN + "");
                diamondShovel_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
            }
        } else{
            diamondShovel_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.DIAMOND_SHOVEL"));
        }
        diamondShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        diamondShovel_meta.setLore(diamondShovel_Lore);
        diamondShovel.setItemMeta(diamondShovel_meta);
        inventory.setItem(13, diamondShovel);
        //Netherite Shovel
        ItemStack netheriteShovel = new ItemStack(Material.NETHERITE_SHOVEL, 1);
        ItemMeta netheriteShovel_meta = netheriteShovel.getItemMeta();
        netheriteShovel_meta.setDisplayName(ChatColor.GREEN + "Netherite Shovel");
        ArrayList<String> netheriteShovel_Lore = new ArrayList<>();
        netheriteShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteShovel_Lore.add(ChatColor.DARK_GREEN + "Excavation: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Excavation));
        // Netherite has no higher tier to compare against, so an unlocked netherite shovel always
        // carries the experience note.
        if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation)
                >= playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.NETHERITE_SHOVEL")){
            netheriteShovel_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            netheriteShovel_Lore.add(ChatColor.DARK_GREEN + "");
            netheriteShovel_Lore.add(ChatColor.DARK_GREEN + "This tool gains experience.");
        } else{
            netheriteShovel_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.NETHERITE_SHOVEL"));
        }
        netheriteShovel_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        netheriteShovel_meta.setLore(netheriteShovel_Lore);
        netheriteShovel.setItemMeta(netheriteShovel_meta);
        inventory.setItem(14, netheriteShovel);

        //Excavation Perks
        ItemStack sunflower = new ItemStack(Material.SUNFLOWER, 1);
        // The sunflower in slot 15 is the entry that handleMenu maps to ExcavationPerkMenu.
        ItemMeta sunflower_meta = sunflower.getItemMeta();
        sunflower_meta.setDisplayName(ChatColor.GREEN + "Excavation Perks");
        ArrayList<String> sunflower_Lore = new ArrayList<>();
        sunflower_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        sunflower_Lore.add(ChatColor.DARK_GREEN + "See what perks you can unlock.");
        sunflower_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        sunflower_meta.setLore(sunflower_Lore);
        sunflower.setItemMeta(sunflower_meta);
        inventory.setItem(15, sunflower);

        //Excavation Block Experience
        ItemStack grassBlock = new ItemStack(Material.GRASS_BLOCK, 1);
        // The grass block in slot 16 is the entry that handleMenu maps to ExcavationExpMenu.
        ItemMeta grassBlock_meta = grassBlock.getItemMeta();
        grassBlock_meta.setDisplayName(ChatColor.GREEN + "Excavation Block Exp");
        ArrayList<String> grassBlock_Lore = new ArrayList<>();
        grassBlock_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        grassBlock_Lore.add(ChatColor.DARK_GREEN + "See what you get Exp from.");
        grassBlock_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        grassBlock_meta.setLore(grassBlock_Lore);
        grassBlock.setItemMeta(grassBlock_meta);
        inventory.setItem(16, grassBlock);


        //Barrier - back
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        // Called only after slots 10 to 16 and 26 hold their items.
        setFillerGlass();
    }
}
