/*
 * Plugin entry point. Enabling registers BowListener for events, then runs Boucle. The /BowEffect
 * command gives a player one of the named bows. It needs a player sender and exactly one argument,
 * matched case-insensitively against each bow name or "list", and each name calls the add method
 * of its bow class. PluginName is also how the bow classes look up this plugin when tagging
 * projectiles.
 */
package fr.galtaria.warshot;

import fr.galtaria.warshot.bow.ChickenBow;
import fr.galtaria.warshot.bow.EnderBow;
import fr.galtaria.warshot.bow.ExplosionBow;
import fr.galtaria.warshot.bow.FireballBow;
import fr.galtaria.warshot.bow.HeroiqueBow;
import fr.galtaria.warshot.bow.LightningBow;
import fr.galtaria.warshot.bow.PretreBow;
import fr.galtaria.warshot.bow.RandomBow;
import fr.galtaria.warshot.bow.WitherBow;
import fr.galtaria.warshot.event.BowListener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	/**
	 * Colored tag put before the plugin's chat replies.
	 */
	public static String prefix = ChatColor.BLUE+"["+ChatColor.GOLD+"BowEffect"+ChatColor.BLUE+"] ";
	/**
	 * The bow classes fetch this plugin from the plugin manager by this name when creating
	 * projectile metadata.
	 */
	public static String PluginName = "BowEffect";
	@Override
	public void onDisable() {
	}
	@Override
	public void onEnable() {
		registerEvent();
		Boucle();
	}
	public void registerEvent(){
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new BowListener(), this);
	}
	public void Boucle(){
		
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmdObj, String label,String[] args){
		String cmd = cmdObj.getName();
		// A non-player sender gets null here and falls to the else branch.
		Player p = cs instanceof Player ? (Player) cs : null;
		if (p instanceof Player){
			if (cmd.equalsIgnoreCase("BowEffect")){			
				// Returning false for a wrong argument count lets Bukkit also show the command's
				// usage.
				if(args.length != 1){
					p.sendMessage(ChatColor.RED+"/BowEffect <bow/list>");
					return false;
				}
				
				// Names are tried in this order, ignoring case; the reply echoes the argument as
				// the player typed it.
				if(args[0].equalsIgnoreCase("Explosif")){
					ExplosionBow.addExplosionBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				if(args[0].equalsIgnoreCase("Poulet")){
					ChickenBow.addEggBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				if(args[0].equalsIgnoreCase("Ender")){
					EnderBow.addEnderBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				if(args[0].equalsIgnoreCase("Fireball")){
					FireballBow.addFireballBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				if(args[0].equalsIgnoreCase("Heroique")){
					HeroiqueBow.addHeroiqueBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				if(args[0].equalsIgnoreCase("Eclair")){
					LightningBow.addLightningBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				if(args[0].equalsIgnoreCase("Divin")){
					PretreBow.addDivinBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				if(args[0].equalsIgnoreCase("Random")){
					RandomBow.addRandomBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				if(args[0].equalsIgnoreCase("Wither")){
					WitherBow.addWitherBow(p);
					p.sendMessage(prefix+ChatColor.BLUE+"Vous avez re\ufffdus l'arc "+args[0]);
					return true;
				}
				// Prints every name the command accepts.
				if(args[0].equalsIgnoreCase("list")){
					p.sendMessage(ChatColor.GOLD+"Poulet Ender Explosif Fireball Heroique Eclair Divin Random Wither");
					return true;
				}
				// An unknown name still returns true, so only this message is shown.
				p.sendMessage(prefix+ChatColor.RED+"Cette arc n'existe pas");
				return true;
			}			
			if (cmd.equalsIgnoreCase("command2")){
				
			}
		}else{
			// Consoles and other non-player senders cannot receive items, so they get this
			// refusal.
			cs.sendMessage(ChatColor.RED+"Commande r\ufffdserv\ufffd au joueurs");
			return false;
		}
		
		// Reached for a player's command other than BowEffect.
		return false;
	}
	
}
