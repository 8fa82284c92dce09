/*
 * Implements /signcreate. It stores the requested command as the sender's pending binding, starts
 * the 45-second expiry task and tells the player to place a sign. The listener consumes that
 * pending entry when the sign text is set.
 */
package me.x2.signcmdspl.ezsigns.commands;

import java.util.LinkedList;
import java.util.List;

import me.x2.signcmdspl.ezsigns.EzSigns;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class CommandRoot implements TabExecutor {


    private final EzSigns parent;

    public CommandRoot(EzSigns parent) {
        this.parent = parent;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "You must be a player to use this Command!");
            return true;
        }

        if(args.length >= 1) {

            // Leading slashes are stripped so the stored text can be passed to performCommand; for
            // example, the arguments "//spawn" and "now" give "spawn now".
            String signCmd = String.join(" ", args).replaceAll("^/+", "").trim();
            // A new request replaces any earlier pending one for the same name.
            parent.getCreators().put(sender.getName(), signCmd);

            parent.getSignData().addQueue(sender);

            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bPlace sign to bind /" + signCmd + " &bto it."));
            sender.sendMessage(ChatColor.AQUA + "Will expire in 45 seconds if no sign is placed!");

        } else {
            sender.sendMessage(ChatColor.RED + "Invalid argument length.");
            sender.sendMessage(ChatColor.RED + "Usage: /signcreate <command>");

        }

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

        List<String> opts = new LinkedList<>();

        if(args.length == 1) {
            opts.add("<command_to_run>");
        }

        return opts;

    }
}
