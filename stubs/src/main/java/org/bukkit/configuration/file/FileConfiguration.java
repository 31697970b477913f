// Stand-in for the Bukkit API (no registry serves it): YAML configuration through SnakeYAML, only the members HavenRPG and bStats call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;

/**
 * A configuration held as nested {@code LinkedHashMap<String, Object>} and addressed with dotted
 * paths ("a.b.c"). Reads look in this configuration first, then in its defaults.
 */
public abstract class FileConfiguration implements Configuration {

    /** The values of this configuration (not the defaults). Keys are always Strings. */
    Map<String, Object> root = new LinkedHashMap<>();

    /** Fall-back source for reads: set by setDefaults, or created by addDefault. */
    private Configuration defaults;

    protected FileConfiguration() {
    }

    /** @return the options of this configuration (copyDefaults, header) */
    public abstract FileConfigurationOptions options();

    /** Turns the tree (already reduced to plain maps, lists and scalars) into file text. */
    abstract String saveToString(Map<String, Object> tree, String header);

    // ------------------------------------------------------------------ reads

    /**
     * @return the value at the path (this configuration first, then the defaults); a
     *         ConfigurationSection when the path holds a map; null when nothing is there
     */
    public Object get(String path) {
        Object value = lookup(path);
        if (value instanceof Map) {
            return new Section(this, path);
        }
        return value;
    }

    /** @return the value as a String (non-String scalars through String.valueOf); null if missing or not a scalar */
    public String getString(String path) {
        Object value = lookup(path);
        if (value == null || value instanceof Map || value instanceof List) {
            return null;
        }
        return value instanceof String ? (String) value : String.valueOf(value);
    }

    /** @return the value as an int (Numbers truncate, numeric Strings parse); 0 otherwise */
    public int getInt(String path) {
        Object value = lookup(path);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException notInt) {
                try {
                    return (int) Double.parseDouble(text);
                } catch (NumberFormatException notNumber) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /** @return the value as a double (any Number, or a numeric String); 0.0 otherwise */
    public double getDouble(String path) {
        Object value = lookup(path);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
        return 0.0;
    }

    /** @return the value when it is a Boolean; false otherwise */
    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    /** @return the value when it is a Boolean; {@code def} otherwise */
    public boolean getBoolean(String path, boolean def) {
        Object value = lookup(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /**
     * @return a new mutable list holding String.valueOf of each non-null element of the list at
     *         the path; an empty list when the path holds no list
     */
    @Override
    public List<String> getStringList(String path) {
        Object value = lookup(path);
        List<String> result = new ArrayList<>();
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null) {
                    result.add(String.valueOf(element));
                }
            }
        }
        return result;
    }

    /**
     * @return a view of the map at the path when this configuration or its defaults hold one
     *         there (reads through it fall back to the defaults key by key); null otherwise
     */
    public ConfigurationSection getConfigurationSection(String path) {
        if (ownValue(path) instanceof Map || defaultValue(path) instanceof Map) {
            return new Section(this, path);
        }
        return null;
    }

    /** @return true when this configuration itself (not its defaults) holds a value at the path */
    public boolean isSet(String path) {
        return ownValue(path) != null;
    }

    // ------------------------------------------------------------------ writes

    /**
     * Stores a value, creating the intermediate maps. A null value removes the key. A section or
     * map is stored as a copy; a list is stored as a copy of the list.
     */
    public void set(String path, Object value) {
        put(root, path, value == null ? null : copyValue(value));
    }

    /** Puts a value into the defaults (creating an internal defaults configuration when there are none). */
    public void addDefault(String path, Object value) {
        if (!(defaults instanceof FileConfiguration)) {
            defaults = new YamlConfiguration();
        }
        ((FileConfiguration) defaults).set(path, value);
    }

    /** Sets the configuration that reads fall back to when this one holds nothing at a path. */
    public void setDefaults(Configuration defaults) {
        this.defaults = defaults == this ? null : defaults;
    }

