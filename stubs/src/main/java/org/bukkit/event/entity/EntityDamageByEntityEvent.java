// Stand-in for the Bukkit API: an entity is damaged by another.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
}
