// Stand-in for Bukkit and its server: loads the plug-in, runs its tasks and commands.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static final List<BukkitRunnable> tasks = new ArrayList<>();
    private static JavaPlugin plugin;

    public static Bukkit getServer() {
        return new Bukkit();
    }

    public Logger getLogger() {
        return Logger.getGlobal();
    }

    public static void load() throws Exception {
        Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void dispatchCommand(CommandSender sender, String label) {
        // Unlike Bukkit, which splits the line and looks up a registered command, the stub hands
        // the whole line to the plug-in as the label with no arguments.
        plugin.onCommand(sender, new Command(), label, new String[0]);
    }

    public static void tick() {
        for (BukkitRunnable task : List.copyOf(tasks)) {
            if (--task.delay == 0) {
                task.delay = task.period;
                task.run();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        Player player = new Player(new World(args[0]), args[1]);
        long ticks = System.currentTimeMillis() / 50;
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String line = in.nextLine();
            for (; ticks < System.currentTimeMillis() / 50; ticks++) {
                tick();
            }
            dispatchCommand(line.startsWith("/") ? player : System.out::println, line.replace("/", ""));
        }
        plugin.onDisable();
    }
}
