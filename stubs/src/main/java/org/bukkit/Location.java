/* Stand-in for the Spigot 1.8.8 API: a place in a world, with Minecraft's angles (yaw 0 faces +Z, yaw 90 faces -X, pitch 90 faces down). */
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/**
 * Locations with equal fields are not equal here, unlike Bukkit's, which compare world,
 * coordinates and angles.
 */
public class Location implements Cloneable {

	private final World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld(){ return world; }
	public double getX(){ return x; }
	public double getY(){ return y; }
	public double getZ(){ return z; }
	public float getYaw(){ return yaw; }
	public float getPitch(){ return pitch; }
	public void setYaw(float yaw){ this.yaw = yaw; }
	public void setPitch(float pitch){ this.pitch = pitch; }

	public Location add(double dx, double dy, double dz){
		x += dx;
		y += dy;
		z += dz;
		return this;
	}

	public Block getBlock(){
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public double distanceSquared(Location o){
		return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
	}

	public double distance(Location o){
		return Math.sqrt(distanceSquared(o));
	}

	public Vector getDirection(){
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		return new Vector(-Math.cos(pitchRad) * Math.sin(yawRad), -Math.sin(pitchRad), Math.cos(pitchRad) * Math.cos(yawRad));
	}

	@Override
	public Location clone(){
		try {
			return (Location) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString(){
		return String.format("%.2f %.2f %.2f yaw %.1f pitch %.1f", x, y, z, yaw, pitch);
	}
}
