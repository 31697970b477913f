// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.inventory.meta;

public interface BookMeta extends ItemMeta {
    void addPage(String... pages);

    void setAuthor(String author);

    boolean setTitle(String title);

    String getTitle();
}
