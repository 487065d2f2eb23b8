// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/** Prints what the player would see, and keeps their messages and open inventory. */
public class Player extends CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    public final List<String> messages = new ArrayList<>();
    public Inventory openInventory;
    public Player killer;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public String getName() {
        return name;
    }

    /**
     * Grants only the listed names; Bukkit also counts operator status and plugin.yml permission
     * defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
        show("sees: " + message);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opened: " + inventory.getName());
    }

    public void closeInventory() {
        openInventory = null;
        show("closed the inventory");
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void updateInventory() {
        show("carries: " + inventory);
    }

    public Player getKiller() {
        return killer;
    }

    private void show(String text) {
        System.out.println(name + " " + text);
    }
}
