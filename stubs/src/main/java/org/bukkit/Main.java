// Stand-in for the Bukkit server: loads the jars in ./plugins, then turns each console line into what a server would do.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		PluginManager pm = server.getPluginManager();
		File folder = new File("plugins");
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			pm.loadPlugin(jar, folder);
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] w = line.split(" +");
			try {
				switch (w[0]) {
				case "join":
					pm.callEvent(new PlayerLoginEvent(Result.ALLOWED));
					Location at = new Location(Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
					server.players.add(new Player(w[1], server.getWorld(w[2]), at, Arrays.copyOfRange(w, 6, w.length)));
					break;
				case "refuse":
					pm.callEvent(new PlayerLoginEvent(Result.KICK_BANNED));
					break;
				case "quit":
					if (server.players.remove(player(w[1]))) {
						pm.callEvent(new PlayerQuitEvent());
					}
					break;
				case "ping":
					// The event's maximum starts at 0 here, unlike Bukkit, where it starts at the
					// server's player limit.
					System.out.println("max players: " + pm.callEvent(new ServerListPingEvent()).getMaxPlayers());
					break;
				case "chat":
					String text = line.split(" +", 3)[2];
					if (!pm.callEvent(new AsyncPlayerChatEvent(player(w[1]), text)).isCancelled()) {
						System.out.println("<" + w[1] + "> " + text);
					}
					break;
				case "kill":
					Player dead = player(w[1]);
					dead.killer = player(w[2]);
					String message = pm.callEvent(new PlayerDeathEvent(dead, w[1] + " was slain by " + w[2])).getDeathMessage();
					if (!message.isEmpty()) {
						System.out.println(message);
					}
					break;
				case "click":
					Player clicker = player(w[1]);
					clicker.itemInHand = new ItemStack(Material.valueOf(w[3]));
					pm.callEvent(new PlayerInteractEntityEvent(clicker, player(w[2])));
					break;
				default:
					System.out.println("Not understood: " + line);
				}
			} catch (Exception e) {
				System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
			}
		}
	}

	static Player player(String name) {
		return Bukkit.server.players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
	}
}
