package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.LeavesDecayEvent;

/**
 * Untracks placed leaves that decay, since no player breaks them.
 */
public class LeavesDecayListener implements Listener {

    HavenRPG plugin;

    public LeavesDecayListener(HavenRPG plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDecay(LeavesDecayEvent e) {
        // Runs before the block turns to air, so its type still matches the saved entry.
        if (plugin.placedBlocksData.isBlockPlaced(e.getBlock())) {
            plugin.placedBlocksData.RemoveBlock(e.getBlock());
        }
    }
}
