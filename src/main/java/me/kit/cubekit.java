/*
 * Provides three shared menus (a nine-slot kit selector, a shop and a disposal inventory) that
 * players open with /ck or by right-clicking signs, and pays a configured number of coins through
 * Vault to any player who kills another player. onEnable must find a Vault economy first; it then
 * fills the shop and kit menus and registers this class as its own listener. Clicks in the shop or
 * kit menu are cancelled, and the clicked item's type picks the action: buying a sword for 80 from
 * the economy balance, or replacing the clicker's inventory with a fixed kit. All menus and the
 * economy handle are static and shared by every player.
 */
package me.kit;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin main class and the event listener, which is why registerEvents in
 * onEnable passes this twice.
 */
public class cubekit extends JavaPlugin implements Listener{
/**
 * The menus are built when the class loads, before onEnable runs. Each is one shared instance, so
 * every player who opens it sees and edits the same contents, and the click handler recognises a
 * menu only by its title.
 */
public static Inventory invkit = Bukkit.createInventory(null, 9, "§k|§8§lKit Selector§k|");
/**
 * Set by setupEconomy. It stays null when no provider is found, and in that case onEnable disables
 * the plugin.
 */
public static Economy econ = null;
public static Inventory invshop = Bukkit.createInventory(null, 36, "§k|§8§lShop§k|");
/**
 * The click handler neither fills nor checks the disposal inventory, so items put into it stay
 * there and are visible to anyone who opens it.
 */
public static Inventory invdisp = Bukkit.createInventory(null, 54, "§bDisposal");



