// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public interface Block {
    Material getType();

    void setType(Material type);

    Location getLocation();

    BlockData getBlockData();

    boolean breakNaturally();

    boolean breakNaturally(ItemStack tool);

    Block getRelative(int modX, int modY, int modZ);

    World getWorld();
}
