/* Stand-in for the Spigot 1.8.8 API: a block of the stand-in world, air unless set otherwise. */
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Blocks at one place aren't equal here, unlike Spigot's, which compare by place.
 */
public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private List<Integer> key(){
		return Arrays.asList(x, y, z);
	}

	public Material getType(){
		Material type = world.blocks.get(key());
		return type == null ? Material.AIR : type;
	}

	public void setType(Material type){
		world.blocks.put(key(), type);
		Bukkit.getServer().print("block " + getLocation() + " is now " + type);
	}

	public Block getRelative(int dx, int dy, int dz){
		return world.getBlockAt(x + dx, y + dy, z + dz);
	}

	public Location getLocation(){
		return new Location(world, x, y, z);
	}
}
