/*
 * Tests combat and fishing by running console commands against the joined player Alice, then
 * reading skill XP from the plugin's level map, her inventory, the saved profile file and the
 * command output. Tests change drop settings by writing into the plugin's loaded config objects,
 * so the new values apply at once without a reload. The progress-bar and enchant-alias helpers in
 * MiscUtils are called directly, with no server involved.
 */
package com.calrovex.havenrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrovex.havenrpg.rpgsystem.RPGSystem.SkillType;
import com.calrovex.havenrpg.utils.MiscUtils;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatFishingTest extends ServerTest {

    /**
     * JUnit runs the superclass's startServer before this method, so the server is already up when
     * Alice joins.
     */
    @BeforeEach
    void alice() {
        run("join Alice");
    }

    /**
     * Scans only the 36 main slots (hotbar and storage, not armour or offhand) and returns the
     * first stack of the material. Returns null when there is none, which the tests use to show
     * that a drop did not arrive.
     */
    private ItemStack firstOf(String name, Material material) {
        for (int slot = 0; slot < 36; slot++) {
            ItemStack item = player(name).getInventory().getItem(slot);
            if (item != null && item.getType() == material) return item;
        }
        return null;
    }

    /**
     * A chance of 100 and an unlock level of 0 make the drop roll succeed for a new level-0
     * player. The entries replace the whole list, and calling with no arguments sets an empty
     * list. Each entry is a space-separated string whose third token must be a number (see
     * randomDropsSkipBadEntries).
     */
    private void fishingDrops(String... items) {
        plugin.fishingData.getConfig().set("FishingPerks.RandomDrops.Chance", 100);
        plugin.fishingData.getConfig().set("FishingPerks.RandomDrops.UnlockLevel", 0);
        plugin.fishingData.getConfig().set("FishingPerks.RandomDrops.Items", List.of(items));
    }

    @Test
    void hitsGiveFighterExpButSweepsAndCreativeDoNot() {
        run("hold Alice WOODEN_SWORD");
        assertTrue(run("attack Alice ZOMBIE").contains("[Alice action bar] +"));
        double hit = plugin.fighterData.getConfig().getDouble("FighterHitExp.ZOMBIE");
        assertEquals(hit, levels("Alice").getXp(SkillType.Fighter), 0.001);

        // A sweep hit and a hit in creative mode must add nothing, so the XP stays at exactly one
        // hit's worth.
        run("attack Alice ZOMBIE sweep");
        run("gamemode Alice CREATIVE");
        run("attack Alice ZOMBIE");
        assertEquals(hit, levels("Alice").getXp(SkillType.Fighter), 0.001);
    }

    @Test
    void lockedWeaponsCancelTheHit() {
        run("hold Alice STONE_SWORD");
        String out = run("attack Alice SKELETON");
        assertTrue(out.contains("You can not attack with Stone Sword until level 5."));
        // The output marks the attack event as cancelled, and no Fighter XP is added.
        assertTrue(out.contains("[cancelled] attack"));
        assertEquals(0, levels("Alice").getXp(SkillType.Fighter), 0.001);
    }

    @Test
    void killsGiveExpAndRollTheFighterDrop() {
        plugin.fighterData.getConfig().set("FighterPerks.RandomDrops.Chance", 100);
        levels("Alice").setLevel(SkillType.Fighter, 2);
        run("hold Alice WOODEN_SWORD");
        String out = run("kill Alice ZOMBIE");
        // The XP equals the kill exp alone, so killing adds no hit exp on top.
        assertEquals(plugin.fighterData.getConfig().getDouble("FighterKillExp.ZOMBIE"), levels("Alice").getXp(SkillType.Fighter), 0.001);
        assertTrue(out.contains("You got a random Fighter drop."));
        assertTrue(out.contains("drop "));
    }

    @Test
    void eachFishingStateAddsItsExpAndACatchRollsADrop() {
        fishingDrops("string 3 0");
        run("fish Alice BITE");
        run("fish Alice FAILED_ATTEMPT");
        // A bite and a failed attempt add XP but give no drop; only the catch below gives the
        // three string.
        assertNull(firstOf("Alice", Material.STRING));
        run("fish Alice CAUGHT_FISH");
        double expected = plugin.fishingData.getConfig().getDouble("FishingExp.FishBite")
                + plugin.fishingData.getConfig().getDouble("FishingExp.FishFail")
                + plugin.fishingData.getConfig().getDouble("FishingExp.FishCaught");
        assertEquals(expected, levels("Alice").getXp(SkillType.Fishing), 0.001);
        assertEquals(3, firstOf("Alice", Material.STRING).getAmount());
    }

    @Test
    void hoeAndShieldRightClicksAreLockedByLevel() {
        // The grass block gives the hoe and shovel right-clicks a block to target.
        run("set 0 60 0 GRASS_BLOCK");
        run("hold Alice STONE_HOE");
        String out = run("rightclick Alice 0 60 0");
        assertTrue(out.contains("You can not farm with Stone Hoe until level 5.") && out.contains("[cancelled] rightclick"));
        run("hold Alice STONE_SHOVEL");
        assertTrue(run("rightclick Alice 0 60 0").contains("You can not dig with Stone Shovel until level 5."));
        run("hold Alice SHIELD");
        assertTrue(run("rightclick Alice").contains("You can not equip Shield until level 5."));
        // The shield is locked whether the right-click is in the air or on a block.
        assertTrue(run("rightclick Alice 0 60 0").contains("You can not equip Shield until level 5."));

        // Raising Fighter to 5 unlocks the shield, so its lock follows the Fighter level.
        levels("Alice").setLevel(SkillType.Fighter, 5);
        assertFalse(run("rightclick Alice").contains("[cancelled]"));
    }

    @Test
    void levelUpGivesTheRewardCarriesTheRestAndSaves() {
        run("set 0 60 0 STONE");
        run("set 0 61 0 STONE");
        run("hold Alice WOODEN_PICKAXE");
        // Breaking stone adds 1 (the default MiningBlockExp.STONE), so 49.5 becomes 50.5. That is
        // enough for level 1 and leaves 0.5, meaning 50 was used up.
        levels("Alice").setXp(SkillType.Mining, 49.5f, levels("Alice"));
        String out = run("break Alice 0 60 0");
        assertTrue(out.contains("You received 2x IRON_INGOT for leveling up Mining to 1!"));
        assertTrue(out.contains("[Alice sound] BLOCK_NOTE_BLOCK_CHIME"));
        assertEquals(2, firstOf("Alice", Material.IRON_INGOT).getAmount());
        assertEquals(0.5, levels("Alice").getXp(SkillType.Mining), 0.001);
        // The new level is already written to PlayerProfiles.yml, with no explicit save.
        assertEquals(1, dataFile("PlayerProfiles.yml").getInt(player("Alice").getUniqueId() + ".MiningLevels.level"));

        levels("Alice").setXp(SkillType.Mining, 74.5f, levels("Alice"));
        // At level 1, 74.5 plus 1 gives 75.5, which reaches level 2. This level-up shows the plain
        // message rather than a reward.
        assertTrue(run("break Alice 0 61 0").contains("Mining is now level 2!"));
    }

    @Test
    void progressBarFillsAndColoursByShare() {
        String bar = MiscUtils.MakeProgressBar(5, 10, 20, '|');
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // colour code, including one at the very end. At 5 of 10 with 20 bars, that gives 10 green
        // and 10 gray.
        assertEquals(10, bar.split(ChatColor.DARK_GREEN.toString(), -1).length - 1);
        assertEquals(10, bar.split(ChatColor.DARK_GRAY.toString(), -1).length - 1);
        // With colouring by share on, 9 of 10 starts red and 6 of 10 starts gold.
        assertTrue(MiscUtils.MakeProgressBar(9, 10, 10, '|', true).startsWith(ChatColor.DARK_RED.toString()));
        assertTrue(MiscUtils.MakeProgressBar(6, 10, 10, '|', true).startsWith(ChatColor.GOLD.toString()));
        // 12 of 10 still yields exactly 20 symbols once colours are stripped, so a value over the
        // maximum does not lengthen the bar.
        assertEquals(20, ChatColor.stripColor(MiscUtils.MakeProgressBar(12, 10, 20, '|')).length());
    }

    @Test
    void randomDropsParseAmountEnchantNameAndLore() {
        // After the amount and the numeric token, this entry adds an enchant alias with its level.
        // "name;" takes & colour codes with underscores read as spaces, and "lore;" splits its
        // lines on /n.
        fishingDrops("diamond 2 0 fortune 3 name;&6Lucky_Gem lore;First/nSecond");
        assertTrue(run("fish Alice CAUGHT_FISH").contains("You got a random Fishing drop. Lucky Gem."));
        ItemStack gem = firstOf("Alice", Material.DIAMOND);
        assertEquals(2, gem.getAmount());
        assertEquals(3, gem.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS));
        assertEquals(ChatColor.GOLD + "Lucky Gem", gem.getItemMeta().getDisplayName());
        assertEquals(List.of("First", "Second"), gem.getItemMeta().getLore());
    }

    @Test
    void randomDropsSkipBadEntries() {
        fishingDrops();
        String empty = run("fish Alice CAUGHT_FISH");
        // The message argument prints the full output if the assertion fails.
        assertFalse(empty.contains("random Fishing drop") || empty.contains("Exception"), empty);

        fishingDrops("string 1 lots", "cod 1 0");
        String out = run("fish Alice CAUGHT_FISH");
        // The non-numeric third token is reported, and the next entry, cod, still drops, so one
        // bad entry does not stop the rest.
        assertTrue(out.contains("Failed to get random chance."));
        assertEquals(1, firstOf("Alice", Material.COD).getAmount());

        fishingDrops("unobtainium 1 0");
        // An unknown material is reported along with the config path of the list.
        assertTrue(run("fish Alice CAUGHT_FISH").contains("Invalid item unobtainium in Fishing Drops FishingPerks.RandomDrops"));
    }

    @Test
    void enchantAliasesMapToTheirEnchantments() {
        // The alias lookup ignores case ("Fortune").
        assertEquals(Enchantment.LOOT_BONUS_BLOCKS, MiscUtils.AddEnchant("Fortune"));
        assertEquals(Enchantment.getByName("DURABILITY"), MiscUtils.AddEnchant("unbreaking"));
        assertEquals(Enchantment.getByName("DURABILITY"), MiscUtils.AddEnchant("dura"));
        // Names that are not among the aliases give null.
        assertNull(MiscUtils.AddEnchant("sharpness"));
    }
}
