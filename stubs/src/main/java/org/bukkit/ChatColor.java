// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
	RED('c'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "§" + code;
	}
}
