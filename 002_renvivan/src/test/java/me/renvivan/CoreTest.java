/*
 * Places four players along x in one world, has Alice kill Bob, and checks who gets the plug-in's
 * kill notice and that the death message is emptied, first with default settings, then with a
 * config written before loading.
 */
package me.renvivan;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * JUnit builds a new instance per test; fields run in order, so the world exists before join()
	 * uses it.
	 */
	private final Server server = Bukkit.server = new Server();
	private final World world = server.getWorld("world");
	private final Player alice = join("Alice", 0), bob = join("Bob", 1), carol = join("Carol", 101), dave = join("Dave", 102);

	private Player join(String name, double x) {
		Player p = new Player(name, world, new Location(x, 64, 0));
		server.players.add(p);
		return p;
	}

	private String kill() throws Exception {
		PluginManager pm = server.getPluginManager();
		pm.loadPlugin(new File("target/classes"), tmp.getRoot());
		bob.killer = alice;
		return pm.callEvent(new PlayerDeathEvent(bob, "Bob was slain by Alice")).getDeathMessage();
	}

	@Test
	public void killIsToldWithinTheDefaultRadius() throws Exception {
		// Bob is 1 from Alice, 100 from Carol, 101 from Dave: the default radius takes Carol, not
		// Dave, and not Bob.
		assertEquals("", kill());
		String m = "§4Bob §fwas killed by §4Alice §fwith §b10.0 hearts.";
		assertEquals(List.of(m), alice.messages);
		assertEquals(List.of(m), carol.messages);
		assertEquals(List.of(), bob.messages);
		assertEquals(List.of(), dave.messages);
		// A death with no killer still empties the message but tells no one.
		assertEquals("", server.getPluginManager().callEvent(new PlayerDeathEvent(dave, "Dave fell")).getDeathMessage());
		assertEquals(List.of(m), alice.messages);
	}

	@Test
	public void anEditedConfigIsRead() throws Exception {
		tmp.newFolder("NearbyDeath");
		// Radius 5 leaves Carol out; &a becomes §a.
		Files.writeString(tmp.getRoot().toPath().resolve("NearbyDeath/config.txt"), "Radius: 5\nMessage: &a%killer% got %dead%");
		kill();
		assertEquals(List.of("§aAlice got Bob"), alice.messages);
		assertEquals(List.of(), carol.messages);
	}
}
