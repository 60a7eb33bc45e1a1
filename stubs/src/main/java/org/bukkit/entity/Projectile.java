/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.entity;

public class Projectile extends Entity {

	private LivingEntity shooter;
	private boolean bounce;

	public LivingEntity getShooter(){
		return shooter;
	}

	public void setShooter(LivingEntity shooter){
		this.shooter = shooter;
	}

	/**
	 * Only stores the flag; nothing here reads it.
	 */
	public void setBounce(boolean bounce){
		this.bounce = bounce;
	}
}
