package com.calrovex.havenrpg.utils;

import com.calrovex.havenrpg.HavenRPG;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * Finds the logs of the tree a broken log belongs to.
 */
public class TreefellerPerk {
    HavenRPG plugin;
    VeinMiner search;

    public TreefellerPerk(HavenRPG plugin) {
        this.plugin = plugin;
        this.search = new VeinMiner(plugin);
    }

    /**
     * The same search as the vein miner's: every connected log of the type named, as a list the
     * caller may change. For a stripped log the caller passes the unstripped name, so the broken
     * block itself is not in the list, but the logs around it are.
     */
    public List<Block> getLogs(Location location, String type) {
        return search.getOres(location, type);
    }
}
