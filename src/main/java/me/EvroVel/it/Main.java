/*
 * Shows read-only kit previews, reached through the command or through tagged signs. previewKit
 * parks the player's inventory in the shared backup map, clears it, has the console run the kit
 * command, moves the first 36 slots into a preview chest and restores the saved contents before
 * opening it. Clicks in any open inventory whose title holds the configured title prefix are
 * cancelled. Messages come from one config loaded from the plugin folder.
 */
package me.EvroVel.it;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Keyed by player name; previewKit puts an entry and removes it again before returning.
	 */
	public static HashMap<String, ItemStack[]> backup = new HashMap<String, ItemStack[]>();
	
	static File fileConfig = new File("plugins" + File.separator + "KitPreview" + File.separator + "config.yml");
    /**
     * Loaded at class initialisation, before onEnable calls DataCheck, so defaults set there land
     * on this same object.
     */
    static FileConfiguration Config = YamlConfiguration.loadConfiguration(fileConfig);
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		DataCheck();
		getCommand("kitpreview").setExecutor(new Commands());
	}
	
	public void onDisable(){
		
	}
	
	public static void previewKit(String kit, Player p){
		// The kit name is passed on as a single argument of the kit command
		if(kit == null || kit.isEmpty() || !kit.matches("\\S+")) return;
		
		Inventory vInv = Bukkit.createInventory(null, 36, Config.getString("Title").replace("&", "§").replace("%kit%", kit));
		backup.put(p.getName(), p.getInventory().getContents());
		
		// Give the kit to an emptied inventory, then move its items into the preview
		p.getInventory().clear();
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kit " + kit + " " + p.getName());
		
		
		// Slots 0 to 35 are a player inventory's hotbar and main storage, so the preview takes
		// exactly what the kit command put there.
		for(int I = 0; I < 36; I++){
			vInv.setItem(I, p.getInventory().getItem(I));
			p.getInventory().setItem(I, null);
		}
		
		p.getInventory().setContents(backup.remove(p.getName()));
		p.openInventory(vInv);
		
		
		
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		// Dropping %kit% leaves the shared prefix, e.g. the default becomes §7Preview Kit §6,
		// which every preview title contains.
		if(e.getWhoClicked().getOpenInventory().getTitle().contains(Config.getString("Title").replace("%kit%", "").replace("&", "§"))){
			e.setCancelled(true);
			if(e.isShiftClick()) e.getWhoClicked().closeInventory();
			if(e.isLeftClick()) e.setCancelled(true);
			if(e.isRightClick()) e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e){
		
		if(backup.containsKey(e.getPlayer().getName()) && e.getInventory().getTitle().contains(Config.getString("Title").replace("%kit%", "").replace("&", "§"))){
			try {
				Thread.sleep(10);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			e.getPlayer().getInventory().setContents(backup.get(e.getPlayer().getName()));
		}
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent e){
		
		if(e.getPlayer().hasPermission("preview.sign.place")){
			if((e.getLine(0).equalsIgnoreCase("[KitP]")) && !(e.getLine(1).isEmpty())){
				String Linea2 = e.getLine(1);
				e.setLine(0, "");
				e.setLine(1, Config.getString("Sign.Line1").replace("&", "§"));
				e.setLine(2, Config.getString("Sign.Line2").replace("&", "§").replace("%kit%", Linea2));
				e.setLine(3, "");	
			} else if((e.getLine(0).equalsIgnoreCase("[KitP]")) && e.getLine(1).isEmpty()){
				e.setLine(0, "");
				e.setLine(1, "§4[Error]");
				e.setLine(2, "");
				e.setLine(3, "");	
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		
		if(e.getClickedBlock().getState() instanceof Sign){
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(1).equalsIgnoreCase(Config.getString("Sign.Line1").replace("&", "§"))){
				// getLastColors returns the trailing colour code of the line, e.g. §6 for the
				// default, and removing it leaves the bare kit name.
				previewKit(s.getLine(2).replace(ChatColor.getLastColors(s.getLine(2)), ""),e.getPlayer());
			} else if(s.getLine(1).equalsIgnoreCase("§4[Error]")){
				e.getPlayer().sendMessage(Config.getString("Sign.ErrorMessage").replace("&", "§"));
			}
		}
	}
	
	public void DataCheck(){
		// Defaults are written only when no file exists; an existing file keeps its keys as
		// loaded.
		if(!fileConfig.exists()){
			Config.set("Title", "&7Preview Kit &6%kit%");
			Config.set("Sign.Line1", "&9[Preview]");
			Config.set("Sign.Line2", "&6%kit%");
			Config.set("Sign.ErrorMessage", "&9KitPreview> &7Insert the kit on line &a3&7.");
			Config.set("ConsoleErrorMessage", "&9KitPreview> &4You can't use this command through console.");
			Config.set("NoPermissions", "&9KitPreview> &4You don't have permissions to do this command.");
			Config.set("CommandSyntax", "&9KitPreview> &7Use /kitpreview <kitname>");
			try {
				Config.save(fileConfig);
			} catch (IOException e) {

			}
		}
	}
}
