/*
 * Handles the reload command: a sender holding havenrpg.reload has the plugin reload its configs
 * and gets a green confirmation, and anyone else gets a red refusal, both after the Logger prefix.
 */
package com.calrovex.havenrpg.commands.general;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.utils.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Reloads config.yml and the skill configs; needs the havenrpg.reload permission, which the
 * console always has.
 */
public class CommandReload implements CommandExecutor
{
    /**
     * Used only to reach ReloadConfigs on each call.
     */
    HavenRPG plugin;

    public CommandReload(HavenRPG plugin)
    {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, Command cmd, final String alias, final String[] args)
    {
        if (sender.hasPermission("havenrpg.reload"))
        {
            // If ReloadConfigs throws, the confirmation below is never sent.
            plugin.ReloadConfigs();
            sender.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "Configs reloaded.");
        }
        else
        {
            sender.sendMessage(Logger.getPrefix() + ChatColor.DARK_RED + "You don't have the permission for this command.");
        }
        // Returning true in both branches means Bukkit never shows the command's usage text.
        return true;
    }
}
