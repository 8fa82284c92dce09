// Stand-in for Bukkit's Command: one of plugin.yml, with the executor that the plug-in gives it.
package org.bukkit.command;

public class Command {

    private CommandExecutor executor;

    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
