// Stand-in for Bukkit's JavaPlugin: reads its own config.yml and answers for it.
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Map<String, Object> config;

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

    public void saveDefaultConfig() {
        config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
    }

    public JavaPlugin getConfig() {
        return this;
    }

    public List<String> getStringList(String path) {
        return (List<String>) config.get(path);
    }

    public int getInt(String path) {
        // A missing key throws here, where Bukkit's getInt returns 0.
        return (int) config.get(path);
    }
}
