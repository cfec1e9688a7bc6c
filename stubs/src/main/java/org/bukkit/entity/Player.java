// Stand-in for the Bukkit API: an online player; messages sent to it print as [NAME] text.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements Entity, CommandSender {
	private final String name;
	private final World world;
	private final List<String> permissions;
	private final PrintStream out;
	private double x, y, z;

	public Player(String name, World world, List<String> permissions, PrintStream out) {
		this.name = name;
		this.world = world;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only names listed at join grant a permission; Bukkit also falls back to the permission's
	 * default, such as op.
	 */
	public boolean hasPermission(String permission) {
		return permissions.stream().anyMatch(permission::equalsIgnoreCase);
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public void moveTo(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
