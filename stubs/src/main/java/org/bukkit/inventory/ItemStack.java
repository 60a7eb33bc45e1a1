/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type){
		this(type, 1);
	}

	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}

	public Material getType(){
		return type;
	}

	public int getAmount(){
		return amount;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	public void setDurability(short durability){
		this.durability = durability;
	}

	/**
	 * Returns the stored meta itself, so edits show without setItemMeta, unlike Bukkit, which
	 * returns a copy.
	 */
	public ItemMeta getItemMeta(){
		return meta;
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}

	@Override
	public String toString(){
		return type + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName()) + " x" + amount;
	}
}
