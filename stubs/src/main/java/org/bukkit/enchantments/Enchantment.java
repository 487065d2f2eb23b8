// Stand-in for the Bukkit server API.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL(5), KNOCKBACK(2);

    private final int maxLevel;

    Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
