/*
 * Tells the sender which backend server a named online player is on. Any argument count other than
 * exactly one gets the usage line instead.
 */
package de.cynezo.bungee.Command;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class CMD_Find extends Command {
	
	public CMD_Find(String name) {
		super(name);
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		if(args.length == 1) {
			// The lookup goes through the proxy's player map; null means nobody of that name is
			// online.
			ProxiedPlayer target = ProxyServer.getInstance().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage("§b§l-> §6§lSystem §f§l● §c Der Spieler ist nicht auf dem Netzwerk");
				return;
			}
			sender.sendMessage("§b§l-> §6§lSystem §f§l● §7Der Spieler §a§l"+target.getName()+" §7ist auf dem Server §a§l"+target.getServer().getInfo().getName());
		} else {
			sender.sendMessage("§b§l-> §6§lSystem §f§l● §cBitte verwende: §a§l/find [Name]");
		}
	}
}
