// Stand-in for Bukkit's Player, played at the console.
package org.bukkit.entity;

import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    public boolean op, sneaking;
    public Location target;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    public boolean isSneaking() { return sneaking; }
    /**
     * Ignores both arguments, unlike Bukkit, and returns the block at target instead of tracing
     * sight.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) { return Bukkit.getServer().getBlock(target); }

    public boolean hasPermission(String permission) {
        Object value = Bukkit.getServer().permissions.getOrDefault(permission, Map.of()).getOrDefault("default", "op");
        return Boolean.TRUE.equals(value) || op && "op".equals(value);
    }

    public boolean performCommand(String command) {
        System.out.println(name + " issued server command: /" + command);
        return Bukkit.getServer().dispatchCommand(this, command);
    }
}
