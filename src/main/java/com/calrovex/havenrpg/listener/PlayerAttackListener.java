/*
 * Grants Fighter skill experience when a player who is not in creative mode hits a listed monster,
 * animal or player with a sword or axe, and blocks hits made with tools the player's Fighter level
 * has not unlocked yet. onPlayerAttack filters each damage event by damager, game mode, victim
 * type, cause and held item. It then looks up the player's RPGSystem in the plugin's shared map
 * and passes the configured per-entity experience to FighterCheck. FighterCheck either cancels the
 * hit with a chat message or adds the experience, runs the level check and shows an action bar
 * update.
 */
package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.Logger;
import com.calrovex.havenrpg.utils.MiscUtils;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Bukkit only calls onPlayerAttack once an instance of this listener has been registered with the
 * plugin manager.
 */
public class PlayerAttackListener implements Listener {

    /**
     * Shared plugin instance, read for the per-player RPGSystem map, the fighterData configuration
     * (hit experience and unlock levels) and the main config's debug flag.
     */
    HavenRPG plugin;

    /**
     * Stores the plugin so each event can reach its current maps and configuration at call time
     * rather than copies taken at construction.
     */
    public PlayerAttackListener(HavenRPG plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs for every entity-on-entity damage event, so the checks below must reject non-player
     * damagers and unwanted victims early.
     */
    @EventHandler
    public void onPlayerAttack(EntityDamageByEntityEvent e) {
        // Only direct melee counts: when an arrow or other projectile does the damage, the damager
        // is the projectile entity rather than the Player, so those hits never reach the
        // experience code.
        if (e.getDamager() instanceof Player) {
            Player p = (Player) e.getDamager();
            // Creative players are ignored entirely, so they neither gain experience nor get
            // blocked by tool locks.
            if (p.getGameMode() == GameMode.CREATIVE) return;

            // Monsters
            if (e.getEntityType() == EntityType.BLAZE
                    || e.getEntityType() == EntityType.CREEPER
                    || e.getEntityType() == EntityType.DROWNED
                    || e.getEntityType() == EntityType.ELDER_GUARDIAN
                    || e.getEntityType() == EntityType.ENDER_DRAGON
                    || e.getEntityType() == EntityType.ENDERMITE
                    || e.getEntityType() == EntityType.EVOKER
                    || e.getEntityType() == EntityType.GHAST
                    || e.getEntityType() == EntityType.HOGLIN
                    || e.getEntityType() == EntityType.HUSK
                    || e.getEntityType() == EntityType.ILLUSIONER
                    || e.getEntityType() == EntityType.MAGMA_CUBE
                    || e.getEntityType() == EntityType.PHANTOM
                    || e.getEntityType() == EntityType.PIGLIN
                    || e.getEntityType() == EntityType.PIGLIN_BRUTE
                    || e.getEntityType() == EntityType.PILLAGER
                    || e.getEntityType() == EntityType.RAVAGER
                    || e.getEntityType() == EntityType.SHULKER
                    || e.getEntityType() == EntityType.SILVERFISH
                    || e.getEntityType() == EntityType.SKELETON
                    || e.getEntityType() == EntityType.SLIME
                    || e.getEntityType() == EntityType.STRAY
                    || e.getEntityType() == EntityType.VEX
                    || e.getEntityType() == EntityType.VINDICATOR
                    || e.getEntityType() == EntityType.WITCH
                    || e.getEntityType() == EntityType.WITHER
                    || e.getEntityType() == EntityType.WITHER_SKELETON
                    || e.getEntityType() == EntityType.ZOGLIN
                    || e.getEntityType() == EntityType.ZOMBIE
                    || e.getEntityType() == EntityType.ZOMBIE_VILLAGER
                    || e.getEntityType() == EntityType.ZOMBIFIED_PIGLIN
                    || e.getEntityType() == EntityType.GIANT

                    // Animals
                    || e.getEntityType() == EntityType.AXOLOTL
                    || e.getEntityType() == EntityType.BAT
                    || e.getEntityType() == EntityType.CAT
                    || e.getEntityType() == EntityType.CHICKEN
                    || e.getEntityType() == EntityType.COD
                    || e.getEntityType() == EntityType.COW
                    || e.getEntityType() == EntityType.DONKEY
                    || e.getEntityType() == EntityType.FOX
                    || e.getEntityType() == EntityType.GLOW_SQUID
                    || e.getEntityType() == EntityType.HORSE
                    || e.getEntityType() == EntityType.MUSHROOM_COW
                    || e.getEntityType() == EntityType.MULE
                    || e.getEntityType() == EntityType.OCELOT
                    || e.getEntityType() == EntityType.PANDA
                    || e.getEntityType() == EntityType.PARROT
                    || e.getEntityType() == EntityType.PIG
                    || e.getEntityType() == EntityType.RABBIT
                    || e.getEntityType() == EntityType.SALMON
                    || e.getEntityType() == EntityType.SHEEP
                    || e.getEntityType() == EntityType.SKELETON_HORSE
                    || e.getEntityType() == EntityType.SNOWMAN
                    || e.getEntityType() == EntityType.SQUID
                    || e.getEntityType() == EntityType.STRIDER
                    || e.getEntityType() == EntityType.TROPICAL_FISH
                    || e.getEntityType() == EntityType.TURTLE
                    || e.getEntityType() == EntityType.ZOMBIE_HORSE

                    // Others
                    || e.getEntityType() == EntityType.PLAYER
                    || e.getEntityType() == EntityType.WOLF
                    || e.getEntityType() == EntityType.SPIDER
                    || e.getEntityType() == EntityType.CAVE_SPIDER
                    || e.getEntityType() == EntityType.ENDERMAN
            ) {

                // Sweeping edge hits give no exp.
                if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK)
                    return;

                // Only plain melee hits pass; the sweep case returned above, and any other cause
                // with a player damager falls through without effect.
                if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
                    // The underscore in the suffix matters: DIAMOND_SWORD and IRON_AXE match, but
                    // DIAMOND_PICKAXE ends in "KAXE" rather than "_AXE", so pickaxes are excluded.
                    if ((p.getInventory().getItemInMainHand().getType().toString().endsWith("_SWORD") ||
                            p.getInventory().getItemInMainHand().getType().toString().endsWith("_AXE"))) {
                        // The player's skill state is keyed by UUID in the plugin's shared map,
                        // and the same object is read and updated by FighterCheck.
                        RPGSystem levelManager = plugin.rpgManagerHashMap.get(p.getUniqueId());
                        // Experience comes from the key "FighterHitExp." plus the victim's type,
                        // for example "FighterHitExp.ZOMBIE". A missing key reads as 0.0 through
                        // the Bukkit config, and FighterCheck then returns without doing anything.
                        FighterCheck(e, p, levelManager, (float) plugin.fighterData.getConfig().getDouble("FighterHitExp." + e.getEntityType()));
                        // The debug message is sent after FighterCheck, so it appears even when
                        // the hit was cancelled for an unlocked tool.
                        if (plugin.getConfig().getBoolean("debug"))
                            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + e.getEntity().getName() + " was hit by " + p.getDisplayName());
                    }
                }
            }
        }
    }

    /**
     * Lock checks run top to bottom and stop at the first tier whose unlock level exceeds the
     * player's Fighter level while the held item's name contains that tier. Only when no lock
     * applies does the final branch grant experience. Wooden swords and axes have no lock branch,
     * so they are never blocked.
     */
    private void FighterCheck(EntityDamageByEntityEvent e, Player p, RPGSystem levelManager, float exp) {
        // Returning here also skips every tool lock, so a victim type with no configured positive
        // experience can be hit with any tier. For example, with no FighterHitExp entry for SHEEP,
        // a level 1 player can hit a sheep with a netherite sword.
        if (exp <= 0) return;
        // Stops the player from hitting with a tool below their level
        if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_SWORD") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("STONE_SWORD"))) {
            // Each lock compares the Fighter level with "FighterLevelUnlock." plus the tool's
            // material name. For example, with STONE_SWORD set to 5, a level 3 player holding a
            // stone sword lands here. A missing key reads as 0.
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Stone Sword until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_SWORD") + ".");
            // Cancelling stops the damage, and because the remaining branches are else-if, no
            // experience is granted for the blocked hit.
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_SWORD") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("IRON_SWORD"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Iron Sword until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_SWORD") + ".");
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_SWORD") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_SWORD"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Gold Sword until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_SWORD") + ".");
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_SWORD") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_SWORD"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Diamond Sword until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_SWORD") + ".");
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_SWORD") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_SWORD"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Netherite Sword until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_SWORD") + ".");
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_AXE") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("STONE_AXE"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Stone Axe until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_AXE") + ".");
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_AXE") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("IRON_AXE"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Iron Axe until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_AXE") + ".");
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_AXE") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("GOLDEN_AXE"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Gold Axe until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_AXE") + ".");
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_AXE") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("DIAMOND_AXE"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Diamond Axe until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_AXE") + ".");
            e.setCancelled(true);
        } else if (levelManager.getLevel(RPGSystem.SkillType.Fighter) < plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_AXE") &&
                (p.getInventory().getItemInMainHand().getType().toString().contains("NETHERITE_AXE"))) {
            p.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You can not attack with Netherite Axe until level " + plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_AXE") + ".");
            e.setCancelled(true);

            // Levels the player
        } else if ((p.getInventory().getItemInMainHand().getType().toString().contains("SWORD") ||
                p.getInventory().getItemInMainHand().getType().toString().contains("AXE")) &&
                levelManager.isHighestTool(RPGSystem.SkillType.Fighter, p, plugin)) {
            // If the user is not max level
            if (!levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Fighter)) {
                // Experience is added only when the held item is a sword or axe, isHighestTool
                // accepts it for this player, and the player is not at max Fighter level. At max
                // level nothing is added and no action bar is shown. The new total is written
                // first so that ExpCheck on the next line works with it.
                levelManager.setXp(RPGSystem.SkillType.Fighter, levelManager.getXp(RPGSystem.SkillType.Fighter) + exp, levelManager);
                // ExpCheck receives the player, their skill state and the skill type, and is
                // handed the total that already includes this hit.
                RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Fighter);

                // The action bar shows the experience gained from this single hit alongside the
                // player's Fighter progress from the same RPGSystem object.
                MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Fighter, exp, levelManager);
            }
        }
    }
}
