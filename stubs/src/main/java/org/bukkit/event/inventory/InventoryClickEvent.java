// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player whoClicked;
    private final Inventory inventory;
    private final ItemStack currentItem;
    private final int rawSlot;
    private boolean cancelled;

    /** Raw slots past the inventory's size are the player's, -999 is outside; an empty slot holds AIR. */
    public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
        int size = inventory.getSize();
        // Maps raw slots past the top straight onto player slots from 0, while Bukkit's view lists
        // the 27 storage slots before the hotbar.
        ItemStack item = rawSlot < 0 ? null : rawSlot < size ? inventory.getItem(rawSlot) : whoClicked.getInventory().getItem(rawSlot - size);
        currentItem = item != null || rawSlot < 0 ? item : new ItemStack(Material.AIR);
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
