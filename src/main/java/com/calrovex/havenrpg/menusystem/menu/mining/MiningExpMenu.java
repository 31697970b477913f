/*
 * Shows a paged, view-only list of mining blocks and the experience each is set to give, read from
 * plugin.miningData's config under MiningBlockExp.<name>. setMenuItems draws the border, refills
 * two parallel lists with FetchBlocks, then adds one item per block for the current page.
 * handleMenu cancels every click, goes back to MiningInfoMenu on the barrier, and moves page up or
 * down with the iron nugget buttons before reopening through super.open(). The page and index
 * fields come from PaginatedMenu. The index that the last build left behind is what the next-page
 * check reads.
 */
package com.calrovex.havenrpg.menusystem.menu.mining;

import com.calrovex.havenrpg.menusystem.PaginatedMenu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MiningExpMenu extends PaginatedMenu {

    @Override
    public String getMenuName() {
        return ChatColor.LIGHT_PURPLE + "Mining Block Exp";
    }

    public MiningExpMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public int getSlots() {
        // Six rows of nine.
        return 54;
    }

    /**
     * The two lists are parallel: entry i of blockData is a Material constant name and entry i of
     * blockExpData is its exp. Both are cleared and refilled together, so they stay the same
     * length and their order is the display order.
     */
    ArrayList<String> blockData = new ArrayList<>();
    ArrayList<Float> blockExpData = new ArrayList<>();

    @Override
    public void handleMenu(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        // Cancelled first, so no click can move items out of this view-only menu.
        e.setCancelled(true);

        if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
            new MiningInfoMenu(playerMenuUtility).open();
        } else if (e.getCurrentItem().getType().equals(Material.IRON_NUGGET)) {
            // stripColor removes colour codes before the comparison. Both page buttons are iron
            // nuggets, so only the name tells them apart.
            if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Previous Page")) {

                // Page 0 is the first page, so the page is never decremented below 0.
                if (page == 0) {
                    p.sendMessage(ChatColor.GRAY + "You are on the first page.");
                } else {
                    page = page - 1;
                    super.open();
                }
            } else if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase("Next Page")) {
                // index holds the last value from the setMenuItems loop. That is either the final
                // slot index of a full page (M*page+M-1 with M items per page) or blockData.size()
                // where the loop broke. With the 46 blocks and, for example, M = 28, page 0 leaves
                // 27, and 28 < 46 allows a next page. Page 1 then breaks at 46, and 47 >= 46
                // reports the last page.
                if (!((index + 1) >= blockData.size())) {
                    page = page + 1;
                    super.open();

                } else p.sendMessage(ChatColor.GRAY + "You are on the last page.");
            }
        }
    }

    @Override
    public void setMenuItems() {
        // The border is drawn before the block items are added.
        addMenuBorder();
        // Refilled on every build, so the values shown follow the current config.
        FetchBlocks();
        // With no blocks, only the filler is placed and no item loop runs.
        if (blockData == null || blockData.isEmpty()) {
            setFillerGlass();
            return;
        }

        for (int i = 0; i < getMaxItemsPerPage(); i++) {

            // Page p covers indices M*p to M*p+M-1. This field assignment is what handleMenu later
            // reads.
            index = getMaxItemsPerPage() * page + i;
            if (index >= blockData.size()) break;
            if (blockData.get(index) != null) {
                // Material.getMaterial resolves the stored string by constant name, so each name
                // in FetchBlocks must be an exact Material constant.
                ItemStack item = new ItemStack(Material.getMaterial(blockData.get(index)));
                ItemMeta meta = item.getItemMeta();

                meta.setDisplayName(ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + blockData.get(index) + ChatColor.GOLD + "]");
                ArrayList<String> lore = new ArrayList<>();
                // The float from blockExpData is printed as is, for example 0.0 for a key that is
                // missing from the config.
                lore.add(ChatColor.DARK_GREEN + "Exp: " + ChatColor.GOLD + blockExpData.get(index));

                meta.setLore(lore);
                item.setItemMeta(meta);
                // addItem fills the first empty slot, so items land in list order in whatever
                // slots the border left free.
                inventory.addItem(item);
            }
        }
        // Placed after the block items.
        setFillerGlass();
    }

    /**
     * Pairs each block name with (float) getDouble("MiningBlockExp.<name>"). Bukkit's getDouble
     * returns 0 when the path is absent and no default is set, so an unconfigured block shows 0.0
     * rather than failing. To add a block, append a name and its value together so both lists stay
     * aligned.
     */
    private void FetchBlocks() {
        // Without clearing, every rebuild (such as a page change) would append a second copy of
        // all entries.
        blockData.clear();
        blockExpData.clear();
        blockData.add("ANDESITE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "ANDESITE"));

        blockData.add("BASALT");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "BASALT"));

        blockData.add("SMOOTH_BASALT");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "SMOOTH_BASALT"));

        blockData.add("BLACKSTONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "BLACKSTONE"));

        blockData.add("GILDED_BLACKSTONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "GILDED_BLACKSTONE"));

        blockData.add("CALCITE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "CALCITE"));

        blockData.add("COBBLESTONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "COBBLESTONE"));

        blockData.add("MOSSY_COBBLESTONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "MOSSY_COBBLESTONE"));

        blockData.add("DEEPSLATE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE"));

        blockData.add("DIORITE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DIORITE"));

        blockData.add("DRIPSTONE_BLOCK");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DRIPSTONE_BLOCK"));

        blockData.add("END_STONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "END_STONE"));

        blockData.add("GLOWSTONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "GLOWSTONE"));

        blockData.add("GRANITE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "GRANITE"));

        blockData.add("INFESTED_STONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "INFESTED_STONE"));

        blockData.add("MAGMA_BLOCK");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "MAGMA_BLOCK"));

        blockData.add("NETHERRACK");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "NETHERRACK"));

        blockData.add("OBSIDIAN");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "OBSIDIAN"));

        blockData.add("CRYING_OBSIDIAN");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "CRYING_OBSIDIAN"));

        blockData.add("POINTED_DRIPSTONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "POINTED_DRIPSTONE"));

        blockData.add("SANDSTONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "SANDSTONE"));

        blockData.add("STONE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "STONE"));

        blockData.add("SPAWNER");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "SPAWNER"));

        blockData.add("TERRACOTTA");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "TERRACOTTA"));

        blockData.add("TUFF");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "TUFF"));


        // Ores and amethyst blocks follow the stone-type blocks and are listed in this order on
        // the pages.
        blockData.add("AMETHYST_CLUSTER");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "AMETHYST_CLUSTER"));

        blockData.add("ANCIENT_DEBRIS");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "ANCIENT_DEBRIS"));

        blockData.add("BUDDING_AMETHYST");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "BUDDING_AMETHYST"));

        blockData.add("COAL_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "COAL_ORE"));

        blockData.add("DEEPSLATE_COAL_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE_COAL_ORE"));

        blockData.add("COPPER_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "COPPER_ORE"));

        blockData.add("DEEPSLATE_COPPER_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE_COPPER_ORE"));

        blockData.add("DIAMOND_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DIAMOND_ORE"));

        blockData.add("DEEPSLATE_DIAMOND_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE_DIAMOND_ORE"));

        blockData.add("EMERALD_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "EMERALD_ORE"));

        blockData.add("DEEPSLATE_EMERALD_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE_EMERALD_ORE"));

        blockData.add("GOLD_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "GOLD_ORE"));

        blockData.add("DEEPSLATE_GOLD_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE_GOLD_ORE"));

        blockData.add("NETHER_GOLD_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "NETHER_GOLD_ORE"));

        blockData.add("IRON_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "IRON_ORE"));

        blockData.add("DEEPSLATE_IRON_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE_IRON_ORE"));

        blockData.add("LAPIS_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "LAPIS_ORE"));

        blockData.add("DEEPSLATE_LAPIS_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE_LAPIS_ORE"));

        blockData.add("NETHER_QUARTZ_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "NETHER_QUARTZ_ORE"));

        blockData.add("REDSTONE_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "REDSTONE_ORE"));

        // Final pair. blockData ends with 46 entries, which is the size the page loop and the
        // next-page check compare against.
        blockData.add("DEEPSLATE_REDSTONE_ORE");
        blockExpData.add((float) playerMenuUtility.plugin.miningData.getConfig().getDouble("MiningBlockExp" + "." + "DEEPSLATE_REDSTONE_ORE"));
    }
}
