// Stand-in for the Bukkit API: chat colours, each giving the colour code that chat text carries.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), RED('c'), GREEN('a'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
