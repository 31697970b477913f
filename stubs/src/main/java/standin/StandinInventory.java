// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** A chest-like inventory (menus, chests, the crafting grid); getItem returns the stored stack itself, as a live view would. */
public class StandinInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] slots;
    private final InventoryType type;

    StandinInventory(InventoryHolder holder, int size, String title, InventoryType type) {
        this.holder = holder;
        this.title = title;
        this.type = type;
        this.slots = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    /** Slots that firstEmpty/addItem may use. */
    int storageSize() {
        return slots.length;
    }

    @Override
    public synchronized ItemStack getItem(int index) {
        ItemStack s = slots[index];
        if (s != null && (s.getType() == Material.AIR || s.getAmount() <= 0)) slots[index] = s = null;
        return s;
    }

    @Override
    public synchronized void setItem(int index, ItemStack item) {
        slots[index] = item == null || !item.getType().isItem() ? null : item;
    }

    @Override
    public synchronized HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null || !item.getType().isItem()) continue;
            int todo = item.getAmount();
            int max = item.getMaxStackSize();
            for (int s = 0; s < storageSize() && todo > 0; s++) {
                ItemStack cur = getItem(s);
                if (cur != null && cur.isSimilar(item) && cur.getAmount() < max) {
                    int n = Math.min(todo, max - cur.getAmount());
                    cur.setAmount(cur.getAmount() + n);
                    todo -= n;
                }
            }
            while (todo > 0) {
                int s = firstEmpty();
                if (s < 0) break;
                int n = Math.min(todo, max);
                ItemStack put = new ItemStack(item.getType(), n);
                put.setItemMeta(item.getItemMeta());
                slots[s] = put;
                todo -= n;
            }
            if (todo > 0) {
                ItemStack rest = new ItemStack(item.getType(), todo);
                rest.setItemMeta(item.getItemMeta());
                left.put(i, rest);
            }
        }
        return left;
    }

    @Override
    public synchronized int firstEmpty() {
        for (int s = 0; s < storageSize(); s++) {
            if (getItem(s) == null) return s;
        }
        return -1;
    }

    @Override
    public synchronized void remove(ItemStack item) {
        for (int s = 0; s < slots.length; s++) {
            if (item != null && item.equals(getItem(s))) slots[s] = null;
        }
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public InventoryType getType() {
        return type;
    }
}
