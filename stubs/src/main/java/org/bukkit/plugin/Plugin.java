// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.File;

public class Plugin {
	File dataFolder;

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}
}
