/* Stand-in for the Spigot 1.8.8 API: a player's 36 slots; the player holds slot 0 until told otherwise. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory {

	private final ItemStack[] items = new ItemStack[36];
	private final Player holder;
	private int heldSlot;

	public PlayerInventory(Player holder){
		this.holder = holder;
	}

	public int first(Material material){
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].getType() == material) return i;
		}
		return -1;
	}

	public ItemStack getItem(int slot){
		return items[slot];
	}

	public void setItem(int slot, ItemStack item){
		items[slot] = item;
		Bukkit.getServer().print(holder.getName() + " slot " + slot + ": " + item);
	}

	/** Tops up a stack of the same material and name up to its size, else takes the first empty slot. */
	public void addItem(ItemStack... stacks){
		for (ItemStack stack : stacks) {
			int slot = -1;
			for (int i = 0; i < items.length && slot < 0; i++) {
				if (items[i] != null && items[i].getType() == stack.getType()
						&& Objects.equals(items[i].getItemMeta().getDisplayName(), stack.getItemMeta().getDisplayName())
						&& items[i].getAmount() + stack.getAmount() <= stack.getType().getMaxStackSize()) slot = i;
			}
			if (slot >= 0) {
				items[slot].setAmount(items[slot].getAmount() + stack.getAmount());
				Bukkit.getServer().print(holder.getName() + " slot " + slot + ": " + items[slot]);
				continue;
			}
			// A stack that fits nowhere is dropped silently, where Bukkit returns leftovers and
			// also splits a stack over part-filled slots.
			for (int i = 0; i < items.length && slot < 0; i++) {
				if (items[i] == null || items[i].getType() == Material.AIR) slot = i;
			}
			if (slot >= 0) setItem(slot, stack);
		}
	}

	public ItemStack getItemInHand(){
		return items[heldSlot];
	}

	public void setHeldItemSlot(int slot){
		// Takes any slot unchecked, where Bukkit allows only hotbar slots 0 to 8.
		heldSlot = slot;
		Bukkit.getServer().print(holder.getName() + " holds slot " + slot);
	}
}
