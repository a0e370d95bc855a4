/*
 * Forwards chat messages that start with the configured symbol to every online player holding the
 * configured permission, formatted by the ChatOutput template, instead of public chat. Only
 * senders with that permission are handled, and a bare symbol gets a syntax hint in German or
 * English according to the Language setting. All settings come from TMain.getPlugin(), so the
 * plugin instance must be set before chat events arrive.
 */
package de.fenronex.teamchat.chat;

import de.fenronex.teamchat.main.TMain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		
		// Event Variablen Initialisierung
		Player p = e.getPlayer();
		
		// Permission prüfen
		if(p.hasPermission(TMain.getPlugin().getConfig().getString("Permission"))){
			
			// Listener Methode
			FileConfiguration cfg = TMain.getPlugin().getConfig();
			String chatsymbol = cfg.getString("ChatSymbol");
			if(e.getMessage().startsWith(chatsymbol)){
				// Pattern.quote treats the symbol literally and only its first occurrence is
				// removed, so "@@hi" with symbol "@" yields "@hi".
				String msg = e.getMessage().replaceFirst(Pattern.quote(chatsymbol), "");
				// Sprach-Auswahl abhängige Chatausgabe
				if(cfg.getString("Language").equalsIgnoreCase("de")){
					if(!msg.isEmpty()){
						for(Player all:Bukkit.getOnlinePlayers()){
							// Cancelling keeps the original message out of public chat.
							e.setCancelled(true);
							if(all.hasPermission(TMain.getPlugin().getConfig().getString("Permission"))){
								// quoteReplacement stops "$" or "\" in the message, as in "costs
								// $5", from being read as a group reference.
								all.sendMessage(cfg.getString("ChatOutput")
										.replaceAll("&","§").replaceAll("%player%", e.getPlayer().getName())
										.replaceAll("%message%", Matcher.quoteReplacement(msg.replaceAll("&", "§"))));
							}
						}
					} else {
						e.setCancelled(true);
						p.sendMessage(cfg.getString("Prefix").replaceAll("&","§") + " §cSyntax error! Bitte nutze §6"+chatsymbol+"§7[Nachricht]");
					}
				} else if(cfg.getString("Language").equalsIgnoreCase("en")){
					if(!msg.isEmpty()){
						for(Player all:Bukkit.getOnlinePlayers()){
							e.setCancelled(true);
							if(all.hasPermission(TMain.getPlugin().getConfig().getString("Permission"))){
								all.sendMessage(cfg.getString("ChatOutput")
										.replaceAll("&","§").replaceAll("%player%", e.getPlayer().getName())
										.replaceAll("%message%", Matcher.quoteReplacement(msg.replaceAll("&", "§"))));
							}
						}
					} else {
						e.setCancelled(true);
						p.sendMessage(cfg.getString("Prefix").replaceAll("&","§") + " §cSyntax error! Please use §6"+chatsymbol+"§7[Message]");
					}
				}
			}
		}
	}

}
