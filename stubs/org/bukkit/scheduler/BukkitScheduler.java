// Stand-in for Bukkit's BukkitScheduler, run by the console's clock.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long now;

    /**
     * Returns no task id, unlike Bukkit; ignores plugin.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, now + delay); }

    public void advance(long ticks) {
        now += ticks;
        for(Runnable task : tasks.keySet().stream().filter(task -> tasks.get(task) <= now).toList()) {
            tasks.remove(task);
            task.run();
        }
    }
}
