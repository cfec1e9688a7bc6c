// Stand-in for the Bukkit API: an entity is damaged; the console never fires it.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
	private Entity entity;

	public Entity getEntity() {
		return entity;
	}
}
