/*
 * Drives the KingMidas plugin through the stub Server's console lines and checks its printed
 * replies, its log messages and the block type ids it leaves. Each test gets a fresh temporary
 * plugins folder and a server built in start, so the plugin is enabled before the test body runs.
 * run clears the shared output buffer first, so its result holds only what those lines printed.
 */
package me.Fennemex.KingMidas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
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
	/**
	 * Filled by the logger filter, which returns the add result, always true, so each record is
	 * still logged as well.
	 */
	private final List<String> log = new ArrayList<String>();
	private Server server;
	private File config;

	@Before
	public void start() throws Exception {
		// setFilter replaces the filter an earlier test left, so messages reach only this test's
		// list.
		Logger.getLogger("Minecraft").setFilter(r -> log.add(r.getMessage()));
		config = new File(plugins.getRoot(), "KingMidas/config.yml");
		enable();
	}

	private void enable() throws Exception {
		server = new Server(getClass().getClassLoader(), plugins.getRoot(), new PrintStream(out, true));
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.line(line);
		return out.toString();
	}

	@Test
	public void enableWritesDefaultConfigOnlyWhenMissing() throws Exception {
		assertEquals("Path-of-Gold: true\n", Files.readString(config.toPath()));
		Files.writeString(config.toPath(), "Path-of-Gold: false\n");
		// stop only calls onDisable; enable then builds a second server over the same folder,
		// which keeps the edited file.
		run("stop");
		enable();
		assertEquals("Path-of-Gold: false\n", Files.readString(config.toPath()));
		assertEquals(List.of("[KingMidas] No Configuration File found; Generating the default one for you...",
				"[KingMidas] KingMidas v1.0 has been enabled!", "[KingMidas] KingMidas v1.0 has been disabled!",
				"[KingMidas] KingMidas v1.0 has been enabled!"), log);
	}

	@Test
	public void toggleSelfNeedsKingMidasOrStar() throws Exception {
		run("join Ann KingMidas.KingMidas", "join Bob KingMidas.*", "join Cid KingMidas.Reload");
		assertTrue(run("Ann /KM").contains("[Ann] §6You have become King Midas! Every block you touch turns to gold!"));
		assertTrue(run("Ann /KingMidas").contains("[Ann] §cYou are no longer King Midas."));
		assertTrue(run("Bob /km").contains("[Bob] §6You have become King Midas!"));
		assertEquals("[Cid] §cYou feel no different.\n", run("Cid /KM"));
	}

	@Test
	public void toggleOthersNeedsOthersOrStar() throws Exception {
		run("join Ann KingMidas.KingMidas.Others", "join Bob", "join Cid KingMidas.KingMidas", "join Dee KingMidas.*");
		// The stub looks names up lowercased, so bOB finds Bob, and the replies show the name he
		// joined with.
		assertEquals("[Ann] §aBob§a has become King Midas!\n[Bob] §6You have become King Midas! Every block you touch turns to gold!\n", run("Ann /KM bOB"));
		assertEquals("[Dee] §cBob§c is no longer King Midas.\n[Bob] §cYou are no longer King Midas.\n", run("Dee /KM Bob"));
		assertEquals("[Ann] §cZed§c is not online.\n", run("Ann /KM Zed"));
		// Cid lacks the Others permission, yet the expected reply is the not-online one even
		// though Bob is online.
		assertEquals("[Cid] §cBob§c is not online.\n", run("Cid /KM bob"));
	}

	@Test
	public void reloadRecreatesAndRereadsConfig() throws Exception {
		run("join Ann KingMidas.Reload KingMidas.KingMidas", "join Bob KingMidas.KingMidas", "Ann /KM", "set 0 0 0 1", "set 5 0 5 1");
		config.delete();
		assertEquals("[Ann] §6The KingMidas Configuration Files have been reloaded.\n", run("Ann /KM reload"));
		assertEquals("Path-of-Gold: true\n", Files.readString(config.toPath()));
		Files.writeString(config.toPath(), "Path-of-Gold: false\n");
		assertEquals("[Bob] §cReload§c is not online.\n", run("Bob /KM Reload"));
		// The file now says false, but the value read at the last reload still holds: Ann at 0 1 0
		// turns 0 0 0 from 1 to 41.
		assertEquals("41\n", run("move Ann 0 1 0", "block 0 0 0"));
		assertEquals("§6The KingMidas Configuration Files have been reloaded.\n", run("console /KM Reload"));
		// Only after the console reload does false apply, so 5 0 5 stays 1.
		assertEquals("1\n", run("move Ann 5 1 5", "block 5 0 5"));
	}

	@Test
	public void tooManyArguments() throws Exception {
		assertEquals("[Ann] §6[KingMidas]:§c Too many arguments.\n", run("join Ann KingMidas.*", "Ann /KM a b"));
	}

	@Test
	public void pathOfGoldGildsTheBlockUnderfootButNotAirOrAChest() throws Exception {
		run("join Ann KingMidas.*", "join Bob", "set 0 64 0 1", "set 3 64 3 1", "set 4 64 4 54", "Ann /KM");
		// Coordinates are floored, so Ann at 0.5 65 0.5 gilds 0 64 0; air at 2 64 2 stays 0 and 4
		// 64 4 keeps 54.
		assertEquals("41\n0\n54\n", run("move Ann 0.5 65 0.5", "move Ann 2 65 2", "move Ann 4 65 4", "block 0 64 0", "block 2 64 2", "block 4 64 4"));
		assertEquals("1\n", run("move Bob 3 65 3", "block 3 64 3"));
		assertEquals("0\n", run("left Bob 0 64 0", "block 0 64 0"));
	}

	@Test
	public void kingMidasClickGildsThenClearsItsOwnGold() throws Exception {
		run("join Ann KingMidas.*", "Ann /KM", "set 1 1 1 1");
		assertEquals("41\n", run("left Ann 1 1 1", "block 1 1 1"));
		assertEquals("0\n", run("right Ann 1 1 1", "block 1 1 1"));
		assertEquals("41\n", run("right Ann 1 1 1", "block 1 1 1"));
		// After set makes the block 4 outside the plugin, a left click leaves it at 4.
		assertEquals("4\n", run("set 1 1 1 4", "left Ann 1 1 1", "block 1 1 1"));
	}

	@Test
	public void othersClearOnlyPluginGoldWithLeftClick() throws Exception {
		run("join Ann KingMidas.*", "join Bob", "Ann /KM", "left Ann 1 1 1", "set 2 2 2 41");
		assertEquals("41\n", run("right Bob 1 1 1", "block 1 1 1"));
		assertEquals("0\n", run("left Bob 1 1 1", "block 1 1 1"));
		// Gold placed by set rather than by the plugin survives Bob's left click.
		assertEquals("41\n", run("left Bob 2 2 2", "block 2 2 2"));
	}
}
