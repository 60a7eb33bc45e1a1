/* Stand-in for the Spigot 1.8.8 API: the chat colours, as Minecraft's section-sign codes. */
package org.bukkit;

public enum ChatColor {

	DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}
}
