// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Damageable extends Entity {
	public double health = 20;

	public double getHealth() {
		return health;
	}
}
