/*
 * Stand-in for the BungeeCord proxy, a host program that no registry serves. It is no proxy: it
 * loads plug-ins with the API's real PluginManager, keeps servers and players named on standard
 * input, routes their chat as the proxy does and prints what a player is sent as "[NAME] text".
 * Input lines: "+server NAME [restricted]", "+join NAME UUID SERVER PING [PERMISSION...]",
 * "NAME: TEXT" (that player chats TEXT); anything else is a console command.
 */
package net.md_5.bungee;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeCord extends ProxyServer {

	private final Logger logger = Logger.getLogger("BungeeCord");
	private final Map<String, ServerInfo> servers = new LinkedHashMap<>();
	private final Map<String, ProxiedPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final CommandSender console = as(CommandSender.class, new Object() {
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String permission) { return true; }
		public void sendMessage(String message) { System.out.println("[console] " + message); }
	});
	private final PluginManager pluginManager;

	/** Becomes the proxy instance, then loads and enables the plug-in jars in the folder. */
	public BungeeCord(File pluginsFolder) {
		ProxyServer.setInstance(this);
		pluginManager = new PluginManager(this);
		pluginsFolder.mkdirs();
		pluginManager.detectPlugins(pluginsFolder);
		pluginManager.loadPlugins();
		pluginManager.enablePlugins();
	}

	public static BungeeCord getInstance() {
		return (BungeeCord) ProxyServer.getInstance();
	}

	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BungeeCord proxy = new BungeeCord(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			proxy.input(line);
		}
	}

	/** Takes one line as main reads it from standard input. */
	public void input(String line) {
		String[] words = line.split(" ");
		int colon = line.indexOf(": ");
		if (words[0].equals("+server")) {
			servers.put(words[1], as(ServerInfo.class, new Backend(words[1], words.length > 2 && words[2].equals("restricted"))));
		} else if (words[0].equals("+join")) {
			Player player = new Player(words[1], UUID.fromString(words[2]), servers.get(words[3]), Integer.parseInt(words[4]), Arrays.asList(words).subList(5, words.length));
			players.put(words[1], as(ProxiedPlayer.class, player));
		} else if (colon > 0 && players.containsKey(line.substring(0, colon))) {
			chat(players.get(line.substring(0, colon)), line.substring(colon + 2));
		} else if (!pluginManager.dispatchCommand(console, line)) {
			console.sendMessage("Command not found");
		}
	}

	/** As the proxy: a ChatEvent first, then a command, and what nothing takes goes to the backend server. */
	private void chat(ProxiedPlayer player, String text) {
		ChatEvent event = pluginManager.callEvent(new ChatEvent(player, player.getServer(), text));
		if (event.isCancelled() || event.isCommand() && pluginManager.dispatchCommand(player, event.getMessage().substring(1))) {
			return;
		}
		System.out.println("[" + player.getName() + " -> " + player.getServer().getInfo().getName() + "] " + event.getMessage());
	}

	/** Answers the members of the interface that the object has; any other member is unsupported. */
	static <T> T as(Class<T> type, Object object) {
		return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			try {
				return object.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(object, args);
			} catch (NoSuchMethodException ex) {
				throw new UnsupportedOperationException(method.toString());
			} catch (InvocationTargetException ex) {
				throw ex.getCause();
			}
		}));
	}

	static class Backend {
		private final String name;
		private final boolean restricted;

		Backend(String name, boolean restricted) {
			this.name = name;
			this.restricted = restricted;
		}

		public String getName() { return name; }
		/**
		 * Real BungeeCord first rejects a null sender with NullPointerException. This stub skips
		 * that check, so a null sender passes on an unrestricted server.
		 */
		public boolean canAccess(CommandSender sender) { return !restricted || sender.hasPermission("bungeecord.server." + name); }
	}

	static class Player {
		private final String name;
		private final UUID uuid;
		private ServerInfo server;
		private final int ping;
		private final List<String> permissions;

		Player(String name, UUID uuid, ServerInfo server, int ping, List<String> permissions) {
			this.name = name;
			this.uuid = uuid;
			this.server = server;
			this.ping = ping;
			this.permissions = permissions;
		}

		public String getName() { return name; }
		public UUID getUniqueId() { return uuid; }
		public int getPing() { return ping; }
		public boolean hasPermission(String permission) { return permissions.contains(permission); }
		public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
		public Server getServer() {
			return as(Server.class, new Object() {
				public ServerInfo getInfo() { return server; }
			});
		}
		/**
		 * The real connect is asynchronous and changes the player's server only after the backend
		 * accepts him. Here the switch happens at once and a line is printed instead.
		 */
		public void connect(ServerInfo target) {
			server = target;
			System.out.println("[" + name + "] connected to " + target.getName());
		}
	}

	@Override public Logger getLogger() { return logger; }
	@Override public Collection<ProxiedPlayer> getPlayers() { return players.values(); }
	@Override public ProxiedPlayer getPlayer(String name) { return players.get(name); }
	@Override public Map<String, ServerInfo> getServers() { return servers; }
	@Override public PluginManager getPluginManager() { return pluginManager; }
	@Override public CommandSender getConsole() { return console; }
	/**
	 * This is always empty here, whereas the real proxy returns the commands its configuration
	 * disables, so no command is ever refused as disabled.
	 */
	@Override public Collection<String> getDisabledCommands() { return Collections.emptyList(); }
	@Override public ProxyConfig getConfig() {
		return as(ProxyConfig.class, new Object() {
			// Fixed to false here, whatever a configuration says, so the PluginManager never logs
			// the commands players dispatch.
			public boolean isLogCommands() { return false; }
		});
	}

	// Nothing calls the members below.
	@Override public String getName() { throw new UnsupportedOperationException(); }
	@Override public String getVersion() { throw new UnsupportedOperationException(); }
	@Override public String getTranslation(String name, Object... args) { throw new UnsupportedOperationException(); }
	@Override public ProxiedPlayer getPlayer(UUID uuid) { throw new UnsupportedOperationException(); }
	@Override public ServerInfo getServerInfo(String name) { throw new UnsupportedOperationException(); }
	@Override public ConfigurationAdapter getConfigurationAdapter() { throw new UnsupportedOperationException(); }
	@Override public void setConfigurationAdapter(ConfigurationAdapter adapter) { throw new UnsupportedOperationException(); }
	@Override public ReconnectHandler getReconnectHandler() { throw new UnsupportedOperationException(); }
	@Override public void setReconnectHandler(ReconnectHandler handler) { throw new UnsupportedOperationException(); }
	@Override public void stop() { throw new UnsupportedOperationException(); }
	@Override public void stop(String reason) { throw new UnsupportedOperationException(); }
	@Override public void registerChannel(String channel) { throw new UnsupportedOperationException(); }
	@Override public void unregisterChannel(String channel) { throw new UnsupportedOperationException(); }
	@Override public Collection<String> getChannels() { throw new UnsupportedOperationException(); }
	@Override public String getGameVersion() { throw new UnsupportedOperationException(); }
	@Override public int getProtocolVersion() { throw new UnsupportedOperationException(); }
	@Override public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { throw new UnsupportedOperationException(); }
	@Override public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { throw new UnsupportedOperationException(); }
	@Override public File getPluginsFolder() { throw new UnsupportedOperationException(); }
	@Override public TaskScheduler getScheduler() { throw new UnsupportedOperationException(); }
	@Override public int getOnlineCount() { throw new UnsupportedOperationException(); }
	@Override public void broadcast(String message) { throw new UnsupportedOperationException(); }
	@Override public void broadcast(BaseComponent... message) { throw new UnsupportedOperationException(); }
	@Override public void broadcast(BaseComponent message) { throw new UnsupportedOperationException(); }
	@Override public Collection<ProxiedPlayer> matchPlayer(String match) { throw new UnsupportedOperationException(); }
	@Override public Title createTitle() { throw new UnsupportedOperationException(); }
	@Override public Unsafe unsafe() { throw new UnsupportedOperationException(); }
}
