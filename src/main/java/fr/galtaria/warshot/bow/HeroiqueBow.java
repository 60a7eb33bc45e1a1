/*
 * Turns one shot from the heroic bow into a fan of tagged arrows and fixes the damage those arrows
 * deal. The shoot handlers tag the fired arrow and pass it to Heroique. Heroique copies the
 * arrow's fire, knockback and critical state onto five new arrows, launches them and removes the
 * original. HeroiqueDamage later recognises the tag when an arrow hits.
 */
package fr.galtaria.warshot.bow;

import fr.galtaria.warshot.CreateBow;
import fr.galtaria.warshot.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class HeroiqueBow {

	/**
	 * Shots are matched against this exact name, ignoring case, so a bow with any other name gets
	 * no effect.
	 */
	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.GOLD+"H\ufffdro\ufffdque";
	/**
	 * Metadata key marking this bow's arrows; the shoot and damage handlers must use the same key.
	 */
	private static String MetaData = "H\ufffdro\ufffdque";

	public static void addHeroiqueBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}

	/**
	 * Every tagged arrow deals a flat 5, replacing the damage computed from speed and
	 * enchantments.
	 */
	public static void HeroiqueDamage(EntityDamageByEntityEvent e){
		if(!(e.getDamager() instanceof Arrow)) return;
		if(!e.getDamager().hasMetadata(MetaData)) return;

		e.setDamage(5);
	}

	/**
	 * Pitch is shifted by 90 degrees so a level aim gives sin 1 and cos 0, a horizontal direction.
	 * Yaw is shifted by 90 to match the world axes, then back 22 so the fan starts left of the
	 * aim. With nombre 5 the step is 11.25 degrees, giving offsets of -22, -10.75, 0.5, 11.75 and
	 * 23. Callers pass 5; the step needs nombre above 1.
	 */
	public static void Heroique(Player shooter, Entity arrow, double nombre) {
		final Arrow oldArrow = (Arrow) arrow;
		int fireTicks = oldArrow.getFireTicks();
		int knockbackStrength = oldArrow.getKnockbackStrength();
		boolean critical = oldArrow.isCritical();
        // spread the arrows over a 45 degree fan centred on the shooter's aim
        double angleBetweenArrows = (45.0 / (nombre - 1)) * Math.PI / 180;
        double pitch = (shooter.getLocation().getPitch() + 90.0f) * Math.PI / 180;
        double yaw = ((shooter.getLocation().getYaw() + 90.0f) - 22) * Math.PI / 180;
        final double sZ = Math.cos(pitch);
        for (int i = 0; i < nombre; ++i) {
            final double nX = Math.sin(pitch) * Math.cos(yaw + angleBetweenArrows * i);
            final double nY = Math.sin(pitch) * Math.sin(yaw + angleBetweenArrows * i);
            // The vertical part cos(pitch) goes in the Y slot, and the horizontal parts fill X and
            // Z.
            final Vector newDir = new Vector(nX, sZ, nY);
            final Arrow arrow2 = shooter.launchProjectile(Arrow.class);
              arrow2.setShooter(shooter);
              // Each new arrow keeps the original's speed; only its direction changes.
              arrow2.setVelocity(newDir.normalize().multiply(oldArrow.getVelocity().length()));
              arrow2.setFireTicks(fireTicks);
              arrow2.setKnockbackStrength(knockbackStrength);
              arrow2.setCritical(critical);
			  arrow2.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
        }
        oldArrow.remove();
    }

	public static void HeroiqueBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
		if(e.getProjectile().getType() != EntityType.ARROW) return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName())) return;

		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
        Heroique((Player) e.getEntity(), proj, 5);
	}

	/**
	 * Same as HeroiqueBowEffect without the display-name check, so RandomBow can apply it to any
	 * bow.
	 */
	public static void RandomBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
		if(e.getProjectile().getType() != EntityType.ARROW) return;
		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
        Heroique((Player) e.getEntity(), proj, 5);
	}
}
