// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/** The legacy names; one shared instance per name. */
public class Enchantment {
    /**
     * Keeps one shared instance per legacy name in a map filled once at class load; unlike Bukkit,
     * only LOOT_BONUS_BLOCKS is a constant field, so other enchantments are reached only through
     * getByName.
     */
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    static {
        for (String n : ("ARROW_DAMAGE ARROW_FIRE ARROW_INFINITE ARROW_KNOCKBACK BINDING_CURSE CHANNELING DAMAGE_ALL "
                + "DAMAGE_ARTHROPODS DAMAGE_UNDEAD DEPTH_STRIDER DIG_SPEED DURABILITY FIRE_ASPECT FROST_WALKER IMPALING "
                + "KNOCKBACK LOOT_BONUS_BLOCKS LOOT_BONUS_MOBS LOYALTY LUCK LURE MENDING MULTISHOT OXYGEN PIERCING "
                + "PROTECTION_ENVIRONMENTAL PROTECTION_EXPLOSIONS PROTECTION_FALL PROTECTION_FIRE PROTECTION_PROJECTILE "
                + "QUICK_CHARGE RIPTIDE SILK_TOUCH SOUL_SPEED SWEEPING_EDGE THORNS VANISHING_CURSE WATER_WORKER").split(" ")) {
            BY_NAME.put(n, new Enchantment(n));
        }
    }

    public static final Enchantment LOOT_BONUS_BLOCKS = BY_NAME.get("LOOT_BONUS_BLOCKS");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Enchantment getByName(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return "Enchantment[" + name + "]";
    }
}
