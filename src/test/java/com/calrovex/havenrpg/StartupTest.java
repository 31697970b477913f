/*
 * Tests enabling and startup behaviour: the data files written to the plugin folder, the reload
 * command, the update check against a local HTTP server, profile registration on first join and
 * loading on return, the stats book command and permission denials. Some tests stop the server and
 * call start again on the same temporary folder, so files written before the restart are what the
 * new server reads.
 */
package com.calrovex.havenrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrovex.havenrpg.rpgsystem.RPGSystem.SkillType;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class StartupTest extends ServerTest {

    @Test
    void enableWritesTheDataFilesAndRegistersTheCommands() {
        String[] files = {"MiningConfig.yml", "ExcavationConfig.yml", "FarmingConfig.yml", "FighterConfig.yml",
                "FishingConfig.yml", "LumberjackConfig.yml", "PlayerProfiles.yml", "PlacedBlocks.yml"};
        for (String file : files) {
            assertTrue(Files.exists(dir.resolve("plugins/HavenRPG/" + file)), file);
        }
        assertTrue(server.output().contains("Loaded successfully."));
        // The console has the permission that a plain player lacks at the end of
        // reloadReadsEditedConfigsAndNeedsItsPermission.
        assertTrue(run("/hreload").contains("Configs reloaded."));
    }

    @Test
    void updateCheckComparesTheServedVersion() throws Exception {
        // Two rounds run: serving the plugin's own version must report nothing new, and serving
        // 9.9.9 must offer it. Each round stops the running server and starts a new one pointed at
        // a fresh local HTTP server on a port the system picks.
        for (String served : new String[]{plugin.getDescription().getVersion(), "9.9.9"}) {
            server.stop();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                // The body ends in a newline, so the first round passing shows the comparison is
                // not thrown off by it.
                byte[] body = (served + "\n").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            http.start();
            try {
                start("UpdateURL: \"http://127.0.0.1:" + http.getAddress().getPort() + "/?resource=\"\n");
                String expected = served.equals("9.9.9") ? "Get the latest version 9.9.9" : "No new version available.";
                // The message may appear after start returns, so the test polls up to 100 times at
                // 50 ms, about 5 seconds.
                for (int i = 0; i < 100 && !server.output().contains(expected); i++) Thread.sleep(50);
                assertTrue(server.output().contains(expected), expected);
            } finally {
                // Stopping in finally frees the HTTP server even when a round fails.
                http.stop(0);
            }
        }
    }

    @Test
    void firstJoinRegistersAndAReturningJoinLoads() throws IOException {
        run("join Alice");
        String uuid = player("Alice").getUniqueId().toString();
        assertEquals(0, dataFile("PlayerProfiles.yml").getInt(uuid + ".MiningLevels.level"));
        assertTrue(dataFile("PlayerProfiles.yml").isSet(uuid + ".FishingLevels.xp"));
        // A first join gives the stats book.
        assertTrue(run("inv Alice").contains("WRITTEN_BOOK"));

        levels("Alice").setLevel(SkillType.Mining, 4);
        // The level is saved explicitly so it is on file before the restart.
        levels("Alice").SavePlayerProfiles(player("Alice"), SkillType.Mining, levels("Alice"));
        run("quit Alice");
        server.stop();
        start("UpdateURL: \"http://127.0.0.1:9/?resource=\"\n");
        run("join Alice");
        assertEquals(4, levels("Alice").getLevel(SkillType.Mining));
        // A returning player gets no second book.
        assertFalse(run("inv Alice").contains("WRITTEN_BOOK"));

        run("quit Alice");
        // A changed stored name does not stop the profile from loading by UUID.
        plugin.playerData.getConfig().set(uuid + ".Name", "OldName");
        run("join Alice");
        assertEquals(4, levels("Alice").getLevel(SkillType.Mining));
    }

    @Test
    void statsBookNeedsItsPermission() {
        run("join Alice");
        assertTrue(run("Alice /statsbook").contains("Here's your new book!"));
        // Two books: the one from joining plus the one from the command.
        assertEquals(2, bookCount("Alice"));

        run("perm Alice havenrpg.statsbook false");
        assertTrue(run("Alice /statsbook").contains("You don't have the permission for this command."));
        assertEquals(2, bookCount("Alice"));
    }

    @Test
    void statsBookDropsWhenTheInventoryIsFull() {
        run("join Alice");
        // The join book plus 35 swords fill all 36 main slots, so the new book is dropped instead
        // of added.
        for (int i = 0; i < 35; i++) run("give Alice WOODEN_SWORD");
        assertTrue(run("Alice /statsbook").contains("drop WRITTEN_BOOK"));
    }

    @Test
    void reloadReadsEditedConfigsAndNeedsItsPermission() throws IOException {
        assertEquals(1.0, plugin.miningData.getConfig().getDouble("MiningBlockExp.STONE"));
        Path mining = dir.resolve("plugins/HavenRPG/MiningConfig.yml");
        // Editing the file alone leaves the loaded value at 1 until /hreload. The replace depends
        // on the default file holding STONE inside a flow map.
        Files.writeString(mining, Files.readString(mining).replace("{STONE: 1,", "{STONE: 42,"));
        assertEquals(1.0, plugin.miningData.getConfig().getDouble("MiningBlockExp.STONE"));
        run("/hreload");
        assertEquals(42.0, plugin.miningData.getConfig().getDouble("MiningBlockExp.STONE"));

        run("join Alice");
        assertTrue(run("Alice /hreload").contains("You don't have the permission for this command."));
    }

    @Test
    void serverReloadKeepsOnlinePlayersLevels() {
        run("join Alice");
        levels("Alice").setLevel(SkillType.Farming, 3);
        levels("Alice").SavePlayerProfiles(player("Alice"), SkillType.Farming, levels("Alice"));
        run("reload");
        // Farming level 3 is still there after the server's reload command.
        assertEquals(3, levels("Alice").getLevel(SkillType.Farming));
    }

    /**
     * Counts stacks in the 36 main slots, not item amounts.
     */
    private int bookCount(String name) {
        int books = 0;
        for (int slot = 0; slot < 36; slot++) {
            if (player(name).getInventory().getItem(slot) != null
                    && player(name).getInventory().getItem(slot).getType() == Material.WRITTEN_BOOK) books++;
        }
        return books;
    }
}
