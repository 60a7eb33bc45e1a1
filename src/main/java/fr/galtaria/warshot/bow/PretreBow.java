/*
 * Tags arrows from the divine bow on release. When a tagged arrow hits something other than its
 * shooter, its damage is fixed at 5 and a living shooter regains half of that, up to max health.
 * RandomBowEffect tags arrows without checking the bow's name.
 */
package fr.galtaria.warshot.bow;

import fr.galtaria.warshot.CreateBow;
import fr.galtaria.warshot.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class PretreBow {

	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.LIGHT_PURPLE+"Divin";
	private static String MetaData = "Divin";
	
	public static void addDivinBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}
	
	public static void DivinDamage(EntityDamageByEntityEvent e){
		if(!(e.getDamager() instanceof Arrow)) return;
		if(!e.getDamager().hasMetadata(MetaData)) return;
		Projectile arrow = (Projectile) e.getDamager();
		// Both shoot handlers tag arrows only when the shooter is a player, and this cast relies
		// on that.
		Player pretre = (Player)arrow.getShooter();
		
		// Hitting an entity with the shooter's name keeps the usual damage and heals nothing.
		if(pretre.getName().equalsIgnoreCase((e.getEntity().getName()))) return;
		e.setDamage(5);
		if(pretre.isDead()) return;
		if(pretre.getHealth() == pretre.getMaxHealth()) return;
		// heal the shooter by half the damage dealt, capped at max health
		if(pretre.getHealth() <= pretre.getMaxHealth() - (e.getDamage() / 2)){
		pretre.setHealth(pretre.getHealth() + (e.getDamage() / 2));
		}else{
			pretre.setHealth(pretre.getMaxHealth());
		}
	}
	
	public static void DivinBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
		if(e.getProjectile().getType() != EntityType.ARROW) return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName())) return;
		
		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
	}

	public static void RandomBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
		if(e.getProjectile().getType() != EntityType.ARROW) return;

		Projectile proj = (Arrow) e.getProjectile();
		proj.setMetadata(MetaData, new FixedMetadataValue(Bukkit.getServer().getPluginManager().getPlugin(main.PluginName), true));
	}
}
