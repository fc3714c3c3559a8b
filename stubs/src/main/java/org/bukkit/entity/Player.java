// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Damageable implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	public Player killer;
	public ItemStack itemInHand;
	private final String name;
	private final World world;
	private final Location location;
	private final List<String> permissions;

	public Player(String name, World world, Location location, String... permissions) {
		this.name = name;
		this.world = world;
		this.location = location;
		this.permissions = List.of(permissions);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String text) {
		System.out.println("[to " + name + "] " + text);
		messages.add(text);
	}

	/**
	 * Only nodes passed in count, unlike Bukkit, where operator status and permission defaults can
	 * also grant a node.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public Player getKiller() {
		return killer;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return world;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
