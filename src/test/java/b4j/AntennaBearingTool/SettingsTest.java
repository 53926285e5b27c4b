/*
 * Checks that settings survive a restart by running the program twice, each time in a fresh JVM
 * whose working folder and home lie under DIR. The first run writes default settings.txt on close,
 * and the test then edits that file. The second run must show another map style, write the edited
 * lines back unchanged and leave an existing help file alone. A file one line short must end the
 * JVM with status 1.
 */
package b4j.AntennaBearingTool;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.Test;

/** Starts the program in a JVM of its own, as a user starts it again, in a folder under target/run. */
class SettingsTest {
	static final File DIR = new File(System.getProperty("user.dir"), "settings"), SETTINGS = new File(DIR, "settings.txt"),
			HELP = new File(DIR, "home/AntennaBearingTool/helpfile.pdf");

	/** Runs the program and closes its window once the map is ready. */
	public static void main(String[] args) {
		Thread closer = new Thread(() -> {
			try {
				// The landmark marker's presence marks the map as built; waitFor gives up after
				// about 30 s.
				WindowTest.waitFor(() -> main._landmarker != null && main._landmarker.getObject() != null);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			Platform.runLater(() -> {
				System.out.println("map: " + ((Pane) main._gmap.getAsPane().getObject()).getStyle());
				main._mainform.getObject().close();
			});
		});
		// Daemon, so this thread cannot keep the JVM alive.
		closer.setDaemon(true);
		closer.start();
		main.main(args);
	}

	static String run(int status) throws Exception {
		// Home and working folder under DIR keep the program's files there; merged stderr puts
		// stack traces into the returned text.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"-Duser.home=" + new File(DIR, "home"), SettingsTest.class.getName()).directory(DIR).redirectErrorStream(true).start();
		// Read to the end before waiting, so a full pipe cannot stall the child.
		String out = new String(p.getInputStream().readAllBytes());
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(status, p.exitValue(), out);
		return out;
	}

	@Test
	void closingWritesSettingsThatTheNextStartRestores() throws Exception {
		WindowTest.delete(DIR);
		DIR.mkdirs();
		String normal = run(0).lines().filter(l -> l.startsWith("map: ")).findFirst().get();
		List<String> lines = Files.readAllLines(SETTINGS.toPath());
		assertEquals(List.of("Enter Title Here", "-37.81363", "144.95922", "-37.81774", "144.96729", "99.0", "23.8", "-37.815685",
				"144.963255", "15", "1", "-37.81363", "144.95922", "-37.81774", "144.96729", "99", "0", "320", "480"), lines);
		List<String> changed = new ArrayList<>(lines);
		changed.set(0, "Tower 7");
		// Indices 7 to 10 get four other values, so the file keeps its 19 lines.
		changed.subList(7, 11).clear();
		changed.addAll(7, List.of("-37.8", "145.1", "12", "4"));
		changed.set(16, "3");
		changed.set(17, "400");
		changed.set(18, "560");
		Files.write(SETTINGS.toPath(), changed);
		Files.writeString(HELP.toPath(), "my own copy");
		assertFalse(run(0).contains(normal), "the saved satellite map type is shown");
		assertEquals(changed, Files.readAllLines(SETTINGS.toPath()));
		assertEquals("my own copy", Files.readString(HELP.toPath()));
		Files.write(SETTINGS.toPath(), changed.subList(0, 18));
		assertTrue(run(1).contains("at b4j.AntennaBearingTool.main._loadsettings("));
	}
}
