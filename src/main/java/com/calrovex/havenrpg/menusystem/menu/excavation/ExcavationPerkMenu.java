/*
 * Draws a 27-slot menu of Excavation perks from the excavation config, and the only perk it builds
 * is Random Drops. That perk's flint icon goes in slot 10 only when
 * ExcavationPerks.RandomDrops.Enabled is true. Its lore compares the owner's Excavation level with
 * ExcavationPerks.RandomDrops.UnlockLevel. The barrier in slot 26 returns to ExcavationInfoMenu
 * through handleMenu.
 */
package com.calrovex.havenrpg.menusystem.menu.excavation;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ExcavationPerkMenu extends Menu {
    public ExcavationPerkMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Excavation Perks";
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Only the barrier responds. Clicking the flint perk icon does nothing.
        switch (e.getCurrentItem().getType()){
            case BARRIER: new ExcavationInfoMenu(playerMenuUtility).open(); break;
            default: break;
        }
    }

    @Override
    public void setMenuItems() {
        // Bukkit's getBoolean gives false for a missing key, so an absent or false flag leaves
        // slot 10 without the perk icon.
        if(playerMenuUtility.plugin.excavationData.getConfig().getBoolean("ExcavationPerks.RandomDrops.Enabled")) {
            //Random Drops
            ItemStack randomDrops = new ItemStack(Material.FLINT, 1);
            ItemMeta randomDrops_meta = randomDrops.getItemMeta();
            randomDrops_meta.setDisplayName(ChatColor.GREEN + "Random Drops");
            ArrayList<String> randomDrops_Lore = new ArrayList<>();
            randomDrops_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
            // Example: with UnlockLevel 5, level 5 shows Unlocked, and level 3 shows "Unlocked at
            // level: 5".
            if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Excavation)
                    >= playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationPerks.RandomDrops.UnlockLevel")) {
                randomDrops_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            } else{
                randomDrops_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationPerks.RandomDrops.UnlockLevel"));
            }
            // A blank lore line separates the unlock status from the perk description.
            randomDrops_Lore.add("");
            randomDrops_Lore.add(ChatColor.DARK_GREEN + "This perk gives you random drops");
            randomDrops_Lore.add(ChatColor.DARK_GREEN + "when you dig using your shovel.");
            randomDrops_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
            randomDrops_meta.setLore(randomDrops_Lore);
            randomDrops.setItemMeta(randomDrops_meta);
            inventory.setItem(10, randomDrops);
        }

//Barrier - back
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        // Runs after the perk icon, when it is enabled, and the back button are placed.
        setFillerGlass();
    }
}
