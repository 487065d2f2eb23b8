// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.File;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager;
    private final ServicesManager servicesManager = new ServicesManager();

    public Server(File pluginsFolder) {
        pluginManager = new PluginManager(this, pluginsFolder);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /**
     * Unlike Bukkit, this sends no unknown-command message, no usage text when onCommand returns
     * false, handles no aliases and matches labels case-sensitively.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            if (plugin.isEnabled() && plugin.getDescription().getCommands().containsKey(words[0])) {
                plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
                return true;
            }
        }
        return false;
    }
}
