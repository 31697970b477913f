/*
 * Shows a 27-slot list of fishing perks; only the RandomDrops perk is built here. Its item appears
 * in slot 10 only when FishingPerks.RandomDrops.Enabled is true in the fishingData config. Its
 * lore says whether the menu owner has reached the configured unlock level. Only the barrier
 * responds, going back to FishingInfoMenu.
 */
package com.calrovex.havenrpg.menusystem.menu.fishing;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FishingPerkMenu extends Menu {

    public FishingPerkMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "" + "Fishing Perks";
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {

        //Handle Cases
        switch (e.getCurrentItem().getType()){

            // The only handled click; the perk item is for display only.
            case BARRIER:
                new FishingInfoMenu(playerMenuUtility).open();
                break;
        }
    }

    @Override
    public void setMenuItems() {

        //Random Drops
        if(playerMenuUtility.plugin.fishingData.getConfig().getBoolean("FishingPerks.RandomDrops.Enabled")){
            // Built only inside the Enabled check, so a disabled perk leaves slot 10 to the filler
            // glass.
            ItemStack randomDrops = new ItemStack(Material.TROPICAL_FISH, 1);
            ItemMeta randomDrops_meta = randomDrops.getItemMeta();

            randomDrops_meta.setDisplayName(ChatColor.GREEN + "Random Drops");

            ArrayList<String> randomDrops_Lore = new ArrayList<>();
            randomDrops_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
            // Compares the owner's level, not a target player's, and uses >=. Level 10 with
            // UnlockLevel 10 therefore shows Unlocked. A missing UnlockLevel reads as 0, so any
            // level of 0 or more unlocks.
            if(playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fishing) >= playerMenuUtility.plugin.fishingData.getConfig().getInt("FishingPerks.RandomDrops.UnlockLevel")){
                randomDrops_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            }else{
                // Below the threshold, the lore shows the configured unlock level instead of
                // Unlocked.
                randomDrops_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fishingData.getConfig().getInt("FishingPerks.RandomDrops.UnlockLevel"));
            }
            randomDrops_Lore.add("");
            randomDrops_Lore.add(ChatColor.DARK_GREEN + "This perk gives you random drops");
            randomDrops_Lore.add(ChatColor.DARK_GREEN + "when you catch fish.");
            randomDrops_Lore.add("" +  ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
            randomDrops_meta.setLore(randomDrops_Lore);

            randomDrops.setItemMeta(randomDrops_meta);

            //Add item to inventory slot
            inventory.setItem(10, randomDrops);
        }

        //Go Back
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        //Fill Remaining Slots
        setFillerGlass();
    }
}
