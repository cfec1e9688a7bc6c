// Stand-in for the Bukkit API: a block, known by its type id (0 is air).
package org.bukkit.block;

public class Block {
	private int typeId;

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
}
