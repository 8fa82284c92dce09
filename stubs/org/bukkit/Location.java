// Stand-in for Bukkit's Location: a block position.
package org.bukkit;

public record Location(String world, int x, int y, int z) {}
