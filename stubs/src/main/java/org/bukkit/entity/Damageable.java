/* Stand-in for the Spigot 1.8.8 API: an entity with health, 20 of 20 to begin with. */
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Damageable extends Entity {

	private double health = 20;

	public double getHealth(){
		return health;
	}

	public double getMaxHealth(){
		return 20;
	}

	/**
	 * Unlike Bukkit, accepts values outside 0 to 20.
	 */
	public void setHealth(double health){
		this.health = health;
		Bukkit.getServer().print(name + " health " + health);
	}

	public boolean isDead(){
		return health <= 0;
	}

	/** Lowers the health by the amount, never below 0; a negative amount changes nothing, as on a server. */
	public void damage(double amount, Entity source){
		if (amount < 0) return;
		health = Math.max(0, health - amount);
		Bukkit.getServer().print(name + " takes " + amount + " damage from " + source.getName() + ", health " + health);
	}
}
