/*
 * Bukkit plugin that runs a console command when a player right-clicks another player while
 * holding an item. The player needs the permission "pec.<numeric item id>". The command comes from
 * config.txt, with %player% replaced by the clicked player's name. onEnable registers the
 * listener, then loadConfig sets the shared static configFile, which runCommand later reads.
 */
package me.renvivan;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener{
	/**
	 * Null until loadConfig runs during onEnable.
	 */
	private static File configFile;
	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		loadConfig();
	}
	
	@EventHandler
	public void onPlayerInteractEntityEvent(PlayerInteractEntityEvent evt) {
		// Clicks on non-player entities are ignored.
		if (evt.getRightClicked() instanceof Player) {
			final Player player = evt.getPlayer();
			final Player clicked = (Player) evt.getRightClicked();
			final ItemStack item = player.getItemInHand();
			if (checkItem(player, item)) {
				runCommand(player, clicked, item);
			}
		}
	}
	public static boolean checkItem(Player player, ItemStack item) {
		final int id = item.getType().getId();
		// For example, holding an item with id 1 requires the permission "pec.1".
		if (player.hasPermission("pec." + id)) {
			return true;
		}
		return false;
	}
	// Config lines have the form "<item id> : <command>"; lines containing '#' are skipped.
	public static void runCommand(Player sender, Player victim, ItemStack item) {
		try {
			final Scanner in = new Scanner(configFile);
			// The first line whose id matches wins, so later lines with the same id are never
			// used.
			while (in.hasNext()) {
				final String ln = in.nextLine();
				if (!ln.contains("#") && ln.contains(" : ")) {
					// Only the text between the first and second " : " becomes the command. A
					// non-numeric id makes Integer.parseInt throw, and that exception is not
					// caught here.
					final String id = ln.split(" : ")[0];
					final String cmd = ln.split(" : ")[1];
					if (Integer.parseInt(id) == item.getType().getId()) {
						in.close();
						// The command runs as the console, so the clicking player's own
						// permissions do not limit it.
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.replaceAll("%player%", victim.getName()));
						return;
					}
				}
			}
			in.close();
		} catch (FileNotFoundException e) { System.out.println("Could not load config!"); }
		// Reached when no line matches or the file cannot be opened.
		sender.sendMessage(ChatColor.RED + "No command found.");
	}
	public static void loadConfig() {
		configFile = new File(Bukkit.getServer().getPluginManager().getPlugin("PEC").getDataFolder(), "config.txt");
		if (!configFile.exists()) {
			Bukkit.getServer().getPluginManager().getPlugin("PEC").getDataFolder().mkdir();
			try {
				configFile.createNewFile();
				final PrintWriter writer = new PrintWriter(configFile);
				// Every default line contains '#', so nothing matches until the file is edited.
				writer.write("#########PEC Config File#########");
				writer.write("\n# Example item configuration:   #");
				writer.write("\n# 1 : spawn %player%            #");
				writer.write("\n# This would teleport the       #");
				writer.write("\n# clicked player to spawn.      #");
				writer.write("\n#################################");
				writer.close();
			} catch (IOException e) { Bukkit.getConsoleSender().sendMessage("Error making config!"); }
		}
	}
}
