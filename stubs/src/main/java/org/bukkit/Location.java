// Stand-in for the Bukkit API: a position in a world.
package org.bukkit;

public class Location {
	private final World world;
	final double x, z;
	double y;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}
}
