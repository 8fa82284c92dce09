/*
 * Ties the sign lifecycle to block events. Setting text on a sign completes a pending binding,
 * right-clicking a bound sign runs its command, and breaking one either unbinds it or is blocked.
 * All lookups go through the plugin's maps, keyed by player name and by block location.
 */
package me.x2.signcmdspl.ezsigns.listeners;

import me.x2.signcmdspl.ezsigns.EzSigns;

import org.bukkit.ChatColor;
import org.bukkit.Tag;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class EventListener implements Listener  {

    public EzSigns parent;

    public EventListener(EzSigns parent) {
        this.parent = parent;
    }

    @EventHandler
    public void onSignCreate(SignChangeEvent e) {
        // Both checks must hold. A player with a pending command but without ezsigns.admin gets an
        // ordinary sign, and the pending entry stays until it expires.
        if(parent.getCreators().containsKey(e.getPlayer().getName()) && e.getPlayer().hasPermission("ezsigns.admin")) {

            parent.getSignData().addSign(e);
            // Order matters here: addSign reads the pending command, and saveSign then removes it
            // and saves the config.
            parent.getSignData().saveSign(e);

            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',"&bSign command created!"));


        }
    }

    @EventHandler
    public void onSignClick(PlayerInteractEvent e) {
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() != null) {
            if(e.getClickedBlock().getState() instanceof Sign) {
                if(parent.getSigns().containsKey(e.getClickedBlock().getLocation()) && e.getPlayer().hasPermission("ezsigns.use")) { //Sign has a command attached to it
                    // The command runs as the clicking player, so that player's own permissions
                    // apply to it.
                    e.getPlayer().performCommand(parent.getSigns().get(e.getClickedBlock().getLocation()));
                }
            }
        }
    }

    @EventHandler
    public void onSignBreak(BlockBreakEvent e) {
        if(Tag.SIGNS.isTagged(e.getBlock().getType()) && parent.getSigns().containsKey(e.getBlock().getLocation())) {
            // Only a sneaking admin deletes a bound sign. Any other break is cancelled, so the sign
            // and its binding stay.
            if(e.getPlayer().isSneaking() && e.getPlayer().hasPermission("ezsigns.admin")) {

                parent.getSignData().removeSign(e);

                e.getPlayer().sendMessage(ChatColor.RED + "Deleted a command sign and it's data");
            } else {
                e.setCancelled(true);
            }

        }
    }

}
