/*
 * Takes one arrow from a player's inventory for bows whose shot is cancelled, shrinking the first
 * arrow stack or clearing its slot at one; creative players lose nothing.
 */
package fr.galtaria.warshot;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class BowManager {
	
	public static void useArrow(Player p){
		PlayerInventory inv = p.getInventory();
		if(p.getGameMode() == GameMode.CREATIVE) return;
		int arrow = inv.first(Material.ARROW);
		int amount = inv.getItem(arrow).getAmount();
		if(amount > 1){
			inv.getItem(arrow).setAmount(amount - 1);
		}else{
			p.getInventory().setItem(arrow, new ItemStack(Material.AIR));
		}
	}
	
}
