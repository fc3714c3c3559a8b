/*
 * Loads the plug-in from target/classes with one player online and checks the maximum player count
 * it sets on each server-list ping: 1 at first, 2 after an allowed login, still 2 after a banned
 * one, 1 after a quit. The events leave the server's player list at Alice alone, so the plug-in
 * must keep that count from the events itself.
 */
package me.renvivan;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pingShowsTheOnlineCount() throws Exception {
		Server server = Bukkit.server = new Server();
		server.players.add(new Player("Alice", null, null));
		PluginManager pm = server.getPluginManager();
		pm.loadPlugin(new File("target/classes"), tmp.getRoot());
		assertEquals(1, pm.callEvent(new ServerListPingEvent()).getMaxPlayers());
		pm.callEvent(new PlayerLoginEvent(Result.ALLOWED));
		assertEquals(2, pm.callEvent(new ServerListPingEvent()).getMaxPlayers());
		pm.callEvent(new PlayerLoginEvent(Result.KICK_BANNED));
		assertEquals(2, pm.callEvent(new ServerListPingEvent()).getMaxPlayers());
		pm.callEvent(new PlayerQuitEvent());
		assertEquals(1, pm.callEvent(new ServerListPingEvent()).getMaxPlayers());
	}
}
