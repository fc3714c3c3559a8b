/*
 * Checks that when a player right-clicks another, the plug-in looks up the clicker's held item by
 * id in its config and runs that line's command with the clicked player's name, provided the
 * clicker holds the pec permission for that id.
 */
package me.renvivan;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void clickingAPlayerRunsTheItemsCommand() throws Exception {
		Server server = Bukkit.server = new Server();
		Player alice = new Player("Alice", null, null, "pec.1", "pec.280");
		Player bob = new Player("Bob", null, null);
		PluginManager pm = server.getPluginManager();
		pm.loadPlugin(new File("target/classes"), tmp.getRoot());
		Path config = tmp.getRoot().toPath().resolve("PEC/config.txt");
		// The default file's entries are commented out with #, so a stone click finds no command.
		assertEquals("# 1 : spawn %player%            #", Files.readAllLines(config).get(2));
		alice.itemInHand = new ItemStack(Material.STONE);
		pm.callEvent(new PlayerInteractEntityEvent(alice, bob));
		assertEquals(List.of("§cNo command found."), alice.messages);

		// Comments, blank lines and the line x are passed over; of two entries for id 1 only the
		// kick runs.
		Files.writeString(config, "# kicks\n\nx\n1 : kick %player%\n1 : ban %player%");
		pm.callEvent(new PlayerInteractEntityEvent(alice, bob));
		assertEquals(List.of("kick Bob"), server.commands);
		alice.itemInHand = new ItemStack(Material.STICK);
		pm.callEvent(new PlayerInteractEntityEvent(alice, bob));
		assertEquals(List.of("§cNo command found.", "§cNo command found."), alice.messages);
		bob.itemInHand = new ItemStack(Material.STONE);
		// Bob lacks pec.1, so his click gets neither a message nor a command.
		pm.callEvent(new PlayerInteractEntityEvent(bob, alice));
		assertEquals(List.of(), bob.messages);
		assertEquals(List.of("kick Bob"), server.commands);
	}
}
