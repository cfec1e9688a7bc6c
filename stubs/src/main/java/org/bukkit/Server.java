// Stand-in for the Bukkit server: loads one plugin, then drives it with the console lines of shared/JOBS.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final World world = new World();
	private final PrintStream out;
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			out.println(message);
		}
	};

	public Server(ClassLoader loader, File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		plugin = JavaPlugin.load(this, loader, pluginsFolder);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Only an exact name, in any case, is found; Bukkit's getPlayer also returns an online player
	 * whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public boolean line(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		if (w.length > 1 && w[1].startsWith("/")) {
			String label = w[1].substring(1);
			PluginCommand command = plugin.getCommand(label);
			if (command == null)
				out.println("Unknown command");
			else
				command.execute(w[0].equals("console") ? console : getPlayer(w[0]), label, Arrays.copyOfRange(w, 2, w.length));
			return true;
		}
		Player player = w.length > 1 ? getPlayer(w[1]) : null;
		switch (w[0]) {
		case "join" -> players.put(w[1].toLowerCase(), new Player(w[1], world, Arrays.asList(w).subList(2, w.length), out));
		case "move" -> {
			player.moveTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			pluginManager.callEvent(new PlayerMoveEvent(player));
		}
		case "left" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block(w, 2)));
		case "right" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(w, 2)));
		// This event carries only the block; Bukkit's BlockDamageEvent also names the player
		// breaking it.
		case "hit" -> pluginManager.callEvent(new BlockDamageEvent(block(w, 2)));
		case "set" -> block(w, 1).setTypeId(Integer.parseInt(w[4]));
		case "block" -> out.println(block(w, 1).getTypeId());
		case "stop" -> {
			plugin.onDisable();
			return false;
		}
		}
		return true;
	}

	private Block block(String[] w, int i) {
		return world.getBlockAt(new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2])));
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%5$s%n");
		Server server = new Server(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()), new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.line(line));
		if (line == null)
			server.line("stop");
	}
}
