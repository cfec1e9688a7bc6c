// Stand-in for the Bukkit API: a plugin's command, run by its executor, else by the plugin itself.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final CommandExecutor owner;
	private CommandExecutor executor;

	public PluginCommand(CommandExecutor owner) {
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return (executor != null ? executor : owner).onCommand(sender, this, commandLabel, args);
	}
}
