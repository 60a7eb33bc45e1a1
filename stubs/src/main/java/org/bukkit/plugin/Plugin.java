/* Stand-in for the Spigot 1.8.8 API. */
package org.bukkit.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Declares far fewer methods than Bukkit's Plugin.
 */
public interface Plugin {

	void onEnable();

	void onDisable();

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
