// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private short durability;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(int id) {
        this(Arrays.stream(Material.values()).filter(material -> material.id == id).findFirst().get());
    }

    public Material getType() {
        return type;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public ItemMeta getItemMeta() {
        // Returns the live meta, while Bukkit returns a copy that needs setItemMeta.
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        // Checks only the maximum; Bukkit also rejects too-low levels and unfitting item types.
        if (level > enchantment.getMaxLevel()) {
            throw new IllegalArgumentException(enchantment + " " + level + " is above its maximum level");
        }
        addUnsafeEnchantment(enchantment, level);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public String toString() {
        return type + " x" + amount + (durability != 0 ? " durability " + durability : "")
                + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
