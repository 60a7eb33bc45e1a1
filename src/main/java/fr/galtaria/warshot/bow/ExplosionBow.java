/*
 * Makes arrows from a named bow explode where they land. ExplosionBowEffect tags such arrows with
 * the "Explosion" metadata key, and RandomBowEffect tags any player arrow. ExplosionArrowEffect
 * calls Explosion when a tagged arrow hits something. Explosion shows particles and a sound, then
 * pushes and damages nearby entities other than the shooter.
 */
package fr.galtaria.warshot.bow;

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
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class ExplosionBow {
	
	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.RED+"Explosif";
	private static String MetaData = "Explosion";
	
	public static void addExplosionBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}
	
	public static void Explosion (Player shooter, Entity arrow, int Radius, int Damage, float multiply, float y) {
		Location arrowLoc = arrow.getLocation();
		ParticleEffect.EXPLOSION_LARGE.display(0.0F, 0.0F, 0.0F, 2.0F, 1, arrowLoc, 1000.0D);
		ParticleEffect.FLAME.display(1, 1, 1, 0.2F, 250, arrowLoc, 1000.0D);
		arrow.getWorld().playSound(arrowLoc, Sound.EXPLODE, 2, 1);			
		// Unlike the egg blast, every nearby entity is pushed, but only Damageable ones are hurt;
		// the box is Radius by Radius - 0.75 by Radius.
		for (Entity touche : arrow.getNearbyEntities(Radius, Radius - 0.75, Radius)) {					
			if(touche.getName().equalsIgnoreCase(shooter.getName()))continue;
			// Squared distance drives the falloff: an entity 3 blocks away gives 9, so the push is
			// -5/9, about -0.56, along the arrow's facing, vertical speed is set to 0.5, and
			// damage is 8 - 9/9 = 7.
			double distance = arrowLoc.distanceSquared(touche.getLocation());
			touche.setVelocity(arrowLoc.getDirection().multiply(-(multiply/distance)).setY(y));
			if(touche instanceof Damageable) ((Damageable)touche).damage(Damage - (distance/9), shooter);
		}
	}	
	
	public static void ExplosionArrowEffect(ProjectileHitEvent e) {
		Projectile Arrow = e.getEntity();
		Player Shooter = Arrow.getShooter() instanceof Player ? (Player) Arrow.getShooter() : null;	
		if(Arrow.getType() != EntityType.ARROW) return;
		// Only arrows carrying the tag explode; other projectiles and untagged arrows stop here.
		if(!Arrow.hasMetadata(MetaData)) return;
		// Radius 3, base damage 8, push 5 and lift 0.5.
		Explosion(Shooter, Arrow, 3, 8, 5F, .5F);
	}
	
	public static void ExplosionBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER)return;
		if(e.getProjectile().getType() != EntityType.ARROW)return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName()))return;
		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
	}
	
	public static void RandomBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER)return;
		if(e.getProjectile().getType() != EntityType.ARROW)return;
		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
	}
	
}
