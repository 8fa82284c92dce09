// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Server server = Bukkit.getServer();
    private final File configFile = new File(server.dataFolder, "config.yml");
    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.getCommand(name); }
    public void saveConfig() { getConfig().save(configFile); }

    /**
     * Loads the file alone and throws if it is missing; Bukkit merges jar defaults and tolerates a
     * missing file.
     */
    public FileConfiguration getConfig() {
        if(config == null) {
            config = FileConfiguration.load(configFile);
        }
        return config;
    }

    public void saveDefaultConfig() {
        if(!configFile.exists()) {
            server.dataFolder.mkdirs();
            new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml"))).save(configFile);
        }
    }
}
