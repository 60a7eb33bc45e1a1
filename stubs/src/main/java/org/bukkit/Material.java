/* Stand-in for the Spigot 1.8.8 API: the materials the plug-in and the stand-in world use. */
package org.bukkit;

public enum Material {

	AIR(64), WATER(64), STATIONARY_WATER(64), BOW(1), ARROW(64);

	private final int maxStackSize;

	Material(int maxStackSize){
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize(){
		return maxStackSize;
	}
}