	public void onEnable(){
		// The economy must be resolved first. On failure the plugin disables itself and returns
		// before any menu is filled or any listener is registered, so onDead and the click handler
		// never run with econ unset.
		if (!setupEconomy() ) {
	            getLogger().info(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
	            getServer().getPluginManager().disablePlugin(this);
	            return;
	        }
		
		// Shop slot 0 holds a display-only sword. Its lore shows the price, but the price actually
		// charged is the 80 hard-coded in onInventoryClick, so the two must be changed together.
		ItemStack shop1 = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta metashop1 = shop1.getItemMeta();
		metashop1.setDisplayName("§c§lDiamond Sword");
		ArrayList shoplore = new ArrayList();
		shoplore.add("§680§5Points");
		metashop1.setLore(shoplore);
		shop1.setItemMeta(metashop1);
		// addEnchantment checks the level against the enchantment's maximum and throws if it is
		// exceeded; level 5 passes for DAMAGE_ALL.
		shop1.addEnchantment(Enchantment.DAMAGE_ALL, 5); 
		invshop.setItem(0, shop1);	
		
		
         
   	// Writes the bundled config.yml to the data folder only if no file exists there yet; onDead
   	// reads AmountCoins from it.
   	saveDefaultConfig();
   	
   	
   getServer().getPluginManager().registerEvents(this, this);
   	
   	// Kit icons are created from numeric item IDs and given display names. The kit chosen on click
   	// depends only on each icon's Material type, so each ID must resolve to a type tested in
   	// onInventoryClick.
   	ItemStack item1 = new ItemStack(306);
   	ItemMeta meta1 = item1.getItemMeta();
   	meta1.setDisplayName("§c§lTank");
   	item1.setItemMeta(meta1);
   	invkit.setItem(0, item1);
   	
   	ItemStack item2 = new ItemStack(267);
   	ItemMeta meta2 = item2.getItemMeta();
   	meta2.setDisplayName("§c§lWarrior");
   	item2.setItemMeta(meta2);
   	invkit.setItem(1, item2);
   	
   	ItemStack item3 = new ItemStack(261);
   	ItemMeta meta3 = item3.getItemMeta();
   	meta3.setDisplayName("§c§lArcher");
   	item3.setItemMeta(meta3);
   	invkit.setItem(2, item3);
   	
   	ItemStack item4 = new ItemStack(399);
   	ItemMeta meta4 = item4.getItemMeta();
   	meta4.setDisplayName("§c§lNinja");
   	item4.setItemMeta(meta4);
   	invkit.setItem(3, item4);
   	
   	ItemStack item5 = new ItemStack(283);
   	ItemMeta meta5 = item5.getItemMeta();
   	meta5.setDisplayName("§c§lPyro");
   	item5.setItemMeta(meta5);
   	invkit.setItem(4, item5);
   	
   	ItemStack item6 = new ItemStack(373);
   	item6.setDurability((short)16421);
   	ItemMeta meta6 = item6.getItemMeta();
   	meta6.setDisplayName("§c§lAlchemist");
   	item6.setItemMeta(meta6);
   	invkit.setItem(5, item6);
   	
   	ItemStack item7 = new ItemStack(369);
   	ItemMeta meta7 = item7.getItemMeta();
   	meta7.setDisplayName("§c§lWizard");
   	item7.setItemMeta(meta7);
   	invkit.setItem(6, item7);
   	
   	ItemStack item8 = new ItemStack(368);
   	ItemMeta meta8 = item8.getItemMeta();
   	meta8.setDisplayName("§c§lTeleport");
   	item8.setItemMeta(meta8);
   	invkit.setItem(7, item8);
   	
   	ItemStack item9 = new ItemStack(322);
   	item9.setDurability((short)1);
   	ItemMeta meta9 = item9.getItemMeta();
   	meta9.setDisplayName("§c§lGolden Enchanted");
   	item9.setItemMeta(meta9);
   	invkit.setItem(8, item9);
   	
   	

	}
	
	public void onDisable(){
		
	}
	/**
	 * Rewards only deaths with a player killer, because getKiller is null for any other cause.
	 * AmountCoins is read twice, once for the message and once for the deposit. If the key is
	 * absent, getInt returns 0, so the killer is told about and credited 0 coins.
	 */
	@EventHandler
	public void onDead(PlayerDeathEvent eve){
		if(eve.getEntity().getKiller() != null){
		eve.getEntity().getKiller().sendMessage("+ 1Coins + " + getConfig().getInt("AmountCoins") + "coins");
	
		econ.depositPlayer(eve.getEntity().getKiller().getName(), getConfig().getInt("AmountCoins"));
	
		}			
	}
	
	 /**
	  * Returns false when the Vault plugin is not loaded or no Economy service is registered.
	  * Otherwise it stores the provider in the static econ and reports whether that provider is
	  * non-null.
	  */
	 private boolean setupEconomy() {
	        if (getServer().getPluginManager().getPlugin("Vault") == null) {
	            return false;
	        }
	        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	        if (rsp == null) {
	            return false;
	        }
	        econ = rsp.getProvider();
	        return econ != null;
	    }
	 
	

	 /**
	  * Runs at HIGH priority and handles the shop and the kit menu in turn. Any other inventory,
	  * including the disposal one, passes through untouched.
	  */
	 @EventHandler(priority = EventPriority.HIGH)
	 public void onInventoryClick(InventoryClickEvent event) {
	     Inventory inventory = event.getInventory();
	     // Because the match is by title alone, any inventory with the same title is treated as
	     // the shop, not only invshop.
	     if (inventory.getName().equals(invshop.getName())){
	         // Cancelling before the slot checks also blocks clicks in the player's own inventory
	         // below the menu. Raw slots below getSize() belong to the menu: in the 36-slot shop,
	         // raw slot 0 is the sword and raw slots 36 and up are the player's own slots.
	         event.setCancelled(true); 
	         if (event.getCurrentItem() == null || event.getRawSlot() >= inventory.getSize()) return;
	         if (event.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
	             Player p = (Player) event.getWhoClicked();
	             // Example: a balance of 100 buys the sword and leaves 20, while a balance of 79
	             // only gets the message. The inventory closes either way.
	             if (econ.getBalance(p.getName()) >= 80) {
	                 econ.withdrawPlayer(p.getName(), 80);
	                 ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
	                 // The bought sword is built fresh, without the menu item's name or lore, and
	                 // gets level 5 sharpness through the unchecked enchantment method.
	                 Sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
	                 p.getInventory().addItem(Sword);                   
	             }else{
	                 
	                 p.sendMessage(ChatColor.GOLD + "You do not have enough money to buy at the store");
	             }
	             p.closeInventory();
	         }   
	     } 
	     
	 		// Kit selector: the clicked icon decides which kit replaces the player's inventory
	 		if (inventory.getName().equals(invkit.getName())){
	        event.setCancelled(true); 
	        // As in the shop, raw slot 9 and above are the player's own slots under the nine-slot
	        // menu, so clicks there are ignored once cancelled.
	        if (event.getCurrentItem() == null || event.getRawSlot() >= inventory.getSize()) return;
	        // The comparison ignores durability and meta, so any item of this type in the menu's
	        // clicked slot selects the kit.
	        if(event.getCurrentItem().getType() == Material.IRON_HELMET){
	 			// Each kit branch follows the same order: clear the inventory, equip armour, add
	 			// items, call updateInventory to push the changes to the client, then close the
	 			// menu.
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack Boots = new ItemStack(Material.IRON_BOOTS);
	 			p.getInventory().setBoots(Boots);
	 			ItemStack Chestplate = new ItemStack(Material.IRON_CHESTPLATE);
	 			p.getInventory().setChestplate(Chestplate);
	 			ItemStack Leggings = new ItemStack(Material.IRON_LEGGINGS);
	 			p.getInventory().setLeggings(Leggings);
	 			ItemStack Helmet = new ItemStack(Material.IRON_HELMET);
	 			p.getInventory().setHelmet(Helmet);
	 			ItemStack Sword = new ItemStack(Material.WOOD_SWORD);
	 			p.getInventory().addItem(Sword);
	 			ItemStack beef = new ItemStack(Material.COOKED_BEEF,16);
	 			p.getInventory().addItem(beef);
	 					p.updateInventory();
	 					p.closeInventory();


	 		}else if(event.getCurrentItem().getType() == Material.IRON_SWORD){
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
	 			p.getInventory().setHelmet(helmet);		
	 			ItemStack Chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
	 			p.getInventory().setChestplate(Chestplate);
	 			ItemStack Leggings = new ItemStack(Material.LEATHER_LEGGINGS);
	 			p.getInventory().setLeggings(Leggings);
	 			ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
	 			p.getInventory().setBoots(boots);		
	 			ItemStack Sword = new ItemStack(Material.IRON_SWORD);
	 			p.getInventory().addItem(Sword);
	 			ItemStack beef = new ItemStack(Material.COOKED_BEEF,16);
	 			p.getInventory().addItem(beef);
	 					p.updateInventory();
	 					p.closeInventory();


	 		}else if(event.getCurrentItem().getType() == Material.BOW){
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
	 			p.getInventory().setHelmet(helmet);		
	 			ItemStack Chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
	 			p.getInventory().setChestplate(Chestplate);
	 			ItemStack Leggings = new ItemStack(Material.LEATHER_LEGGINGS);
	 			p.getInventory().setLeggings(Leggings);
	 			ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
	 			p.getInventory().setBoots(boots);		
	 			ItemStack Bow = new ItemStack(Material.BOW);
	 			p.getInventory().addItem(Bow);
	 			ItemStack Sword = new ItemStack(Material.GOLD_SWORD);
	 			p.getInventory().addItem(Sword);
	 			ItemStack Arrow = new ItemStack(Material.ARROW,32);
	 			p.getInventory().addItem(Arrow);
	 			ItemStack Beef = new ItemStack(Material.COOKED_BEEF,16);
	 			p.getInventory().addItem(Beef);
	 					p.updateInventory();
	 					p.closeInventory();


	 		}else if(event.getCurrentItem().getType() == Material.NETHER_STAR){
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack Chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
	 			p.getInventory().setChestplate(Chestplate);
	 			ItemStack Sword = new ItemStack(Material.STONE_SWORD);
	 			p.getInventory().addItem(Sword);
	 			ItemStack beef = new ItemStack(Material.COOKED_BEEF,16);
	 			p.getInventory().addItem(beef);
	 					
	 	         	            		
	 			p.updateInventory();
	 			p.closeInventory();    


	 			
	 		}else if(event.getCurrentItem().getType() == Material.GOLD_SWORD){
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack Chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
	 			p.getInventory().setChestplate(Chestplate);
	 			ItemStack Leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
	 			p.getInventory().setLeggings(Leggings);
	 			ItemStack boots = new ItemStack(Material.CHAINMAIL_BOOTS);
	 			p.getInventory().setBoots(boots);
	 			ItemStack Sword = new ItemStack(Material.GOLD_SWORD);
	 			// This uses the checked enchantment method; level 5 is within DAMAGE_ALL's maximum
	 			// and the enchantment applies to swords, so the call does not throw.
	 			Sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);
	 			p.getInventory().addItem(Sword);
	 			ItemStack beef = new ItemStack(Material.COOKED_BEEF,16);
	 			p.getInventory().addItem(beef);
	 			p.updateInventory();
	 			p.closeInventory();


	 		}else if(event.getCurrentItem().getType() == Material.POTION){
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack Helmet = new ItemStack(Material.LEATHER_HELMET);
	 			p.getInventory().setHelmet(Helmet);		
	 			ItemStack ChestPlate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
	 			p.getInventory().setChestplate(ChestPlate);
	 			ItemStack Leggings = new ItemStack(Material.LEATHER_LEGGINGS);
	 			p.getInventory().setLeggings(Leggings);
	 			ItemStack sword = new ItemStack(Material.WOOD_SWORD);
	 			p.getInventory().addItem(sword);
	 			// The three potion stacks differ only in their durability value, which selects the
	 			// potion variant, and they come in counts of 2, 3 and 2.
	 			ItemStack Potion = new ItemStack(Material.POTION,2);
	 			Potion.setDurability((short)16389);
	 			p.getInventory().addItem(Potion);
	 			ItemStack potion = new ItemStack(Material.POTION,3);
	 			potion.setDurability((short)16396);
	 			p.getInventory().addItem(potion);
	 			ItemStack POTION = new ItemStack(Material.POTION,2);
	 			POTION.setDurability((short)8194);
	 			p.getInventory().addItem(POTION);
	 			
	 			p.updateInventory();
	 			p.closeInventory();


	 		}else if(event.getCurrentItem().getType() == Material.BLAZE_ROD){
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack Chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
	 			p.getInventory().setChestplate(Chestplate);
	 			ItemStack Leggings = new ItemStack(Material.LEATHER_LEGGINGS);
	 			p.getInventory().setLeggings(Leggings);
	 			ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
	 			p.getInventory().setBoots(boots);		
	 			ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
	 			p.getInventory().setHelmet(helmet);
	 			ItemStack blaze = new ItemStack(Material.BLAZE_ROD);
	 			// addUnsafeEnchantment skips the level limit and the item-type check, which lets
	 			// KNOCKBACK at level 7 go on a blaze rod; the checked method would throw here.
	 			blaze.addUnsafeEnchantment(Enchantment.KNOCKBACK, 7);
	 			p.getInventory().addItem(blaze);
	 			p.updateInventory();
	 			p.closeInventory();

	 		}else if(event.getCurrentItem().getType() == Material.ENDER_PEARL){
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack Chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
	 			p.getInventory().setChestplate(Chestplate);
	 			ItemStack Leggings = new ItemStack(Material.LEATHER_LEGGINGS);
	 			p.getInventory().setLeggings(Leggings);
	 			ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
	 			p.getInventory().setBoots(boots);		
	 			ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
	 			p.getInventory().setHelmet(helmet);
	 			ItemStack sword = new ItemStack(Material.IRON_SWORD);
	 			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,5);
	 			p.getInventory().addItem(sword);
	 			ItemStack pearl = new ItemStack(Material.ENDER_PEARL,3);
	 			p.getInventory().addItem(pearl);
	 			p.updateInventory();
	 			p.closeInventory();

	 		}else if(event.getCurrentItem().getType() == Material.GOLDEN_APPLE){
	 			Player p = (Player) event.getWhoClicked();
	 			p.getInventory().clear();
	 			ItemStack Chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
	 			p.getInventory().setChestplate(Chestplate);
	 			ItemStack Leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
	 			p.getInventory().setLeggings(Leggings);
	 			ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
	 			p.getInventory().setBoots(boots);		
	 			ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
	 			p.getInventory().setHelmet(helmet);
	 			ItemStack sword = new ItemStack(Material.WOOD_SWORD);
	 			// Level 3 sharpness on a wooden sword is also added unchecked, so no exception is
	 			// possible whatever the level.
	 			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,3);
	 			p.getInventory().addItem(sword);
	 			ItemStack golden = new ItemStack(Material.GOLDEN_APPLE,5);
	 			p.getInventory().addItem(golden);
	 			p.updateInventory();
	 			p.closeInventory();

	 		}
	 		}
		 }
	 

	       
	 /**
	  * For a right-clicked sign, only the first line is compared, case-insensitively, with a bold
	  * label after the '&' codes are turned into section-sign codes. Each of the three labels
	  * opens the kit, shop or disposal menu when the player holds the matching permission; without
	  * it nothing happens, and the interact event is never cancelled.
	  */
	 @EventHandler
	 	public void onSignClick(PlayerInteractEvent event)
	 	{
	 		Action action = event.getAction();
	 		// getClickedBlock is set for RIGHT_CLICK_BLOCK. The short-circuit order makes the
	 		// action check run first, and the instanceof test guards the Sign cast below.
	 		if ((action == Action.RIGHT_CLICK_BLOCK) && ((event.getClickedBlock().getState() instanceof Sign)))
	 		{
	 			Sign s = (Sign)event.getClickedBlock().getState();
	 		
	 		 
	 		if (s.getLine(0).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',"&lKits"))){
	 		 if(event.getPlayer().hasPermission("k.list")){
	 				
	 		
	 		event.getPlayer().openInventory(invkit);
	 		}
	 		}
	 		
	 		
	 		if (s.getLine(0).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',"&lShop"))){
	 		 if(event.getPlayer().hasPermission("k.shop"))
	 		{
	 			
	 			 event.getPlayer().openInventory(invshop);
	 			 
	 			 }
	 		}
	 		
	 		// The sign text must match this label's spelling exactly, apart from case.
	 		if (s.getLine(0).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&lDispoce"))) {
	 		 if(event.getPlayer().hasPermission("k.dispoce"))
	 		{
	 			event.getPlayer().openInventory(invdisp);
	 			
	 	}
	 	
	 	}
	 		}
	 		}

	/**
	 * Handles only /ck and only when a player sends it. Returning false for console senders, other
	 * commands or unknown subcommands lets Bukkit show the command's usage text. With no arguments
	 * the kit menu opens if the player has k.list, and true is returned even without it, so no
	 * usage is shown.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
		if (cmd.getName().equalsIgnoreCase("ck")) {
            // Get the player who executed the command
            if (!(sender instanceof Player)) return false;
            Player player = (Player) sender;
		if (args.length == 0) {
			if(player.hasPermission("k.list")){
			player.openInventory(invkit);
			
			}
			return true;
			
		}else{

				// Subcommands are matched case-insensitively. info needs no permission and prints
				// a fixed help text in Spanish.
				if (args[0].equalsIgnoreCase("info")) {
					player.sendMessage("§aPlugin creado por kitdev.");
					player.sendMessage("Comandos para ejecutar el plugin:");
					player.sendMessage("/ck  §f- §aPara abrir el inventario de menu de kits.");
					player.sendMessage("/ck info §f- §aPara mas info.");
					player.sendMessage("/ck shop §f- §aPara abrir el inventario de tienda.");
					player.sendMessage("/ck dispoce §f- §aPara abrir el inventario para vips¡ de guardar cosas.");
					return true;
				} else {
					// shop returns true whether or not the player holds k.shop, so a denied player
					// gets neither the menu nor a usage message.
					if (args[0].equalsIgnoreCase("shop") ) {
						if (player.hasPermission("k.shop")) {
							player.openInventory(invshop);
						}
						return true;
						
					}
					// dispoce opens the shared disposal inventory for any player who runs it,
					// whereas the sign path requires k.dispoce.
					if (args[0].equalsIgnoreCase("dispoce")) {
						player.openInventory(invdisp);
						if(player.hasPermission("k.vipdispoce")){
						}
						return true;
					}
				
						}
                        
		
					}
        }
          
        // Reached for commands other than ck, for non-player senders, and for subcommands other
        // than info, shop and dispoce.
        return false; 
}
	

		

	}
