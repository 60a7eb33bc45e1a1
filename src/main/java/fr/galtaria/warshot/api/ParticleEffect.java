package fr.galtaria.warshot.api;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum ParticleEffect {

	FLAME(Effect.FLAME),
	LAVA(Effect.LAVA_POP),
	EXPLOSION_LARGE(Effect.EXPLOSION_LARGE),
	FIREWORKS_SPARK(Effect.FIREWORKS_SPARK),
	WATER_BUBBLE(Effect.SPLASH),
	SMOKE_LARGE(Effect.LARGE_SMOKE);

	private Effect effect;

	ParticleEffect(Effect effect){
		this.effect = effect;
	}

	// shows amount particles at center, spread by the offsets, to the players within range
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range){
		// The range is cut to whole blocks, so 7.9 gives a radius of 7; id and data are fixed at
		// 0.
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}

}
