/*
 * Tags arrows from the lightning bow on release, then handles them when they land. A landing
 * tagged arrow is removed, and nearby entities get visual lightning, knockback and damage that
 * falls off with distance. When nothing but the shooter is near, lightning strikes the landing
 * spot instead. Both paths call LightningBubbleDamage, which hurts players standing beside nearby
 * water.
 */
package fr.galtaria.warshot.bow;

import fr.galtaria.warshot.CreateBow;
import fr.galtaria.warshot.api.ParticleEffect;
import fr.galtaria.warshot.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class LightningBow {

	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.YELLOW+"Eclair";
	private static String MetaData = "Eclair";

	public static void addLightningBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}

	/**
	 * Damage and push fall off with squared distance. With Damage 8 and multiply 3, an entity 2
	 * blocks away takes 8 - 4/5 = 7.2 and is pushed by factor 3/4 = 0.75, with its upward speed
	 * set to y.
	 */
	private static void lightning(Player shooter, Entity arrow, int Radius, int Damage, float multiply, float y){
		Location arrowLoc = arrow.getLocation();
		arrow.remove();
		ParticleEffect.FIREWORKS_SPARK.display(1, 1, 1, 0.4f, 100, arrowLoc, 1000);
		// Taken when no entity is near, or when the only one is the shooter within a vertical
		// range 0.75 shorter; the water scan then uses radius 30.
		if(arrow.getNearbyEntities(Radius, Radius, Radius).isEmpty() || arrow.getNearbyEntities(Radius, Radius, Radius).size() == 1 && arrow.getNearbyEntities(Radius, Radius-0.75, Radius).contains(shooter)){
			arrow.getLocation().getWorld().strikeLightningEffect(arrow.getLocation());
			LightningBubbleDamage(arrow, shooter, 30, 6);
			return;
		}
		for(Entity touche : arrow.getNearbyEntities(Radius, Radius, Radius)){
			// The shooter is matched by name, ignoring case. The water scan repeats for every
			// other entity hit, with radius Radius + 2.
			if(touche.getName().equalsIgnoreCase(shooter.getName())) continue;
			double distance = arrowLoc.distanceSquared(touche.getLocation());
			// The push runs opposite the facing stored in the arrow's location, not away from the
			// impact point.
			touche.setVelocity(arrowLoc.getDirection().multiply(-(multiply / (distance))).setY(y));
			touche.getLocation().getWorld().strikeLightningEffect(touche.getLocation());
			if(touche instanceof Damageable) ((Damageable) touche).damage(Damage - distance / 5, shooter);
			LightningBubbleDamage(arrow, shooter, Radius + 2, 6);
		}

	}

	public static void LightningArrowEffect(ProjectileHitEvent e){
		Player Shooter = e.getEntity().getShooter() instanceof Player ? (Player) e.getEntity().getShooter() : null;
		Projectile Arrow = e.getEntity();
		if(Arrow.getType() != EntityType.ARROW) return;
		if(!Arrow.hasMetadata(MetaData)) return;

		// Landing tuning: radius 4, base damage 8, push factor 3, upward speed 0.2.
		lightning(Shooter, Arrow, 4, 8, 3f, 0.2f);

	}

	public static void LightningBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
		if(e.getProjectile().getType() != EntityType.ARROW) return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName())) return;

		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
	}

	/**
	 * Checks every block in a cube of side 2 * radius + 1 around the arrow: 226,981 blocks for
	 * radius 30 and 2,197 for radius 6. For each water block, every player within 1 block takes
	 * Damage minus squared distance over 8, for example 6 - 1/8 = 5.875 at one block. A player
	 * beside several water blocks is hurt once per block.
	 */
	private static void LightningBubbleDamage(Entity arrow, Player tireur, int radius, double Damage){

		for(int i = -radius; i <= radius; i++) {
			for(int j = -radius; j <= radius; j++) {
				for(int k = -radius; k <= radius; k++) {
					if(arrow.getLocation().getBlock().getRelative(i, j, k).getType() == Material.WATER){
						
					}
					final Block b = arrow.getLocation().getBlock().getRelative(i, j, k);
					if(b.getType() == Material.WATER || b.getType() == Material.STATIONARY_WATER){
						for(Player all : arrow.getWorld().getPlayers()){
                             if(all.getLocation().distance(b.getLocation()) <= 1.0){
                                 double distance = b.getLocation().distanceSquared(all.getLocation());
                                 all.damage(Damage - distance / 8, tireur);
                             }
                         }
						ParticleEffect.WATER_BUBBLE.display(0, 1, 0, 2, 1, b.getLocation(), 1000);
					}
				}
			}
		}
	}

	public static void RandomBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
		if(e.getProjectile().getType() != EntityType.ARROW) return;

		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
	}
}
