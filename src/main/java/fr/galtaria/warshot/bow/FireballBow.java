/*
 * Replaces a named bow's arrow with a small fireball. FireballBowEffect, or RandomBowEffect
 * without the bow-name check, cancels the shot, takes one arrow through BowManager.useArrow and
 * launches a fireball tagged "fireball" at the arrow's velocity. FireballDamage swaps vanilla
 * damage for a fixed hit that also sets the target burning. FireballArrowEffect shows flame and
 * lava particles wherever a tagged fireball lands.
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
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class FireballBow {

	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.GOLD+"FireBall";
	private static String MetaData = "fireball";

	public static void addFireballBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}

	public static void FireballDamage(EntityDamageByEntityEvent e){	
		if(!(e.getDamager() instanceof SmallFireball))return;
		if(!e.getDamager().hasMetadata(MetaData))return;
		SmallFireball fireball = (SmallFireball)e.getDamager();
		// Vanilla fireball damage is cancelled; the target takes 5 points credited to the shooter
		// and burns for 10 ticks.
		e.setCancelled(true);
		((Damageable)e.getEntity()).damage(5.0D, (Player)fireball.getShooter());
		e.getEntity().setFireTicks(10);
	}

	public static void FireballBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER)return;
		if(e.getProjectile().getType() != EntityType.ARROW)return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName()))return;
		// Cancelling stops the arrow; its velocity is still read below, and ammo is taken here
		// because the cancelled shot no longer spends it.
		e.setCancelled(true);
		Projectile proj = (Arrow) e.getProjectile();
		proj.remove();
		BowManager.useArrow((Player)e.getEntity());
		SmallFireball fireball = e.getEntity().launchProjectile(SmallFireball.class);
		fireball.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
		fireball.setVelocity(proj.getVelocity());
		// Non-incendiary, so impact sets no blocks alight; the yield is set to 30.
		fireball.setIsIncendiary(false);
		fireball.setYield(30F);
		((Player)e.getEntity()).playSound(e.getEntity().getLocation(), Sound.GHAST_FIREBALL, 30, 1);		
	}

	public static void FireballArrowEffect(ProjectileHitEvent e){
		if(!(e.getEntity() instanceof SmallFireball))return;
		// Only fireballs carrying this tag get the impact particles.
		if(!e.getEntity().hasMetadata(MetaData))return;
		Location firebalLoc = e.getEntity().getLocation();
		ParticleEffect.FLAME.display(1, 1, 1, 0.1F, 100, firebalLoc, 1000);
		ParticleEffect.LAVA.display(1, 1, 1, 0.1F, 100, firebalLoc, 1000);
	}

	public static void RandomBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER)return;
		if(e.getProjectile().getType() != EntityType.ARROW)return;
		// Same launch as FireballBowEffect but with no display-name check, so any player's arrow
		// shot becomes a fireball.
		e.setCancelled(true);
		Projectile proj = (Arrow) e.getProjectile();
		proj.remove();
		BowManager.useArrow((Player)e.getEntity());
		SmallFireball fireball = e.getEntity().launchProjectile(SmallFireball.class);
		fireball.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
		fireball.setVelocity(proj.getVelocity());
		fireball.setIsIncendiary(false);
		fireball.setYield(30F);
		((Player)e.getEntity()).playSound(e.getEntity().getLocation(), Sound.GHAST_FIREBALL, 30, 1);
	}
}
