/*
 * Awards Fishing skill experience for three fishing states and, when a fish is caught, may trigger
 * random drops. Each state reads its own experience amount from fishingData config. The amount is
 * added to the player's RPGSystem only when it is positive and the skill is not at max level,
 * followed by ExpCheck and an action-bar notice.
 */
package com.calrovex.havenrpg.listener;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.MiscUtils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

public class PlayerFishingListener implements Listener {
    HavenRPG plugin;
    public PlayerFishingListener(HavenRPG plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onFishingEvent(PlayerFishEvent e) {
        Player p = e.getPlayer();
        if (p.getGameMode() == GameMode.CREATIVE) {
            return;
        }
        // Each state reads its own config key, so a catch, a bite and a failed attempt can be
        // worth different amounts.
        if (e.getState() == PlayerFishEvent.State.CAUGHT_FISH) {
            RPGSystem levelManager = plugin.rpgManagerHashMap.get(p.getUniqueId());
            // The config value is read as a double and narrowed to float to match the XP type
            // passed to setXp.
            float exp = (float) plugin.fishingData.getConfig().getDouble("FishingExp.FishCaught");
            // A zero or negative configured amount disables the award for this state. The
            // max-level check stops XP from growing past the top level.
            if (exp > 0 && !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Fishing)) {
                // New XP is the old total plus exp; 12.5 plus 3.0 stores 15.5. This runs before
                // ExpCheck so that the check sees the updated total.
                levelManager.setXp(RPGSystem.SkillType.Fishing, levelManager.getXp(RPGSystem.SkillType.Fishing) + exp, levelManager);
                RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Fishing);
                MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Fishing, exp, levelManager);
            }
            // Random drops are checked outside the XP block, so they still apply at max level or
            // when the catch is worth no experience.
            if (plugin.fishingData.getConfig().getBoolean("FishingPerks.RandomDrops.Enabled")) {
                // The comparison is at-or-above, so a player exactly at UnlockLevel already gets
                // drops.
                if (levelManager.getLevel(RPGSystem.SkillType.Fishing) >= plugin.fishingData.getConfig().getInt("FishingPerks.RandomDrops.UnlockLevel")) {
                    MiscUtils.RandomDrops(p, RPGSystem.SkillType.Fishing, null);
                }
            }
        }
        if (e.getState() == PlayerFishEvent.State.BITE) {
            RPGSystem levelManager = plugin.rpgManagerHashMap.get(p.getUniqueId());
            float exp = (float) plugin.fishingData.getConfig().getDouble("FishingExp.FishBite");
            if (exp > 0 && !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Fishing)) {
                levelManager.setXp(RPGSystem.SkillType.Fishing, levelManager.getXp(RPGSystem.SkillType.Fishing) + exp, levelManager);
                RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Fishing);
                MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Fishing, exp, levelManager);
            }
        }
        if (e.getState() == PlayerFishEvent.State.FAILED_ATTEMPT) {
            RPGSystem levelManager = plugin.rpgManagerHashMap.get(p.getUniqueId());
            float exp = (float) plugin.fishingData.getConfig().getDouble("FishingExp.FishFail");
            if (exp > 0 && !levelManager.isMaxLevel(levelManager, RPGSystem.SkillType.Fishing)) {
                levelManager.setXp(RPGSystem.SkillType.Fishing, levelManager.getXp(RPGSystem.SkillType.Fishing) + exp, levelManager);
                RPGSystem.ExpCheck(p, levelManager, RPGSystem.SkillType.Fishing);
                MiscUtils.SendActionBarMessage(p, RPGSystem.SkillType.Fishing, exp, levelManager);
            }
        }
    }
}
