/*
 * A Bukkit plugin that replaces the broadcast death message when one player kills another.
 * Instead, each other player in the killer's world within a set radius of the victim gets a
 * personal message. onEnable registers the listener and loads the radius and message template from
 * config.txt into static fields, which the death handler then reads.
 */
package me.renvivan;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener{
	
	/**
	 * Stays 0 until loadConfig reads a Radius line, so only players standing exactly on the
	 * victim's spot would match.
	 */
	private static int radius = 0;
	private static String deathMessage = "No message loaded.";
	
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		loadConfig();
	}
	
	@EventHandler
	public void onPlayerDeathEvent(PlayerDeathEvent evt){
		if (evt.getEntity()instanceof Player){
			System.out.println("Dead is player.");
			Player dead = (Player) evt.getEntity();
		
			if (dead.getKiller() instanceof Player){
				Player killer = dead.getKiller();
				
				List<Player> playersInWorld = Bukkit.getServer().getWorld(killer.getWorld().getName()).getPlayers();
				
				if (!playersInWorld.isEmpty()){
					for (int i = 0; i < playersInWorld.size(); i++){
						Player p = playersInWorld.get(i);
						
						// The victim is skipped, and distance is measured from the victim, not the
						// killer.
						if ((p != dead) && dead.getLocation().distance(p.getLocation()) <= radius){
							broadcastDeath(dead, killer, p);
						}
					}
				}
			}
			// This runs for every player death, even one with no player killer, so no global
			// message appears then either.
			evt.setDeathMessage("");
		}
	}
	
	public void broadcastDeath(Player d, Player k, Player to){
		to.sendMessage(getParsedMessage(d,k));
		System.out.println("Message sent to "+to.getName());
	}
	
	// Fills in the placeholders; the killer's health is halved to give hearts
	public String getParsedMessage(Player d, Player k){
		String dM = deathMessage;
		// A template such as &4%dead% becomes §4 followed by the name, so Minecraft applies the
		// colour.
		dM = dM.replaceAll("&", "§");
		dM = dM.replaceAll("%dead%", d.getName());
		dM = dM.replaceAll("%killer%", k.getName());
		double h = ((Damageable) k).getHealth();
		// Full health of 20.0 prints as "10.0".
		dM = dM.replaceAll("%health%", ""+(h/2.0));
		return dM;
	}
	
	public void loadConfig(){
		File f = new File(Bukkit.getServer().getPluginManager().getPlugin("NearbyDeath").getDataFolder(),"config.txt");
		// A default file is written first so the read below always finds one.
		if (!f.exists()){
			Bukkit.getServer().getPluginManager().getPlugin("NearbyDeath").getDataFolder().mkdir();
			try {
				f.createNewFile();
				PrintWriter p = new PrintWriter(f);
				p.write("Radius: 100");
				p.write("\nMessage: &4%dead% &fwas killed by &4%killer% &fwith &b%health% hearts.");
				p.close();
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage("Error making config!");
			}			
		}
		try {
			Scanner in = new Scanner(f);
			
			while (in.hasNextLine()){
				String l = in.nextLine();
				if (l.contains("Radius")){
					// "Radius: 100" splits into "Radius:" and "100", giving 100.
					radius = Integer.parseInt(l.split(" ")[1]);
				} else if (l.contains("Message")){
					// A later matching line overwrites an earlier one.
					l = l.replaceAll("Message: ", "");
					deathMessage = l;
				}
			}
			
			in.close();
		} catch (FileNotFoundException e) {
			Bukkit.getConsoleSender().sendMessage("Error loading config.");
		}
		
		
	}

}
