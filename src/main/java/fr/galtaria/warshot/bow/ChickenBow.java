/*
 * Turns a named bow's shot into an egg that bursts where it strikes. EggBowEffect, or
 * EggRandomEffect without the bow-name check, cancels the arrow shot, spends one arrow through
 * BowManager.useArrow and launches an egg tagged with the "egg" metadata key at the arrow's
 * velocity. When that egg hits an entity, EggDamage swaps vanilla damage for a fixed hit plus the
 * chickenSpawn blast. When it lands, EggArrowEffect draws flames. onCreatureSpawn blocks chickens
 * hatched from eggs.
 */
package fr.galtaria.warshot.bow;

import fr.galtaria.warshot.BowManager;
import fr.galtaria.warshot.CreateBow;
import fr.galtaria.warshot.api.ParticleEffect;
import fr.galtaria.warshot.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class ChickenBow {

	/**
	 * The bow is recognised only by this colored display name, compared case-insensitively with
	 * the shooting bow's name.
	 */
	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.DARK_GRAY+"Poulet";
	/**
	 * Handlers test only that this key is present, which separates these eggs from ordinarily
	 * thrown ones.
	 */
	private static String MetaData = "egg";

	public static void addEggBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}

	public static void EggDamage(EntityDamageByEntityEvent e){	
		if(!(e.getDamager() instanceof Egg))return;
		if(!e.getDamager().hasMetadata(MetaData))return;
		Egg egg = (Egg)e.getDamager();
		Player p = (Player) egg.getShooter();
		// No effect when the egg hits its own shooter, matched by name.
		if(e.getEntity().getName().equalsIgnoreCase(p.getName()))return;
		p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 30, 0);
		// Vanilla damage is cancelled and replaced by 3 points credited to the shooter, then the
		// blast runs with radius 3, base damage 8, push 5 and lift 0.5.
		e.setCancelled(true);
		((Damageable)e.getEntity()).damage(3, p);
		chickenSpawn(p, egg, 3, 8, 5F, .5F);
	}

	public static void EggBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER)return;
		if(e.getProjectile().getType() != EntityType.ARROW)return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName()))return;
		// The cancelled shot still leaves the arrow entity readable for its velocity; the ammo is
		// taken by useArrow because the shot no longer does it.
		e.setCancelled(true);
		Projectile proj = (Arrow) e.getProjectile();
		proj.remove();
		BowManager.useArrow((Player)e.getEntity());
		Projectile eggs = e.getEntity().launchProjectile(Egg.class);
		eggs.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
		// Copying the arrow's velocity gives the egg the speed and aim the drawn arrow would have
		// had.
		eggs.setVelocity(proj.getVelocity());
		eggs.setBounce(true);
		((Player)e.getEntity()).playSound(e.getEntity().getLocation(), Sound.CHICKEN_EGG_POP, 30, 1);		
	}

	public static void EggArrowEffect(ProjectileHitEvent e){
		if(!(e.getEntity() instanceof Egg))return;
		if(!e.getEntity().hasMetadata(MetaData))return;
		Location eggLoc = e.getEntity().getLocation();
		ParticleEffect.FLAME.display(1, 1, 1, 0.1F, 20, eggLoc, 1000);
	}

	private static void chickenSpawn (Player shooter, Entity egg, int Radius, int Damage, float multiply, float y) {
		Location eggLoc = egg.getLocation();
		ParticleEffect.EXPLOSION_LARGE.display(0.0F, 0.0F, 0.0F, 2.0F, 1, eggLoc, 1000.0D);
		ParticleEffect.LAVA.display(1, 1, 1, 0.5F, 10, eggLoc, 1000.0D);
		ParticleEffect.FLAME.display(1, 1, 1, 0.1F, 50, eggLoc, 1000.0D);
		egg.getWorld().playSound(eggLoc, Sound.EXPLODE, 2, 1);
		// The search box reaches Radius on x and z and Radius - 0.75 on y, so 3 gives 3 by 2.25 by
		// 3; only players other than the shooter are hit.
		for (Entity entityTouche : egg.getNearbyEntities(Radius, Radius - 0.75, Radius)) {					
			if(entityTouche instanceof Player){
				Player touche = (Player)entityTouche;
				if(touche.getName().equalsIgnoreCase(shooter.getName()))continue;
				// Squared distance drives both falloffs: a player 2 blocks away gives 4, so the
				// push is the location's facing times -5/4 = -1.25 with vertical speed forced to
				// 0.5, and damage is 8 - 4/9, about 7.56.
				double distance = eggLoc.distanceSquared(touche.getLocation());
				touche.setVelocity(eggLoc.getDirection().multiply(-(multiply/distance)).setY(y));
				touche.damage(Damage - (distance/9), shooter);
			}			
		}

	}

	public static void onCreatureSpawn(CreatureSpawnEvent event) {
		// Covers every egg-caused chicken spawn, tagged egg or not.
		if ((event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.EGG)) {
			event.setCancelled(true);
		}
	}

	/**
	 * Same steps as EggBowEffect but with no display-name check, so it acts on any player's arrow
	 * shot.
	 */
	public static void EggRandomEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER)return;
		if(e.getProjectile().getType() != EntityType.ARROW)return;
		e.setCancelled(true);
		Projectile proj = (Arrow) e.getProjectile();
		proj.remove();
		BowManager.useArrow((Player)e.getEntity());
		Projectile eggs = e.getEntity().launchProjectile(Egg.class);
		eggs.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
		eggs.setVelocity(proj.getVelocity());
		eggs.setBounce(true);
		((Player)e.getEntity()).playSound(e.getEntity().getLocation(), Sound.CHICKEN_EGG_POP, 30, 1);
	}

}
