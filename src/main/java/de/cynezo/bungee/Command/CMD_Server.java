/*
 * Lets a player with bt.server see which server they are on plus every configured server, or
 * connect to one by name. The list marks servers the player can access in green and others in red.
 */
package de.cynezo.bungee.Command;

import java.util.Map;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class CMD_Server extends Command {
	
	public CMD_Server(String name) {
		super(name);
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		if(!(sender instanceof ProxiedPlayer)) {
			sender.sendMessage("Du musst ein Spieler sein!");
			return;
		}
		ProxiedPlayer p = (ProxiedPlayer)sender;
		if(p.hasPermission("bt.server")) {
			Map<String, ServerInfo> servermap = ProxyServer.getInstance().getServers();
			if(args.length == 0) {
				String list = "";
				for(String name : servermap.keySet()) {
					ServerInfo info = servermap.get(name);
					// Each entry is prefixed with "§7, ", so lobby (accessible) and game (not)
					// build "§7, §alobby§7, §cgame", which becomes "§alobby§7, §cgame" once the
					// four-character prefix is cut.
					list = list+"§7"+", "+(info.canAccess(p)?"§a":"§c")+name;
				}
				// strip the leading "§7, " separator
				list = list.substring(4);
				p.sendMessage("§7Du befindest dich auf dem Server §b"+p.getServer().getInfo().getName());
				p.sendMessage("§7Alle Server: "+list);
			} else if(args.length == 1) {
				ServerInfo info = servermap.get(args[0]);
				if(info == null) {
					p.sendMessage("§cDer angegebene Server existiert nicht!");
				} else if(!info.canAccess(p)) {
					p.sendMessage("§cDu hast keine Berechtigung, um diesen Server zu betreten!");
				} else {
					p.connect(info);
				}
			} else {
				p.sendMessage("§cBitte benutze /server [Servername]");
			}
		} else {
			p.sendMessage("§cDu hast keine Rechte für diesen Befehl!");
		}
		
	}

}
