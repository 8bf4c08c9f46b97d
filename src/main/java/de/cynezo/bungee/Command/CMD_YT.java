/*
 * Shows any sender a fixed info panel listing the subscriber and monthly-view figures and the
 * server presentation video for the Youtuber and Premium+ ranks.
 */
package de.cynezo.bungee.Command;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class CMD_YT extends Command {
	
	public CMD_YT(String name) {
		super(name);
	}
	
	@Override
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
