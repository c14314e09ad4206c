// Stand-in for Bukkit's World: its ground rises and falls.
package org.bukkit;

public record World(String getName) {
    public int getHighestBlockYAt(int x, int z) {
        return 64 + (x * 7 + z * 3) % 16;
    }
}
