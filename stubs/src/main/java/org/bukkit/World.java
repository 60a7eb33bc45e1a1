/* Stand-in for the Spigot 1.8.8 API: the one world of the stand-in server; every effect on it is printed as one line. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {

	/** The blocks that are not air, by their x, y, z: the stand-in world's state. */
	public final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities(){
		return entities;
	}

	public List<Player> getPlayers(){
		List<Player> players = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof Player) players.add((Player) entity);
		}
		return players;
	}

	public Block getBlockAt(int x, int y, int z){
		return new Block(this, x, y, z);
	}

	public <T extends Entity> T spawn(Location location, Class<T> type){
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			entity.location = location.clone();
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Volume and pitch are ignored here; Bukkit plays the sound with both.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch){
		Bukkit.getServer().print("sound " + sound + " at " + location);
	}

	public void strikeLightningEffect(Location location){
		Bukkit.getServer().print("lightning strikes at " + location);
	}

	public Spigot spigot(){
		return new Spigot();
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius){
			Bukkit.getServer().print("particles " + effect + " x" + particleCount + " at " + location + " spread " + offsetX + " " + offsetY + " " + offsetZ + " speed " + speed + " radius " + radius);
		}
	}
}
