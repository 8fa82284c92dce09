/*
 * Plugin entry point that owns the shared in-memory state: pending bindings keyed by player name,
 * and bound sign commands keyed by block location. On enable it registers the listener and both
 * command executors, then rebuilds the location map from each entry under "signs" in config. On
 * disable it writes that map back through SignData.
 */
package me.x2.signcmdspl.ezsigns;

import java.util.HashMap;

import me.x2.signcmdspl.ezsigns.commands.CommandEdit;
import me.x2.signcmdspl.ezsigns.commands.CommandRoot;
import me.x2.signcmdspl.ezsigns.listeners.EventListener;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public final class EzSigns extends JavaPlugin {

    private static EzSigns plugin;

    private final SignData signData = new SignData(this);

    /**
     * Player name to the command that player's next sign will bind; /signcreate fills it, and
     * binding or timeout clears it.
     */
    private final HashMap<String, String> creators = new HashMap<>();
    /**
     * Maps a sign's block location to its bound command, kept under "signs" in config.
     */
    private final HashMap<Location, String> signs = new HashMap<>();


    @Override
    public void onEnable() {
        saveDefaultConfig();
        getSignData().save();

        getServer().getPluginManager().registerEvents(new EventListener(this), this);
        getCommand("signcreate").setExecutor(new CommandRoot(this));
        getCommand("signedit").setExecutor(new CommandEdit());

        if(getConfig().contains("signs")) {

            for(String s : getConfig().getConfigurationSection("signs").getKeys(false)) {
                Location sloc = getConfig().getLocation("signs." + s + ".location");

                getSigns().put(sloc, getConfig().getString("signs." + s + ".command"));

            }

        }


    }

    @Override
    public void onDisable() {
        getSignData().save();
    }

    public SignData getSignData() { return signData; }
    public HashMap<String, String> getCreators() { return creators; }
    public HashMap<Location, String> getSigns() { return signs; }


}
