// Stand-in for the Bukkit API: a player starts to break a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockDamageEvent {
	private final Block block;

	public BlockDamageEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
