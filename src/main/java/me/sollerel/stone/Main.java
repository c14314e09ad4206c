/*
 * Teleports a player to a random surface spot, after turning away console senders, players in
 * disabled worlds and players without permission. It then starts a per-player cooldown. Both maps
 * are keyed by player: one holds the seconds left, the other the repeating task that counts them
 * down. Both entries are removed together at zero.
 */
package me.sollerel.stone;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin  {

    //VARIABLES
    private HashMap<Player, Integer> cooldowntime;
    /**
     * The task removes its own entry here when its countdown ends.
     */
    private HashMap<Player, BukkitRunnable> cooldownTask;

    //ONENABLE
    public void onEnable() {
        saveDefaultConfig();

       cooldowntime = new HashMap<>();
       cooldownTask = new HashMap<>();

        Bukkit.getServer().getLogger().info("WildTP has been enabled!");
    }

    //ONDISABLE
    public void onDisable() {
        Bukkit.getServer().getLogger().info("WildTP has been disabled!");
    }

    //ONCOMMAND
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
           sender.sendMessage("\u00a74You must be a player to use this command!");
            return true;
        }

        Player p = (Player) sender;

        //DISABLED WORLDS
        for (String s : getConfig().getStringList("Disabled-Worlds")) {
            if (s.equalsIgnoreCase(p.getWorld().getName())) {
                p.sendMessage("\u00a7cYou cannot use /wild in this world!");
                return true;
            }
        }

        //PERMISSION
        if (p.hasPermission("wildtp.tp")) {
            // Any other label passes the permission check but does nothing and returns true.
            if (label.equalsIgnoreCase("wild")) {

                //COOLDOWN
                if (cooldowntime.containsKey(p)) {
                    p.sendMessage("\u00a7cYou cannot use this command for " + ChatColor.RED + cooldowntime.get(p) + " \u00a7cseconds!");
                    return true;
                }

                // Math.random is in [0,1) and the cast truncates, so with randomx 1000 a draw of
                // 0.4567 gives x 456. The bound itself is never reached.
                int randomx = (int) (Math.random() * getConfig().getInt("randomx"));
                int randomz = (int) (Math.random() * getConfig().getInt("randomz"));
                // Using the highest block in that column places the player on the surface.
                int randomy = p.getWorld().getHighestBlockYAt(randomx, randomz);
                Location randomlocation = new Location(p.getWorld(), randomx, randomy, randomz);
                p.teleport(randomlocation);
                p.sendMessage("\u00a7aYou have been teleported to the wild!");
                cooldowntime.put(p, getConfig().getInt("cooldown"));

                // Counts the remaining cooldown down once per second
                cooldownTask.put(p, new BukkitRunnable() {
                    public void run() {
                        cooldowntime.put(p, cooldowntime.get(p) - 1);
                        if (cooldowntime.get(p) <= 0) {
                            cooldowntime.remove(p);
                            cooldownTask.remove(p);
                            cancel();

                        }
                    }
                });

                // The first run comes after 20 ticks and then every 20 ticks, so there is one
                // decrement per second at the normal tick rate. With cooldown 3, the player is
                // free after three seconds.
                cooldownTask.get(p).runTaskTimer(this, 20L, 20L);
            }
                return true;
        } else {
            p.sendMessage("\u00a7cYou do not have permission to use this command!");
            return true;
        }
    }
}
