// Stand-in for Bukkit's TabExecutor.
package org.bukkit.command;

public interface TabExecutor extends CommandExecutor, TabCompleter {}
