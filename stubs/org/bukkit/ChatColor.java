// Bukkit stand-in.
package org.bukkit;

/**
 * Holds only four of Bukkit's constants.
 */
public enum ChatColor {
	GOLD, GRAY, DARK_GRAY, BOLD;

	public String toString() {
		return "\u00a7" + "678l".charAt(ordinal());
	}
}
