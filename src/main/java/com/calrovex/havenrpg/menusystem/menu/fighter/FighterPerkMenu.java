/*
 * Shows a 27-slot Fighter perks menu with a Random Drops icon that appears only when the
 * fighterData config enables it. The icon's lore reports Unlocked when the owner's Fighter level
 * is at or above the configured unlock level; otherwise it shows the level needed. The level is
 * always read for the owner, even when a target player is set. handleMenu reacts only to the Back
 * button, which opens FighterInfoMenu.
 */
package com.calrovex.havenrpg.menusystem.menu.fighter;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FighterPerkMenu extends Menu {


    public FighterPerkMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Fighter Perks";
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Only BARRIER has a case, so clicking the perk icon or any other item does nothing.
        switch (e.getCurrentItem().getType()) {

            case BARRIER:
                new FighterInfoMenu(playerMenuUtility).open();
                break;

        }
    }

    @Override
    public void setMenuItems() {

        //Random Drops Logic
        if (playerMenuUtility.plugin.fighterData.getConfig().getBoolean("FighterPerks.RandomDrops.Enabled")) {

            ItemStack randomDrops = new ItemStack(Material.IRON_INGOT, 1);
            ItemMeta randomDrops_meta = randomDrops.getItemMeta();

            randomDrops_meta.setDisplayName(ChatColor.GREEN + "Random Drops");

            ArrayList<String> randomDrops_Lore = new ArrayList<>();
            // The leading empty string makes the two ChatColor values join as text rather than as
            // an invalid sum of enum values.
            randomDrops_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
            // The check uses >=, so with an UnlockLevel of 10, a level of 10 shows Unlocked while
            // a level of 9 shows "Unlocked at level: 10".
            if (playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId()).getLevel(RPGSystem.SkillType.Fighter) >= playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterPerks.RandomDrops.UnlockLevel")) {
                randomDrops_Lore.add(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Unlocked");
            } else {
                randomDrops_Lore.add(ChatColor.DARK_GREEN + "Unlocked at level: " + ChatColor.GOLD + playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterPerks.RandomDrops.UnlockLevel"));
            }
            randomDrops_Lore.add("");
            randomDrops_Lore.add(ChatColor.DARK_GREEN + "This perk gives you random drops");
            randomDrops_Lore.add(ChatColor.DARK_GREEN + "when you kill mobs with sword or axe.");
            randomDrops_Lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");

            randomDrops_meta.setLore(randomDrops_Lore);
            randomDrops.setItemMeta(randomDrops_meta);

            // Slot 10 only gets an item when the perk is enabled.
            inventory.setItem(10, randomDrops);

        }

        // Slot 26 is the last slot of the three rows.
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        setFillerGlass();

    }

}
