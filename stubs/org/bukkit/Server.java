// Stand-in for a Bukkit server, with the console that plays it (see README.md).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, this class is itself the console's sender and prints its messages to
 * standard output.
 */
public class Server implements CommandSender {

    public final File dataFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    public final Map<String, Map<String, Object>> permissions;
    private final Map<String, Player> players = new HashMap<>();
    private final Map<Location, Block> blocks = new HashMap<>();
    private final JavaPlugin plugin;

    public Server(File folder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        permissions = (Map<String, Map<String, Object>>) description.get("permissions");
        dataFolder = new File(folder, "plugins/" + description.get("name"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("."));
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine() && server.handle(in.nextLine())) {}
    }

    public String getName() { return "CONSOLE"; }
    public void sendMessage(String message) { System.out.println(message); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Command getCommand(String name) { return commands.get(name); }
    /**
     * Bukkit's Server has no getBlock, since blocks come from a World. Here any location without a
     * placed sign reads as a new air block.
     */
    public Block getBlock(Location location) { return blocks.getOrDefault(location, new Block(location, Material.AIR)); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if(command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Not in Bukkit's Server. It runs one console line: a leading slash dispatches a command as
     * the console, wait N advances the scheduler N ticks, and stop disables the plug-in and ends
     * main's loop. Any other first word names a player, created on first use, whose action act
     * performs.
     */
    public boolean handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", -1);
        switch(line.startsWith("/") ? "/" : words[0]) {
            case "/" -> dispatchCommand(this, line.substring(1));
            case "wait" -> scheduler.advance(Long.parseLong(words[1]));
            case "stop" -> plugin.onDisable();
            default -> act(players.computeIfAbsent(words[0], Player::new), words, line.substring(words[0].length() + 1));
        }
        return !line.equals("stop");
    }

    private void act(Player player, String[] words, String rest) throws ReflectiveOperationException {
        switch(words[1]) {
            case "op" -> player.op = true;
            case "sneak" -> player.sneaking = !player.sneaking;
            case "look" -> player.target = at(words);
            case "place" -> {
                Block sign = new Block(at(words), Material.OAK_SIGN);
                blocks.put(sign.getLocation(), sign);
                pluginManager.callEvent(new SignChangeEvent(sign, player));
            }
            case "click" -> pluginManager.callEvent(new PlayerInteractEvent(getBlock(at(words)), player));
            case "break" -> {
                BlockBreakEvent event = new BlockBreakEvent(getBlock(at(words)), player);
                pluginManager.callEvent(event);
                if(!event.isCancelled()) {
                    blocks.remove(at(words));
                }
                System.out.println(event.isCancelled() ? "Break cancelled" : "Block broken");
            }
            case "tab" -> {
                Command command = commands.get(words[2].substring(1));
                System.out.println(((TabCompleter) command.getExecutor()).onTabComplete(player, command, words[2].substring(1), Arrays.copyOfRange(words, 3, words.length)));
            }
            default -> player.performCommand(rest.substring(1));
        }
    }

    private static Location at(String[] words) {
        return new Location(new World("world"), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }
}
