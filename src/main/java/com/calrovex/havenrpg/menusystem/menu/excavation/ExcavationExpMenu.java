/*
 * Shows a paginated, read-only list of the blocks that give Excavation experience, together with
 * the experience value each one is configured to award. Each time the menu is built, FetchBlocks
 * refills two parallel lists from the plugin's excavation config, and setMenuItems turns the
 * current page's slice of them into named items with an Exp lore line. handleMenu cancels every
 * click and returns to ExcavationInfoMenu on the barrier. It moves between pages through the page
 * and index fields inherited from PaginatedMenu, reopening this same instance so the page number
 * is kept.
 */
package com.calrovex.havenrpg.menusystem.menu.excavation;

import com.calrovex.havenrpg.menusystem.PaginatedMenu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ExcavationExpMenu extends PaginatedMenu {
    public ExcavationExpMenu(PlayerMenuUtility playerMenuUtility){super(playerMenuUtility);}
    /**
     * Block names in display order. Each one is also used as a Material enum name by setMenuItems
     * and as the suffix of the config key.
     */
    ArrayList<String> blockData = new ArrayList<>();
    /**
     * Experience values paired by position with blockData, so entry i here belongs to block i
     * there; FetchBlocks keeps the lists in step by always adding to both together.
     */
    ArrayList<Float> blockExpData = new ArrayList<>();

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Excavation Block Exp";
    }

    @Override
    public int getSlots() {
        return 54;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // Cancelling first keeps the displayed items from being taken or moved, whatever was
        // clicked.
        e.setCancelled(true);
        if (e.getCurrentItem().getType().equals(Material.BARRIER)){
            new ExcavationInfoMenu(playerMenuUtility).open();
        }else if(e.getCurrentItem().getType().equals(Material.IRON_NUGGET)){
            // Both page buttons use the iron nugget material, so they are told apart by display
            // name, with colour codes stripped and case ignored.
            if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Previous Page")){
                if(page == 0){
                    p.sendMessage(ChatColor.GRAY + "You are on the first page.");
                }else{
                    page--;
                    // Reopens this instance instead of a new menu, so the next build uses the
                    // decremented page field.
                    super.open();
                }
            }else if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Next Page")){
                // index still holds the last position written by setMenuItems. If that page ended
                // early, index equals the list size, so no next page is offered. Example: with 31
                // blocks, the second page stops at index 31, and 31 + 1 = 32 is not below 31.
                if(index + 1< blockData.size()){
                    // Moves forward only when at least one block lies past the last index this
                    // page showed.
                    page++;
                    super.open();
                }else{
                    p.sendMessage(ChatColor.GRAY + "You are on the last page.");
                }
            }
        }
    }

    @Override
    public void setMenuItems() {
        // The border goes in before any block item, so addItem, which fills the first free slots,
        // places the blocks in the slots the border left empty.
        addMenuBorder();

        // The lists are rebuilt on every build, so config changes show on the next page turn, and
        // clearing them first keeps repeated builds from adding the blocks twice.
        FetchBlocks();
        if(blockData != null && !blockData.isEmpty()){
            for(int i = 0; i < getMaxItemsPerPage(); i++){
                // Position in the full list of the i-th item on this page. If getMaxItemsPerPage
                // returned 20, page 1 would cover 20 × 1 + 0 = 20 up to 39.
                index = getMaxItemsPerPage() * page + i;
                // Stops early on a short last page.
                if(index >= blockData.size()){
                    break;
                }else{
                    if (blockData.get(index) != null){
                        // The block name doubles as the material name, so the item shown is the
                        // block itself.
                        ItemStack item = new ItemStack(Material.getMaterial(blockData.get(index)));
                        ItemMeta meta = item.getItemMeta();
                        meta.setDisplayName(ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + blockData.get(index) + ChatColor.GOLD + "]");
                        ArrayList<String> lore = new ArrayList<>();
                        // The value is read at the same index as the name, which is correct only
                        // while both lists keep the same order.
                        lore.add(ChatColor.DARK_GREEN + "Exp: " + ChatColor.GOLD + blockExpData.get(index));
                        meta.setLore(lore);
                        item.setItemMeta(meta);
                        inventory.addItem(item);
                    }
                }
            }
        }

        // Called after every block item has been added.
        setFillerGlass();
    }

    /**
     * Builds the full list of 31 entries: 13 soil, sand and similar blocks, 16 concrete powders
     * and 2 snow blocks. Each name is added with the number stored under ExcavationBlockExp.<name>
     * in the excavation config, which is read as a double and narrowed to float. With Bukkit's
     * getDouble, a key that has no value and no default reads as 0.
     */
    private void FetchBlocks(){
        // Both lists are cleared together so their positions line up again from zero.
        blockData.clear();
        blockExpData.clear();
        blockData.add("CLAY");
        // Example: a config value of 2.5 under ExcavationBlockExp.CLAY becomes 2.5f at index 0,
        // paired with "CLAY" at index 0 of blockData.
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "CLAY"));

        blockData.add("FARMLAND");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "FARMLAND"));
        blockData.add("GRASS_BLOCK");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "GRASS_BLOCK"));
        blockData.add("DIRT_PATH");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "DIRT_PATH"));
        blockData.add("GRAVEL");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "GRAVEL"));
        blockData.add("MYCELIUM");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "MYCELIUM"));
        blockData.add("PODZOL");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "PODZOL"));
        blockData.add("COARSE_DIRT");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "COARSE_DIRT"));
        blockData.add("DIRT");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "DIRT"));
        blockData.add("RED_SAND");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "RED_SAND"));
        blockData.add("SAND");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "SAND"));
        blockData.add("SOUL_SAND");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "SOUL_SAND"));
        blockData.add("SOUL_SOIL");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "SOUL_SOIL"));
        // white list
        blockData.add("WHITE_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "WHITE_CONCRETE_POWDER"));

        // orange list
        blockData.add("ORANGE_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "ORANGE_CONCRETE_POWDER"));

        // magenta list
        blockData.add("MAGENTA_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "MAGENTA_CONCRETE_POWDER"));

        // light_blue list
        blockData.add("LIGHT_BLUE_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "LIGHT_BLUE_CONCRETE_POWDER"));

        // yellow list
        blockData.add("YELLOW_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "YELLOW_CONCRETE_POWDER"));

        // lime list
        blockData.add("LIME_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "LIME_CONCRETE_POWDER"));

        // pink list
        blockData.add("PINK_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "PINK_CONCRETE_POWDER"));

        // gray list
        blockData.add("GRAY_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "GRAY_CONCRETE_POWDER"));

        // light_gray list
        blockData.add("LIGHT_GRAY_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "LIGHT_GRAY_CONCRETE_POWDER"));

        // cyan list
        blockData.add("CYAN_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "CYAN_CONCRETE_POWDER"));

        // purple list
        blockData.add("PURPLE_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "PURPLE_CONCRETE_POWDER"));

        // blue list
        blockData.add("BLUE_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "BLUE_CONCRETE_POWDER"));

        // brown list
        blockData.add("BROWN_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "BROWN_CONCRETE_POWDER"));

        // green list
        blockData.add("GREEN_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "GREEN_CONCRETE_POWDER"));

        // red list
        blockData.add("RED_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "RED_CONCRETE_POWDER"));

        // black list
        blockData.add("BLACK_CONCRETE_POWDER");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "BLACK_CONCRETE_POWDER"));

        // snow list
        blockData.add("SNOW_BLOCK");
        // The snow entries are added last, so they fill the final positions of the last page.
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "SNOW_BLOCK"));
        blockData.add("SNOW");
        blockExpData.add((float)playerMenuUtility.plugin.excavationData.getConfig().getDouble("ExcavationBlockExp." + "SNOW"));
    }
}
