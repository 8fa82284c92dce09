/*
 * Implements /signedit, which rewrites one line of the sign the player is looking at. The first
 * argument picks the line from 1 to 4. The rest are joined with single spaces, run through
 * PlaceholderAPI for that player, then colour-translated before the sign is updated.
 */
package me.x2.signcmdspl.ezsigns.commands;

import java.util.LinkedList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class CommandEdit implements TabExecutor {

    private static CommandEdit plugin;

    public static boolean isInt(String s)
    {
        try
        {
            Integer.parseInt(s);
            return true;
        } catch(NumberFormatException nfe) {
            return false;
        }
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "You must be a player to use this Command!");
            return true;
        }

        if(args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bUsage: /signedit <line> message"));
            return true;
        }

        StringBuilder msg = new StringBuilder();
        Player player = (Player) sender;

        // A null transparency set means only air is looked through, up to 1000 blocks away.
        BlockState block = player.getTargetBlock(null,1000).getState();
        // A non-numeric first argument gets the same reply as an out-of-range one.
        if(isInt(args[0])) {
            if(block instanceof Sign) {
                int i = Integer.parseInt(args[0]);

                if(i > 0 && i < 5) {
                    //Set the lines of the sign
                    Sign sign = (Sign) block;

                    // For "/signedit 2 Hello &aworld" this builds "Hello &aworld", which lands on
                    // line index 1 with the colour code applied.
                    for(int j = 1; j < args.length; j++) {
                        msg.append(args[j]);
                        if((j+1) < args.length) {
                            msg.append(" ");
                        }

                    }

                    String signmessage = msg.toString();
                    signmessage = PlaceholderAPI.setPlaceholders(player, signmessage);

                    // User line numbers 1 to 4 map to the sign's zero-based indexes 0 to 3.
                    sign.setLine(i - 1, ChatColor.translateAlternateColorCodes('&', signmessage));
                    // The forced update writes the state back to the block even if the block type
                    // no longer matches.
                    sign.update(true);

                } else {
                    player.sendMessage(ChatColor.RED + "Invalid line (1-4)");
                }

            } else {
                player.sendMessage(ChatColor.RED + "Please look at a sign.");
            }

        } else {
            player.sendMessage(ChatColor.RED + "Invalid line (1-4)");
        }

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

        List<String> opts = new LinkedList<>();

        // Only placeholder hints are offered, never real values.
        if(args.length == 1) {
            opts.add("<line>");
        } else if(args.length == 2) {
            opts.add("<message>");
        }

        return opts;

    }

}
