/* Stand-in for the Spigot 1.8.8 API: an entity with health that can launch projectiles from its eyes. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LivingEntity extends Damageable {

	public Location getEyeLocation(){
		return getLocation().add(0, 1.62, 0);
	}

	public <T extends Projectile> T launchProjectile(Class<? extends T> type){
		T projectile = getWorld().spawn(getEyeLocation(), type);
		projectile.setShooter(this);
		Bukkit.getServer().print(name + " launches " + projectile.getName());
		projectile.setVelocity(getLocation().getDirection());
		return projectile;
	}
}
