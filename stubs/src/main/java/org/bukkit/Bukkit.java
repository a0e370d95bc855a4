// Stand-in for the Bukkit server, and the program's start.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	private static final List<Player> players = new ArrayList<>();
	private static final PluginManager pluginManager = new PluginManager();
	
	/**
	 * Returns the live list, which callers may change, unlike Bukkit, whose online-player
	 * collection is read-only.
	 */
	public static List<Player> getOnlinePlayers(){
		return players;
	}
	
	public static PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public static void main(String[] args) throws Exception{
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		for(String arg : args){
			String[] s = arg.split(":", 2);
			players.add(new Player(s[0], s.length > 1 ? s[1] : null));
		}
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] s = in.nextLine().split(" ", 2);
			for(Player p : players){
				if(s.length < 2 || !p.getName().equals(s[0])) continue;
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, s[1]);
				pluginManager.callEvent(e);
				if(!e.isCancelled()) for(Player all : players) all.sendMessage("<" + s[0] + "> " + s[1]);
			}
		}
		plugin.onDisable();
	}
}
