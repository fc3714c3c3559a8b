// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	STONE(1), STICK(280);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
