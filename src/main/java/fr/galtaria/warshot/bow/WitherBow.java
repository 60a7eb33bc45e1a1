/*
 * Replaces shots from the wither bow with tagged wither skulls and handles their effects. The
 * shoot handler cancels the arrow and launches a skull at the arrow's velocity.
 * WitherExplodeEffect cancels the skull's own explosion, and WitherArrowEffect runs a custom blast
 * where it lands. WitherDamage fixes the damage of a direct skull hit.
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
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class WitherBow {



	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.DARK_GRAY+"Wither";
	private static String MetaData = "Wither";


	public static void addWitherBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}

	/**
	 * Damage and push fall off with squared distance. With Damage 13 and multiply 5, an entity 3
	 * blocks away takes 13 - 9/9 = 12 and is pushed by factor 5/9, about 0.56, with its upward
	 * speed set to y. The shooter is skipped by name, and the vertical search range is Radius -
	 * 0.75.
	 */
	public static void Wither(Player shooter, Entity arrow, int Radius, int Damage, float multiply, float y){
		Location arrowLoc = arrow.getLocation();
		ParticleEffect.SMOKE_LARGE.display(1, 1, 1, 0.4f, 250, arrowLoc, 1000);
		ParticleEffect.EXPLOSION_LARGE.display(0, 0, 0, 1, 1, arrowLoc, 1000);
		arrow.getLocation().getWorld().playSound(arrow.getLocation(), Sound.EXPLODE, 3, 5);
		for(Entity touche : arrow.getNearbyEntities(Radius, Radius-0.75, Radius)){
			if(touche.getName().equalsIgnoreCase(shooter.getName())) continue;
			double distance = arrowLoc.distanceSquared(touche.getLocation());
			touche.setVelocity(arrowLoc.getDirection().multiply(-(multiply / (distance))).setY(y));
			if(touche instanceof Damageable) ((Damageable) touche).damage(Damage - distance / 9, shooter);
		}

	}

	public static void WitherDamage(EntityDamageByEntityEvent e){
		if(!(e.getDamager() instanceof WitherSkull)) return;
		if(!e.getDamager().hasMetadata(MetaData)) return;
		// A direct skull hit deals a flat 9, in addition to any damage from the blast in Wither.
		e.setDamage(9);
	}

	public static void WitherArrowEffect(ProjectileHitEvent e){
		Player Shooter = e.getEntity().getShooter() instanceof Player ? (Player) e.getEntity().getShooter() : null;
		Projectile Arrow = e.getEntity();
		if(Arrow.getType() != EntityType.WITHER_SKULL) return;
		if(!Arrow.hasMetadata(MetaData)) return;

		// Blast tuning: radius 3, base damage 13, push factor 5, upward speed 0.5.
		Wither(Shooter, Arrow, 3, 13, 5, 0.5f);

	}
	
	public static void WitherExplodeEffect(ExplosionPrimeEvent e){
		if(!(e.getEntity() instanceof WitherSkull)) return;
		if(!e.getEntity().hasMetadata(MetaData)) return;
		// Cancelling the prime stops the vanilla skull explosion, so only Wither's custom blast
		// affects the area.
		e.setCancelled(true);
	}

	public static void WitherBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
		if(e.getProjectile().getType() != EntityType.ARROW) return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName())) return;
		// replace the arrow with a wither skull carrying the same velocity
		e.setCancelled(true);
		Projectile proj = (Arrow) e.getProjectile();
		proj.remove();
		BowManager.useArrow((Player)e.getEntity());

		Projectile skull = e.getEntity().launchProjectile(WitherSkull.class);
		skull.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
		// The velocity is read from the arrow after its removal, so the arrow's last velocity
		// becomes the skull's.
		skull.setVelocity(proj.getVelocity());
		((Player)e.getEntity()).playSound(e.getEntity().getLocation(), Sound.WITHER_SHOOT, 30, 1);
	}
	
	
	/**
	 * Same skull launch as WitherBowEffect without the display-name check, called by RandomBow.
	 */
	public static void RandomBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
        if(e.getProjectile().getType() != EntityType.ARROW) return;
        e.setCancelled(true);
        Projectile proj = (Arrow) e.getProjectile();
        proj.remove();
        BowManager.useArrow((Player)e.getEntity());
       
         Projectile skull = e.getEntity().launchProjectile(WitherSkull.class);
         skull.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
         skull.setVelocity(proj.getVelocity());
         ((Player)e.getEntity()).playSound(e.getEntity().getLocation(), Sound.WITHER_SHOOT, 30, 1);
}
}
