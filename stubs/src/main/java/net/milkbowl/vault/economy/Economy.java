// Stand-in for Vault's Economy, and the in-memory economy that the stand-in server registers.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    public void depositPlayer(String playerName, double amount) {
        balances.put(playerName, getBalance(playerName) + amount);
    }

    public void withdrawPlayer(String playerName, double amount) {
        depositPlayer(playerName, -amount);
    }
}
