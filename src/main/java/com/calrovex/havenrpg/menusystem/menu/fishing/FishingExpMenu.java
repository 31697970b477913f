/*
 * Shows a read-only 27-slot menu of three fishing experience values, for a fish caught, a bite and
 * a fail. Each value is read from the plugin's fishingData config under FishingExp and shown on
 * its own item in the middle of the middle row. Only the barrier responds to clicks, returning to
 * FishingInfoMenu.
 */
package com.calrovex.havenrpg.menusystem.menu.fishing;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FishingExpMenu extends Menu {

    public FishingExpMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "" + "FishingExpMenu";
    }

    @Override
    public int getSlots() {
        // Three rows; the Back barrier uses the final index, 26.
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {

        //Handle Cases
        switch (e.getCurrentItem().getType()){
            // No other case is handled, so clicks on the value items or filler do nothing.
            case BARRIER:
                new FishingInfoMenu(playerMenuUtility).open();
                break;
        }
    }

    @Override
    public void setMenuItems() {

        //Caught Exp
        ItemStack itemCaught = new ItemStack(Material.PUFFERFISH_BUCKET);
        ItemMeta metaCaught = itemCaught.getItemMeta();
        metaCaught.setDisplayName(ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + "Fish Caught" + ChatColor.GOLD + "]");
        ArrayList<String> loreCaught = new ArrayList<>();
        // getDouble gives 0 when the path is absent, so a missing key shows "Exp: 0.0". The value
        // is cast to float before being joined to the text.
        loreCaught.add(ChatColor.DARK_GREEN + "Exp: " + ChatColor.GOLD + ((float) playerMenuUtility.plugin.fishingData.getConfig().getDouble("FishingExp.FishCaught")));
        metaCaught.setLore(loreCaught);
        itemCaught.setItemMeta(metaCaught);
        // Slots 12–14 centre the three items in the middle row.
        inventory.setItem(12, itemCaught);

        //Bite Exp
        ItemStack itemBite = new ItemStack(Material.PUFFERFISH);
        ItemMeta metaBite = itemBite.getItemMeta();
        metaBite.setDisplayName(ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + "Fish Bite" + ChatColor.GOLD + "]");
        ArrayList<String> loreBite = new ArrayList<>();
        // Same layout as the caught item, reading FishingExp.FishBite.
        loreBite.add(ChatColor.DARK_GREEN + "Exp: " + ChatColor.GOLD + ((float) playerMenuUtility.plugin.fishingData.getConfig().getDouble("FishingExp.FishBite")));
        metaBite.setLore(loreBite);
        itemBite.setItemMeta(metaBite);
        inventory.setItem(13, itemBite);

        //Fail Exp
        ItemStack itemFail = new ItemStack(Material.STRING);
        ItemMeta metaFail = itemFail.getItemMeta();
        metaFail.setDisplayName(ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + "Fish Fail" + ChatColor.GOLD + "]");
        ArrayList<String> loreFail = new ArrayList<>();
        // Same layout again, reading FishingExp.FishFail.
        loreFail.add(ChatColor.DARK_GREEN + "Exp: " + ChatColor.GOLD + ((float) playerMenuUtility.plugin.fishingData.getConfig().getDouble("FishingExp.FishFail")));
        metaFail.setLore(loreFail);
        itemFail.setItemMeta(metaFail);
        inventory.setItem(14, itemFail);

        //Go Back
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Back"));

        //Fill Remaining Slots
        setFillerGlass();
    }
}
