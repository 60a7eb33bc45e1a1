/* Stand-in for the Spigot 1.8.8 API: an entity of the stand-in world; its public fields are that world's state. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Entity {

	public Location location;
	public String name = getClass().getSimpleName();
	public Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;
	private final Map<String, FixedMetadataValue> metadata = new LinkedHashMap<>();

	public String getName(){
		return name;
	}

	public EntityType getType(){
		return EntityType.of(getClass());
	}

	public Location getLocation(){
		return location.clone();
	}

	public World getWorld(){
		return location.getWorld();
	}

	public Vector getVelocity(){
		return velocity.clone();
	}

	public void setVelocity(Vector velocity){
		this.velocity = velocity.clone();
		Bukkit.getServer().print(name + " velocity " + velocity);
	}

	/**
	 * Always moves and returns true here, unlike Spigot, which refuses a dead entity or one with a
	 * passenger.
	 */
	public boolean teleport(Location to){
		location = to.clone();
		Bukkit.getServer().print(name + " teleports to " + to);
		return true;
	}

	public void remove(){
		getWorld().getEntities().remove(this);
	}

	public int getFireTicks(){
		return fireTicks;
	}

	public void setFireTicks(int ticks){
		fireTicks = ticks;
		Bukkit.getServer().print(name + " burns for " + ticks + " ticks");
	}

	public boolean hasMetadata(String key){
		return metadata.containsKey(key);
	}

	/**
	 * One value per key here; Spigot keeps one per plugin under each key.
	 */
	public void setMetadata(String key, FixedMetadataValue value){
		metadata.put(key, value);
	}

	/** The other entities of the world within x, y, z of this one; it still answers once this one is removed. */
	public List<Entity> getNearbyEntities(double x, double y, double z){
		List<Entity> nearby = new ArrayList<>();
		for (Entity other : getWorld().getEntities()) {
			if (other != this && Math.abs(other.location.getX() - location.getX()) <= x
					&& Math.abs(other.location.getY() - location.getY()) <= y && Math.abs(other.location.getZ() - location.getZ()) <= z) {
				nearby.add(other);
			}
		}
		return nearby;
	}

	@Override
	public String toString(){
		return name + metadata.keySet();
	}
}
