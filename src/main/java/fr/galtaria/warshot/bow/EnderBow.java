/*
 * Lets a named bow swap the shooter with whatever its arrow hits. EnderBowEffect tags arrows from
 * that bow with the "Ender" metadata key, and RandomBowEffect tags any player arrow. EnderDamage
 * then, for a tagged arrow striking something other than its shooter, sets the damage to 5 and
 * exchanges the two positions.
 */
package fr.galtaria.warshot.bow;

import fr.galtaria.warshot.CreateBow;
import fr.galtaria.warshot.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class EnderBow {

	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.DARK_PURPLE+"Ender";
	private static String MetaData = "Ender";

	public static void addEnderBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}

	public static void EnderDamage(EntityDamageByEntityEvent e){
		if(!(e.getDamager() instanceof Arrow))return;
		if(!e.getDamager().hasMetadata(MetaData))return;
		Projectile arrow = (Projectile) e.getDamager();
		Player ender = (Player) arrow.getShooter();
		Entity touche = e.getEntity();
		if(touche.getName().equalsIgnoreCase(ender.getName()))return;
		// The event's damage is overridden rather than cancelled, so the hit still lands at
		// exactly 5.
		e.setDamage(5.0D);
		// Swap the shooter and the target, each keeping the other's view direction
		float enderyaw = ender.getLocation().getYaw();
		float enderpitch = ender.getLocation().getPitch();
		float toucheyaw = touche.getLocation().getYaw();
		float touchepitch = touche.getLocation().getPitch();
		// Both positions are copied into new Location objects before either teleport, so the
		// second teleport still uses where the shooter stood before the first move.
		Location enderloc = new Location(ender.getWorld(), ender.getLocation().getX(), ender.getLocation().getY(), ender.getLocation().getZ());
		Location toucheloc = new Location(touche.getWorld(), touche.getLocation().getX(), touche.getLocation().getY(), touche.getLocation().getZ());		
		toucheloc.setYaw(toucheyaw);
		toucheloc.setPitch(touchepitch);
		enderloc.setYaw(enderyaw);
		enderloc.setPitch(enderpitch);
		ender.teleport(toucheloc);
		touche.teleport(enderloc);	

	}

	public static void EnderBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER)return;
		if(e.getProjectile().getType() != EntityType.ARROW)return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName()))return;
		Projectile proj = (Arrow) e.getProjectile();
		// Only tagging happens here; the arrow flies normally and the swap waits for EnderDamage.
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
	}

	/**
	 * Tags any player's arrow, with no bow-name check.
	 */
	public static void RandomBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER)return;
		if(e.getProjectile().getType() != EntityType.ARROW)return;
		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
	}

}
