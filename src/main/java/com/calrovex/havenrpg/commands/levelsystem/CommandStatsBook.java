/*
 * Handles the statsbook command. It builds a titled written book with a one-page explanation and a
 * lore line, then gives it to a player who holds the havenrpg.statsbook permission.
 */
package com.calrovex.havenrpg.commands.levelsystem;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.utils.Logger;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class CommandStatsBook implements CommandExecutor
{
    HavenRPG plugin;

    String prefix;

    public CommandStatsBook(HavenRPG plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Always returns true, so Bukkit never prints the usage text; senders that are not players,
     * such as the console, get no reply at all.
     */
    public boolean onCommand(final CommandSender sender, Command cmd, final String alias, final String[] args)
    {
        if (sender instanceof Player)
        {
            Player p = (Player)sender;
            if (p.hasPermission("havenrpg.statsbook"))
            {
                ItemStack book = new ItemStack(Material.WRITTEN_BOOK,1);
                // The cast relies on WRITTEN_BOOK items carrying BookMeta.
                BookMeta bm = (BookMeta)book.getItemMeta();
                bm.addPage(ChatColor.WHITE + "This book will show your personal stats and all information regarding the RPG System when you right click it in the air." +
                        ChatColor.GREEN + "       If you for some reason loose this book, just type /statsbook" +
                        ChatColor.GOLD + "            PS: You must right click me in the air.");
                ArrayList<String> lore = new ArrayList<String>();
                lore.add(ChatColor.LIGHT_PURPLE + "Right click me to open your stats.");
                bm.setLore(lore);
                bm.setAuthor("Bookkeeper");
                bm.setTitle("HavenRPG");
                book.setItemMeta(bm);

                // firstEmpty returns -1 when no slot is free; the book is then dropped at the
                // player's eye location, since addItem would have no slot for it.
                int pinv = p.getInventory().firstEmpty();
                if (pinv == -1)
                {
                    p.getWorld().dropItemNaturally(p.getEyeLocation(), book);
                }
                else
                {
                    p.getInventory().addItem(book);
                }

                // Sent in both branches, including when the book was dropped on the ground.
                p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "Here's your new book!");
            }
            else
            {
                p.sendMessage(Logger.getPrefix() + ChatColor.DARK_RED + "You don't have the permission for this command.");
            }
        }
        return true;
    }
}
