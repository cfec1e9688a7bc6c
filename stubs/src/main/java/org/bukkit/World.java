// Stand-in for the Bukkit API: the one world, keeping one Block for each position, air until set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(Location l) {
		return blocks.computeIfAbsent(Math.floor(l.x) + " " + Math.floor(l.y) + " " + Math.floor(l.z), k -> new Block());
	}
}
