// Stand-in for the Bukkit API (no registry serves it): YAML configuration through SnakeYAML, only the members HavenRPG and bStats call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

/** A {@link FileConfiguration} read from and written to YAML with SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

    private YamlConfigurationOptions options;

    @Override
    public YamlConfigurationOptions options() {
        if (options == null) {
            options = new YamlConfigurationOptions();
        }
        return options;
    }

    /**
     * Loads a YAML file. A missing file gives an empty configuration; an unreadable or invalid one
     * gives an empty configuration and a line on System.err.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file == null || !file.exists()) {
            return config;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            config.load(reader);
        } catch (IOException | YAMLException | IllegalArgumentException e) {
            System.err.println("Cannot load " + file + ": " + oneLine(e));
        }
        return config;
    }

    /**
     * Loads YAML from a reader, which is closed once read. Unreadable or invalid input gives an
     * empty configuration and a line on System.err.
     */
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try (reader) {
            config.load(reader);
        } catch (IOException | YAMLException | IllegalArgumentException e) {
            System.err.println("Cannot load configuration from reader: " + oneLine(e));
        }
        return config;
    }

    private static String oneLine(Exception e) {
        return e.toString().replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
    }

    private void load(Reader reader) {
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setCodePointLimit(Integer.MAX_VALUE);
        Object data = new Yaml(new SafeConstructor(loaderOptions)).load(reader);
        if (data == null) {
            return;
        }
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("top level is not a map but " + data.getClass().getSimpleName());
        }
        root = copyMap((Map<?, ?>) data);
    }

    @Override
    String saveToString(Map<String, Object> tree, String header) {
        StringBuilder text = new StringBuilder();
        if (header != null) {
            for (String line : header.split("\\r?\\n", -1)) {
                text.append(line.isEmpty() ? "#" : "# " + line).append('\n');
            }
        }
        if (!tree.isEmpty()) {
            DumperOptions dumperOptions = new DumperOptions();
            dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
            dumperOptions.setIndent(2);
            text.append(new Yaml(dumperOptions).dump(tree));
        }
        return text.toString();
    }
}
