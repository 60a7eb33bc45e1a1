/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent extends EntityEvent {

	public ProjectileHitEvent(Projectile projectile){
		super(projectile);
	}

	@Override
	public Projectile getEntity(){
		return (Projectile) entity;
	}
}
