/*
 * Toggles a King Midas mode through the KM or KingMidas command and keeps the senders who switched
 * it on in a list, while a player listener built with this plugin is registered on enable so it
 * receives server events.
 */
package me.Fennemex.KingMidas;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class KingMidas extends JavaPlugin {
	
	public static KingMidas plugin;
	public boolean enabled = false;
	
	 
    public final Logger log = Logger.getLogger("Minecraft");
 
    /**
     * Senders are added when the mode turns on; remove drops a single matching entry.
     */
    public final ArrayList<CommandSender> KingMidasUsers = new ArrayList<CommandSender>();
    
    public final KingMidasPlayerListener KingMidasPL = new KingMidasPlayerListener(this);
    
    public void onEnable() {
		// Plugin startup logic
    	log.info("[KingMidas] has been enabled!"); 
    	PluginManager PM = getServer().getPluginManager();
    	PM.registerEvents(KingMidasPL, this);
	}

	public void onDisable() {
		// Plugin shutdown logic
		log.info("[KingMidas] has been disabled!"); 
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("KM") || commandLabel.equalsIgnoreCase("KingMidas")) {
			CommandSender player = sender;
			if (player.hasPermission("kingmidas.*")) {
				// The flag is shared by the whole plugin, not kept per sender, so any permitted
				// sender running the command flips it and adds or removes only itself.
				if (!enabled) {
					enabled = true;
					KingMidasUsers.add(player);
					player.sendMessage(ChatColor.GOLD + "You have become King Midas. Every block you hit turns to gold!");
				} else if (enabled) {
					enabled = false;
					KingMidasUsers.remove(player);
					player.sendMessage(ChatColor.RED + "You are no longer King Midas.");
				}
			} else {
				player.sendMessage(ChatColor.RED + "You feel no different.");
				// Returning false makes Bukkit also show the command's usage text.
				return false;
			}
		}
		return true;	
	}

}
