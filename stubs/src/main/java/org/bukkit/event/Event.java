/* Stand-in for the Spigot 1.8.8 API: an event; the cancellable ones keep their flag here. */
package org.bukkit.event;

public class Event {

	private boolean cancelled;

	/**
	 * Every event carries this flag here, but in Spigot only Cancellable events do.
	 */
	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
