/*
 * Shows, page by page, how much experience each Lumberjack log, wood and stem block type gives,
 * with values read from the lumberjackData configuration. On every draw, setMenuItems rebuilds two
 * parallel lists, one of block names and one of exp values at the same indices. It then lays out
 * the current page's slice as named items whose lore carries the exp. handleMenu cancels every
 * click, sends the barrier back to LumberjackInfoMenu, and turns the Previous Page and Next Page
 * nuggets into page changes followed by a reopen. The next-page check relies on the inherited
 * index field left behind by the last draw.
 */
package com.calrovex.havenrpg.menusystem.menu.lumberjack;

import com.calrovex.havenrpg.menusystem.PaginatedMenu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LumberjackExpMenu extends PaginatedMenu{

    public LumberjackExpMenu(PlayerMenuUtility playerMenuUtility){
        super(playerMenuUtility);
    }

    /**
     * Block type names serve both as Material lookup names and as the tail of the config path, and
     * position i here pairs with position i in blockExpData.
     */
    ArrayList<String> blockData = new ArrayList<String>();
    /**
     * Exp values parallel to blockData, filled only by FetchBlocks.
     */
    ArrayList<Float> blockExpData = new ArrayList<Float>();

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Lumberjack Block Exp";
    }

    @Override
    public int getSlots() {
        return 54;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // The clicker, used here only to receive the page-limit messages.
        Player p = (Player) e.getWhoClicked();

        // Cancelling the click stops the displayed item from being taken out of or moved within
        // the inventory.
        e.setCancelled(true);

        if(e.getCurrentItem().getType().equals(Material.BARRIER)){
            new LumberjackInfoMenu(playerMenuUtility).open();
        }

        else if(e.getCurrentItem().getType().equals(Material.IRON_NUGGET)){
            // Button names are compared with colour codes stripped and case ignored, so only the
            // visible text has to match.
            if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Previous Page")) {
                // Page 0 is the first page, so going back from it only sends a message.
                if (page == 0) {
                    p.sendMessage(ChatColor.GRAY + "You are on the first page.");
                } else {
                    page = page - 1;
                    // Reopens with the changed page number so the list is drawn for the new slice.
                    super.open();
                }
            }
            else if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Next Page")) {
                // index still holds the last value set by setMenuItems, which is either the last
                // entry shown or the first position past the list where the loop stopped. If index
                // + 1 reaches blockData.size() there is nothing after this page. With 28 entries
                // and a page ending at index 27, 28 >= 28 means this is the last page.
                if (!((index + 1) >= blockData.size())) {
                    page = page + 1;
                    super.open();
                } else {
                    p.sendMessage(ChatColor.GRAY + "You are on the last page.");
                }
            }
        }
    }

    @Override
    public void setMenuItems() {

        // The border goes in before the items because inventory.addItem fills the first empty
        // slots, so the block items land in slots the border left free.
        addMenuBorder();
        // Refilled on every draw, so a config value changed since the last open shows after the
        // next page turn or reopen.
        FetchBlocks();
        if(blockData != null && !blockData.isEmpty()){
            for (int i = 0; i < getMaxItemsPerPage(); i++) {
                // Maps page-local slot i to a list position; with a per-page count of 10, page 2
                // and i = 3 give index 23.
                index = getMaxItemsPerPage() * page + i;
                // Stops at the end of the list so a short last page shows only the remaining
                // entries.
                if (index >= blockData.size())
                    break;
                if (blockData.get(index) != null) {
                    // The stored name must match a Material constant exactly, since
                    // Material.getMaterial looks it up by that name.
                    ItemStack item = new ItemStack(Material.getMaterial(blockData.get(index)));
                    ItemMeta meta = item.getItemMeta();

                    meta.setDisplayName(ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + blockData.get(index) + ChatColor.GOLD + "]");
                    ArrayList<String> lore = new ArrayList<>();
                    // Uses the same index into the exp list, so the lore shows the value paired
                    // with this block.
                    lore.add(ChatColor.DARK_GREEN + "Exp: " + ChatColor.GOLD + blockExpData.get(index));
                    meta.setLore(lore);
                    item.setItemMeta(meta);
                    inventory.addItem(item);
                }
            }
        }

        setFillerGlass();
    }

    /**
     * Clears both lists first so that repeated draws do not append duplicates. It then adds 28
     * block names, each followed by its exp read from the path LumberjackBlockExp.<name>.
     * getDouble yields 0.0 when a path is absent, and each double is narrowed to float.
     */
    private void FetchBlocks(){
        blockData.clear();

        blockExpData.clear();

        blockData.add("OAK_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.OAK_LOG"));
        blockData.add("SPRUCE_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.SPRUCE_LOG"));
        blockData.add("BIRCH_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.BIRCH_LOG"));
        blockData.add("JUNGLE_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.JUNGLE_LOG"));
        blockData.add("ACACIA_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.ACACIA_LOG"));
        blockData.add("DARK_OAK_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.DARK_OAK_LOG"));
        blockData.add("STRIPPED_OAK_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_OAK_LOG"));
        blockData.add("STRIPPED_SPRUCE_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_SPRUCE_LOG"));
        blockData.add("STRIPPED_BIRCH_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_BIRCH_LOG"));
        blockData.add("STRIPPED_JUNGLE_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_JUNGLE_LOG"));
        blockData.add("STRIPPED_ACACIA_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_ACACIA_LOG"));
        blockData.add("STRIPPED_DARK_OAK_LOG");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_DARK_OAK_LOG"));
        blockData.add("CRIMSON_STEM");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.CRIMSON_STEM"));
        blockData.add("WARPED_STEM");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.WARPED_STEM"));


        // This second group of 14 covers wood, stripped wood and stripped stem blocks, and the
        // order of additions here is the display order across pages.
        blockData.add("OAK_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.OAK_WOOD"));
        blockData.add("SPRUCE_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.SPRUCE_WOOD"));
        blockData.add("BIRCH_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.BIRCH_WOOD"));
        blockData.add("JUNGLE_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.JUNGLE_WOOD"));
        blockData.add("ACACIA_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.ACACIA_WOOD"));
        blockData.add("DARK_OAK_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.DARK_OAK_WOOD"));
        blockData.add("STRIPPED_OAK_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_OAK_WOOD"));
        blockData.add("STRIPPED_SPRUCE_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_SPRUCE_WOOD"));
        blockData.add("STRIPPED_BIRCH_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_BIRCH_WOOD"));
        blockData.add("STRIPPED_JUNGLE_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_JUNGLE_WOOD"));
        blockData.add("STRIPPED_ACACIA_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_ACACIA_WOOD"));
        blockData.add("STRIPPED_DARK_OAK_WOOD");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_DARK_OAK_WOOD"));
        blockData.add("STRIPPED_CRIMSON_STEM");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_CRIMSON_STEM"));
        blockData.add("STRIPPED_WARPED_STEM");
        blockExpData.add((float)playerMenuUtility.plugin.lumberjackData.getConfig().getDouble("LumberjackBlockExp.STRIPPED_WARPED_STEM"));
    }
}
