// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A sparse world: every position is AIR with age 0 until set. */
public final class StandinWorld implements World {
    private final String name;
    private final Map<List<Integer>, int[]> blocks = new HashMap<>(); // [material ordinal, age]

    StandinWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StandinBlock(this, x, y, z);
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        ItemMetaImpl meta = (ItemMetaImpl) item.getItemMeta();
        // This only prints the drop and no item entity enters the world, unlike a server, which
        // spawns one near the location.
        System.out.println("drop " + item.getType() + " x" + item.getAmount() + " at " + location.getBlockX() + " "
                + location.getBlockY() + " " + location.getBlockZ()
                + (meta != null && meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : ""));
        return new Item() {
        };
    }

    synchronized Material typeAt(int x, int y, int z) {
        int[] s = blocks.get(List.of(x, y, z));
        return s == null ? Material.AIR : Material.values()[s[0]];
    }

    synchronized int ageAt(int x, int y, int z) {
        int[] s = blocks.get(List.of(x, y, z));
        return s == null ? 0 : s[1];
    }

    synchronized void put(int x, int y, int z, Material type, int age) {
        if (type == Material.AIR) blocks.remove(List.of(x, y, z));
        else blocks.put(List.of(x, y, z), new int[] {type.ordinal(), age});
    }
}
