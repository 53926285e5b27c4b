/*
 * Drives the running program from the test thread. start launches main.main once and waits for the
 * landmark marker; each test then types into fields, fires buttons and clicks through helpers that
 * post work to the JavaFX thread and wait for its result. All tests share that one program and the
 * static fields of main, so a test finds the positions, map type and camera that the previous one
 * left. Only the first test carries an @Order, so it runs first and sees the defaults. Map checks
 * turn coordinates into pane pixels with the map's own projection and allow 1 pixel.
 */
package b4j.AntennaBearingTool;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import com.lynden.gmapsfx.javascript.object.LatLong;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.stage.Window;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Drives the window as a user does: the program starts once, and each handler runs on the JavaFX thread. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WindowTest {
	/**
	 * RUN is the working folder, where settings.txt and the ABT folder are cleared; DATA is the
	 * AntennaBearingTool folder under the home.
	 */
	static final File RUN = new File(System.getProperty("user.dir")), DATA = new File(System.getProperty("user.home"), "AntennaBearingTool");

	interface Job<T> {
		T call() throws Exception;
	}

	interface Step {
		void run() throws Exception;
	}

	/**
	 * Posts the job to the JavaFX thread and blocks up to 30 s; a thrown exception returns wrapped
	 * in an ExecutionException, and a hung job ends in a TimeoutException. Since runLater keeps
	 * order, a return also means that everything posted earlier has run.
	 */
	static <T> T get(Job<T> job) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				result.complete(job.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	static void act(Step step) throws Exception {
		get(() -> {
			step.run();
			return null;
		});
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		// Polls every 50 ms, up to 600 times (about 30 s); the final assert fails the test when
		// the condition never held.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	static void delete(File f) throws Exception {
		// Reverse order puts each child path before its folder, so folders are empty when deleted;
		// a missing path is skipped because Files.walk would throw on it.
		if (f.exists()) try (var paths = Files.walk(f.toPath())) {
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	@BeforeAll
	static void start() throws Exception {
		RUN.mkdirs();
		// Clears what an earlier run left, so the program starts as on a first run with defaults.
		for (File f : new File[] {new File(RUN, "settings.txt"), new File(RUN, "ABT"), DATA}) delete(f);
		Thread app = new Thread(() -> main.main(new String[0]));
		app.setDaemon(true);
		app.start();
		waitFor(() -> main._landmarker != null && main._landmarker.getObject() != null);
		// An empty job drains the JavaFX queue, so work posted during start-up has run before any
		// test.
		act(() -> {});
	}

	/** Presses a button, or Enter in a field after giving it the focus and the text. */
	static void press(NodeWrapper view, String... text) throws Exception {
		act(() -> {
			// Anything that is not a button is taken to be a TextField and needs text[0]; the
			// ActionEvent stands for pressing Enter in it.
			if (view.getObject() instanceof ButtonBase b) b.fire();
			else {
				view.RequestFocus();
				((TextField) view.getObject()).setText(text[0]);
				view.getObject().fireEvent(new ActionEvent());
			}
		});
	}

	/** Presses a button of the window that the layout makes without a field, by its text. */
	static void press(String text) throws Exception {
		// Fires every matching .button; no match fires nothing and fails nothing, so a missing
		// button shows only in later assertions.
		act(() -> root().lookupAll(".button").stream()
				.filter(b -> text.equals(((Button) b).getText())).forEach(b -> ((Button) b).fire()));
	}

	static void click(Node node, double x, double y) throws Exception {
		act(() -> {
			// MouseEvent wants scene coordinates, so the point is converted from the node's own
			// space first.
			Point2D at = node.localToScene(x, y);
			// The event goes straight to the node rather than through picking, so whatever lies on
			// top is bypassed; the true flag marks the mouse as still since the press, as for a
			// click.
			Event.fireEvent(node, new MouseEvent(MouseEvent.MOUSE_CLICKED, at.getX(), at.getY(), 0, 0, MouseButton.PRIMARY,
					1, false, false, false, false, false, false, false, false, false, true, null));
		});
	}

	static void place(double btsLat, double btsLng, double landLat, double landLng) throws Exception {
		press(main._dispbtslat, "" + btsLat);
		press(main._dispbtslng, "" + btsLng);
		press(main._displandlat, "" + landLat);
		press(main._displandlng, "" + landLng);
	}

	static Parent root() {
		return (Parent) main._mainform.getRootPane().getObject();
	}

	static Pane map() {
		return (Pane) main._gmap.getAsPane().getObject();
	}

	/**
	 * Each child of the map pane is taken to be a Group; only the visible nodes of the given type
	 * inside them are kept.
	 */
	static <T> List<T> shown(Class<T> type) throws Exception {
		return get(() -> map().getChildren().stream().flatMap(g -> ((Group) g).getChildren().stream())
				.filter(n -> type.isInstance(n) && n.isVisible()).map(type::cast).toList());
	}

	static List<Double> line(Color stroke) throws Exception {
		// The first visible polyline in that colour, as points x0, y0, x1, y1; none throws
		// NoSuchElementException.
		return shown(Polyline.class).stream().filter(l -> l.getStroke().equals(stroke)).findFirst().get().getPoints();
	}

	static List<String> icons() throws Exception {
		return shown(ImageView.class).stream().map(i -> new File(i.getImage().getUrl()).getName()).sorted().toList();
	}

	static JavaObject view() throws Exception {
		JavaObject map = new JavaObject();
		map.setObject(main._gmap);
		return map.GetFieldJO("map");
	}

	static LatLong[] bounds() throws Exception {
		JavaObject b = new JavaObject();
		b.setObject(get(() -> view().RunMethod("getBounds", null)));
		return new LatLong[] {(LatLong) b.RunMethod("getSouthWest", null), (LatLong) b.RunMethod("getNorthEast", null)};
	}

	/** Where a point lies in the map pane, from the map's projection and camera. */
	static Point2D px(double lat, double lng) throws Exception {
		return get(() -> {
			var camera = main._gmap.getCameraPosition();
			Point2D p = (Point2D) view().RunMethod("fromLatLngToPoint", new Object[] {new LatLong(lat, lng)});
			Point2D c = (Point2D) view().RunMethod("fromLatLngToPoint", new Object[] {camera.getTarget().getObject()});
			// World coordinates double with each zoom step, so the offset from the camera target
			// is scaled by 2^zoom and added to the pane centre. At zoom 3, a point 10 world units
			// east of the target lies 80 pixels right of centre.
			double scale = Math.pow(2, camera.getZoom());
			return new Point2D((p.getX() - c.getX()) * scale + map().getWidth() / 2, (p.getY() - c.getY()) * scale + map().getHeight() / 2);
		});
	}

	static void near(Point2D expected, Node marker) throws Exception {
		Point2D centre = get(() -> new Point2D(marker.getBoundsInParent().getCenterX(), marker.getBoundsInParent().getCenterY()));
		near(expected, centre.getX(), centre.getY());
	}

	static void near(Point2D expected, double x, double y) {
		assertEquals(expected.getX(), x, 1);
		assertEquals(expected.getY(), y, 1);
	}

	static String toast() throws Exception {
		// Text of the first showing popup, whose first content node is taken to be a Label; ""
		// when no popup shows.
		return get(() -> Window.getWindows().stream().filter(w -> w instanceof Popup && w.isShowing())
				.map(w -> ((Label) ((Popup) w).getContent().get(0)).getText()).findFirst().orElse(""));
	}

	static String fields() throws Exception {
		// Six texts joined by single spaces; tests cut this with substring, so their offsets rely
		// on the five-decimal coordinates.
		return get(() -> String.join(" ", main._dispbtslat.getText(), main._dispbtslng.getText(), main._displandlat.getText(),
				main._displandlng.getText(), main._dispantbearing.getText(), main._lbloffsetnnn.getText()));
	}

	@Test
	@Order(1)
	void firstRunShowsTheDefaultsOnTheMap() throws Exception {
		assertEquals("Enter Title Here", main._disptitle.getText());
		assertEquals("-37.81363 144.95922 -37.81774 144.96729 99.0 23.8", fields());
		assertEquals(List.of("Delete", "Help", "About", "Save", "Files", "Map Type", "Auto Zoom"), get(() -> root().lookupAll(".button")
				.stream().filter(Node::isVisible).map(b -> ((Button) b).getText()).toList()));
		// bts1 and landmark2 are the icons of unselected markers; a click switches them to bts2
		// and landmark3.
		assertEquals(List.of("bts1.png", "landmark2.png"), icons());
		List<Polyline> lines = shown(Polyline.class);
		assertEquals(List.of(Color.RED, Color.WHITE, Color.GREEN), lines.stream().map(Polyline::getStroke).toList());
		List<Double> bearing = lines.get(2).getPoints();
		near(px(main._btslat, main._btslng), bearing.get(0), bearing.get(1));
		// Screen y grows downward, so an end to the right and below lies east-south-east, matching
		// the bearing of 99.0.
		assertTrue(bearing.get(2) > bearing.get(0) && bearing.get(3) > bearing.get(1), "east-south-east");
		assertTrue(new File(RUN, "ABT").isDirectory());
	}

	@Test
	void baseStationFieldsClampAndMoveTheBase() throws Exception {
		press(main._dispbtslat, "95");
		press(main._dispbtslng, "-200");
		// 95 clamps to 90 and -200 to -180: 8 + 1 + 10 characters make the 19 compared.
		assertEquals("90.00000 -180.00000", fields().substring(0, 19));
		press(main._dispbtslat, "");
		assertEquals("0.00000", main._dispbtslat.getText());
		place(-37.81774, 144.95, -37.81774, 144.96729);
		press(main._dispantbearing, "99");
		// The landmark lies due east at the same latitude, a bearing near 90, so an antenna at 99
		// shows an offset of 9.0.
		assertEquals("-37.81774 144.95000 -37.81774 144.96729 99.0 9.0", fields());
		Point2D base = px(-37.81774, 144.95);
		near(base, main._btsmarker.getObject());
		for (Polyline line : shown(Polyline.class)) near(base, line.getPoints().get(0), line.getPoints().get(1));
		press(main._dispbtslat, "abc");
		// Text that is not a number leaves the latitude placed above unchanged.
		assertEquals(-37.81774, main._btslat);
		press(main._dispbtslat, "-37.8");
		assertEquals("-37.80000", main._dispbtslat.getText());
	}

	@Test
	void landmarkFieldsClampAndMoveTheLandmark() throws Exception {
		press(main._displandlat, "91");
		press(main._displandlng, "181");
		// 91 and 181 clamp to 90 and 180.
		assertEquals("90.00000 180.00000", fields().substring(20, 38));
		press(main._displandlng, "");
		assertEquals("0.00000", main._displandlng.getText());
		place(-37.8, 144.95, -37.79, 144.95);
		// The label must show the smaller angle between the antenna bearing and due north, the
		// landmark's direction, whatever bearing earlier tests left; for 350 that is 10.0.
		double bearing = main._antbearing, offset = Math.min(bearing, 360 - bearing);
		assertEquals(String.format(Locale.ROOT, "%.1f", offset), main._lbloffsetnnn.getText(), "due north of the base");
		Point2D land = px(-37.79, 144.95);
		near(land, main._landmarker.getObject());
		List<Double> red = line(Color.RED);
		near(land, red.get(2), red.get(3));
	}

	@Test
	void antennaBearingClampsAndTurnsTheBearingLine() throws Exception {
		place(-37.8, 144.95, -37.79, 144.95);
		press(main._dispantbearing, "400");
		// The four placed coordinates and their spaces take 40 characters, so substring(40) is the
		// bearing and the offset; 400 clamps to 360, due north like the landmark, so the offset is
		// 0.0.
		assertEquals("360.0 0.0", fields().substring(40));
		press(main._dispantbearing, "-5");
		assertEquals("0.0 0.0", fields().substring(40));
		press(main._dispantbearing, "270");
		assertEquals("270.0 90.0", fields().substring(40));
		List<Double> green = line(Color.GREEN);
		near(px(main._horizonlat, main._horizonlng), green.get(2), green.get(3));
		assertTrue(main._horizonlng < 144.95 && green.get(2) < green.get(0), "west");
	}

	@Test
	void enterInTheTitleMovesTheFocusOff() throws Exception {
		press(main._disptitle, "Tower 7");
		assertTrue(get(() -> main._dummytext.getObject().isFocused()));
		assertEquals("Tower 7", main._disptitle.getText());
	}

	@Test
	void aClickedMarkerMovesToTheNextMapClick() throws Exception {
		place(-37.81363, 144.95922, -37.81774, 144.96729);
		click(main._btsmarker.getObject(), 8, 8);
		assertEquals(List.of("bts2.png", "landmark2.png"), icons());
		click(main._landmarker.getObject(), 8, 8);
		// Selecting the landmark unselects the base, so only one marker is selected at a time.
		assertEquals(List.of("bts1.png", "landmark3.png"), icons());
		click(map(), 200, 300);
		// The next map click moves the selected landmark to that point, updates its field and
		// unselects it.
		near(new Point2D(200, 300), main._landmarker.getObject());
		assertEquals(String.format(Locale.ROOT, "%.5f", main._landlat), main._displandlat.getText());
		assertNotEquals(-37.81774, main._landlat);
		assertEquals(List.of("bts1.png", "landmark2.png"), icons());
		double lat = main._btslat, landLat = main._landlat;
		// With nothing selected, a map click moves neither point.
		click(map(), 100, 400);
		assertEquals(lat, main._btslat);
		assertEquals(landLat, main._landlat);
	}

	@Test
	void mapTypeTogglesTheBackgroundAndKeepsTheCamera() throws Exception {
		Job<String> look = () -> {
			map().applyCss();
			return map().getBackground().getFills().get(0).getFill() + " " + main._gmap.getCameraPosition().getZoom() + " "
					+ main._gmap.getCameraPosition().getTarget().getLatitude();
		};
		String before = get(look);
		int type = main._maptypeint;
		press(main._btnmaptype);
		assertNotEquals(type, main._maptypeint);
		String after = get(look);
		assertNotEquals(before.split(" ")[0], after.split(" ")[0]);
		// Only the fill changes; the zoom and target latitude, after the first space, stay the
		// same.
		assertEquals(before.substring(before.indexOf(' ')), after.substring(after.indexOf(' ')));
		press(main._btnmaptype);
		assertEquals(before, get(look));
	}

	@Test
	void autoZoomShowsBothPoints() throws Exception {
		double[][] pairs = {{-37.81363, 144.95922, -37.81774, 144.96729}, {-33.9, 18.4, 51.5, -0.1}, {10, 170, 20, -170}, {10, -170, 20, 170}};
		for (double[] p : pairs) {
			place(p[0], p[1], p[2], p[3]);
			press(main._btnautozoom);
			LatLong[] b = bounds();
			// Longitudes are measured eastward from the west edge modulo 360, so a view across 180
			// still gets a positive span: a west edge of 165 and an east edge of -165 give 30.
			double west = b[0].getLongitude(), span = (b[1].getLongitude() - west + 360) % 360;
			assertTrue(b[0].getLatitude() < Math.min(p[0], p[2]) && b[1].getLatitude() > Math.max(p[0], p[2]), Arrays.toString(p));
			assertTrue((p[1] - west + 360) % 360 < span && (p[3] - west + 360) % 360 < span, Arrays.toString(p));
		}
	}

	@Test
	void saveWritesTheMapWithThePanelUnderTheTypedName() throws Exception {
		File abt = new File(main._dirpath);
		// Emptying the ABT folder lets the listing below show only what saving leaves.
		assertEquals(new File(RUN, "ABT").getCanonicalFile(), abt.getCanonicalFile());
		delete(abt);
		press(main._btnsave);
		assertTrue(main._lcd.getObject().isVisible() && main._dispinput.getObject().isVisible());
		assertTrue(new File(abt, "Map.png").exists() && new File(abt, "ScrnShotTemp.png").exists());
		press(main._dispinput, "");
		assertTrue(main._dispinput.getObject().isVisible(), "an empty name leaves the prompt up");
		press(main._dispinput, "site");
		assertFalse(main._dispinput.getObject().isVisible());
		// Naming the picture leaves site.png alone in the folder, so Map.png and ScrnShotTemp.png
		// are gone.
		assertEquals(List.of("site.png"), Arrays.asList(abt.list()));
		assertEquals("site.png Saved to Directory ABT", toast());
		BufferedImage picture = ImageIO.read(new File(abt, "site.png"));
		assertEquals((int) main._pane1.getWidth(), picture.getWidth());
		// 0xffffffff is opaque white in getRGB's ARGB form; a pixel near the left falls on the
		// panel, one near the bottom right on the map.
		assertEquals(0xffffffff, picture.getRGB(1, 60), "the panel at the top left");
		assertNotEquals(0xffffffff, picture.getRGB(picture.getWidth() - 5, picture.getHeight() - 5), "the map");
		press(main._btnsave);
		press(main._listback);
		assertFalse(main._dispinput.getObject().isVisible());
	}

	/** Answers the file chooser by typing with xdotool. */
	static void choose(String keys) throws Exception {
		// Fired without waiting for its handler, which leaves this thread free to answer the
		// chooser once the sleep lets it appear.
		Platform.runLater(() -> ((Button) main._btnfiles.getObject()).fire());
		Thread.sleep(2000);
		// xdotool waits for the Saved Files window, focuses it and types the name, then presses
		// Return, or Escape to cancel when no name is given.
		new ProcessBuilder("sh", "-c", "xdotool search --sync --name 'Saved Files' windowfocus --sync type --delay 50 '" + keys
				+ "'; sleep 1; xdotool key " + (keys.isEmpty() ? "Escape" : "Return")).start().waitFor(30, TimeUnit.SECONDS);
		act(() -> {});
	}

	static String dialogText;

	static void answer(String button) {
		// Queued before the dialog exists: when no window holds a DialogPane, the lookup posts
		// itself again, retrying on each pass of the JavaFX queue until a dialog appears.
		Platform.runLater(() -> Window.getWindows().stream().filter(w -> w.getScene().getRoot() instanceof DialogPane)
				.map(w -> (DialogPane) w.getScene().getRoot()).findFirst().ifPresentOrElse(pane -> {
					dialogText = pane.getContentText();
					pane.getButtonTypes().stream().filter(t -> t.getText().equals(button))
							.forEach(t -> ((Button) pane.lookupButton(t)).fire());
				}, () -> answer(button)));
	}

	@Test
	void filesOpensAPictureThatDeleteRemoves() throws Exception {
		File pic = new File(main._dirpath, "pic.png");
		pic.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(50, 40, BufferedImage.TYPE_INT_RGB), "png", pic);
		choose("pic.png");
		assertEquals("pic.png", main._openedfilename);
		Stage shown = get(() -> (Stage) Window.getWindows().stream().filter(w -> "pic.png".equals(((Stage) w).getTitle())).findFirst().get());
		assertEquals(List.of(50.0, 40.0), List.of(shown.getScene().getWidth(), shown.getScene().getHeight()));
		act(shown::close);
		// No first, so the file must survive, then Yes; About is opened before each Delete to
		// check that Delete returns to the main view.
		for (String button : new String[] {"No", "Yes"}) {
			press("About");
			answer(button);
			press("Delete");
			assertEquals("Delete pic.png?", dialogText);
			assertEquals(button.equals("No"), pic.exists());
			assertFalse(main._aboutpane.getObject().isVisible() || main._listback.getObject().isVisible(), "back to the main view");
		}
		assertEquals("pic.png Deleted", toast());
		int windows = Window.getWindows().size();
		choose("");
		assertEquals("", main._openedfilename);
		assertEquals(windows, Window.getWindows().size());
	}

	@Test
	void helpOpensTheCopiedHelpFile() throws Exception {
		File help = new File(DATA, "helpfile.pdf"), apps = new File(DATA.getParentFile(), ".local/share/applications"),
				opener = new File(apps, "opener"), opened = new File(apps, "opened");
		assertArrayEquals(main.class.getResourceAsStream("/Files/helpfile.pdf").readAllBytes(), Files.readAllBytes(help.toPath()));
		apps.mkdirs();
		// A script stands in for a PDF viewer: made the default for PDFs in this home's desktop
		// files, it writes the path it is opened with to opened.
		Files.writeString(opener.toPath(), "#!/bin/sh\necho \"$1\" > " + opened + "\n");
		opener.setExecutable(true);
		Files.writeString(new File(apps, "opener.desktop").toPath(), "[Desktop Entry]\nType=Application\nName=Opener\nExec=" + opener
				+ " %f\nMimeType=application/pdf;\n");
		Files.writeString(new File(apps, "mimeapps.list").toPath(), "[Default Applications]\napplication/pdf=opener.desktop\n");
		opened.delete();
		press("Help");
		waitFor(() -> opened.length() > 0);
		assertEquals(help.getPath() + "\n", Files.readString(opened.toPath()));
	}

	@Test
	void aboutShowsItsPaneAndBackHidesIt() throws Exception {
		press("About");
		assertTrue(main._aboutpane.getObject().isVisible() && main._lbltitle.getObject().isVisible() && main._listback.getObject().isVisible());
		assertEquals("ABOUT", main._lbltitle.getText());
		// The back button is square, with a side equal to the title strip's preferred height.
		assertEquals(main._lbltitle.getPrefHeight(), main._listback.getPrefWidth());
		assertEquals(main._listback.getPrefWidth(), main._listback.getPrefHeight());
		Bounds[] title = get(() -> {
			root().applyCss();
			root().layout();
			Node label = main._lbltitle.getObject(), text = label.lookup(".text"), back = main._listback.getObject();
			return new Bounds[] {label.localToScene(label.getLayoutBounds()), text.localToScene(text.getBoundsInLocal()), back.localToScene(back.getLayoutBounds())};
		});
		assertTrue(title[1].getMinX() >= title[2].getMaxX(), "the title lies beside the back button, not under it");
		assertEquals(title[0].getCenterX(), title[1].getCenterX(), 1, "the title is centred in its strip");
		press(main._listback);
		assertFalse(main._aboutpane.getObject().isVisible() || main._lbltitle.getObject().isVisible() || main._listback.getObject().isVisible());
	}

	@Test
	void theMapFollowsPane1sSize() throws Exception {
		double width = main._pane1.getPrefWidth();
		for (double w : new double[] {400, width}) {
			act(() -> {
				// Setting the preferred width and laying out the parent acts as a resize; the loop
				// ends on the old width so later tests see it.
				main._pane1.setPrefWidth(w);
				main._pane1.getObject().getParent().layout();
			});
			assertEquals(List.of(w, main._pane1.getHeight()), List.of(map().getWidth(), map().getHeight()));
		}
	}

	@Test
	void latLonToXYAlsoAcrossTheAntimeridian() throws Exception {
		double width = main._pane1.getPrefWidth();
		for (double centre : new double[] {180, 0}) {
			act(() -> {
				main._pane1.setPrefWidth(400);
				main._pane1.getObject().getParent().layout();
				// This zoom makes 2^zoom equal 28.125; the test expects the 400-pixel view to span
				// 20 degrees, 20 pixels per degree, from centre - 10 to centre + 10.
				main._cp.Initialize(0, centre, Math.log(28.125) / Math.log(2));
				main._gmap.MoveCamera(main._cp);
			});
			LatLong[] b = bounds();
			assertEquals(centre - 10, b[0].getLongitude(), 1e-6);
			assertEquals((centre + 190) % 360 - 180, b[1].getLongitude(), 1e-6);
			// Each row holds latitude, unwrapped longitude and expected x: 5 degrees west of
			// centre is 100 pixels left of x = 200, so x = 100; 5 degrees east gives 300.
			for (double[] p : new double[][] {{10, centre - 5, 100}, {-10, centre + 5, 300}}) {
				LatLngWrapper point = new LatLngWrapper();
				// Wrapped into -180..180, so with centre 180 the point east of it becomes -175 and
				// must still land at x = 300.
				point.Initialize(p[0], (p[1] + 180) % 360 - 180);
				double[] xy = get(() -> main._latlontoxy(point));
				assertEquals(p[2], xy[0], 1e-6, "x of " + point.getLongitude() + " in a view centred on " + centre);
				// Projected y depends only on latitude, so px can take the unwrapped longitude.
				assertEquals(px(p[0], p[1]).getY(), xy[1], 1e-6);
			}
		}
		act(() -> main._pane1.setPrefWidth(width));
	}
}
