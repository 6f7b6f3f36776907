// Bukkit stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
	Listener listener;

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the latest listener, unlike Bukkit, which registers every one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public static void main(String[] args) throws Exception {
		var yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName(yml.getProperty("main"))
				.getDeclaredConstructor().newInstance();
		var server = plugin.server = new Server();
		plugin.onEnable();
		var in = new Scanner(System.in);
		while (in.hasNextLine()) {
			var line = in.nextLine().split(": ", 2);
			var player = new Player(line[0], List.of(args).contains(line[0]));
			if (line[1].startsWith("/")) {
				var words = line[1].substring(1).split(" ");
				plugin.onCommand(line[0].equals("console") ? server : player,
						new Command(words[0]), words[0],
						Arrays.copyOfRange(words, 1, words.length));
				continue;
			}
			var event = new AsyncPlayerChatEvent(player, line[1]);
			// Calls every annotated method with this event, unlike Bukkit, which calls only
			// handlers whose parameter matches the event type.
			for (var method : server.listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class))
					method.invoke(server.listener, event);
			if (!event.cancelled)
				System.out.println("<" + line[0] + "> " + line[1]);
		}
	}
}
