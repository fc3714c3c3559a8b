// Stand-in for the Bukkit server API.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String text) {
		System.out.println("[console] " + text);
	}
}
