// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

public class PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet. */
    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super(36, "Player");
    }

    public void clear() {
        Arrays.fill(contents, null);
        Arrays.fill(armor, null);
    }

    /**
     * Never stacks onto like items and drops items silently when full, while Bukkit merges stacks
     * and returns the leftovers.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int free = Arrays.asList(contents).indexOf(null);
            if (free >= 0) {
                contents[free] = item;
            }
        }
    }

    public void setBoots(ItemStack boots) {
        armor[0] = boots;
    }

    public void setLeggings(ItemStack leggings) {
        armor[1] = leggings;
    }

    public void setChestplate(ItemStack chestplate) {
        armor[2] = chestplate;
    }

    public void setHelmet(ItemStack helmet) {
        armor[3] = helmet;
    }

    @Override
    public String toString() {
        return Arrays.toString(armor) + " " + Arrays.stream(contents).filter(Objects::nonNull).collect(Collectors.toList());
    }
}
