/*
 * Plugin entry point holding the state the command executor and listener share: a map of names of
 * senders who currently have the gold-touch effect and a map of blocks the listener has turned to
 * gold. On enable it registers the listener, writes the default config.yml only if none exists,
 * reloads the config and binds both command names to executors.
 */
package me.Fennemex.KingMidas;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class KingMidas extends JavaPlugin {
	
	// Plugin Declarations
	public static KingMidas plugin;
	/**
	 * Static and set only in onEnable, so the log line in onDisable relies on onEnable having run
	 * first.
	 */
	public static PluginDescriptionFile PDF;
	
	// Print Declaration
	public String KingMidasPrefix = "[KingMidas] ";
	
	// Map Declarations
	public Map<String, Boolean> KingMidasUsers = new HashMap<String, Boolean>();
	/**
	 * Keys are blocks the listener turned gold; the other classes check only whether a block is a
	 * key, never the Boolean value.
	 */
	public Map<Block, Boolean> KingMidasBlocks = new HashMap<Block, Boolean>();
	
	// Class Declarations
	public final KingMidasListener KingMidasListener = new KingMidasListener(this);
	
	// Logger Definition
	public final Logger log = Logger.getLogger("Minecraft");
	
	public void onEnable(){
		PluginManager pm = getServer().getPluginManager();
		
		// Register Event
		pm.registerEvents(this.KingMidasListener, this);
		
		// Config Loader
		File config = new File(this.getDataFolder() + File.separator + "config.yml");
		if (!config.exists()){
			log.info(KingMidasPrefix + "No Configuration File found; Generating the default one for you...");
			saveDefaultConfig();
		}
		// Runs whether or not a default was just written, so the in-memory config always matches
		// the file on disk.
		reloadConfig();
		
		// Description File Read
		PDF = this.getDescription();
		
		// Command Loader
		getCommand("KingMidas").setExecutor(new KingMidasCommandExecutor(this));
		getCommand("KM").setExecutor(new KingMidasCommandExecutor(this));
		
		log.info(KingMidasPrefix + PDF.getName() + " v" + PDF.getVersion() + " has been enabled!");
	}
	
	public void onDisable(){
		reloadConfig();
		log.info(KingMidasPrefix + PDF.getName() + " v" + PDF.getVersion() + " has been disabled!");
	}
}
