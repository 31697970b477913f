package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Tracks every block a player places, so breaking it later earns no exp. BreakBlockListener
 * untracks it again.
 */
public class PlaceBlockListener implements Listener {

    HavenRPG plugin;

    public PlaceBlockListener(HavenRPG plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        plugin.placedBlocksData.SaveBlock(e.getBlock());
    }
}
