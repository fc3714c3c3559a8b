package me.renvivan;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {

    private static int max = 0;

    @Override
    public void onEnable() {
        Bukkit.getServer().getPluginManager().registerEvents(this, this);

        // Start counting from the players already online; this count is reported as the max player size
        max = Bukkit.getServer().getOnlinePlayers().length;
    }
    
    @EventHandler
    public void onServerListPingEvent(ServerListPingEvent evt) {
        // The advertised maximum is the live online count.
        evt.setMaxPlayers(max);
    }

    /**
     * MONITOR runs after other plugins have set the result, so a login they deny is never counted.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerLoginEvent(PlayerLoginEvent evt) {
        // Refused logins never get a quit event, so only count players who actually join
        if (evt.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            return;
        }
        // Count the joining player
        max++;
    }
    
    @EventHandler
    public void onPlayerQuitEvent(PlayerQuitEvent evt) {
        // Each counted login ends in exactly one quit, so the count keeps matching the online
        // players.
        max--;
    }
}
