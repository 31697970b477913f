// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

/**
 * Spigot.sendMessage here always throws UnsupportedOperationException, unlike Spigot, where it
 * sends the component to the player at the given chat position.
 */
public interface Player extends HumanEntity, CommandSender {
    UUID getUniqueId();

    boolean hasPlayedBefore();

    String getDisplayName();

    boolean isSneaking();

    boolean isOp();

    int getStatistic(Statistic statistic);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);

    void playSound(Location location, Sound sound, float volume, float pitch);

    Spigot spigot();

    class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent component) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
