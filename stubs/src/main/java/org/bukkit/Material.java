/* Stand-in for the Spigot 1.8.8 API: the materials the plug-in and the stand-in world use, with Minecraft's ids. */
package org.bukkit;

public enum Material {

	AIR(0, 64), WATER(8, 64), BOW(261, 1), ARROW(262, 64);

	private final int id;
	private final int maxStackSize;

	Material(int id, int maxStackSize){
		this.id = id;
		this.maxStackSize = maxStackSize;
	}

	public int getId(){
		return id;
	}

	public int getMaxStackSize(){
		return maxStackSize;
	}
}
