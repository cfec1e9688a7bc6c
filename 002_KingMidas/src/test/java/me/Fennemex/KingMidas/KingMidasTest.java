/*
 * Drives the plugin through the stub Server and checks three things. It must log its enable and
 * disable. /KM and /KingMidas must flip one flag, and only for senders with the permission. While
 * the flag is on, any player's hit or click, even one without permission, must turn a block to
 * type 41.
 */
package me.Fennemex.KingMidas;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KingMidasTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final List<String> log = new ArrayList<String>();
	private Server server;

	@Before
	public void start() throws Exception {
		Logger.getLogger("Minecraft").setFilter(r -> log.add(r.getMessage()));
		server = new Server(getClass().getClassLoader(), plugins.getRoot(), new PrintStream(out, true));
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.line(line);
		return out.toString();
	}

	@Test
	public void enableAndDisableLog() throws Exception {
		run("stop");
		assertEquals(List.of("[KingMidas] has been enabled!", "[KingMidas] has been disabled!"), log);
	}

	@Test
	public void commandFlipsTheOneFlag() throws Exception {
		run("join Ann kingmidas.*");
		assertEquals("[Ann] §6You have become King Midas. Every block you hit turns to gold!\n", run("Ann /KM"));
		assertEquals("[Ann] §cYou are no longer King Midas.\n", run("Ann /kingMIDAS"));
	}

	@Test
	public void withoutPermissionTheFlagStays() throws Exception {
		// The console has every permission in the stub, so its /KingMidas turns the flag on; Bob's
		// refused command leaves it on, which the hit then shows.
		run("join Bob", "set 1 1 1 1", "console /KingMidas");
		assertEquals("[Bob] §cYou feel no different.\n", run("Bob /KM"));
		assertEquals("41\n", run("hit Bob 1 1 1", "block 1 1 1"));
	}

	@Test
	public void anyPlayersHitGildsWhileOn() throws Exception {
		run("join Ann kingmidas.*", "join Bob", "set 1 1 1 1", "set 2 2 2 1", "Ann /KM");
		assertEquals("41\n", run("hit Bob 1 1 1", "block 1 1 1"));
		run("Ann /KM");
		// With the flag off again, Bob's hit leaves the block at 1.
		assertEquals("1\n", run("hit Bob 2 2 2", "block 2 2 2"));
	}

	@Test
	public void anyPlayersClickGildsWhileOn() throws Exception {
		run("join Ann kingmidas.*", "join Bob", "set 1 1 1 1", "set 2 2 2 1", "Ann /KM");
		// A left click by Bob and a right click by Ann both gild while the flag is on.
		assertEquals("41\n41\n", run("left Bob 1 1 1", "right Ann 2 2 2", "block 1 1 1", "block 2 2 2"));
		run("Ann /KM");
		assertEquals("0\n", run("right Bob 3 3 3", "block 3 3 3"));
	}
}
