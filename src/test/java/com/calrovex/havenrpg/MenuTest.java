/*
 * Tests the plugin's inventory menus: /stats opens a profile, "click Alice N" clicks slot N of the
 * open menu, and "menu Alice" prints the open menu's title and slots as text for the tests to
 * search. The tests move between menus by slot number, so each menu's slot layout is part of what
 * they check. slotOf reads a slot back from that printout where the position is not fixed.
 */
package com.calrovex.havenrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.menu.PlayerStatsMenu;
import com.calrovex.havenrpg.rpgsystem.RPGSystem.SkillType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {

    @Test
    void statsCommandAndBookOpenTheProfile() {
        run("join Alice");
        // 1000 cm walked plus 500 cm sprinted is 1500 cm, which the profile shows as 15 blocks.
        run("stat Alice WALK_ONE_CM 1000");
        run("stat Alice SPRINT_ONE_CM 500");
        run("Alice /stats");
        String menu = run("menu Alice");
        assertTrue(menu.contains("Alice's Profile") && menu.contains("Blocks Traveled: 15"));
        assertTrue(menu.contains("Mining Stats") && menu.contains("Fishing Stats") && menu.contains("Close"));
        // Alice is not op here, so the profile shows no edit buttons.
        assertFalse(menu.contains("Edit Mining"));

        // Slot 26 is Close in the profile; after it, no menu is open.
        run("click Alice 26");
        assertTrue(run("menu Alice").contains("no menu open"));
        // Right-clicking with the stats book from the first join opens the profile again.
        run("rightclick Alice");
        assertTrue(run("menu Alice").contains("Alice's Profile"));
    }

    @Test
    void statsCommandNeedsItsPermission() {
        run("join Alice");
        run("perm Alice havenrpg.stats false");
        assertTrue(run("Alice /stats").contains("You don't have the permission for this command."));
        assertTrue(run("menu Alice").contains("no menu open"));
    }

    @Test
    void profileLeadsToEachSkillsInfoPerkAndExpMenus() {
        run("join Alice");
        run("Alice /stats");
        run("click Alice 16");
        assertTrue(run("menu Alice").contains("Fishing Info Menu"));
        // Inside the Fishing info menu, slot 15 opens perks, slot 16 opens the exp menu, and slot
        // 26 goes back one level.
        run("click Alice 15");
        assertTrue(run("menu Alice").contains("Fishing Perks"));
        run("click Alice 26");
        run("click Alice 16");
        assertTrue(run("menu Alice").contains("FishingExpMenu"));
        run("click Alice 26");
        run("click Alice 26");
        assertTrue(run("menu Alice").contains("Alice's Profile"));

        String[] infoMenus = {"Mining Info Menu", "Excavation Info Menu", "Farming Info Menu", "Fighter Info Menu",
                "Lumberjack Info Menu"};
        for (int i = 0; i < infoMenus.length; i++) {
            // Profile slots 11 to 15 open the info menus in the order of the array, and slot 16
            // opens Fishing.
            run("click Alice " + (11 + i));
            assertTrue(run("menu Alice").contains(infoMenus[i]), infoMenus[i]);
            // The Fighter info menu returns through slot 53, the last slot of a six-row inventory;
            // the others use 26, the last slot of three rows.
            run("click Alice " + (infoMenus[i].startsWith("Fighter") ? 53 : 26));
            assertTrue(run("menu Alice").contains("Alice's Profile"));
        }
    }

    @Test
    void expMenuPagesStopAtBothEnds() {
        run("join Alice");
        run("Alice /stats");
        run("click Alice 11");
        run("click Alice 16");
        String first = run("menu Alice");
        assertTrue(first.contains("Mining Block Exp") && first.contains("[ANDESITE]") && !first.contains("[LAPIS_ORE]"));
        // In the exp menu, 48 is previous page and 50 is next; each reports when there is no page
        // to move to.
        assertTrue(run("click Alice 48").contains("You are on the first page."));

        run("click Alice 50");
        String second = run("menu Alice");
        assertTrue(second.contains("[LAPIS_ORE]") && !second.contains("[ANDESITE]"));
        assertTrue(run("click Alice 50").contains("You are on the last page."));
        run("click Alice 48");
        assertTrue(run("menu Alice").contains("[ANDESITE]"));

        // Slot 49 returns to the Mining info menu, 26 returns to the profile, and 13 then opens
        // the Farming info menu.
        run("click Alice 49");
        run("click Alice 26");
        run("click Alice 13");
        run("click Alice 16");
        String farming = run("menu Alice");
        assertTrue(farming.contains("CARROT \"[CARROT]\"") && farming.contains("POTATO \"[POTATO]\""), farming);
    }

    @Test
    void editMenuChangesAndSavesTheLevel() {
        run("join Alice");
        run("op Alice");
        run("Alice /stats");
        // As op, Alice sees edit buttons; slot 2 opens Mining editing.
        run("click Alice 2");
        assertTrue(run("menu Alice").contains("Mining Edit Menu"));
        run("click Alice 14");
        assertEquals(5, levels("Alice").getLevel(SkillType.Mining));
        // Each change is saved to PlayerProfiles.yml right away.
        assertEquals(5, dataFile("PlayerProfiles.yml").getInt(player("Alice").getUniqueId() + ".MiningLevels.level"));
        assertTrue(run("menu Alice").contains("Mining: 5"));
        // Slot 22 brings the level from 5 down to 3, and slot 11 below resets it to 0.
        run("click Alice 22");
        assertEquals(3, levels("Alice").getLevel(SkillType.Mining));
        run("click Alice 11");
        assertEquals(0, dataFile("PlayerProfiles.yml").getInt(player("Alice").getUniqueId() + ".MiningLevels.level"));
    }

    @Test
    void findPlayerMenuSetsTheTarget() {
        run("join Alice");
        run("join Bob");
        run("op Alice");
        run("Alice /stats");
        run("click Alice 7");
        // Slot 10 of the Fishing edit menu lists the online players. Both fit on one page, so
        // "next" reports the last page.
        run("click Alice 10");
        String menu = run("menu Alice");
        assertTrue(menu.contains("Choose a Player") && menu.contains("\"Alice\"") && menu.contains("\"Bob\""));
        assertTrue(run("click Alice 50").contains("You are on the last page."));

        // The slot is read from the printout because the test does not fix the order of the listed
        // players.
        run("click Alice " + slotOf(menu, "\"Bob\""));
        assertTrue(run("menu Alice").contains("Fishing Edit Menu"));
        // After Bob is chosen, edits change his level only; Alice's stays 0.
        run("click Alice 12");
        assertEquals(1, levels("Bob").getLevel(SkillType.Fishing));
        assertEquals(0, levels("Alice").getLevel(SkillType.Fishing));

        run("click Alice 10");
        // Slot 49 leaves the player list without choosing anyone and returns to the edit menu.
        run("click Alice 49");
        assertTrue(run("menu Alice").contains("Fishing Edit Menu"));

        run("quit Alice");
        run("join Alice");
        run("Alice /stats");
        run("click Alice 7");
        // After a quit and rejoin, the edit menu shows Alice's own head again, so the chosen
        // target no longer holds.
        assertTrue(run("menu Alice").contains("PLAYER_HEAD \"Alice\""));
    }

    @Test
    void clicksOnGlassEmptySlotsAndTheOwnInventoryChangeNothing() {
        run("join Alice");
        run("give Alice BARRIER");
        Player alice = player("Alice");
        // The profile is built and opened directly, so the events below can name its inventory.
        Menu profile = new PlayerStatsMenu(HavenRPG.getPlayerMenuUtility(alice));
        profile.open();
        String before = run("menu Alice");
        run("click Alice 0");

        Inventory own = alice.getInventory();
        // This click has Alice's own inventory as the clicked inventory while the profile is open.
        // The second event clicks the empty slot 5 of the profile.
        InventoryClickEvent ownClick = new InventoryClickEvent(alice, profile.getInventory(), own, 1, own.getItem(1), null, false);
        Bukkit.getPluginManager().callEvent(ownClick);
        InventoryClickEvent emptyClick = new InventoryClickEvent(alice, profile.getInventory(), profile.getInventory(), 5, null, null, false);
        Bukkit.getPluginManager().callEvent(emptyClick);

        // Both clicks must end cancelled, the printout must stay unchanged, and no exception may
        // be logged.
        assertTrue(ownClick.isCancelled() && emptyClick.isCancelled());
        assertEquals(before, run("menu Alice"));
        assertFalse(server.output().contains("Exception"));
    }

    private static int slotOf(String menu, String text) {
        for (String line : menu.split("\n")) {
            if (line.contains(text)) {
                // The slot number is taken as the second token after splitting the trimmed line on
                // runs of spaces and colons, so the printout must put it second on each line.
                return Integer.parseInt(line.trim().split("[ :]+")[1]);
            }
        }
        // The test fails with the printout when the text is absent.
        throw new AssertionError(text + " not in " + menu);
    }
}
