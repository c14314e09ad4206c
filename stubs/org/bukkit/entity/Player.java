// Stand-in for Bukkit's Player, with one permission.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public Location location;
    private final String permission;

    public Player(World world, String permission) {
        location = new Location(world, 0, 0, 0);
        this.permission = permission;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public World getWorld() {
        return location.world();
    }

    public boolean hasPermission(String name) {
        // Only the one given name passes here, while Bukkit also weighs default and operator
        // permissions.
        return name.equals(permission);
    }

    public void teleport(Location to) {
        location = to;
        sendMessage("Teleported to " + to);
    }
}
