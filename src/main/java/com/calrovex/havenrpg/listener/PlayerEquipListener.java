/*
 * Blocks armor and shields from being equipped until the wearer's Fighter skill reaches a level
 * set in configuration. For each ArmorEquipEvent from a player who is not in creative mode, the
 * handler looks up that player's RPGSystem in the plugin's shared map by UUID. It matches the new
 * piece's material against a fixed chain of twenty-one types: leather, golden, iron, diamond and
 * netherite helmet, chestplate, leggings and boots, plus the shield. It then compares the Fighter
 * level with the threshold under FighterLevelUnlock.<MATERIAL>. When the level is lower, it tells
 * the player the required level and cancels the event.
 */
package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.events.ArmorEquipEvent;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerEquipListener implements Listener {
    /**
     * Source of the per-player RPGSystem map and of fighterData, whose config holds the
     * FighterLevelUnlock thresholds; it is set once in the constructor.
     */
    HavenRPG plugin;
    public PlayerEquipListener(HavenRPG plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs for every ArmorEquipEvent, and each branch below only reads state and may cancel the
     * event, so the whole handler's effect is a message plus a cancelled flag.
     */
    @EventHandler
    public void onEquip(ArmorEquipEvent e) {

        Player p = e.getPlayer();
        // Creative players skip every level check, so they can wear any piece regardless of their
        // Fighter level.
        if (p.getGameMode() == GameMode.CREATIVE) {
            return;
        }
        // The RPGSystem is keyed by the player's UUID and is the only source of the Fighter level
        // compared below.
        RPGSystem levelManager = plugin.rpgManagerHashMap.get(p.getUniqueId());
        // A null new piece skips every check, so the event is left uncancelled.
        if (e.getNewArmorPiece() != null) {
            // Only one branch can match because the material is compared in an if-else chain. A
            // material outside the twenty-one listed, such as a chainmail piece, matches nothing
            // and the event passes untouched.
            if (e.getNewArmorPiece().getType() == Material.LEATHER_HELMET) {
                // Strictly less than means the unlock level itself is allowed. With a threshold of
                // 5, a Fighter level of 4 is refused and a level of 5 passes.
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_HELMET")) {
                    // The threshold is read from config a second time for the message, so the
                    // shown level is the same key that decided the refusal.
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Leather Helmet until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_HELMET") + ".");
                    // The message is sent before the cancel, and both happen only on refusal; a
                    // player at or above the level sees nothing.
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.LEATHER_CHESTPLATE) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_CHESTPLATE")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Leather Chestplate until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_CHESTPLATE") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.LEATHER_LEGGINGS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_LEGGINGS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Leather Leggings until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_LEGGINGS") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.LEATHER_BOOTS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_BOOTS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Leather Boots until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.LEATHER_BOOTS") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.GOLDEN_HELMET) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_HELMET")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Golden Helmet until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_HELMET") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.GOLDEN_CHESTPLATE) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_CHESTPLATE")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Golden Chestplate until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_CHESTPLATE") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.GOLDEN_LEGGINGS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_LEGGINGS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Golden Leggings until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_LEGGINGS") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.GOLDEN_BOOTS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_BOOTS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Golden Boots until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_BOOTS") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.IRON_HELMET) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_HELMET")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Iron Helmet until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_HELMET") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.IRON_CHESTPLATE) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_CHESTPLATE")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Iron Chestplate until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_CHESTPLATE") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.IRON_LEGGINGS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_LEGGINGS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Iron Leggings until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_LEGGINGS") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.IRON_BOOTS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_BOOTS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Iron Boots until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_BOOTS") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.SHIELD) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.SHIELD")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Shield until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.SHIELD") + ".");
                    e.setCancelled(true);
                }
            } else if (e.getNewArmorPiece().getType() == Material.DIAMOND_HELMET) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_HELMET")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Diamond Helmet until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_HELMET") + ".");
                    e.setCancelled(true);
                }
            }  else if (e.getNewArmorPiece().getType() == Material.DIAMOND_CHESTPLATE) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_CHESTPLATE")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Diamond Chestplate until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_CHESTPLATE") + ".");
                    e.setCancelled(true);
                }
            }  else if (e.getNewArmorPiece().getType() == Material.DIAMOND_LEGGINGS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_LEGGINGS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Diamond Leggings until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_LEGGINGS") + ".");
                    e.setCancelled(true);
                }
            }  else if (e.getNewArmorPiece().getType() == Material.DIAMOND_BOOTS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_BOOTS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Diamond Boots until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_BOOTS") + ".");
                    e.setCancelled(true);
                }
            }  else if (e.getNewArmorPiece().getType() == Material.NETHERITE_HELMET) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_HELMET")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Netherite Helmet until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_HELMET") + ".");
                    e.setCancelled(true);
                }
            }  else if (e.getNewArmorPiece().getType() == Material.NETHERITE_CHESTPLATE) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_CHESTPLATE")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Netherite Chestplate until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_CHESTPLATE") + ".");
                    e.setCancelled(true);
                }
            }  else if (e.getNewArmorPiece().getType() == Material.NETHERITE_LEGGINGS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_LEGGINGS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Netherite Leggings until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_LEGGINGS") + ".");
                    e.setCancelled(true);
                }
            }  else if (e.getNewArmorPiece().getType() == Material.NETHERITE_BOOTS) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_BOOTS")) {
                    p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not equip Netherite Boots until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_BOOTS") + ".");
                    e.setCancelled(true);
                }
            }
        }
    }
}
