// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.SkullMeta;

/** One meta for every item: name, lore, damage, enchantments, book and skull data. */
public final class ItemMetaImpl implements Damageable, BookMeta, SkullMeta {
    private String displayName;
    private List<String> lore;
    private int damage;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final List<String> pages = new ArrayList<>();
    private String author;
    private String title;
    private String owner;

    public ItemMetaImpl copy() {
        ItemMetaImpl c = new ItemMetaImpl();
        c.displayName = displayName;
        c.lore = lore == null ? null : new ArrayList<>(lore);
        c.damage = damage;
        c.enchants.putAll(enchants);
        c.pages.addAll(pages);
        c.author = author;
        c.title = title;
        c.owner = owner;
        return c;
    }

    public boolean isEmpty() {
        return displayName == null && lore == null && damage <= 0 && enchants.isEmpty() && pages.isEmpty()
                && author == null && title == null && owner == null;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    /** "" (the literal) when no name is set: the plug-in compares with ==. */
    @Override
    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
    }

    /**
     * Returns the live map, so changes write through to this meta, unlike Bukkit, which returns an
     * unmodifiable copy.
     */
    public Map<Enchantment, Integer> getEnchants() {
        return enchants;
    }

    @Override
    public void addPage(String... pages) {
        this.pages.addAll(Arrays.asList(pages));
    }

    @Override
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * The title is always accepted here; Bukkit can reject a title that is too long and return
     * false.
     */
    @Override
    public boolean setTitle(String title) {
        this.title = title;
        return true;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Always returns true; Bukkit returns false for an owner name that is too long.
     */
    @Override
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMetaImpl m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && damage == m.damage && enchants.equals(m.enchants) && pages.equals(m.pages)
                && Objects.equals(author, m.author) && Objects.equals(title, m.title) && Objects.equals(owner, m.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, damage, enchants, pages, author, title, owner);
    }

    @Override
    public String toString() {
        return "meta{name=" + displayName + ", lore=" + lore + ", damage=" + damage + ", enchants=" + enchants + "}";
    }
}
