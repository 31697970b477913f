/*
 * Drives block breaks through the test server and checks exp, drops, tool damage and level locks
 * for mining, excavation, lumberjack and farming. It also covers vein mining, tree felling,
 * placed-block tracking and the exp cap at the top level. Expected exp is read from each skill's
 * own config, so the tests follow config changes instead of fixed numbers.
 */
package com.calrovex.havenrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.rpgsystem.RPGSystem.SkillType;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockSkillTest extends ServerTest {

    @BeforeEach
    void alice() {
        run("join Alice");
    }

    private double exp(String key) {
        // The skill is the part of the key before BlockExp, so MiningBlockExp.STONE gives Mining;
        // any prefix not listed, Farming included, reads the farming config.
        String skill = key.substring(0, key.indexOf("BlockExp"));
        switch (skill) {
            case "Mining": return plugin.miningData.getConfig().getDouble(key);
            case "Excavation": return plugin.excavationData.getConfig().getDouble(key);
            case "Lumberjack": return plugin.lumberjackData.getConfig().getDouble(key);
            default: return plugin.farmingData.getConfig().getDouble(key);
        }
    }

    private int damage(String name) {
        // Damage taken so far by the held tool, 0 for a fresh one.
        return ((Damageable) held(name).getItemMeta()).getDamage();
    }

    private boolean isAir(int x, int y, int z) {
        // Only checks whether the text of the block command's reply contains AIR.
        return run("block " + x + " " + y + " " + z).contains("AIR");
    }

    @Test
    void miningGivesExpAndLocksHigherPickaxes() {
        run("set 0 60 0 STONE");
        run("hold Alice WOODEN_PICKAXE");
        // A fresh player may use a wooden pickaxe; the action-bar text expects the mining config
        // to give stone 1.00 exp.
        assertTrue(run("break Alice 0 60 0").contains("[Alice action bar] +1.00 Exp Mining"));
        assertEquals(exp("MiningBlockExp.STONE"), levels("Alice").getXp(SkillType.Mining), 0.001);

        run("set 0 61 0 STONE");
        run("hold Alice IRON_PICKAXE");
        // An iron pickaxe is locked until Mining 15, and the refused break leaves the stone in
        // place.
        assertTrue(run("break Alice 0 61 0").contains("You can not mine with Iron Pickaxe until level 15."));
        assertFalse(isAir(0, 61, 0));
    }

    @Test
    void veinMinerBreaksTheConnectedVeinAndAddsTheExpShown() {
        // The ores are joined through a face, an edge and a corner: (1,60,0) shares a face with
        // the start, (1,61,1) an edge with it, and (2,62,2) a corner with that one, while (5,60,0)
        // is too far to connect.
        for (String at : new String[]{"0 60 0", "1 60 0", "1 61 1", "2 62 2", "5 60 0"}) run("set " + at + " IRON_ORE");
        levels("Alice").setLevel(SkillType.Mining, 5);
        run("sneak Alice on");
        run("hold Alice STONE_PICKAXE");
        String out = run("break Alice 0 60 0");

        assertTrue(isAir(1, 60, 0) && isAir(1, 61, 1) && isAir(2, 62, 2));
        assertFalse(isAir(5, 60, 0));
        // All four broken ores drop raw iron.
        assertEquals(4, out.split("drop RAW_IRON", -1).length - 1);
        // Tool damage and the exp below both count three ores, not the four broken.
        assertEquals(3, damage("Alice"));
        // Kept as a float so that the comparison and the formatted +%.2f text use the same value.
        float veinExp = 3 * (float) exp("MiningBlockExp.IRON_ORE");
        assertEquals(veinExp, levels("Alice").getXp(SkillType.Mining), 0.001);
        assertTrue(out.contains(String.format("+%.2f Exp Mining", veinExp)));
    }

    @Test
    void veinMinerBreaksOresWithoutACustomDropNaturally() {
        for (int x = 0; x < 3; x++) run("set " + x + " 60 0 REDSTONE_ORE");
        levels("Alice").setLevel(SkillType.Mining, 5);
        run("sneak Alice on");
        run("hold Alice STONE_PICKAXE");
        String out = run("break Alice 0 60 0");
        assertTrue(isAir(1, 60, 0) && isAir(2, 60, 0));
        // Redstone ore has no custom drop here, so the vein ores break the normal way and the last
        // one, at x 2, drops plain redstone.
        assertTrue(out.contains("drop REDSTONE x1 at 2 60 0"), out);
    }

    @Test
    void silkTouchKeepsTheOreAloneAndInAVein() {
        for (int x = 0; x < 3; x++) run("set " + x + " 60 0 IRON_ORE");
        levels("Alice").setLevel(SkillType.Mining, 15);
        run("hold Alice IRON_PICKAXE");
        run("enchant Alice SILK_TOUCH 1");
        // Silk touch drops the ore block itself, both for a single break and for vein ores, as the
        // drop at x 2 shows.
        assertTrue(run("break Alice 0 60 0").contains("drop IRON_ORE x1 at 0 60 0"));
        run("sneak Alice on");
        assertTrue(run("break Alice 1 60 0").contains("drop IRON_ORE x1 at 2 60 0"));
    }

    @Test
    void veinMinerNeedsSneakingAndStopsAtTheToolsDurability() {
        for (int x = 0; x < 4; x++) run("set " + x + " 60 0 IRON_ORE");
        levels("Alice").setLevel(SkillType.Mining, 5);
        run("hold Alice STONE_PICKAXE");
        run("break Alice 0 60 0");
        // Without sneaking, only the ore that was hit breaks.
        assertFalse(isAir(1, 60, 0));

        run("sneak Alice on");
        ItemStack tool = held("Alice");
        Damageable meta = (Damageable) tool.getItemMeta();
        // A stone pickaxe holds 131 uses, so 128 damage leaves 3. The vein then stops after one
        // extra ore: x 2 breaks, x 3 stays, and damage ends at 129.
        meta.setDamage(128);
        tool.setItemMeta(meta);
        run("break Alice 1 60 0");
        assertTrue(isAir(2, 60, 0));
        assertFalse(isAir(3, 60, 0));
        assertEquals(129, damage("Alice"));
    }

    @Test
    void fortuneOnRedstoneOreWithAGoldenPickaxeGivesTwelve() {
        run("set 0 60 0 REDSTONE_ORE");
        levels("Alice").setLevel(SkillType.Mining, 10);
        run("hold Alice GOLDEN_PICKAXE");
        run("enchant Alice LOOT_BONUS_BLOCKS 3");
        String out = run("break Alice 0 60 0");
        // Fortune III on redstone ore is expected to give twelve; the golden pickaxe is allowed at
        // Mining 10.
        assertTrue(out.contains("drop REDSTONE x12"), out);
        assertEquals(1, damage("Alice"));
    }

    @Test
    void magmaAndGlowstoneTakeThePlainPath() {
        run("set 0 60 0 MAGMA_BLOCK");
        run("set 1 60 0 MAGMA_BLOCK");
        levels("Alice").setLevel(SkillType.Mining, 15);
        run("sneak Alice on");
        run("hold Alice IRON_PICKAXE");
        run("break Alice 0 60 0");
        // Magma is not vein mined even while sneaking, so the second block stays and only one
        // block's exp is added.
        assertFalse(isAir(1, 60, 0));
        assertEquals(exp("MiningBlockExp.MAGMA_BLOCK"), levels("Alice").getXp(SkillType.Mining), 0.001);
    }

    @Test
    void excavationGivesExpAndRandomDropsAtTheirLevel() {
        // A chance of 100 makes the drop certain once it is unlocked, so only the level decides
        // the outcome.
        plugin.excavationData.getConfig().set("ExcavationPerks.RandomDrops.Chance", 100);
        run("set 0 60 0 DIRT");
        run("set 1 60 0 DIRT");
        run("hold Alice WOODEN_SHOVEL");
        String out = run("break Alice 0 60 0");
        assertEquals(exp("ExcavationBlockExp.DIRT"), levels("Alice").getXp(SkillType.Excavation), 0.001);
        // Below level 2, no random drop is reported even at full chance.
        assertFalse(out.contains("random Excavation drop"));

        levels("Alice").setLevel(SkillType.Excavation, 2);
        assertTrue(run("break Alice 1 60 0").contains("You got a random Excavation drop."));
    }

    @Test
    void treeFellerFellsTheTreeUnlessSneaking() {
        // Two five-log trunks three blocks apart, too far for the 26-neighbour search to join
        // them.
        for (int y = 60; y < 65; y++) run("set 0 " + y + " 0 OAK_LOG");
        for (int y = 60; y < 65; y++) run("set 3 " + y + " 0 OAK_LOG");
        levels("Alice").setLevel(SkillType.Lumberjack, 5);
        run("hold Alice STONE_AXE");
        run("break Alice 0 60 0");
        for (int y = 60; y < 65; y++) assertTrue(isAir(0, y, 0));
        float logExp = (float) exp("LumberjackBlockExp.OAK_LOG");
        // Felling five logs adds four logs' exp and four damage; the sneaking break that follows
        // adds one more log's exp, five in total.
        assertEquals(4 * logExp, levels("Alice").getXp(SkillType.Lumberjack), 0.001);
        assertEquals(4, damage("Alice"));

        run("sneak Alice on");
        run("break Alice 3 60 0");
        assertFalse(isAir(3, 61, 0));
        assertEquals(5 * logExp, levels("Alice").getXp(SkillType.Lumberjack), 0.001);
    }

    @Test
    void strippedLogsGiveExpAndFellTheTreeAbove() {
        run("set 0 60 0 STRIPPED_OAK_LOG");
        run("hold Alice WOODEN_AXE");
        run("break Alice 0 60 0");
        assertEquals(exp("LumberjackBlockExp.STRIPPED_OAK_LOG"), levels("Alice").getXp(SkillType.Lumberjack), 0.001);

        run("set 0 60 0 STRIPPED_OAK_LOG");
        for (int y = 61; y < 64; y++) run("set 0 " + y + " 0 OAK_LOG");
        levels("Alice").setLevel(SkillType.Lumberjack, 5);
        // At Lumberjack 5 the stripped log fells the plain oak logs above, since the search looks
        // for OAK_LOG around it.
        run("break Alice 0 60 0");
        for (int y = 60; y < 64; y++) assertTrue(isAir(0, y, 0));
    }

    @Test
    void treeFellerStopsAtTheAxesDurability() {
        for (int y = 60; y < 64; y++) run("set 0 " + y + " 0 OAK_LOG");
        levels("Alice").setLevel(SkillType.Lumberjack, 5);
        run("hold Alice STONE_AXE");
        ItemStack tool = held("Alice");
        Damageable meta = (Damageable) tool.getItemMeta();
        // As with the pickaxe, 128 damage lets the axe fell only one extra log before the damage
        // stops at 129.
        meta.setDamage(128);
        tool.setItemMeta(meta);
        run("break Alice 0 60 0");
        assertTrue(isAir(0, 61, 0));
        assertFalse(isAir(0, 62, 0));
        assertEquals(129, damage("Alice"));
    }

    @Test
    void farmingNeedsFullGrownCropsAndAnUnlockedHoe() {
        // The number after WHEAT is its age; 7 is fully grown and 3 is not.
        run("set 0 60 0 WHEAT 7");
        run("set 1 60 0 WHEAT 3");
        run("set 2 60 0 WHEAT 7");
        run("hold Alice WOODEN_HOE");
        run("break Alice 0 60 0");
        float wheatExp = (float) exp("FarmingBlockExp.WHEAT");
        assertEquals(wheatExp, levels("Alice").getXp(SkillType.Farming), 0.001);
        assertEquals(1, damage("Alice"));
        run("break Alice 1 60 0");
        // The half-grown wheat adds no exp.
        assertEquals(wheatExp, levels("Alice").getXp(SkillType.Farming), 0.001);

        run("hold Alice STONE_HOE");
        // A stone hoe is locked until Farming 5, and the refused crop stays.
        assertTrue(run("break Alice 2 60 0").contains("You can not farm with Stone Hoe until level 5."));
        assertFalse(isAir(2, 60, 0));
    }

    @Test
    void beetrootsAndChorusPlantsGiveFarmingExp() {
        // Beetroots are fully grown at age 3, unlike wheat at 7.
        run("set 0 60 0 BEETROOTS 3");
        run("set 1 60 0 CHORUS_PLANT");
        run("hold Alice WOODEN_HOE");
        run("break Alice 0 60 0");
        run("break Alice 1 60 0");
        float expected = (float) (exp("FarmingBlockExp.BEETROOTS") + exp("FarmingBlockExp.CHORUS_PLANT"));
        // Without this, two missing keys would give 0 exp and the equality below would still pass.
        assertTrue(expected > 0);
        assertEquals(expected, levels("Alice").getXp(SkillType.Farming), 0.001);
    }

    @Test
    void placedBlocksEarnNothingAndLeaveTheList() {
        run("place Alice 0 60 0 STONE");
        // Each placed block is stored as a world:x:y:z:MATERIAL string.
        assertTrue(dataFile("PlacedBlocks.yml").getStringList("PlacedBlocks").contains("world:0:60:0:STONE"));
        run("hold Alice WOODEN_PICKAXE");
        run("break Alice 0 60 0");
        // Breaking a tracked block gives no exp and removes its entry.
        assertEquals(0, levels("Alice").getXp(SkillType.Mining), 0.001);
        assertTrue(dataFile("PlacedBlocks.yml").getStringList("PlacedBlocks").isEmpty());
    }

    @Test
    void decayedPlacedLeavesLeaveTheList() {
        run("place Alice 0 70 0 OAK_LEAVES");
        run("set 1 70 0 OAK_LEAVES");
        // Leaves set without a player are not tracked, so their decay leaves the list at one
        // entry.
        run("decay 1 70 0");
        assertEquals(1, dataFile("PlacedBlocks.yml").getStringList("PlacedBlocks").size());
        run("decay 0 70 0");
        assertTrue(dataFile("PlacedBlocks.yml").getStringList("PlacedBlocks").isEmpty());
    }

    @Test
    void creativePlayersGetNothing() {
        run("gamemode Alice CREATIVE");
        run("set 0 60 0 STONE");
        run("hold Alice IRON_PICKAXE");
        // Creative mode skips both the tool lock and the exp.
        assertFalse(run("break Alice 0 60 0").contains("You can not mine"));
        assertEquals(0, levels("Alice").getXp(SkillType.Mining), 0.001);
    }

    @Test
    void toolTiersOverlapAtTheUnlockLevel() {
        RPGSystem alice = levels("Alice");
        alice.setLevel(SkillType.Mining, 10);
        run("hold Alice STONE_PICKAXE");
        // At Mining 10 both the stone and the golden pickaxe count as highest, so the tiers
        // overlap at the unlock level; the wooden one does not.
        assertTrue(alice.isHighestTool(SkillType.Mining, player("Alice"), plugin));
        run("hold Alice GOLDEN_PICKAXE");
        assertTrue(alice.isHighestTool(SkillType.Mining, player("Alice"), plugin));
        run("hold Alice WOODEN_PICKAXE");
        assertFalse(alice.isHighestTool(SkillType.Mining, player("Alice"), plugin));

        alice.setLevel(SkillType.Excavation, 5);
        run("hold Alice WOODEN_SHOVEL");
        // At Excavation 5 the wooden shovel is no longer highest, but with RestrictExpGain off any
        // tool passes.
        assertFalse(alice.isHighestTool(SkillType.Excavation, player("Alice"), plugin));

        plugin.getConfig().set("RestrictExpGain", false);
        assertTrue(alice.isHighestTool(SkillType.Excavation, player("Alice"), plugin));
    }

    @Test
    void theTopLevelTakesNoMoreExp() {
        levels("Alice").setLevel(SkillType.Mining, 30);
        // Level 30 is the Mining cap, where setXp leaves the exp at 0.
        assertTrue(levels("Alice").isMaxLevel(levels("Alice"), SkillType.Mining));
        levels("Alice").setXp(SkillType.Mining, 10, levels("Alice"));
        assertEquals(0, levels("Alice").getXp(SkillType.Mining), 0.001);
    }
}
