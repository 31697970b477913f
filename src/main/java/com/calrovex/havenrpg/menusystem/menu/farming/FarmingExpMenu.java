/*
 * Shows a paginated, read-only list of farming items, each with the experience value read from the
 * plugin's farmingData config. setMenuItems draws the border, rebuilds two parallel lists through
 * FetchBlocks, and adds one item per entry on the current page. handleMenu cancels every click,
 * returns to FarmingInfoMenu on the barrier, and moves between pages when an iron nugget named
 * Previous Page or Next Page is clicked. The page bounds depend on the index field left behind by
 * the last setMenuItems run.
 */
package com.calrovex.havenrpg.menusystem.menu.farming;

import com.calrovex.havenrpg.menusystem.PaginatedMenu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FarmingExpMenu extends PaginatedMenu
{
    public FarmingExpMenu(PlayerMenuUtility playerMenuUtility)
    {
        super(playerMenuUtility);
    }

    /**
     * Parallel lists: entry i of blockData is a Material name and entry i of blockExpData is its
     * exp value, so both must be added in the same order.
     */
    ArrayList<String> blockData = new ArrayList<>();
    ArrayList<Float> blockExpData = new ArrayList<>();

    @Override
    public String getMenuName()
    {
        return ChatColor.LIGHT_PURPLE + "Farming Block Exp";
    }

    @Override
    public int getSlots()
    {
        // Six rows of nine, the largest chest inventory.
        return 54;
    }

    @Override
    public void handleMenu(InventoryClickEvent e)
    {
        Player p = (Player) e.getWhoClicked();
        // Cancelling stops the viewer from taking or moving any displayed item.
        e.setCancelled(true);

        if(e.getCurrentItem().getType().equals(Material.BARRIER))
        {
            new FarmingInfoMenu(playerMenuUtility).open();
        }
        else if(e.getCurrentItem().getType().equals(Material.IRON_NUGGET))
        {
            // Colour codes are stripped and case is ignored, so the nugget's name matches whatever
            // colours it was given.
            if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Previous Page"))
            {
                if(page == 0)
                {
                    p.sendMessage(ChatColor.GRAY + "You are on the first page.");
                }
                else{
                    page = page - 1;
                    super.open();
                }
            }
            else if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Next Page"))
            {
                // index still holds its value from the last setMenuItems loop. With 13 entries
                // and, say, 10 per page, page 0 leaves index 9, and 10 < 13 allows page 1. Page 1
                // stops with index 13, so 14 < 13 fails and the viewer is told it is the last
                // page.
                if(index + 1 < blockData.size())
                {
                    page = page + 1;
                    super.open();
                }
                else
                {
                    p.sendMessage(ChatColor.GRAY + "You are on the last page.");
                }
            }
        }
    }

    @Override
    public void setMenuItems()
    {
        addMenuBorder();

        FetchBlocks();

        if(blockData != null && !blockData.isEmpty())
        {
            for(int i = 0; i < getMaxItemsPerPage(); i++)
            {
                // Each page starts at page times the page size, so with 10 per page, page 1 shows
                // entries 10 onward.
                index = getMaxItemsPerPage() * page + i;
                if(index >= blockData.size()) break;
                if(blockData.get(index) != null)
                {
                    // Each name in blockData must be a valid Material name, because the item is
                    // built from getMaterial's result.
                    ItemStack item = new  ItemStack(Material.getMaterial(blockData.get(index)));
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(ChatColor.GOLD + "[" + ChatColor.DARK_GREEN +  blockData.get(index) + ChatColor.GOLD + "]");
                    ArrayList<String> lore = new ArrayList<>();
                    lore.add(ChatColor.DARK_GREEN + "Exp: " + ChatColor.GOLD + blockExpData.get(index));
                    meta.setLore(lore);
                    item.setItemMeta(meta);
                    // addItem takes the first empty slot, which is why addMenuBorder runs first
                    // and the entries end up inside the border.
                    inventory.addItem(item);
                }
            }
        }

        setFillerGlass();
    }

    private void FetchBlocks()
    {
        // setMenuItems runs again for every page, so clearing both lists first keeps entries from
        // repeating.
        blockData.clear();
        blockExpData.clear();

        blockData.add("WHEAT");
        // A key missing from the config reads as 0 unless the config supplies a default.
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.WHEAT"));

        blockData.add("NETHER_WART");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.NETHER_WART"));

        blockData.add("CARROT");
        // The config key can differ from the displayed item name; here the CARROT item reads the
        // CARROTS key, and the same holds for BEETROOT, POTATO and CHORUS_FRUIT.
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.CARROTS"));

        blockData.add("BEETROOT");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.BEETROOTS"));

        blockData.add("POTATO");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.POTATOES"));

        blockData.add("BROWN_MUSHROOM");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.BROWN_MUSHROOM"));

        blockData.add("RED_MUSHROOM");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.RED_MUSHROOM"));

        blockData.add("CHORUS_FRUIT");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.CHORUS_PLANT"));

        blockData.add("SUGAR_CANE");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.SUGAR_CANE"));

        blockData.add("PUMPKIN");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.PUMPKIN"));

        blockData.add("MELON");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.MELON"));

        blockData.add("CACTUS");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.CACTUS"));

        blockData.add("HAY_BLOCK");
        blockExpData.add((float) playerMenuUtility.plugin.farmingData.getConfig().getDouble("FarmingBlockExp.HAY_BLOCK"));
    }
}
