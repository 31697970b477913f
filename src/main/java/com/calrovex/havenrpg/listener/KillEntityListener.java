/*
 * Grants Fighter experience when a player kills an entity with a melee, sweep, projectile or
 * thorns hit. The last damage cause of the dying entity decides whether GrantKillExp runs. That
 * method looks up the killer's cached RPGSystem and adds the per-entity-type xp from the fighter
 * config when the highest-tool and max-level checks allow. It then may roll random drops.
 */
package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.MiscUtils;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class KillEntityListener implements Listener {

    HavenRPG plugin;

    public KillEntityListener(HavenRPG plugin) {

        this.plugin = plugin;
    }


    @EventHandler
    public void onKillEntity(EntityDeathEvent e) {
        Entity dead = e.getEntity();
        // getKiller is null when no player is credited with the kill; GrantKillExp filters that
        // case out.
        Player p = e.getEntity().getKiller();
        EntityDamageEvent eDmg = dead.getLastDamageCause();
        // Without a recorded damage cause there is nothing to classify, so no xp is granted.
        if (eDmg == null) return;

        // Causes not listed here, such as fire or fall damage, grant nothing even when a player is
        // credited as killer.
        switch (eDmg.getCause()) {

            case ENTITY_ATTACK:
            case ENTITY_SWEEP_ATTACK:
            case PROJECTILE:
            case THORNS:
                GrantKillExp(p, e);
                break;

            default:
                break;
        }
    }

    private void GrantKillExp(Player p, EntityDeathEvent e) {
        // A null killer fails instanceof, so kills with no player credited grant nothing.
        if (p instanceof Player) {
            RPGSystem levelManager = plugin.rpgManagerHashMap.get(p.getUniqueId());

            if (levelManager.isHighestTool(RPGSystem.SkillType.Fighter, p, plugin)) {
                if (!levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Fighter)) {
                    System.out.println("We killed " + e.getEntity().getName());
                    // The key is the entity type name, such as FighterKillExp.ZOMBIE; a type with
                    // no entry reads as 0 and the exp > 0 check then skips it.
                    float exp = (float) plugin.fighterData.getConfig().getDouble("FighterKillExp." + e.getEntity().getType());
                    System.out.println("Gaining " + exp + " Experience.");
                    if (exp > 0) {
                        levelManager.setXp(RPGSystem.SkillType.Fighter, levelManager.getXp(RPGSystem.SkillType.Fighter) + exp,  levelManager);
                        RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Fighter);
                        MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Fighter, exp,  levelManager);
                    }
                }
            }
            // Random drops are checked outside the xp branch, so they can roll even when xp was
            // withheld for the tool or max-level checks.
            if (plugin.fighterData.getConfig().getBoolean("FighterPerks.RandomDrops.Enabled")) {
                if (levelManager.getLevel(RPGSystem.SkillType.Fighter) >= plugin.fighterData.getConfig().getInt("FighterPerks.RandomDrops.UnlockLevel")) {
                    MiscUtils.RandomDrops(p, RPGSystem.SkillType.Fighter, e.getEntity().getLocation());
                }
            }

        }
    }
}
