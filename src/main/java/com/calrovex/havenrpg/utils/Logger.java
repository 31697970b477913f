/*
 * Writes color-coded lines to the server console, with or without a bold plugin tag, and supplies
 * the tag used before player chat messages.
 */
package com.calrovex.havenrpg.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Logger {
    
    public enum LogLevel{
        NoPrefix,
        Prefix,
    }

    /**
     * Ignores null messages and expands '&' color codes after the tag or the leading &3 color is
     * prepended.
     */
    public static void log(LogLevel level, String message) {
        if (message == null) return;
        
        switch(level) {
            case Prefix:
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&d&lHaven RPG&r&6]&3 " + message));
                break;
            case NoPrefix:
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3" + message));
                break;
            default:
                break;
        }
    }

    public static String getPrefix() {
        return ChatColor.translateAlternateColorCodes('&', "&6[&dHaven RPG&6] ");
    }

}
