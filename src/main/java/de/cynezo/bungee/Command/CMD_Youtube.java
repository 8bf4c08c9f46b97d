/*
 * Sends the same rank info panel as CMD_YT, line for line, to any sender; only the class and the
 * name given to its constructor differ.
 */
package de.cynezo.bungee.Command;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class CMD_Youtube extends Command{
	
	public CMD_Youtube (String name) {
		super(name);
	}
	public void execute(CommandSender p, String[] args) {
		p.sendMessage("§6------------------<•>------------------");
		p.sendMessage("");
		p.sendMessage("§7§l➥ §5§lYoutuber §7§l× §f§lInfos");
		p.sendMessage("");
		p.sendMessage("§6------------------<•>------------------");
		p.sendMessage("");
		p.sendMessage("§5Youtuber§7:");
		p.sendMessage("");
		p.sendMessage("§6Abos§7: §a500");
		p.sendMessage("§6Views im Monat§7: §a1500");
		p.sendMessage("§6Ein Vorstellungs Video des Servers!");
		p.sendMessage("");
		p.sendMessage("§ePremium+§7:");
		p.sendMessage("");
		p.sendMessage("§6Abos§7: §a250");
		p.sendMessage("§6Views im Monat§7: §a750");
		p.sendMessage("§6Ein Vorstellungs Video des Servers!");
		p.sendMessage("");
		p.sendMessage("§6------------------<•>------------------");
	}
}
