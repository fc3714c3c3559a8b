// Stand-in for the Bukkit server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {
	private final Player dead;
	private String deathMessage;

	/**
	 * Bukkit's constructor also takes drops and dropped experience.
	 */
	public PlayerDeathEvent(Player dead, String deathMessage) {
		this.dead = dead;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() {
		return dead;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
