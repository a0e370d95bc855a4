/*
 * Plugin entry point that stores its own instance for ChatListener, registers that listener, fills
 * empty settings with defaults and then writes and re-reads the configuration. The static instance
 * is assigned before the listener is registered, so the listener finds it set when it handles a
 * chat event.
 */
package de.fenronex.teamchat.main;

import de.fenronex.teamchat.chat.ChatListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TMain extends JavaPlugin{
	
	// Plugin Variable
	private static TMain plugin;

	public static TMain getPlugin(){
		return plugin;
	}
	
	/*
	 * Plugin Start Methode
	 */
	public void onEnable(){
		
		// ChatListener reads every setting through getPlugin(), so this assignment must happen
		// before events are handled.
		plugin = this;
		FileConfiguration cfg = this.getConfig();
		
		// Plugin Manager Initialisierung
		PluginManager pm = Bukkit.getPluginManager();
		
		// Listeners registrieren
		pm.registerEvents(new ChatListener(), this);
		
		System.out.println("[Teamchat] Teamchat v"+this.getDescription().getVersion()+" wurde erfolgreich geladen!");
		
		// Config, Prefix festlegen
		if(cfg.getString("Prefix").isEmpty()) cfg.set("Prefix", "§8[§bTeamchat§8]");
		
		// Config, ChatSymbol festlegen
		if(cfg.getString("ChatSymbol").isEmpty()) cfg.set("ChatSymbol", "@");
		
		// Config, ChatOutput festlegen
		if(cfg.getString("ChatOutput").isEmpty()) cfg.set("ChatOutput", "&8[&bTeamchat&8] &6%player%&8➤&a%message%");
		
		// Config, Language festlegen
		if(cfg.getString("Language").isEmpty()) cfg.set("Language", "de");
		
		// Config, Permission festlegen
		if(cfg.getString("Permission").isEmpty()) cfg.set("Permission", "teamchat.use");
		
		// Config, loadConfig, saveConfig, reloadConfig
		this.loadConfig();
		// Saving writes the filled-in defaults to the config file, and reloading then re-reads
		// that file so the in-memory values match it.
		this.saveConfig();
		this.reloadConfig();
	}
	
	/*
	 * Plugin Stop Methode
	 */
	public void onDisable(){
		System.out.println("[Teamchat] Teamchat v"+this.getDescription().getVersion()+" wurde erfolgreich entladen!");
	}
	
	/*
	 * Config Optionen Methode
	 */
	public void loadConfig(){
		// The header documents the placeholders and language values that ChatListener substitutes
		// and checks.
		this.getConfig().options().header("Teamchat Plugin v1.2 - made by ExampleDev" +
				" \nUse %player% to define sender, %message% to define message" +
				" \nChange Language to de or en!");
		// With copyDefaults enabled, default values missing from the loaded file are copied in
		// when it is saved.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

}
