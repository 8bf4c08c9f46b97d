/*
 * Runs the built plug-in end to end. start copies the jar named by the plugin.jar system property
 * into target/it-plugins, boots the proxy on that folder, checks the enable message and sets up
 * two servers and three players. Each test types lines through run and compares everything printed
 * with the expected player-tagged lines. Players and their servers persist across tests, which run
 * in no fixed order, so a test that moves a player moves him back.
 */
package de.cynezo.bungee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.md_5.bungee.BungeeCord;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Loads the built plug-in jar into the stand-in proxy from stubs/, as the proxy loads it, and
 * types the players' lines. The API allows one proxy a JVM, so all tests share it.
 */
public class BungeeSystemIT {

	/**
	 * This is the head of each line the plug-in's own commands send, so expected texts are built
	 * from it to match byte for byte.
	 */
	private static final String PREFIX = "§b§l-> §6§lSystem §f§l● ";
	private static BungeeCord proxy;

	@BeforeClass
	public static void start() throws Exception {
		File plugins = new File("target/it-plugins");
		plugins.mkdirs();
		// This fails with NullPointerException unless the build passes plugin.jar. The copy
		// replaces any jar left by an earlier run.
		File jar = new File(System.getProperty("plugin.jar"));
		Files.copy(jar.toPath(), new File(plugins, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The constructor runs inside the capture, so its enable message lands in out.
		String out = run(() -> proxy = new BungeeCord(plugins));
		assertTrue(out, out.contains("BungeeSystem Aktiviert."));
		// Alex and Bea are in Main.Team, Carl is not.
		run("+server lobby", "+server game restricted",
				"+join Alex 5119b997-5437-4cbe-9bcc-8e0a073fff14 lobby 20 bt.server server.report.notify bungeecord.server.game",
				"+join Bea 281dabed-ea1a-4bef-8d36-d39032b41263 game 35",
				"+join Carl 0e4a6f2c-1111-4222-8333-944455556666 lobby 50 bt.server");
	}

	/**
	 * Feeds the lines to the proxy in order and returns one string of everything they printed, so
	 * multi-line expectations check their order too.
	 */
	private static String run(String... lines) throws UnsupportedEncodingException {
		return run(() -> {
			for (String line : lines) {
				proxy.input(line);
			}
		});
	}

	/**
	 * Swaps System.out for an autoflushing UTF-8 buffer and decodes with the same charset, so §
	 * and ● survive. finally restores the real stream even when the action throws.
	 */
	private static String run(Runnable action) throws UnsupportedEncodingException {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	@Test
	public void helpAndHilfePrintTheSamePage() throws Exception {
		String help = run("Carl: /help");
		assertTrue(help, help.contains("[Carl] §7§l➥ §b§lNetzwerk.example §7§l× §f§lHilfe"));
		assertEquals(help, run("Carl: /hilfe"));
	}

	@Test
	public void ytAndYoutubePrintTheSamePage() throws Exception {
		String yt = run("Carl: /yt");
		assertTrue(yt, yt.contains("[Carl] §7§l➥ §5§lYoutuber §7§l× §f§lInfos"));
		assertEquals(yt, run("Carl: /youtube"));
	}

	@Test
	public void reportReachesNotifyHoldersOnly() throws Exception {
		// Alex is the only player holding server.report.notify, so only he gets the report
		// details. The reason is typed in mixed case and comes back as Hacking.
		String out = run("Carl: /report Bea hAcKiNg");
		assertTrue(out, out.contains("[Carl] " + PREFIX + "§cVielen dank für deinen Report!"));
		assertTrue(out, out.contains("[Alex] §7Reporteter Spieler: §a§lBea\n[Alex] §7Reporter: §a§lCarl\n"));
		assertTrue(out, out.contains("[Alex] §7Ping der Reporteten Spielers: §a§l35\n[Alex] §7Ping des Reporter: §a§l50\n"));
		assertTrue(out, out.contains("[Alex] §7Grund: §a§lHacking"));
		assertTrue(out, out.contains("[Alex] §7Server des Reporteten Spielers: §a§lgame"));
		// Neither the reported player nor the reporter gets the notification.
		assertFalse(out, out.contains("[Bea]") || out.contains("[Carl] §a§lNeuer Report!"));
		assertTrue(run("Carl: /report Bea skin").contains("[Alex] §7Grund: §a§lSkin"));
	}

	@Test
	public void reportRefusesOfflineTargetsUnknownReasonsAndWrongCounts() throws Exception {
		assertEquals("[Carl] " + PREFIX + "§c Der Spieler ist nicht auf dem Netzwerk\n", run("Carl: /report Nobody Hacking"));
		String usage = run("Carl: /report Bea");
		assertTrue(usage, usage.startsWith("[Carl] " + PREFIX + "§cBitte verwende: §a§l/report [Name] [Grund]"));
		// A reason outside the accepted ones and a third argument both give the same usage text as
		// a missing reason.
		assertEquals(usage, run("Carl: /report Bea Fly"));
		assertEquals(usage, run("Carl: /report Bea Hacking jetzt"));
	}

	@Test
	public void serverListsAndConnects() throws Exception {
		assertEquals("[Carl] §7Du befindest dich auf dem Server §blobby\n[Carl] §7Alle Server: §alobby§7, §cgame\n", run("Carl: /server"));
		// Alex ends back on lobby, so later tests still find him where start put him.
		assertEquals("[Alex] connected to game\n[Alex] connected to lobby\n", run("Alex: /server game", "Alex: /server lobby"));
	}

	@Test
	public void serverRefusesWhatItMust() throws Exception {
		assertEquals("[Carl] §cDer angegebene Server existiert nicht!\n", run("Carl: /server nether"));
		// game is restricted, and Carl lacks bungeecord.server.game.
		assertEquals("[Carl] §cDu hast keine Berechtigung, um diesen Server zu betreten!\n", run("Carl: /server game"));
		assertEquals("[Carl] §cBitte benutze /server [Servername]\n", run("Carl: /server game lobby"));
		// Bea lacks bt.server, which Alex and Carl both hold.
		assertEquals("[Bea] §cDu hast keine Rechte für diesen Befehl!\n", run("Bea: /server"));
		// A line with no "NAME: " prefix is a console command, and the console is not a player.
		assertEquals("[console] Du musst ein Spieler sein!\n", run("server"));
	}

	@Test
	public void pingTellsTheOwnPing() throws Exception {
		assertEquals("[Carl] " + PREFIX + "§7Dein Ping: §a§l50ms\n", run("Carl: /ping"));
	}

	@Test
	public void teamspeakTellsTheAddress() throws Exception {
		assertTrue(run("Carl: /teamspeak").contains("ts.Netzwerk.example"));
	}

	@Test
	public void coderNamesCynezo() throws Exception {
		assertTrue(run("Carl: /coder").contains("Cynezo"));
	}

	@Test
	public void findNamesTheServer() throws Exception {
		assertEquals("[Carl] " + PREFIX + "§7Der Spieler §a§lBea §7ist auf dem Server §a§lgame\n", run("Carl: /find Bea"));
		assertEquals("[Carl] " + PREFIX + "§c Der Spieler ist nicht auf dem Netzwerk\n", run("Carl: /find Nobody"));
		assertEquals("[Carl] " + PREFIX + "§cBitte verwende: §a§l/find [Name]\n", run("Carl: /find"));
	}

	@Test
	public void teamChatReachesTeamOnly() throws Exception {
		assertEquals("[Alex] §bTeam§aChat §7§l× Alex§7: §e§lHallo Team\n[Bea] §bTeam§aChat §7§l× Alex§7: §e§lHallo Team\n", run("Alex: /tc Hallo Team"));
		assertEquals("[Alex] §bTeam§aChat §7§l× Bea§7: §e§lmoin\n[Bea] §bTeam§aChat §7§l× Bea§7: §e§lmoin\n", run("Bea: /teamchat moin"));
		// Carl is outside the team, so the plug-in leaves his /tc untaken and the stub forwards it
		// to his backend server as plain chat.
		assertEquals("[Carl -> lobby] /tc hi\n", run("Carl: /tc hi"));
	}
}
