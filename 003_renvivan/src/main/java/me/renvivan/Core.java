/*
 * Blocks chat messages in which any space-separated word has two or more dots, unless the sender
 * has the bypass permission. On a match, the event is cancelled and a main-thread task does three
 * things: it alerts players who hold the notify permission in any loaded world, warns the sender,
 * and runs each line of a text file as a console command. At enable, after the listener is
 * registered, loadConfig sets the shared file path and creates an empty file if none exists.
 */
package me.renvivan;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
	
	/**
	 * Set by loadConfig during onEnable and read by runCustomCommand on every match; it is null
	 * before onEnable runs.
	 */
	private static File configFile;
	
	@Override
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(this, this);
		this.loadConfig();
	}

	@EventHandler
	public void onPlayerChatEvent(AsyncPlayerChatEvent evt) {
		
		if (!evt.getPlayer().hasPermission("nolink.bypass")) {
			
			String message = evt.getMessage();
			
			String[] messageArr = message.split(" ");
			
			// Returns at the first matching word, so a message gets one alert however many words
			// match. For example, "see a.b.com" matches on "a.b.com", while "e.g" has one dot and
			// passes.
			for (int i = 0; i < messageArr.length; i++) {
				
				// A word with two or more dots is treated as an address
				int count = StringUtils.countMatches(messageArr[i], ".");
				
				if (count >= 2) {
					// Chat comes in off the main thread; world lookups and commands must run on it.
					Bukkit.getScheduler().runTask(this, () -> {
						this.sendAlert(evt.getPlayer(), evt.getMessage());
						evt.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to advertise!");
						this.runCustomCommand(evt.getPlayer());
					});
					// Cancelling happens here rather than in the scheduled task, so the message is
					// stopped before it is delivered.
					evt.setCancelled(true);
					return;
				}
				
			}
			
		}
		
	}

	
	public void sendAlert(Player player, String text) {
		List<Player> players = new ArrayList<>();
		List<World> worlds = Bukkit.getServer().getWorlds();
		
		if (!worlds.isEmpty()) {
			for (int i = 0; i < worlds.size(); i++) {
				players.addAll(worlds.get(i).getPlayers());
			}
		}
		
		if (!players.isEmpty()) {
			for (int i = 0; i < players.size(); i++) {
				if (players.get(i).hasPermission("nolink.notify")) {
					players.get(i).sendMessage(ChatColor.DARK_RED + player.getName() 
					+ ChatColor.RED + " tried to advertise!");
					players.get(i).sendMessage(ChatColor.RED + text);
				}
			}
		}
		
	}
	
	// Runs every line of the config file as a console command, with %player% replaced by the player's name
	public void runCustomCommand(Player player) {
		
		try {
			
			Scanner in = new Scanner(this.configFile);
			
			while (true) {
				
				if (in.hasNextLine()) {
					String ln = in.nextLine();
					// Replaces every "%player%" on the line, so one command may name the player
					// more than once.
					ln = ln.replaceAll("%player%", player.getName());
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ln);
				}
				
				else {
					// Ends once no lines remain, so an empty file runs no commands.
					break;
				}
				
			}
			
			in.close();
			
		}
		
		catch (FileNotFoundException e) {
			System.out.println("Could not load config!");
		}
		
	}
	
		public void loadConfig() {
			// The data folder comes from the plugin registered under the name "NoLink".
			this.configFile = new File(Bukkit.getServer().getPluginManager().getPlugin("NoLink").getDataFolder(), "config.txt");
			if (!this.configFile.exists()) {
				Bukkit.getServer().getPluginManager().getPlugin("NoLink").getDataFolder().mkdir();
				try {
					this.configFile.createNewFile();
				} catch (IOException e) {
					Bukkit.getConsoleSender().sendMessage("Error making config!");
				} 
			}
		}

	
}
