// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	private final File file;
	private final Map<String, Object> defaults;
	private Map<String, Object> values = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;
	
	public FileConfiguration(File file, InputStream defaults){
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try{
			if(file.exists()) values = new Yaml().load(Files.readString(file.toPath()));
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Looks the path up as one top-level key, unlike Bukkit, where dots in a path reach into
	 * nested sections.
	 */
	public String getString(String path){
		Object v = values.get(path);
		if(v == null) v = defaults.get(path);
		return v == null ? null : String.valueOf(v);
	}
	
	public void set(String path, Object value){
		values.put(path, value);
	}
	
	public FileConfiguration options(){
		return this;
	}
	
	public void header(String header){
		this.header = header;
	}
	
	public void copyDefaults(boolean copyDefaults){
		this.copyDefaults = copyDefaults;
	}
	
	public void save(){
		Map<String, Object> out = new LinkedHashMap<>();
		if(copyDefaults) out.putAll(defaults);
		out.putAll(values);
		file.getParentFile().mkdirs();
		try{
			Files.writeString(file.toPath(), "# " + header.replace("\n", "\n# ") + "\n\n" + new Yaml().dumpAsMap(out));
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
