/*
 * Checks the Teamchat plugin on the stub server. Setup deletes any saved config, puts two players
 * holding teamchat.use and one without it online, then enables the plugin once, so all tests share
 * its listener, its config and the players' received lists. The cancelled helper fires a chat
 * event and reports whether a listener cancelled it.
 */
package de.fenronex.teamchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.fenronex.teamchat.main.TMain;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class TeamchatTest{
	
	static final File CONFIG = new File("plugins/Teamchat/config.yml");
	static final Player alice = new Player("Alice", "teamchat.use"), bob = new Player("Bob", "teamchat.use"), carol = new Player("Carol", null);
	
	@BeforeClass
	public static void enable(){
		CONFIG.delete();
		Bukkit.getOnlinePlayers().addAll(List.of(alice, bob, carol));
		new TMain().onEnable();
	}
	
	static boolean cancelled(Player p, String message) throws Exception{
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		Bukkit.getPluginManager().callEvent(e);
		return e.isCancelled();
	}
	
	@Test
	public void enableWritesConfig() throws Exception{
		String cfg = Files.readString(CONFIG.toPath());
		assertTrue(cfg.startsWith("# Teamchat Plugin v1.2"));
		assertTrue(cfg.contains("ChatSymbol: '@'"));
	}
	
	@Test
	public void teamMessage() throws Exception{
		// An @ prefix marks a team message: it is cancelled from public chat, &c turns into §c and
		// $1 stays literal.
		assertTrue(cancelled(alice, "@hi &c$1"));
		assertEquals(List.of("§8[§bTeamchat§8] §6Alice§8➤§ahi §c$1"), bob.received);
		assertTrue(carol.received.isEmpty());
		assertFalse(cancelled(alice, "hi"));
		// Carol lacks teamchat.use, so her @ message goes through as normal chat.
		assertFalse(cancelled(carol, "@hi"));
	}
	
	@Test
	public void syntaxError() throws Exception{
		alice.received.clear();
		cancelled(alice, "@");
		TMain.getPlugin().getConfig().set("Language", "en");
		cancelled(alice, "@");
		TMain.getPlugin().getConfig().set("Language", "de");
		String error = "§8[§bTeamchat§8] §cSyntax error! ";
		assertEquals(List.of(error + "Bitte nutze §6@§7[Nachricht]", error + "Please use §6@§7[Message]"), alice.received);
	}
}
