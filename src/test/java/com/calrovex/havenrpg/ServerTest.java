package com.calrovex.havenrpg;

import com.calrovex.havenrpg.rpgsystem.RPGSystem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Runs HavenRPG in the stand-in server, as the console does, in a fresh server folder per test.
 * The update check is pointed at a closed port on this machine.
 */
abstract class ServerTest {

    @TempDir
    Path dir;
    ConsoleServer server;
    HavenRPG plugin;

    @BeforeEach
    void startServer() throws IOException {
        start("UpdateURL: \"http://127.0.0.1:9/?resource=\"\n");
    }

    @AfterEach
    void stopServer() {
        if (server != null) server.stop();
    }

    /** Writes config.yml with the given lines (the jar's config stays the defaults), then starts. */
    void start(String configYml) throws IOException {
        Path data = dir.resolve("plugins/HavenRPG");
        Files.createDirectories(data);
        Files.writeString(data.resolve("config.yml"), configYml);
        server = new ConsoleServer(dir.toFile());
        plugin = (HavenRPG) server.load(getClass().getClassLoader());
        server.enable();
    }

    String run(String line) {
        return server.execute(line);
    }

    Player player(String name) {
        return server.player(name);
    }

    RPGSystem levels(String name) {
        return plugin.rpgManagerHashMap.get(player(name).getUniqueId());
    }

    ItemStack held(String name) {
        return player(name).getInventory().getItemInMainHand();
    }

    YamlConfiguration dataFile(String file) {
        return YamlConfiguration.loadConfiguration(new File(dir.toFile(), "plugins/HavenRPG/" + file));
    }
}
