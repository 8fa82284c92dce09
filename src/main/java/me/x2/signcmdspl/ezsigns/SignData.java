/*
 * Keeps the plugin's location-to-command map and its config copy in step, writing each binding
 * under a key built from world name and block coordinates and then saving the config file.
 * Listener and command code call in here to bind, unbind and time out pending bindings.
 */
package me.x2.signcmdspl.ezsigns;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;

public class SignData {

    private final EzSigns parent;

    public SignData(EzSigns parent) {
        this.parent = parent;
    }

    public void removeSign(BlockBreakEvent e) {

        // The key is taken before the map entry goes, and setting the path to null deletes that
        // block's whole config subsection.
        String key = key(e.getBlock().getLocation());

        parent.getSigns().remove(e.getBlock().getLocation());
        parent.getConfig().set("signs." + key, null);

        save();

    }

    public void addSign(SignChangeEvent e) {
        parent.getSigns().put(e.getBlock().getLocation(), parent.getCreators().get(e.getPlayer().getName()));
    }

    public void saveSign(SignChangeEvent e) {

        parent.getCreators().remove(e.getPlayer().getName());
        save();

    }

    public void save() {

        for(Location loc : parent.getSigns().keySet()) {
            String path = "signs." + key(loc);

            parent.getConfig().set(path + ".location", loc);
            parent.getConfig().set(path + ".command", parent.getSigns().get(loc));

        }

        parent.saveConfig();

    }

    public void addQueue(CommandSender sender) {
        // 900 ticks is 45 seconds at 20 ticks per second. Only this call's string expires here.
        String pending = parent.getCreators().get(sender.getName());
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(parent, () -> {
            // A repeat /signcreate stores a new string, so this earlier task no longer matches and
            // leaves the newer request alone; a consumed binding leaves null, which also fails the
            // match.
            if(parent.getCreators().get(sender.getName()) == pending) {
                parent.getCreators().remove(sender.getName());
                sender.sendMessage("The time to bind to a sign has expired!");
            }
        }, 900L);

    }

    private String key(Location loc) {
        return loc.getWorld().getName() + "_" + loc.getBlockX() + "_" + loc.getBlockY() + "_" + loc.getBlockZ();
    }

}
