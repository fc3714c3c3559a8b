/*
 * Puts three players on the server, loads the plug-in and checks how it treats chat that contains
 * a domain: which lines are cancelled, who is warned or told, and which console commands from its
 * config file run.
 */
package me.renvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void chatWithAnAddressIsBlocked() throws Exception {
		Server server = Bukkit.server = new Server();
		Player alice = new Player("Alice", server.getWorld("world"), null);
		Player bob = new Player("Bob", server.getWorld("nether"), null, "nolink.notify");
		Player carol = new Player("Carol", server.getWorld("world"), null, "nolink.bypass");
		server.players.addAll(List.of(alice, bob, carol));
		PluginManager pm = server.getPluginManager();
		pm.loadPlugin(new File("target/classes"), tmp.getRoot());
		Path config = tmp.getRoot().toPath().resolve("NoLink/config.txt");
		// Enabling creates an empty config; lines written after that still run, one command each,
		// with %player% filled in.
		assertEquals("", Files.readString(config));
		Files.writeString(config, "kick %player%\nsay hi");

		// example.com passes, and play.example.com passes from a bypass holder, so no command
		// runs.
		assertFalse(pm.callEvent(new AsyncPlayerChatEvent(alice, "see example.com")).isCancelled());
		assertFalse(pm.callEvent(new AsyncPlayerChatEvent(carol, "see play.example.com")).isCancelled());
		assertEquals(List.of(), server.commands);

		assertTrue(pm.callEvent(new AsyncPlayerChatEvent(alice, "see play.example.com now")).isCancelled());
		assertEquals(List.of("§cYou are not allowed to advertise!"), alice.messages);
		// Bob, with notify in another world, gets the notice and the blocked line.
		assertEquals(List.of("§4Alice§c tried to advertise!", "§csee play.example.com now"), bob.messages);
		assertEquals(List.of("kick Alice", "say hi"), server.commands);
	}
}
