/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ExplosionPrimeEvent extends EntityEvent {

	public ExplosionPrimeEvent(Entity entity){
		super(entity);
	}
}
