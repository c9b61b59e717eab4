/*
 * Runs the stub server's main once before all tests, with a scripted console session on standard
 * input and standard output captured into out. Each test then checks that expected text appears in
 * that transcript, or in the config the plugin wrote.
 */
package me.EvroVel.it;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.BukkitKt;
import org.junit.*;

public class MainTest {
	static String out;

	@BeforeClass
	public static void start() throws Exception {
		// Removing the old config makes startWritesConfig see one written during this run.
		new File("plugins/KitPreview/config.yml").delete();
		Files.createDirectories(Paths.get("plugins/Essentials"));
		// "kit food S" later gives S item C from this file, and "kit tools S" adds A and B.
		Files.write(Paths.get("plugins/Essentials/kits.yml"), "kits: {tools: A B, food: C}".getBytes());
		System.setIn(new ByteArrayInputStream(("kit food S\nS /kitpreview tools\nS perm kitpreview.use\nS /kitpreview\nkitpreview tools\n"
			+ "S /kitpreview tools\nkit tools S\nS left\nS shiftleft\nS right\nS sign [KitP]|food\nS perm preview.sign.place\n"
			+ "S sign [kitp]|food\nS use\nS sign [KitP]\nS use").getBytes()));
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		BukkitKt.main(new String[0]);
		out = b.toString("UTF-8");
	}

	static void has(String... lines) {
		for (String l : lines) assertTrue(l, out.contains(l));
	}

	@Test
	public void startWritesConfig() throws IOException {
		assertTrue(new String(Files.readAllBytes(Paths.get("plugins/KitPreview/config.yml"))).contains("Title: '&7Preview Kit &6%kit%'"));
	}

	@Test
	public void previewShowsKit() {
		has("S: opens §7Preview Kit §6tools [A, B]");
	}

	@Test
	public void refusals() {
		has("S: §9KitPreview> §4You don't", "S: §9KitPreview> §7Use", "CONSOLE: §9KitPreview> §4You can't");
	}

	@Test
	public void clicksCancelledAndCloseKeepsItems() {
		// Shift-left must close the preview, printing holds, before its own cancelled line, while
		// right stays uncancelled.
		has("cancelled: true\nS: holds [C, A, B]\ncancelled: true\ncancelled: false");
	}

	@Test
	public void signs() {
		has("[KitP]|food||", "|§9[Preview]|§6food|", "|§4[Error]||");
	}

	@Test
	public void signUse() {
		has("S: opens §7Preview Kit §6food [C]", "S: §9KitPreview> §7Insert");
	}
}
