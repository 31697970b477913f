/*
 * Opens the stats menu for a player sender who holds havenrpg.stats, built on that player's
 * PlayerMenuUtility. A player without the permission gets a red refusal, and console or other
 * non-player senders get nothing at all.
 */
package com.calrovex.havenrpg.commands.levelsystem;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.menusystem.menu.PlayerStatsMenu;
import com.calrovex.havenrpg.utils.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the sender's stats menu; needs the havenrpg.stats permission.
 */
public class CommandStats implements CommandExecutor
{
    HavenRPG plugin;

    public CommandStats(HavenRPG plugin)
    {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, Command cmd, final String alias, final String[] args)
    {
        // Like /statsbook, non-player senders get no reply.
        if (sender instanceof Player)
        {
            Player p = (Player)sender;
            if (p.hasPermission("havenrpg.stats"))
            {
                // The menus opened from here receive this same utility in turn, as FishingInfoMenu
                // passes its own to the menus it opens.
                new PlayerStatsMenu(HavenRPG.getPlayerMenuUtility(p)).open();
            }
            else
            {
                p.sendMessage(Logger.getPrefix() + ChatColor.DARK_RED + "You don't have the permission for this command.");
            }
        }
        // true is returned for every sender, so no usage text is shown.
        return true;
    }
}
