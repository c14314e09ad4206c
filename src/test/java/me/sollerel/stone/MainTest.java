/*
 * Runs the plug-in's wild command through the stub server and checks who gets moved and where they
 * land, and that a repeat call moves the player again only after 1200 ticks.
 */
package me.sollerel.stone;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {
    static Location wild(Player player) {
        Bukkit.dispatchCommand(player, "wild");
        return player.location;
    }

    @Test
    public void jobs() throws Exception {
        Bukkit.load();
        StringBuilder console = new StringBuilder();
        Bukkit.dispatchCommand(console::append, "wild");
        assertTrue(console.indexOf("must be a player") > 0);

        World world = new World("world");
        Player player = new Player(world, "wildtp.tp");
        Bukkit.dispatchCommand(player, "wildtp:wild");
        Location to = wild(player);
        assertTrue(to.x() >= 0 && to.x() < 1000 && to.z() >= 0 && to.z() < 1000);
        // Stub ground at x=1, z=2 is 64+13=77, and y must equal that column's top.
        assertEquals(world.getHighestBlockYAt(to.x(), to.z()), to.y());
        // assertSame checks for the same Location object, so the second call teleported nothing.
        assertSame(to, wild(player));
        assertEquals(0, wild(new Player(world, "none")).y());
        assertEquals(0, wild(new Player(new World("World_The_End"), "wildtp.tp")).y());

        for (int i = 0; i < 1200; i++) {
            Bukkit.tick();
        }
        assertNotSame(to, wild(player));
    }
}
