// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private FileConfiguration config;
	
	/**
	 * Returns the plugin itself, unlike Bukkit, which returns a separate description object.
	 */
	public JavaPlugin getDescription(){
		return this;
	}
	
	public String getVersion(){
		return String.valueOf(description.get("version"));
	}
	
	public FileConfiguration getConfig(){
		if(config == null) reloadConfig();
		return config;
	}
	
	public void reloadConfig(){
		config = new FileConfiguration(new File("plugins/" + description.get("name") + "/config.yml"), getClass().getResourceAsStream("/config.yml"));
	}
	
	public void saveConfig(){
		getConfig().save();
	}
	
	public abstract void onEnable();
	
	public abstract void onDisable();
}