    /**
     * Writes this configuration to the file as block-style YAML, creating parent directories. The
     * header comes first when set; with copyDefaults the defaults missing here are written too.
     */
    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("Cannot create directory " + parent);
        }
        Map<String, Object> tree = plainMap(root);
        if (options().copyDefaults()) {
            Map<String, Object> defaultTree = defaultRoot();
            if (defaultTree != null) {
                mergeMissing(tree, plainMap(defaultTree));
            }
        }
        String text = saveToString(tree, options().header);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ internals

    /** Value at the path in this configuration, else in the defaults. */
    private Object lookup(String path) {
        Object value = ownValue(path);
        return value != null ? value : defaultValue(path);
    }

    /** Raw value at the path in this configuration only (maps stay maps). */
    private Object ownValue(String path) {
        if (path == null) {
            return null;
        }
        if (path.isEmpty()) {
            return root;
        }
        Object node = root;
        for (String key : path.split("\\.", -1)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    /** Raw value at the path in the defaults (and their own defaults), or null. */
    private Object defaultValue(String path) {
        if (defaults instanceof FileConfiguration) {
            return ((FileConfiguration) defaults).lookup(path);
        }
        return null;
    }

    /** The defaults' whole tree (merged with their own defaults), or null when there are none. */
    private Map<String, Object> defaultRoot() {
        if (!(defaults instanceof FileConfiguration)) {
            return null;
        }
        FileConfiguration source = (FileConfiguration) defaults;
        Map<String, Object> tree = plainMap(source.root);
        Map<String, Object> deeper = source.defaultRoot();
        if (deeper != null) {
            mergeMissing(tree, plainMap(deeper));
        }
        return tree;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> map, String path, Object value) {
        String[] keys = path.split("\\.", -1);
        Map<String, Object> node = map;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        String last = keys[keys.length - 1];
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }
    }

    /** Adds to {@code target} every entry of {@code source} it lacks, recursing where both hold maps. */
    @SuppressWarnings("unchecked")
    private static void mergeMissing(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object mine = target.get(entry.getKey());
            if (mine == null) {
                target.put(entry.getKey(), entry.getValue());
            } else if (mine instanceof Map && entry.getValue() instanceof Map) {
                mergeMissing((Map<String, Object>) mine, (Map<String, Object>) entry.getValue());
            }
        }
    }

    /** Deep copy for storing: maps get String keys, lists become new ArrayLists, sections become maps. */
    private static Object copyValue(Object value) {
        if (value instanceof Section) {
            Section section = (Section) value;
            Object own = section.owner.ownValue(section.path);
            Map<String, Object> map = own instanceof Map ? copyMap((Map<?, ?>) own) : new LinkedHashMap<>();
            Object fallback = section.owner.defaultValue(section.path);
            if (fallback instanceof Map) {
                mergeMissing(map, copyMap((Map<?, ?>) fallback));
            }
            return map;
        }
        if (value instanceof Map) {
            return copyMap((Map<?, ?>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(element == null ? null : copyValue(element));
            }
            return list;
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            copy.put(String.valueOf(entry.getKey()), value == null ? null : copyValue(value));
        }
        return copy;
    }

    /** Copy reduced to what SnakeYAML writes without tags: maps, lists, strings, booleans, plain numbers. */
    private static Map<String, Object> plainMap(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            copy.put(String.valueOf(entry.getKey()), plainValue(entry.getValue()));
        }
        return copy;
    }

    private static Object plainValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte || value instanceof Float || value instanceof Double
                || value instanceof BigInteger) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Map) {
            return plainMap((Map<?, ?>) value);
        }
        if (value instanceof Section) {
            return plainMap((Map<?, ?>) copyValue(value));
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(plainValue(element));
            }
            return list;
        }
        return String.valueOf(value);
    }

    /** A live view of the map at {@code path} in {@code owner}; reads go through the owner. */
    private static final class Section implements ConfigurationSection {
        final FileConfiguration owner;
        final String path;

        Section(FileConfiguration owner, String path) {
            this.owner = owner;
            this.path = path;
        }

        @Override
        public List<String> getStringList(String key) {
            return owner.getStringList(path.isEmpty() ? key : path + "." + key);
        }

        @Override
        public String toString() {
            return "ConfigurationSection[" + path + "]";
        }
    }
}
