/* Stand-in for the Spigot 1.8.8 API: an item's display name, null until set, and its lore. */
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

	private String displayName;
	private List<String> lore;

	public String getDisplayName(){
		return displayName;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public void setLore(List<String> lore){
		this.lore = lore;
	}
}
