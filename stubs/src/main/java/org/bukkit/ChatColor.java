// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
    GOLD;

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Keeps the code letter's case, while Bukkit lowercases it, turning &L into §l.
        return text.replaceAll(altColorChar + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    @Override
    public String toString() {
        return "\u00a76";
    }
}
