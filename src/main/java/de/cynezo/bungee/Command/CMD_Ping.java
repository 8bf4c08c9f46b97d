/*
 * Replies to a player with their own ping in milliseconds, as the proxy reports it. Senders that
 * are not players, such as the console, are refused.
 */
package de.cynezo.bungee.Command;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class CMD_Ping extends Command {
	
	public CMD_Ping(String name) {
		super(name);
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		if(!(sender instanceof ProxiedPlayer)) {
			sender.sendMessage("Du musst ein Spieler sein!");
			return;
		}
		ProxiedPlayer p = (ProxiedPlayer)sender;
		p.sendMessage("§b§l-> §6§lSystem §f§l● §7Dein Ping: §a§l"+p.getPing()+"ms");
	}
}
