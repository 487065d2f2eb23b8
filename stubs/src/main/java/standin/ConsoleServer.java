// Stand-in for the Minecraft server that loads the plug-in; typed lines act for players.
package standin;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {
    public static Server start(File pluginsFolder, File pluginFile, boolean vault, boolean economy) throws Exception {
        Server server = new Server(pluginsFolder);
        PluginManager manager = server.getPluginManager();
        if (vault) {
            // Vault is only listed by name and never enabled, whereas a real server enables the
            // plugins it loads.
            manager.addPlugin(new JavaPlugin(), new PluginDescriptionFile(Collections.singletonMap("name", "Vault")));
        }
        if (economy) {
            // No plugin owns this provider, while Bukkit's register needs a plugin and a priority.
            server.getServicesManager().register(Economy.class, new Economy());
        }
        JavaPlugin plugin = manager.loadPlugin(pluginFile);
        manager.enablePlugin(plugin);
        System.out.println(plugin.getDescription().getName() + " enabled: " + plugin.isEnabled());
        return server;
    }

    public static void main(String[] args) throws Exception {
        boolean vault = !args[0].equals("--no-vault");
        Server server = start(new File("plugins"), new File(args[args.length - 1]), vault, vault);
        Map<String, Player> players = new HashMap<>();
        PluginManager manager = server.getPluginManager();
        Economy economy = vault ? server.getServicesManager().getRegistration(Economy.class).getProvider() : null;
        for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) {
            String line = in.nextLine();
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("join")) {
                    players.put(words[1], new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
                } else if (words[0].equals("eco")) {
                    economy.depositPlayer(words[1], Double.parseDouble(words[2]));
                } else if (words[0].equals("bal")) {
                    System.out.println(words[1] + " has " + economy.getBalance(words[1]));
                } else if (words[0].startsWith("/")) {
                    // Console lines run as a bare CommandSender with no permissions or messages,
                    // whereas a real console is an operator that can receive messages.
                    server.dispatchCommand(new CommandSender(), line.trim().substring(1));
                } else if (words.length > 1) {
                    Player player = players.computeIfAbsent(words[0], Player::new);
                    if (words[1].startsWith("/")) {
                        if (!server.dispatchCommand(player, line.substring(line.indexOf('/') + 1))) {
                            player.sendMessage("Unknown command.");
                        }
                    } else if (words[1].equals("sign")) {
                        String text = ChatColor.translateAlternateColorCodes('&', line.trim().split("\\s+", 3)[2]);
                        manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(new Sign(text))));
                    } else if (words[1].equals("click")) {
                        manager.callEvent(new InventoryClickEvent(player, player.openInventory, Integer.parseInt(words[2])));
                    } else if (words[1].equals("kill") || words[1].equals("die")) {
                        boolean kill = words[1].equals("kill");
                        Player victim = kill ? players.computeIfAbsent(words[2], Player::new) : player;
                        victim.killer = kill ? player : null;
                        manager.callEvent(new PlayerDeathEvent(victim));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }
}
