/* Stand-in for the Spigot 1.8.8 API: the particle effects the plug-in shows. */
package org.bukkit;

public enum Effect {
	EXPLOSION_LARGE, FIREWORKS_SPARK, FLAME, LARGE_SMOKE, LAVA_POP, SPLASH
}
