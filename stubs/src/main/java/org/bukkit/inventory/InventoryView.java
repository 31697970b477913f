// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.inventory;

/** The return type of HumanEntity.openInventory; nothing reads it. */
public abstract class InventoryView {
}
