// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import standin.ItemMetaImpl;

public class ItemStack {
    private Material type;
    private int amount;
    private ItemMetaImpl meta; // null until something is stored; enchantments live here too

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** A copy: changes show only after setItemMeta. Null for AIR. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        return meta == null ? new ItemMetaImpl() : meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((ItemMetaImpl) itemMeta).copy();
        // This always returns true; Bukkit returns false when the meta cannot apply to the type.
        return true;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return meta == null ? new HashMap<>() : new HashMap<>(meta.getEnchants());
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return meta == null ? 0 : meta.getEnchants().getOrDefault(ench, 0);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        if (meta == null) meta = new ItemMetaImpl();
        meta.getEnchants().put(ench, level);
    }

    /** Tools, books and heads do not stack. */
    public int getMaxStackSize() {
        // Every other type stacks to 64 here, while Bukkit reads each material's own limit, so
        // snowballs and ender pearls (16) differ.
        return type.getMaxDurability() > 0 || type == Material.WRITTEN_BOOK || type == Material.PLAYER_HEAD
                || type.name().endsWith("_HELMET") || type.name().endsWith("_CHESTPLATE")
                || type.name().endsWith("_LEGGINGS") || type.name().endsWith("_BOOTS")
                || type == Material.SHIELD || type == Material.FISHING_ROD ? 1 : 64;
    }

    public boolean isSimilar(ItemStack other) {
        return other != null && other.type == type && Objects.equals(norm(meta), norm(other.meta));
    }

    private static ItemMetaImpl norm(ItemMetaImpl m) {
        return m == null || m.isEmpty() ? null : m;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack other && other.amount == amount && isSimilar(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, norm(meta));
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}";
    }
}
