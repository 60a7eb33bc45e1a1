/* Stand-in for the Spigot 1.8.8 API: the sounds the plug-in plays. */
package org.bukkit;

public enum Sound {
	CHICKEN_EGG_POP, EXPLODE, GHAST_FIREBALL, SUCCESSFUL_HIT, WITHER_SHOOT
}
