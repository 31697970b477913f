// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.util.Objects;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/** A view of one world position: equal to any other view of the same place. */
public final class StandinBlock implements Block {
    private static final Random RANDOM = new Random();
    private final StandinWorld world;
    private final int x;
    private final int y;
    private final int z;

    StandinBlock(StandinWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return world.typeAt(x, y, z);
    }

    @Override
    public void setType(Material type) {
        world.put(x, y, z, type, 0);
    }

    public int getAge() {
        return world.ageAt(x, y, z);
    }

    /** Stand-in: type and age at once (world set-up). */
    public void set(Material type, int age) {
        world.put(x, y, z, type, age);
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public BlockData getBlockData() {
        int age = getAge();
        int max = maxAge(getType());
        // Every block gets Ageable data here, with maximum age 0 outside maxAge's switch; on a
        // server only blocks that have an age give Ageable data, so an instanceof Ageable check
        // passes for stone only here.
        return new Ageable() {
            @Override
            public int getAge() {
                return age;
            }

            @Override
            public int getMaximumAge() {
                return max;
            }
        };
    }

    static int maxAge(Material m) {
        return switch (m) {
            case WHEAT, CARROTS, POTATOES -> 7;
            case NETHER_WART, BEETROOTS -> 3;
            default -> 0;
        };
    }

    @Override
    public boolean breakNaturally() {
        return breakNaturally(null);
    }

    /** Silk Touch drops the block itself; Fortune adds 0 to its level more of an ore's drop, at random. */
    @Override
    public boolean breakNaturally(ItemStack tool) {
        Material m = getType();
        if (m == Material.AIR) return false;
        boolean silk = tool != null && tool.getEnchantmentLevel(Enchantment.getByName("SILK_TOUCH")) > 0;
        Material drop = silk ? m : drop(m);
        int amount = 1;
        if (!silk && tool != null && m.name().endsWith("_ORE") && drop != m) {
            // Each ore gives one base item here, so redstone, lapis and copper ores yield fewer
            // than the several items they drop in the game.
            amount += Math.max(0, RANDOM.nextInt(tool.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 2) - 1);
        }
        setType(Material.AIR);
        if (drop != null) world.dropItemNaturally(getLocation(), new ItemStack(drop, amount));
        return true;
    }

    /** A plain drop table: ores give their raw item, leaves nothing, anything else itself. */
    static Material drop(Material m) {
        String n = m.name();
        if (n.endsWith("_LEAVES")) return null;
        if (n.endsWith("COAL_ORE")) return Material.COAL;
        if (n.endsWith("IRON_ORE")) return Material.RAW_IRON;
        if (n.endsWith("GOLD_ORE")) return Material.RAW_GOLD;
        if (n.endsWith("COPPER_ORE")) return Material.RAW_COPPER;
        if (n.endsWith("REDSTONE_ORE")) return Material.REDSTONE;
        if (n.endsWith("LAPIS_ORE")) return Material.LAPIS_LAZULI;
        if (n.endsWith("DIAMOND_ORE")) return Material.DIAMOND;
        if (m == Material.STONE) return Material.COBBLESTONE;
        if (m == Material.GRASS_BLOCK) return Material.DIRT;
        return m;
    }

    @Override
    public Block getRelative(int modX, int modY, int modZ) {
        return new StandinBlock(world, x + modX, y + modY, z + modZ);
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandinBlock b && b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world.getName(), x, y, z);
    }

    @Override
    public String toString() {
        return "Block{" + x + " " + y + " " + z + " " + getType() + "}";
    }
}
