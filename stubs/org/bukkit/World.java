// Stand-in for Bukkit's World, known by its name.
package org.bukkit;

public record World(String getName) {}
