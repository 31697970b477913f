// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Slots as in the game: 0-8 hotbar (0 held), 9-35 main, 36 boots, 37 leggings, 38 chestplate, 39 helmet, 40 off hand. */
public final class StandinPlayerInventory extends StandinInventory implements PlayerInventory {
    static final int HELD = 0;

    private final HumanEntity owner;

    StandinPlayerInventory(HumanEntity owner) {
        super(owner, 41, "Inventory", InventoryType.PLAYER);
        this.owner = owner;
    }

    @Override
    int storageSize() {
        return 36;
    }

    /** The held stack itself (changes show in the inventory); a new AIR stack when the hand is empty. */
    @Override
    public ItemStack getItemInMainHand() {
        ItemStack s = getItem(HELD);
        return s == null ? new ItemStack(Material.AIR) : s;
    }

    @Override
    public HumanEntity getHolder() {
        return owner;
    }

    /** The armour slot for a helmet/chestplate/leggings/boots, or -1. */
    static int armorSlot(Material m) {
        String n = m.name();
        if (n.endsWith("_BOOTS")) return 36;
        if (n.endsWith("_LEGGINGS")) return 37;
        if (n.endsWith("_CHESTPLATE")) return 38;
        if (n.endsWith("_HELMET")) return 39;
        return -1;
    }
}
