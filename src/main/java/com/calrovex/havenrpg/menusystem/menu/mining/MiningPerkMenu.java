/*
 * Shows the Mining perks menu. When the mining config enables the vein-miner perk, an item in slot
 * 10 describes it and says whether the owner's Mining level meets the perk's unlock level. A
 * barrier in slot 26 leads back to MiningInfoMenu. Clicks act only on BARRIER items, and the perk
 * item is for display only.
 */
package com.calrovex.havenrpg.menusystem.menu.mining;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MiningPerkMenu extends Menu {
    public MiningPerkMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Mining Perks";
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
         // The only case is BARRIER and there is no default, so every other material passes
         // through without doing anything.
         switch(e.getCurrentItem().getType()){
             case BARRIER:
                new MiningInfoMenu(playerMenuUtility).open();
        }
    }

    @Override
    public void setMenuItems() {

        // If this flag is false or missing, where Bukkit's getBoolean gives false, no perk item is
        // placed and only the Back button is set.
        if (playerMenuUtility.plugin.miningData.getConfig().getBoolean("MiningPerks.VeinMiner.Enabled")) {
            ItemStack veinminer = new ItemStack(Material.AMETHYST_CLUSTER, 1);
            ItemMeta veinminer_meta = veinminer.getItemMeta();
            veinminer_meta.setDisplayName(ChatColor.GREEN + "Vein Miner");

            ArrayList<String> veinminer_Lore = new ArrayList<>();
            veinminer_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");

            // The test is >=, so a level exactly equal to UnlockLevel counts as unlocked. A
            // missing UnlockLevel key reads as 0.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Mining) >= playerMenuUtility.plugin.miningData.getConfig().getInt("MiningPerks.VeinMiner.UnlockLevel")) {
                veinminer_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            } else {
                veinminer_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.miningData.getConfig().getInt("MiningPerks.VeinMiner.UnlockLevel"));
            }
            veinminer_Lore.add("");
            veinminer_Lore.add(ChatColor.DARK_GREEN + "This perk allows you to mine");
            veinminer_Lore.add(ChatColor.DARK_GREEN + "whole veins in one break.");
            veinminer_Lore.add("");
            veinminer_Lore.add(ChatColor.DARK_GREEN + "It works on all Ore blocks.");
            veinminer_Lore.add("");
            veinminer_Lore.add(ChatColor.DARK_GREEN + "If vein is too big, it will stop");
            veinminer_Lore.add(ChatColor.DARK_GREEN + "mining at 1 durability.");
            veinminer_Lore.add("");
            veinminer_Lore.add(ChatColor.YELLOW + "(It's enabled when you crouch)");
            veinminer_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
            veinminer_meta.setLore(veinminer_Lore);
            veinminer.setItemMeta(veinminer_meta);
            inventory.setItem(10, veinminer);
        }
        // The Back button is set whether or not the perk is enabled, so the player can always
        // return to MiningInfoMenu.
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));
        setFillerGlass();
    }
}
