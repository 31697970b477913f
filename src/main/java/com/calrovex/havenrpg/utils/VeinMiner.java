package com.calrovex.havenrpg.utils;

import com.calrovex.havenrpg.HavenRPG;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * Finds the vein a broken ore belongs to.
 */
public class VeinMiner {
    HavenRPG plugin;

    public VeinMiner(HavenRPG plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns, as a list the caller may change, every block whose material is named type and that
     * connects to the block at location through any of its 26 neighbours, touching corners
     * included. The block at location is in the list only when it is of that material itself.
     */
    public List<Block> getOres(Location location, String type) {
        Block start = location.getBlock();
        List<Block> found = new ArrayList<>();
        Set<Block> seen = new HashSet<>();
        ArrayDeque<Block> queue = new ArrayDeque<>();
        seen.add(start);
        queue.add(start);
        if (start.getType().name().equals(type)) {
            found.add(start);
        }

        while (!queue.isEmpty()) {
            Block block = queue.poll();
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        Block next = block.getRelative(x, y, z);
                        if (next.getType().name().equals(type) && seen.add(next)) {
                            found.add(next);
                            queue.add(next);
                        }
                    }
                }
            }
        }
        return found;
    }
}
