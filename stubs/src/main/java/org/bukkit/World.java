// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

/**
 * Bukkit's real World is an interface.
 */
public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Player> getPlayers() {
		return Bukkit.getServer().players.stream().filter(p -> p.getWorld() == this).collect(Collectors.toList());
	}
}
