// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName, boolean isOp) implements CommandSender {
	public Player getPlayer() {
		return this;
	}

	/**
	 * Ignores the permission name; only operator status counts.
	 */
	public boolean hasPermission(String permission) {
		return isOp;
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName + "] " + message);
	}
}
