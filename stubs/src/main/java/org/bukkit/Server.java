/*
 * Stand-in for a Spigot 1.8.8 server: it loads one plug-in from its plugin.yml, enables it, and reads one action a line
 * from standard input (see the README), printing every effect on its one world as one line. Shots fly in straight lines
 * with no other physics.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

public class Server {

	private final PrintStream out;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message){
			print("[console] " + message);
		}
	};

	public Server(PrintStream out){
		this.out = out;
		// Each new server replaces the last one here, whereas Bukkit.setServer refuses a second
		// server.
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		Plugin plugin = server.enable(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				server.print("Error: " + e);
			}
		}
		plugin.onDisable();
	}

	/** Loads the plug-in of a jar, or of a folder of classes, and enables it. */
	public Plugin enable(File file) throws Exception {
		Plugin plugin = pluginManager.loadPlugin(file);
		plugin.onEnable();
		return plugin;
	}

	public void print(String line){
		out.println(line);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public Player getPlayerExact(String name){
		for (Player player : world.getPlayers()) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		// An unknown name throws IllegalArgumentException here, where Bukkit's getPlayerExact
		// returns null.
		throw new IllegalArgumentException("No player " + name);
	}

	/** A typed command goes to the plug-in that declares it; when that returns false, the sender gets its usage. */
	public boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.trim().split("\\s+");
		Command command = pluginManager.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		if (!command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage(command.getUsage());
		return true;
	}

	/** One console action; the README lists them. */
	public void handle(String line){
		String[] a = line.trim().split("\\s+");
		if (a[0].startsWith("/")) {
			dispatchCommand(console, line.trim().substring(1));
		} else if (a.length > 1 && a[1].startsWith("/")) {
			dispatchCommand(getPlayerExact(a[0]), line.substring(line.indexOf('/') + 1));
		} else if (a[0].equals("join")) {
			Player player = world.spawn(place(a, 2), Player.class);
			player.name = a[1];
			print(a[1] + " joins at " + player.location);
		} else if (a[0].equals("give")) {
			getPlayerExact(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2].toUpperCase()), Integer.parseInt(a[3])));
		} else if (a[0].equals("gamemode")) {
			getPlayerExact(a[1]).setGameMode(GameMode.valueOf(a[2].toUpperCase()));
		} else if (a[0].equals("health")) {
			getPlayerExact(a[1]).setHealth(Double.parseDouble(a[2]));
		} else if (a[0].equals("water")) {
			place(a, 1).getBlock().setType(Material.WATER);
		} else if (a[0].equals("hold")) {
			getPlayerExact(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
		} else if (a[0].equals("shoot")) {
			shoot(getPlayerExact(a[1]), a.length == 3 ? getPlayerExact(a[2]).getLocation().add(0, 1, 0) : place(a, 2));
		} else if (a[0].equals("status")) {
			Player player = getPlayerExact(a[1]);
			StringBuilder status = new StringBuilder(player.getName() + " health " + player.getHealth() + "/" + player.getMaxHealth() + " at " + player.location
					+ " velocity " + player.velocity + " fire " + player.getFireTicks() + " " + player.getGameMode() + " slots:");
			for (int i = 0; i < 36; i++) {
				if (player.getInventory().getItem(i) != null) status.append(" ").append(i).append("=").append(player.getInventory().getItem(i));
			}
			print(status.toString());
		} else {
			print("Unknown action: " + line);
		}
	}

	private Location place(String[] a, int from){
		return new Location(world, Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]));
	}

	/** The player turns to the target and, with a bow in hand and an arrow (or in creative), shoots an arrow toward it. */
	private void shoot(Player player, Location target){
		Location eye = player.getEyeLocation();
		double dx = target.getX() - eye.getX(), dy = target.getY() - eye.getY(), dz = target.getZ() - eye.getZ();
		player.location.setYaw((float) Math.toDegrees(Math.atan2(-dx, dz)));
		player.location.setPitch((float) Math.toDegrees(Math.atan2(-dy, Math.sqrt(dx * dx + dz * dz))));
		PlayerInventory inventory = player.getInventory();
		ItemStack bow = inventory.getItemInHand();
		boolean creative = player.getGameMode() == GameMode.CREATIVE;
		int slot = inventory.first(Material.ARROW);
		if (bow == null || bow.getType() != Material.BOW || slot < 0 && !creative) return;
		Arrow arrow = world.spawn(player.getEyeLocation(), Arrow.class);
		arrow.setShooter(player);
		arrow.velocity = new Vector(dx, dy, dz).normalize().multiply(3);
		print(player.getName() + " shoots an arrow toward " + target);
		EntityShootBowEvent event = new EntityShootBowEvent(player, bow, arrow);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			arrow.remove();
		} else if (!creative) {
			ItemStack arrows = inventory.getItem(slot);
			if (arrows.getAmount() > 1) arrows.setAmount(arrows.getAmount() - 1);
			else inventory.setItem(slot, null);
		}
		double range = Math.sqrt(dx * dx + dy * dy + dz * dz);
		for (Entity entity : new ArrayList<>(world.getEntities())) {
			if (entity instanceof Projectile && world.getEntities().contains(entity)) fly((Projectile) entity, range);
		}
	}

	/** In steps of a quarter block: the first living entity other than its shooter whose body is within 1 block is hit. */
	private void fly(Projectile projectile, double range){
		Location start = projectile.location;
		Vector direction = projectile.getVelocity().normalize();
		LivingEntity hit = null;
		for (double gone = 0; hit == null && gone < range; ) {
			gone = Math.min(gone + 0.25, range);
			projectile.location = start.clone().add(direction.getX() * gone, direction.getY() * gone, direction.getZ() * gone);
			for (Entity entity : world.getEntities()) {
				if (hit == null && entity instanceof LivingEntity && entity != projectile.getShooter()
						&& entity.getLocation().add(0, 1, 0).distance(projectile.location) <= 1) hit = (LivingEntity) entity;
			}
		}
		print(projectile + (hit == null ? " lands at " + projectile.location : " hits " + hit.getName()));
		pluginManager.callEvent(new ProjectileHitEvent(projectile));
		if (hit != null) {
			// Damage is fixed per projectile type here; on Spigot an arrow's damage grows with its
			// speed.
			double damage = projectile instanceof Arrow ? 6 : projectile instanceof SmallFireball ? 5 : projectile instanceof WitherSkull ? 8 : 0;
			EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(projectile, hit, damage);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) hit.damage(event.getDamage(), projectile);
		}
		if (projectile instanceof WitherSkull) {
			ExplosionPrimeEvent event = new ExplosionPrimeEvent(projectile);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) print(projectile + " explodes at " + projectile.location);
		}
		// Every egg here tries to hatch a chicken; in Minecraft only about one in eight does.
		if (projectile instanceof Egg) {
			Chicken chicken = new Chicken();
			chicken.location = projectile.getLocation();
			CreatureSpawnEvent event = new CreatureSpawnEvent(chicken, CreatureSpawnEvent.SpawnReason.EGG);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				world.getEntities().add(chicken);
				print("a Chicken is born at " + chicken.location);
			}
		}
		projectile.remove();
	}
}
