/*
 * Blocks any chat message that exactly matches the same player's last accepted message, unless the
 * player has the exception permission. onEnable creates the shared name-to-message map and
 * registers the handler. The chat handler, which may run off the main thread, is synchronized
 * around that map. The command only shows an info panel.
 */
package me.delta242.EasyAntiSpam;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyAntiSpam extends JavaPlugin implements Listener {
	/**
	 * Holds each player's last accepted message, keyed by name; null until onEnable, and entries
	 * are never removed.
	 */
	public HashMap<String, String> messages = null;

	@Override
	public void onEnable() {
		messages = new HashMap<String, String>();

		this.getServer().getPluginManager().registerEvents(this, this);
		System.out.println("EasyAntiSpam enabled.");
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandlabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("easyantispam")
				&& sender instanceof Player) {
			Player p = (Player) sender;
			p.sendMessage(ChatColor.DARK_GRAY + "[]-----------------------[]");
			p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD
					+ "EasyAntiSpam");
			p.sendMessage(ChatColor.GRAY + "Anti Spam Plugin by "
					+ ChatColor.GOLD + "sampledev");
			p.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.GRAY + "1.0");
			p.getPlayer().sendMessage(
					ChatColor.GOLD + "Download: " + ChatColor.GRAY
							+ "http://plugins.example/easyantispam/");
			if (p.getPlayer().hasPermission("EasyAntiSpam.exception")) {
				p.getPlayer().sendMessage(
						ChatColor.GOLD + "You've got the Permissions to spam.");
			} else {
				p.getPlayer().sendMessage(
						ChatColor.GOLD + "You've no Permissions to spam.");
			}
			p.sendMessage(ChatColor.DARK_GRAY + "[]-----------------------[]");
		}
		// Returns true even for console senders, so Bukkit never prints the usage text.
		return true;
	}

	@EventHandler
	public synchronized void onPlayerChat(AsyncPlayerChatEvent event) {
		if (event.getPlayer().hasPermission("EasyAntiSpam.exception")) {
			return;
		}
		if (messages.containsKey(event.getPlayer().getName())) {

			// Block a message identical to the player's previous one
			if (messages.get(event.getPlayer().getName()).equals(
					event.getMessage())) {
				// Comparison is exact and case-sensitive: "hi","hi" cancels the second, but
				// "hi","yo","hi" passes all three.
				event.setCancelled(true);
				return;
			} else {
				messages
						.put(event.getPlayer().getName(), event.getMessage());
			}
		} else {
			messages.put(event.getPlayer().getName(), event.getMessage());
		}
	}
}
