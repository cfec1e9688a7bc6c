// Stand-in for the Bukkit API: an entity.
package org.bukkit.entity;

public interface Entity {
}
