/*
 * Checks that an armour piece needing a Fighter level is refused below that level and worn at it,
 * whether it comes through a shift-click, a cursor placement, a right-click or a dispenser. It
 * also checks that a piece moved into an open chest, a right-click on a blocked block, a leather
 * piece and a creative player bring no refusal.
 */
package com.calrovex.havenrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrovex.havenrpg.rpgsystem.RPGSystem.SkillType;

import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArmorTest extends ServerTest {

    /**
     * The tests below expect this text at Fighter level 9 and not at level 10.
     */
    private static final String REFUSED = "You can not equip Iron Helmet until level 10.";

    @BeforeEach
    void alice() {
        run("join Alice");
    }

    private Material helmet() {
        // Slot 39 is where ArmorListener.armorSlot puts helmets; null means nothing is worn there.
        return player("Alice").getInventory().getItem(39) == null ? null : player("Alice").getInventory().getItem(39).getType();
    }

    @Test
    void shiftClickIsRefusedOneLevelBelowAndEquipsAtTheLevel() {
        run("give Alice IRON_HELMET");
        levels("Alice").setLevel(SkillType.Fighter, 9);
        // Shift-clicking slot 1 while the helmet slot is empty and no container is open fires the
        // equip event.
        assertTrue(run("click Alice 1 shift").contains(REFUSED));
        assertNull(helmet());
        // A refused equip leaves the helmet in the slot it came from.
        assertEquals(Material.IRON_HELMET, player("Alice").getInventory().getItem(1).getType());

        levels("Alice").setLevel(SkillType.Fighter, 10);
        assertFalse(run("click Alice 1 shift").contains(REFUSED));
        assertEquals(Material.IRON_HELMET, helmet());
    }

    @Test
    void cursorIntoTheHelmetSlot() {
        run("give Alice IRON_HELMET");
        // Clicking slot 1 lifts the helmet onto the cursor, so clicking 39 then places it in its
        // own armour slot, which fires the event.
        run("click Alice 1");
        assertTrue(run("click Alice 39").contains(REFUSED));
        assertNull(helmet());

        levels("Alice").setLevel(SkillType.Fighter, 10);
        run("click Alice 39");
        assertEquals(Material.IRON_HELMET, helmet());
    }

    @Test
    void rightClickWithTheHelmetInHand() {
        run("hold Alice IRON_HELMET");
        assertTrue(run("rightclick Alice").contains(REFUSED));
        assertNull(helmet());

        levels("Alice").setLevel(SkillType.Fighter, 10);
        run("rightclick Alice");
        assertEquals(Material.IRON_HELMET, helmet());
    }

    @Test
    void shiftClickWithAChestOpenMovesThePieceIntoTheChest() {
        run("set 0 60 0 CHEST");
        run("hold Alice IRON_HELMET");
        run("rightclick Alice 0 60 0");
        // With the chest open, the click's top inventory is not CRAFTING, so ArmorListener fires
        // no event and the helmet moves into the chest's slot 0.
        assertFalse(run("click Alice 0 shift own").contains(REFUSED));
        assertNull(helmet());
        assertNull(player("Alice").getInventory().getItem(0));
        assertTrue(run("menu Alice").contains("slot 0: IRON_HELMET"));
    }

    @Test
    void dispenserPuttingOnTheHelmet() {
        assertTrue(run("dispense Alice IRON_HELMET").contains(REFUSED));
        assertNull(helmet());

        levels("Alice").setLevel(SkillType.Fighter, 10);
        run("dispense Alice IRON_HELMET");
        assertEquals(Material.IRON_HELMET, helmet());
    }

    @Test
    void rightClickOnABlockedBlockFiresNoEquip() {
        run("set 0 60 0 CHEST");
        run("hold Alice IRON_HELMET");
        // The test expects CHEST to be in ArmorListener's blocked list, so this right-click opens
        // the chest and fires no equip event.
        assertFalse(run("rightclick Alice 0 60 0").contains(REFUSED));
        assertNull(helmet());
    }

    @Test
    void freePiecesAndCreativePlayersAreNeverRefused() {
        run("hold Alice LEATHER_HELMET");
        run("rightclick Alice");
        assertEquals(Material.LEATHER_HELMET, helmet());

        run("gamemode Alice CREATIVE");
        run("give Alice IRON_BOOTS");
        run("click Alice 0 shift");
        assertEquals(Material.IRON_BOOTS, player("Alice").getInventory().getItem(36).getType());
    }
}
