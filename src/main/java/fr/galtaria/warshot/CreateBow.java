/*
 * Builds one ItemStack of the given material named displayName, setting its lore and durability
 * only when those arguments are not null.
 */
package fr.galtaria.warshot;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateBow {

	public static ItemStack makeItem(Material material, String displayName, List<String> lore, Short data){
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		if(lore != null) meta.setLore(lore);
		item.setItemMeta(meta);
		if(data != null) item.setDurability(data);
		return item;
	}

}
