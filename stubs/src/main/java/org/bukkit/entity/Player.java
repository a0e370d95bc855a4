// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

public class Player{
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final String permission;
	
	public Player(String name, String permission){
		this.name = name;
		this.permission = permission;
	}
	
	public String getName(){
		return name;
	}
	
	/**
	 * Holds exactly one permission, unlike Bukkit players, who can hold many.
	 */
	public boolean hasPermission(String p){
		return p.equals(permission);
	}
	
	public void sendMessage(String m){
		System.out.println("[" + name + "] " + m);
		received.add(m);
	}
}
