// Stand-in for Bukkit's FileConfiguration, kept in YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.bukkit.Location;
import org.bukkit.World;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Object values) { this.values = (Map<String, Object>) values; }

    public static FileConfiguration load(File file) { return new FileConfiguration(io(() -> new Yaml().load(Files.readString(file.toPath())))); }
    public void save(File file) { io(() -> Files.writeString(file.toPath(), new Yaml().dump(values))); }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch(Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ignores deep and gives top-level keys only; Bukkit lists nested paths when deep is true.
     */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }
    public boolean contains(String path) { return get(path) != null; }
    public String getString(String path) { return (String) get(path); }
    public FileConfiguration getConfigurationSection(String path) { return new FileConfiguration(get(path)); }

    public Location getLocation(String path) {
        Map<String, Object> map = (Map<String, Object>) get(path);
        return new Location(new World((String) map.get("world")), (int) map.get("x"), (int) map.get("y"), (int) map.get("z"));
    }

    private Object get(String path) {
        Object value = values;
        for(String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = values;
        for(int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        // Stores a location as a sorted map of world and integer block coordinates, unlike
        // Bukkit's serialized form.
        map.compute(keys[keys.length - 1], (key, old) -> value instanceof Location loc
                ? new TreeMap<>(Map.of("world", loc.getWorld().getName(), "x", loc.getBlockX(), "y", loc.getBlockY(), "z", loc.getBlockZ())) : value);
    }
}
