// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	public static Server server;

	public static Server getServer() {
		return server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		// A new sender per call, unlike Bukkit's single console sender.
		return new ConsoleCommandSender();
	}

	public static BukkitScheduler getScheduler() {
		return new BukkitScheduler();
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		return server.dispatchCommand(sender, line);
	}
}
