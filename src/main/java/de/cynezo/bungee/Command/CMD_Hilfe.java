/*
 * Sends the help listing that CMD_Help also sends, line for line, to any sender; only the class
 * and the name passed to its constructor differ.
 */
package de.cynezo.bungee.Command;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class CMD_Hilfe extends Command {
	
	public CMD_Hilfe(String name) {
		super(name);
	}
	public void execute(CommandSender p, String[] args) {
		p.sendMessage("§6------------------<•>------------------");
		p.sendMessage("");
		p.sendMessage("§7§l➥ §b§lNetzwerk.example §7§l× §f§lHilfe");
		p.sendMessage("");
		p.sendMessage("§6------------------<•>------------------");
		p.sendMessage("");
		p.sendMessage("§c/teamspeak §7§l× §aZeigt dir unseren TS³.");
		p.sendMessage("§c/youtube §7§l× §aZeigt dir Infos zum YTer Rang.");
		p.sendMessage("§c/ping §7§l× §aZeigt dir deinen Ping");
		p.sendMessage("§c/report §7§l× §aDu denkst jemand Hackt dann benutze /report");
		p.sendMessage("§c/lobby §7§l× §aGelange zur Lobby");
		p.sendMessage("§c/coder §7§l× §aSehe den Coder des Plugins");
		p.sendMessage("");
		p.sendMessage("§6------------------<•>------------------");
	}
}
