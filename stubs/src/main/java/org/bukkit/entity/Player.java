/* Stand-in for the Spigot 1.8.8 API: a player, in survival with a 36-slot inventory until told otherwise. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

	private final PlayerInventory inventory = new PlayerInventory(this);
	private GameMode gameMode = GameMode.SURVIVAL;

	public PlayerInventory getInventory(){
		return inventory;
	}

	public GameMode getGameMode(){
		return gameMode;
	}

	public void setGameMode(GameMode gameMode){
		this.gameMode = gameMode;
		Bukkit.getServer().print(name + " is now in " + gameMode);
	}

	@Override
	public void sendMessage(String message){
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	/**
	 * Only prints; location, volume and pitch are ignored, unlike Bukkit, which plays the sound to
	 * the client.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch){
		Bukkit.getServer().print(name + " hears " + sound);
	}
}
