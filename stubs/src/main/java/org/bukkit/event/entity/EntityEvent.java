/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

/**
 * Not abstract here, unlike Bukkit's.
 */
public class EntityEvent extends Event {

	protected final Entity entity;

	public EntityEvent(Entity entity){
		this.entity = entity;
	}

	public Entity getEntity(){
		return entity;
	}

	public EntityType getEntityType(){
		return entity.getType();
	}
}
