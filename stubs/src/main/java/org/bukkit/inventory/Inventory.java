// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

/**
 * Slots are held in a plain array here, while Bukkit's Inventory is an interface.
 */
public class Inventory {
    private final String name;
    protected final ItemStack[] contents;

    public Inventory(int size, String name) {
        this.name = name;
        contents = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }
}
