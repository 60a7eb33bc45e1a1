/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.entity;

public class Arrow extends Projectile {

	/**
	 * Hits here ignore both flags, unlike Spigot's.
	 */
	private int knockbackStrength;
	private boolean critical;

	public int getKnockbackStrength(){
		return knockbackStrength;
	}

	public void setKnockbackStrength(int knockbackStrength){
		this.knockbackStrength = knockbackStrength;
	}

	public boolean isCritical(){
		return critical;
	}

	public void setCritical(boolean critical){
		this.critical = critical;
	}
}
