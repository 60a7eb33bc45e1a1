/*
 * Gives out the random bow. On each shot from it, one of eight bow effects is picked with equal
 * chance, and the event is handed to that bow's handler for random shots.
 */
package fr.galtaria.warshot.bow;

import fr.galtaria.warshot.CreateBow;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityShootBowEvent;

public class RandomBow {

	
	private static String DisplayName = ChatColor.GRAY+"Arc "+ChatColor.GREEN+"Random";
	
	public static void addRandomBow(Player p){
		p.getInventory().addItem(CreateBow.makeItem(Material.BOW, DisplayName, null, null));
	}

	public static void RandomBowEffect(EntityShootBowEvent e){
		if(e.getEntityType() != EntityType.PLAYER) return;
		if(e.getProjectile().getType() != EntityType.ARROW) return;
		if(!DisplayName.equalsIgnoreCase(e.getBow().getItemMeta().getDisplayName())) return;
		setRandomBow(e);
	}

	private static void setRandomBow(final EntityShootBowEvent e) {
		Random r = new Random();
		int bow = 8;
        // nextInt(8) yields 0 to 7, so random runs from 1 to 8, each value mapped to one handler
        // below. A new Random is built on every shot.
        int random = r.nextInt(bow - 1 + 1) + 1;
        if(random == 1) ChickenBow.EggRandomEffect(e);
        if(random == 2) EnderBow.RandomBowEffect(e);
        if(random == 3) ExplosionBow.RandomBowEffect(e);
        if(random == 4) FireballBow.RandomBowEffect(e);
        if(random == 5) HeroiqueBow.RandomBowEffect(e);
        if(random == 6) LightningBow.RandomBowEffect(e);
        if(random == 7) PretreBow.RandomBowEffect(e);
        if(random == 8) WitherBow.RandomBowEffect(e);
	}
	
	
}
