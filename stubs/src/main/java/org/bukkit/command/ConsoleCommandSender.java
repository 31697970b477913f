// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
