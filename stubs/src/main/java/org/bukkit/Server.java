// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	public final List<Player> players = new ArrayList<>();
	public final List<String> commands = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public World getWorld(String name) {
		// Makes a world for any new name, unlike Bukkit, which gives null for a world not loaded.
		return worlds.computeIfAbsent(name, World::new);
	}

	public List<World> getWorlds() {
		return List.copyOf(worlds.values());
	}

	// Runs no game command: the line is printed and kept.
	public boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println("[command] " + line);
		return commands.add(line);
	}
}
