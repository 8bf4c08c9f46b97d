/*
 * Handles a report with two arguments: it checks that the sender is a player and that the named
 * target is online, then accepts only the reasons Hacking or Skin and relays one notice to every
 * online player holding server.report.notify. Any other argument count or reason yields the same
 * usage text listing both reasons.
 */
package de.cynezo.bungee.Command;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class CMD_Report extends Command {
	
	public CMD_Report(String name) {
		super(name);
	}
	
	public void execute(CommandSender sender, String[] args) {
		// Console senders are refused before the cast, because a report shows the reporter's ping.
		if(!(sender instanceof ProxiedPlayer)) {
			sender.sendMessage("Du musst ein Spieler sein!");
			return;
		}
		ProxiedPlayer p = (ProxiedPlayer)sender;
		// Exactly two arguments are required, name then reason, so "/report Steve" or three words
		// fall to the usage branch below.
		if(args.length == 2) {
			// getPlayer looks the name up among players connected to this proxy, so offline names
			// stop here before any notice is sent.
			if(ProxyServer.getInstance().getPlayer(args[0]) == null) {
				p.sendMessage("§b§l-> §6§lSystem §f§l● §c Der Spieler ist nicht auf dem Netzwerk");
				return;
			}
			ProxiedPlayer target = ProxyServer.getInstance().getPlayer(args[0]);
			// Reasons match ignoring case, so "hacking" and "HACKING" both take this branch.
			if(args[1].equalsIgnoreCase("Hacking")) {
				p.sendMessage("§b§l-> §6§lSystem §f§l● §cVielen dank für deinen Report!");
				// Recipients are chosen by permission alone, so the reporter also receives the
				// notice if they hold it.
				for(ProxiedPlayer all : ProxyServer.getInstance().getPlayers()) {
					if(all.hasPermission("server.report.notify")) {
						all.sendMessage("");
						all.sendMessage("§a§lNeuer Report!");
						all.sendMessage("§7Reporteter Spieler: §a§l"+target.getName());
						all.sendMessage("§7Reporter: §a§l"+p.getName());
						all.sendMessage("");
						all.sendMessage("§7Ping der Reporteten Spielers: §a§l"+target.getPing());
						all.sendMessage("§7Ping des Reporter: §a§l"+p.getPing());
						all.sendMessage("");
						all.sendMessage("§7Grund: §a§lHacking");
						all.sendMessage("");
						// Names the backend server the target is connected to at the moment of the
						// report.
						all.sendMessage("§7Server des Reporteten Spielers: §a§l"+target.getServer().getInfo().getName());
						all.sendMessage("");
					}
				}
			}
			else if(args[1].equalsIgnoreCase("Skin")) {
				p.sendMessage("§b§l-> §6§lSystem §f§l● §cVielen dank für deinen Report!");
				for(ProxiedPlayer all : ProxyServer.getInstance().getPlayers()) {
					if(all.hasPermission("server.report.notify")) {
						all.sendMessage("");
						all.sendMessage("§a§lNeuer Report!");
						all.sendMessage("§7Reporteter Spieler: §a§l"+target.getName());
						all.sendMessage("§7Reporter: §a§l"+p.getName());
						all.sendMessage("");
						all.sendMessage("§7Ping der Reporteten Spielers: §a§l"+target.getPing());
						all.sendMessage("§7Ping des Reporter: §a§l"+p.getPing());
						all.sendMessage("");
						all.sendMessage("§7Grund: §a§lSkin");
						all.sendMessage("");
						all.sendMessage("§7Server des Reporteten Spielers: §a§l"+target.getServer().getInfo().getName());
						all.sendMessage("");
					}
				}
			}
			else {
				p.sendMessage("§b§l-> §6§lSystem §f§l● §cBitte verwende: §a§l/report [Name] [Grund]");
				p.sendMessage("");
				p.sendMessage("§b§l-> §6§lSystem §f§l● §a§lGründe:");
				p.sendMessage("§b§l-> §6§lSystem §f§l● §cHacking");
				p.sendMessage("§b§l-> §6§lSystem §f§l● §cSkin");	
			}
		}
		else {
			p.sendMessage("§b§l-> §6§lSystem §f§l● §cBitte verwende: §a§l/report [Name] [Grund]");
			p.sendMessage("");
			p.sendMessage("§b§l-> §6§lSystem §f§l● §a§lGründe:");
			p.sendMessage("§b§l-> §6§lSystem §f§l● §cHacking");
			p.sendMessage("§b§l-> §6§lSystem §f§l● §cSkin");
		}
	}
}
