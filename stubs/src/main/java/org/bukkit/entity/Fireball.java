/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.entity;

public class Fireball extends Projectile {

	/**
	 * Unlike Spigot's, these change nothing.
	 */
	private boolean incendiary = true;
	private float yield = 1;

	public void setIsIncendiary(boolean incendiary){
		this.incendiary = incendiary;
	}

	public void setYield(float yield){
		this.yield = yield;
	}
}
