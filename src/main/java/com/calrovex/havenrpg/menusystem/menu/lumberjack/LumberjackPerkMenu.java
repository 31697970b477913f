/*
 * Shows the Lumberjack perks for the menu's owner in a 27-slot inventory. Treefeller is the only
 * perk. Whether it appears at all depends on a config flag, and its lore marks it unlocked or
 * gives its unlock level by comparing the owner's Lumberjack level with a configured value. The
 * back button returns to the Lumberjack info menu.
 */
package com.calrovex.havenrpg.menusystem.menu.lumberjack;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LumberjackPerkMenu extends Menu {

    public LumberjackPerkMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Lumberjack Perks";
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Only BARRIER is handled. The Treefeller item is a CRIMSON_STEM like the exp link in the
        // info menu, but clicking it here does nothing.
        switch (e.getCurrentItem().getType()) {
            case BARRIER -> {
                new LumberjackInfoMenu(playerMenuUtility).open();
            }
        }
    }

    @Override
    public void setMenuItems() {
        //Treefeller perk at 10
        if (playerMenuUtility.plugin.lumberjackData.getConfig().getBoolean("LumberjackPerks.Treefeller.Enabled")) {
            // Runs only when LumberjackPerks.Treefeller.Enabled is true. Bukkit's getBoolean
            // returns false for a missing key, so slot 10 stays empty of this item unless the flag
            // is set.
            ItemStack treefeller = new ItemStack(Material.CRIMSON_STEM, 1);
            ItemMeta treefeller_meta = treefeller.getItemMeta();
            treefeller_meta.setDisplayName(ChatColor.GREEN + "Treefeller");
            ArrayList<String> treefeller_Lore = new ArrayList<>();
            treefeller_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
            // At or above UnlockLevel shows "Unlocked"; a missing UnlockLevel reads as 0 and
            // unlocks at any level of 0 or more. The owner must have an rpgManagerHashMap entry.
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Lumberjack) >= playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackPerks.Treefeller.UnlockLevel")) {
                treefeller_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            } else {
                treefeller_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackPerks.Treefeller.UnlockLevel"));
            }
            // The description lines after this one are added whether or not the perk is unlocked.
            treefeller_Lore.add("");
            treefeller_Lore.add(ChatColor.DARK_GREEN + "This perk allows you to chop down a");
            treefeller_Lore.add(ChatColor.DARK_GREEN + "whole tree in one break.");
            treefeller_Lore.add("");
            treefeller_Lore.add(ChatColor.DARK_GREEN + "Does not work on player placed blocks.");
            treefeller_Lore.add("");
            treefeller_Lore.add(ChatColor.DARK_GREEN + "If tree is too big, it will stop");
            treefeller_Lore.add(ChatColor.DARK_GREEN + "chopping at 1 durability.");
            treefeller_Lore.add("");
            treefeller_Lore.add(ChatColor.YELLOW + "(It's disabled when you crouch)");
            treefeller_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
            treefeller_meta.setLore(treefeller_Lore);
            treefeller.setItemMeta(treefeller_meta);
            // It sits in the middle row's first used slot, matching the info menu's layout.
            inventory.setItem(10, treefeller);
        }



        //BACK BUTTON (26)
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        // Called last, after the back button and the optional perk are placed.
        setFillerGlass();
    }
}
