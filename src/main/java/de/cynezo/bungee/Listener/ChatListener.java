/*
 * Relays chat lines beginning with "/tc " or "/teamchat " as a team chat on the proxy. When the
 * sender's UUID string is in Main.Team, the rest of the line goes to every online player whose
 * UUID is also in that list. The event is then cancelled.
 */
package de.cynezo.bungee.Listener;

import de.cynezo.bungee.main.Main;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class ChatListener implements Listener {

    @EventHandler
    public void onChat(ChatEvent event) {
        // The cast assumes the chat sender is a player and throws if it is not.
        ProxiedPlayer pp = (ProxiedPlayer) event.getSender();
        String msg = event.getMessage();
        if (msg.startsWith("/tc ")) {
            // Strips the prefix so that "/tc hello" becomes "hello"; replaceFirst reads its
            // pattern as a regex, but this prefix holds no special characters.
            msg = msg.replaceFirst("/tc ", "");
            // A sender outside the team gets nothing sent, and the event stays uncancelled, so the
            // line is passed on unchanged.
            if (Main.Team.contains(pp.getUniqueId().toString())) {
                for (ProxiedPlayer pps : BungeeCord.getInstance().getPlayers()) {
                    if (Main.Team.contains(pps.getUniqueId().toString())) {
                        pps.sendMessage("§bTeam§aChat §7§l× " + pp.getName() + "§7: §e§l" + msg);
                        // The sender is online and in the team, so the loop always reaches them
                        // and the command is cancelled.
                        event.setCancelled(true);
                    }
                }
            }

        }else if (msg.startsWith("/teamchat ")) {
            // Same steps as the "/tc " branch, with the longer prefix.
            msg = msg.replaceFirst("/teamchat ", "");
            if (Main.Team.contains(pp.getUniqueId().toString())) {
                for (ProxiedPlayer pps : BungeeCord.getInstance().getPlayers()) {
                    if (Main.Team.contains(pps.getUniqueId().toString())) {
                        pps.sendMessage("§bTeam§aChat §7§l× " + pp.getName() + "§7: §e§l" + msg);
                        event.setCancelled(true);
                    }
                }
            }

        }

    }
}
