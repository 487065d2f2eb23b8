/*
 * Runs the cubekit plug-in on a server built by ConsoleServer and checks its menus, commands,
 * signs, kit and shop clicks and kill rewards. Each test calls start, which makes a new server
 * over the JUnit temporary folder, optionally with a Vault entry and an in-memory economy, and
 * loads and enables the plug-in from target/classes. The helpers click, sign and die each send one
 * event through the plug-in manager. The assertions then read what Player recorded: messages, open
 * inventory and carried items.
 */
package me.kit;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

public class CubekitTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    /**
     * Keeps the server for the helpers. The Economy lookup runs only when one was registered,
     * since getRegistration otherwise gives null.
     */
    private Economy start(boolean vault, boolean economy) throws Exception {
        server = ConsoleServer.start(folder.getRoot(), new File("target/classes"), vault, economy);
        return economy ? server.getServicesManager().getRegistration(Economy.class).getProvider() : null;
    }

    /**
     * Opening the menu first means a null openInventory afterwards shows the plug-in closed it.
     * The result says whether the plug-in cancelled the click.
     */
    private boolean click(Player player, Inventory inventory, int slot) throws Exception {
        player.openInventory(inventory);
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private void sign(Player player, Action action, BlockState state) throws Exception {
        // A plain BlockState gives a clicked block that is not a sign.
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, new Block(state)));
    }

    private void die(Player victim, Player killer) throws Exception {
        victim.killer = killer;
        server.getPluginManager().callEvent(new PlayerDeathEvent(victim));
    }

    @Test
    public void startFillsTheMenusAndWritesTheConfig() throws Exception {
        // The menus exist before start and outlive a test, so clearing slot 0 first shows that the
        // icons below come from this start.
        Arrays.asList(cubekit.invkit, cubekit.invshop).forEach(menu -> menu.setItem(0, null));
        start(true, true);
        String icons = "";
        for (int slot = 0; slot < 9; slot++) {
            icons += cubekit.invkit.getItem(slot).getType() + " ";
        }
        assertEquals("IRON_HELMET IRON_SWORD BOW NETHER_STAR GOLD_SWORD POTION BLAZE_ROD ENDER_PEARL GOLDEN_APPLE ", icons);
        assertEquals("DIAMOND_SWORD x1 {DAMAGE_ALL=5}", cubekit.invshop.getItem(0).toString());
        assertEquals(Arrays.asList("§680§5Points"), cubekit.invshop.getItem(0).getItemMeta().getLore());
        // getInt gives 0 for a missing key, so 5 shows that the default config.yml was written to
        // the plug-in's folder.
        assertEquals(5, server.getPluginManager().getPlugin("cubekit").getConfig().getInt("AmountCoins"));
    }

    @Test
    public void withoutVaultOrAnEconomyThePluginIsDisabledAndGetsNothing() throws Exception {
        // Covers no Vault at all, and Vault with no economy registered.
        for (boolean vault : new boolean[] {false, true}) {
            start(vault, false);
            assertFalse(server.getPluginManager().getPlugin("cubekit").isEnabled());
            // With k.list held, a false result from dispatchCommand can only mean that no enabled
            // plug-in took ck.
            Player killer = new Player("Steve", "k.list");
            die(new Player("Alex"), killer);
            assertFalse(server.dispatchCommand(killer, "ck"));
            assertTrue(killer.messages.isEmpty() && killer.openInventory == null);
        }
    }

    @Test
    public void commandsOpenTheirMenusForHoldersOfTheirPermissions() throws Exception {
        start(true, true);
        Player holder = new Player("Steve", "k.list", "k.shop");
        server.dispatchCommand(holder, "ck");
        assertSame(cubekit.invkit, holder.openInventory);
        server.dispatchCommand(holder, "ck shop");
        assertSame(cubekit.invshop, holder.openInventory);
        Player other = new Player("Alex");
        server.dispatchCommand(other, "ck");
        server.dispatchCommand(other, "ck shop");
        assertNull(other.openInventory);
        // The other player holds no permissions yet still gets this menu.
        server.dispatchCommand(other, "ck dispoce");
        assertSame(cubekit.invdisp, other.openInventory);
        server.dispatchCommand(other, "ck info");
        // A sender that is not a player must not throw, since onCommand runs directly inside
        // dispatchCommand.
        server.dispatchCommand(new CommandSender(), "ck");
        assertTrue(other.messages.size() == 6 && other.messages.get(5).startsWith("/ck dispoce"));
    }

    @Test
    public void signsOpenTheirMenusOnARightClickForHoldersOfTheirPermissions() throws Exception {
        start(true, true);
        Player holder = new Player("Steve", "k.list", "k.shop", "k.dispoce");
        Player other = new Player("Alex");
        String[] lines = {"§lKITS", "§lshop", "§lDispoce"};
        Inventory[] menus = {cubekit.invkit, cubekit.invshop, cubekit.invdisp};
        for (int i = 0; i < 3; i++) {
            sign(holder, Action.RIGHT_CLICK_BLOCK, new Sign(lines[i]));
            assertSame(menus[i], holder.openInventory);
            sign(other, Action.RIGHT_CLICK_BLOCK, new Sign(lines[i]));
        }
        // Cleared so the next three calls can show that none of them opens a menu.
        holder.openInventory = null;
        sign(holder, Action.LEFT_CLICK_BLOCK, new Sign("§lKits"));
        sign(holder, Action.RIGHT_CLICK_BLOCK, new BlockState());
        sign(holder, Action.RIGHT_CLICK_BLOCK, new Sign("Kits"));
        assertTrue(holder.openInventory == null && other.openInventory == null);
    }

    @Test
    public void choosingAKitReplacesWhatThePlayerCarried() throws Exception {
        start(true, true);
        Player player = new Player("Steve");
        String[][] kits = {
            {"0", "[IRON_BOOTS x1, IRON_LEGGINGS x1, IRON_CHESTPLATE x1, IRON_HELMET x1] [WOOD_SWORD x1, COOKED_BEEF x16]"},
            {"3", "[null, null, LEATHER_CHESTPLATE x1, null] [STONE_SWORD x1, COOKED_BEEF x16]"},
            {"6", "[LEATHER_BOOTS x1, LEATHER_LEGGINGS x1, LEATHER_CHESTPLATE x1, LEATHER_HELMET x1] [BLAZE_ROD x1 {KNOCKBACK=7}]"},
        };
        for (String[] kit : kits) {
            // Each pick must be cancelled, replace the earlier kit (kit 3 shows no iron armour)
            // and close the menu. Armour prints as boots, leggings, chestplate, helmet.
            assertTrue(click(player, cubekit.invkit, Integer.parseInt(kit[0])));
            assertEquals(kit[1], player.getInventory().toString());
            assertNull(player.openInventory);
        }
        // Clicks outside the window and past the nine icons are cancelled too. Since click reopens
        // the menu, the next line only shows that the slot 9 click left it open.
        assertTrue(click(player, cubekit.invkit, -999) && click(player, cubekit.invkit, 9));
        assertSame(cubekit.invkit, player.openInventory);
    }

    @Test
    public void theShopSellsTheSwordForEightyCoins() throws Exception {
        Economy economy = start(true, true);
        Player poor = new Player("Alex");
        // One coin short of the 80 the sword costs.
        economy.depositPlayer("Alex", 79);
        assertTrue(click(poor, cubekit.invshop, 0));
        assertEquals(Arrays.asList("§6You do not have enough money to buy at the store"), poor.messages);
        assertEquals(79, economy.getBalance("Alex"), 0);
        // Empty armour, no items and no open inventory: nothing was given and the menu closed.
        assertEquals("[null, null, null, null] [] null", poor.getInventory() + " " + poor.openInventory);
        Player rich = new Player("Steve");
        economy.depositPlayer("Steve", 80);
        // A slot 1 click is cancelled but charges nothing.
        assertTrue(click(rich, cubekit.invshop, 1));
        assertEquals(80, economy.getBalance("Steve"), 0);
        assertTrue(click(rich, cubekit.invshop, 0));
        assertEquals(0, economy.getBalance("Steve"), 0);
        assertEquals("[null, null, null, null] [DIAMOND_SWORD x1 {DAMAGE_ALL=5}] null", rich.getInventory() + " " + rich.openInventory);
        assertTrue(click(rich, cubekit.invshop, -999) && click(rich, cubekit.invshop, 36));
        assertSame(cubekit.invshop, rich.openInventory);
    }

    @Test
    public void aKillPaysTheKillerAmountCoinsFromTheConfig() throws Exception {
        Economy economy = start(true, true);
        Player killer = new Player("Steve");
        Player victim = new Player("Alex");
        // A death without a killer pays nobody, so the one message comes from the second death.
        die(victim, null);
        die(victim, killer);
        assertEquals(Arrays.asList("+ 1Coins + 5coins"), killer.messages);
        assertEquals("0.0 5.0", economy.getBalance("Alex") + " " + economy.getBalance("Steve"));
        // getConfig rereads config.yml on each call, so the next kill pays 12: 5 + 12 = 17.
        Files.write(new File(folder.getRoot(), "cubekit/config.yml").toPath(), "AmountCoins: 12\n".getBytes());
        die(victim, killer);
        assertEquals(17, economy.getBalance("Steve"), 0);
    }
}
