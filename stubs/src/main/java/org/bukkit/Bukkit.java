/* Stand-in for the Spigot 1.8.8 API: the static door to the one stand-in server. */
package org.bukkit;

public class Bukkit {

	private static Server server;

	public static Server getServer(){
		return server;
	}

	/**
	 * Replaceable here; Bukkit throws once a server is set.
	 */
	public static void setServer(Server server){
		Bukkit.server = server;
	}
}
