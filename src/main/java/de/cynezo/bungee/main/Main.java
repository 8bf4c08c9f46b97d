/*
 * Plugin entry point that registers the proxy commands and the team-chat listener when the plugin
 * is enabled. It fills the static Team list of UUID strings, which ChatListener reads to decide
 * who may send and receive team chat.
 */
package de.cynezo.bungee.main;

import de.cynezo.bungee.Command.CMD_Coder;
import de.cynezo.bungee.Command.CMD_Find;
import de.cynezo.bungee.Command.CMD_Help;
import de.cynezo.bungee.Command.CMD_Hilfe;
import de.cynezo.bungee.Command.CMD_Ping;
import de.cynezo.bungee.Command.CMD_Report;
import de.cynezo.bungee.Command.CMD_Server;
import de.cynezo.bungee.Command.CMD_Teamspeak;
import de.cynezo.bungee.Command.CMD_YT;
import de.cynezo.bungee.Command.CMD_Youtube;
import de.cynezo.bungee.Listener.ChatListener;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

public class Main extends Plugin {

    /**
     * Holds UUIDs in the lowercase dashed form of UUID.toString(), since ChatListener matches them
     * by exact string equality.
     */
    public static List<String> Team = new ArrayList<>();
    /**
     * Set once when the class loads, taken from the running proxy instance.
     */
    private static PluginManager pm = BungeeCord.getInstance().getPluginManager();

    @Override
    public void onEnable() {
        System.out.println("BungeeSystem Aktiviert.");
        // Each command object is built with the name players type to invoke it.
        pm.registerCommand(this, new CMD_Ping("ping"));
            pm.registerCommand(this, new CMD_Report("report"));
        pm.registerCommand(this, new CMD_Teamspeak("teamspeak"));
        pm.registerCommand(this, new CMD_Help("help"));
        pm.registerCommand(this, new CMD_Hilfe("Hilfe"));
        pm.registerCommand(this, new CMD_Coder("coder"));
        pm.registerCommand(this, new CMD_YT("yt"));
        pm.registerCommand(this, new CMD_Youtube("youtube"));
        pm.registerCommand(this, new CMD_Find("find"));
        pm.registerCommand(this, new CMD_Server("server"));
        // UUIDs of the team members allowed to use the team chat
        Team.add("5119b997-5437-4cbe-9bcc-8e0a073fff14");
        Team.add("281dabed-ea1a-4bef-8d36-d39032b41263");
        Team.add("51240311-b751-4162-a39a-7910f7cc0f74");
        Team.add("90dd6c1c-187e-4088-9983-9e89426c51cd");
        // The listener is registered after Team is filled. Team is never cleared, so each onEnable
        // call appends the UUIDs again; duplicates do not change contains results.
        BungeeCord.getInstance().getPluginManager().registerListener(this, new ChatListener());
    }
}
