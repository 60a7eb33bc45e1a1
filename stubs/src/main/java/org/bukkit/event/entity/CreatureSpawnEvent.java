/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent {

	private final SpawnReason spawnReason;

	public CreatureSpawnEvent(LivingEntity creature, SpawnReason spawnReason){
		super(creature);
		this.spawnReason = spawnReason;
	}

	public SpawnReason getSpawnReason(){
		return spawnReason;
	}

	/**
	 * Only EGG here; Bukkit's enum lists many more reasons.
	 */
	public enum SpawnReason {
		EGG
	}
}
