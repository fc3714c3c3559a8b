// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {
	public Server getServer() {
		return Bukkit.getServer();
	}
}
