/* Stand-in for the Spigot 1.8.8 API: the kinds of entity of the stand-in world, each with its class. */
package org.bukkit.entity;

public enum EntityType {

	PLAYER(Player.class), ARROW(Arrow.class), EGG(Egg.class), SMALL_FIREBALL(SmallFireball.class), WITHER_SKULL(WitherSkull.class), CHICKEN(Chicken.class);

	private final Class<? extends Entity> type;

	EntityType(Class<? extends Entity> type){
		this.type = type;
	}

	static EntityType of(Class<?> type){
		for (EntityType entityType : values()) {
			if (entityType.type == type) return entityType;
		}
		return null;
	}
}
