/*
 * Handles the kitpreview command: a player holding kitpreview.use who gives a kit name gets its
 * preview, while console senders, players lacking permission and calls without arguments get
 * configured messages instead.
 */
package me.EvroVel.it;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("kitpreview")){
			if (args.length >= 1) {
				if(!(s instanceof Player)) {
					Bukkit.getConsoleSender().sendMessage(Main.Config.getString("ConsoleErrorMessage").replace("&", "§"));
				} else {
					Player p = (Player) s;
					if(p.hasPermission("kitpreview.use")) {
						Main.previewKit(args[0], p);
					} else {
						p.sendMessage(Main.Config.getString("NoPermissions").replace("&", "§"));
					}
				}
			} else {
				s.sendMessage(Main.Config.getString("CommandSyntax").replace("&", "§"));
			}
			// Returning true keeps Bukkit from also sending the plugin.yml usage text.
			return true;
		}
		return false;
	}
}
