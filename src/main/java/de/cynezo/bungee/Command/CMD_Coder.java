/*
 * Answers any sender, console or player, with one fixed credit line and ignores any arguments.
 */
package de.cynezo.bungee.Command;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class CMD_Coder extends Command {
	
	public CMD_Coder(String name) {
		super(name);
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		sender.sendMessage("§b§l-> §6§lSystem §f§l● §7Das Plugin wurde von §a§lCynezo §7programmiert.");
	}
}
