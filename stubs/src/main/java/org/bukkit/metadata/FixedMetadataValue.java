/* Stand-in for the Spigot 1.8.8 API: it refuses a null plug-in, as the real one does. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {

	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value){
		if (owningPlugin == null) throw new IllegalArgumentException("Plugin cannot be null");
		this.value = value;
	}
}
