/*
 * Handles /KingMidas and /KM. With no arguments it toggles the sender's own entry in the plugin's
 * user map. With one argument it either reloads the config or toggles a named online player. With
 * more it reports an error. Toggling adds the name if absent and removes it if present, so running
 * the same command twice undoes it, and a false return makes Bukkit show the command's usage text.
 */
package me.Fennemex.KingMidas;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KingMidasCommandExecutor implements CommandExecutor {
	
	// Plugin Declaration
	public static KingMidas plugin;
	
	public KingMidasCommandExecutor(KingMidas instance) {
        plugin = instance;
    }
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("KM") || commandLabel.equalsIgnoreCase("KingMidas")){
			// The sender may be the console as well as a player; entries are keyed by its name
			// either way.
			CommandSender player = sender;
			String playerName = player.getName();
			if (args.length == 0){
				// Either the specific permission or the wildcard KingMidas.* grants the self
				// toggle.
				if (player.hasPermission("KingMidas.KingMidas") || player.hasPermission("KingMidas.*")){
					if (!plugin.KingMidasUsers.containsKey(playerName)){
						plugin.KingMidasUsers.put(playerName, true);
						player.sendMessage(ChatColor.GOLD + "You have become King Midas! Every block you touch turns to gold!");
					}else if (plugin.KingMidasUsers.containsKey(playerName)){
						plugin.KingMidasUsers.remove(playerName);
						player.sendMessage(ChatColor.RED + "You are no longer King Midas.");
					}else{
						player.sendMessage(ChatColor.RED + "You do not have access to that command.");
					}
				}else if (!player.hasPermission("KingMidas.KingMidas")){
					player.sendMessage(ChatColor.RED + "You feel no different.");
					return false;
				}
			}else if (args.length == 1){
				// Reload is matched before any player lookup, so a sender with a reload permission
				// cannot toggle a player named Reload; without that permission the word falls
				// through to the lookup below.
				if (args[0].equalsIgnoreCase("Reload") && (player.hasPermission("KingMidas.Reload") || player.hasPermission("KingMidas.*"))){
					File config = new File(plugin.getDataFolder() + File.separator + "config.yml");
					// Recreates the default config.yml if it was deleted after startup, so
					// reloadConfig reads a real file.
					if (!config.exists()){
						plugin.saveDefaultConfig();
					}
					plugin.reloadConfig();
					player.sendMessage(ChatColor.GOLD + "The KingMidas Configuration Files have been reloaded.");
					return true;
				}
				// A null result means no matching online player, which ends the command with a
				// usage hint.
				Player selectplayer = plugin.getServer().getPlayer(args[0]);
				if (selectplayer == null){
					player.sendMessage(ChatColor.RED + args[0] + ChatColor.RED + " is not online.");
					return false;
				}
				String selectplayerName = selectplayer.getName();
				// KingMidas.KingMidas.Others or the wildcard lets the sender toggle someone else.
				if (player.hasPermission("KingMidas.KingMidas.Others") || player.hasPermission("KingMidas.*") || player.hasPermission("KingMidas.KingMidas") && selectplayer == null){
					if (!plugin.KingMidasUsers.containsKey(selectplayerName)){
						plugin.KingMidasUsers.put(selectplayerName, true);
						// Both the sender and the target are told of the change, in green and gold
						// for on and red for off.
						player.sendMessage(ChatColor.GREEN + selectplayerName + ChatColor.GREEN + " has become King Midas!");
						selectplayer.sendMessage(ChatColor.GOLD + "You have become King Midas! Every block you touch turns to gold!");
					}else if (plugin.KingMidasUsers.containsKey(selectplayerName)){
						plugin.KingMidasUsers.remove(selectplayerName);
						player.sendMessage(ChatColor.RED + selectplayerName + ChatColor.RED + " is no longer King Midas.");
						selectplayer.sendMessage(ChatColor.RED + "You are no longer King Midas.");
					}else{
						plugin.KingMidasUsers.remove(selectplayerName);
						player.sendMessage(ChatColor.RED + "Usage: " + ChatColor.GOLD + "/KingMidas" + ChatColor.GRAY + " <Reload/Playername>" + ChatColor.RED + ".");
						return false;
					}
				}else{
					// A sender lacking permission gets the same message as for an offline player.
					player.sendMessage(ChatColor.RED + selectplayerName + ChatColor.RED + " is not online.");
					return false;
				}
			}else if (args.length > 1){
				player.sendMessage(ChatColor.GOLD + "[KingMidas]:" + ChatColor.RED + " Too many arguments.");
				return false;
			}
		}
		// Reached after a successful toggle, so Bukkit shows no usage text.
		return true;
	}
}
