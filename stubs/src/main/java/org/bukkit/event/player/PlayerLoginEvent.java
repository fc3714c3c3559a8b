// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerLoginEvent extends Event {
	public enum Result {
		ALLOWED, KICK_BANNED
	}

	private final Result result;

	/**
	 * Unlike Bukkit's, takes no player.
	 */
	public PlayerLoginEvent(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}
}
