// Stand-in for the runtime's Google map view, whose map service cannot be reached here: a plain JavaFX pane
// with no tiles, on which markers and lines are placed by the Web Mercator projection.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import com.lynden.gmapsfx.javascript.object.LatLong;
import java.util.ArrayList;
import javafx.application.Platform;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeLineCap;

public class GoogleMapWrapper {
	public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 4;
	/** The map itself, read by the program through reflection. */
	private MapView map;

	public static class MapOptionsWrapper {
		public boolean StreetViewControl = true;
	}

	/** Makes the map and raises event_ready once the current event (appstart) has ended. */
	public void Initialize(BA ba, String event, MapOptionsWrapper options) {
		// The options are ignored here, so no Street View control appears, unlike the Google map,
		// which shows one when StreetViewControl is true.
		map = new MapView(ba, event.toLowerCase());
		setMapType(MAP_TYPE_NORMAL);
		Platform.runLater(() -> ba.raiseEvent(this, event + "_ready"));
	}

	public PaneWrapper.ConcretePaneWrapper getAsPane() {
		PaneWrapper.ConcretePaneWrapper pane = new PaneWrapper.ConcretePaneWrapper();
		pane.setObject(map.pane);
		return pane;
	}

	public void setMapType(int type) {
		// The map type only sets a background colour, as no tiles are drawn; the Google map shows
		// satellite imagery for the satellite type.
		map.pane.setStyle("-fx-background-color: " + (type == MAP_TYPE_SATELLITE ? "#2e3b2a;" : "#ece8dc;"));
	}

	public void MoveCamera(CameraPositionWrapper camera) {
		map.lat = camera.lat;
		map.lng = camera.lng;
		map.zoom = camera.zoom;
		map.draw();
	}

	public CameraPositionWrapper getCameraPosition() {
		CameraPositionWrapper camera = new CameraPositionWrapper();
		camera.Initialize(map.lat, map.lng, map.zoom);
		return camera;
	}

	/** A click on the marker raises event_markerclick with it. */
	public MarkerWrapper AddMarker2(double lat, double lng, String title, String iconUri) {
		// The title is ignored here, while a Google map marker shows its title as a tooltip on
		// hover.
		MarkerWrapper marker = new MarkerWrapper();
		marker.map = map;
		marker.position = new LatLong(lat, lng);
		marker.icon = new ImageView(new Image(iconUri));
		marker.icon.setUserData(marker);
		marker.icon.setOnMouseClicked(e -> {
			if (!e.isStillSincePress()) return;
			e.consume();
			map.ba.raiseEvent(this, map.event + "_markerclick", marker);
		});
		map.markers.getChildren().add(marker.icon);
		map.draw();
		return marker;
	}

	public PolylineWrapper AddPolyline(List points, double width, Paint color) {
		PolylineWrapper line = new PolylineWrapper();
		for (Object p : points.getObject()) line.points.add((LatLong) p);
		line.line = new Polyline();
		line.line.setUserData(line);
		line.line.setStrokeWidth(width);
		line.line.setStroke(color);
		line.line.setStrokeLineCap(StrokeLineCap.ROUND);
		line.line.visibleProperty().addListener(o -> map.draw());
		map.lines.getChildren().add(line.line);
		map.draw();
		return line;
	}

	/**
	 * The view: a pane whose centre shows the camera target. The world is 256 units wide at zoom 0
	 * and scaled by 2^zoom; a drag pans, the wheel zooms and a click raises event_click.
	 */
	public static class MapView {
		private final BA ba;
		private final String event;
		private final Pane pane = new Pane();
		private final Group lines = new Group(), markers = new Group();
		private double lat, lng, zoom, pressX, pressY;
		private Point2D pressCentre;

		MapView(BA ba, String event) {
			this.ba = ba;
			this.event = event;
			pane.getChildren().addAll(lines, markers);
			Rectangle clip = new Rectangle();
			clip.widthProperty().bind(pane.widthProperty());
			clip.heightProperty().bind(pane.heightProperty());
			pane.setClip(clip);
			pane.widthProperty().addListener(o -> draw());
			pane.heightProperty().addListener(o -> draw());
			pane.addEventHandler(MouseEvent.MOUSE_PRESSED, e -> {
				pressX = e.getX();
				pressY = e.getY();
				pressCentre = world(lat, lng);
			});
			pane.addEventHandler(MouseEvent.MOUSE_DRAGGED, e -> {
				double scale = Math.pow(2, zoom);
				LatLong centre = fromWorld(pressCentre.getX() - (e.getX() - pressX) / scale,
						pressCentre.getY() - (e.getY() - pressY) / scale);
				lat = centre.getLatitude();
				lng = centre.getLongitude();
				draw();
			});
			pane.addEventHandler(MouseEvent.MOUSE_CLICKED, e -> {
				if (!e.isStillSincePress()) return;
				LatLngWrapper point = new LatLngWrapper();
				point.setObject(at(e.getX(), e.getY()));
				ba.raiseEvent(this, event + "_click", point);
			});
			pane.addEventHandler(ScrollEvent.SCROLL, e -> {
				// The wheel zooms one level about the centre of the view, while Google Maps keeps
				// the point under the cursor fixed.
				zoom = Math.max(0, Math.min(21, zoom + Math.signum(e.getDeltaY())));
				draw();
			});
		}

		/** World units of a point: x from the longitude, y from the Mercator latitude. */
		private static Point2D world(double lat, double lng) {
			double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
			return new Point2D((lng + 180) / 360 * 256, (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256);
		}

		private static LatLong fromWorld(double x, double y) {
			double lng = ((x / 256 * 360) % 360 + 360) % 360 - 180;
			double n = Math.PI * (1 - 2 * Math.max(0, Math.min(256, y)) / 256);
			return new LatLong(Math.toDegrees(Math.atan(Math.sinh(n))), lng);
		}

		/** The point under a pixel of the pane. */
		private LatLong at(double x, double y) {
			double scale = Math.pow(2, zoom);
			Point2D centre = world(lat, lng);
			return fromWorld(centre.getX() + (x - pane.getWidth() / 2) / scale,
					centre.getY() + (y - pane.getHeight() / 2) / scale);
		}

		/** Pixel of a point, taking the copy of the world whose x lies nearest to nearX (world units from the centre). */
		private Point2D pixel(LatLong p, double nearX) {
			double scale = Math.pow(2, zoom);
			Point2D w = world(p.getLatitude(), p.getLongitude()), centre = world(lat, lng);
			double dx = w.getX() - centre.getX();
			dx -= 256 * Math.round((dx - nearX) / 256);
			return new Point2D(dx * scale + pane.getWidth() / 2, (w.getY() - centre.getY()) * scale + pane.getHeight() / 2);
		}

		private void draw() {
			double scale = Math.pow(2, zoom);
			for (var node : markers.getChildren()) {
				MarkerWrapper m = (MarkerWrapper) node.getUserData();
				Point2D p = pixel(m.position, 0);
				m.icon.relocate(p.getX() - m.icon.getImage().getWidth() / 2, p.getY() - m.icon.getImage().getHeight() / 2);
			}
			for (var node : lines.getChildren()) {
				if (!node.isVisible()) continue;
				PolylineWrapper l = (PolylineWrapper) node.getUserData();
				l.line.getPoints().clear();
				double nearX = 0;
				for (LatLong point : l.points) {
					Point2D p = pixel(point, nearX);
					nearX = (p.getX() - pane.getWidth() / 2) / scale;
					l.line.getPoints().addAll(p.getX(), p.getY());
				}
			}
		}

		public LatLongBounds getBounds() {
			LatLong sw = at(0, pane.getHeight()), ne = at(pane.getWidth(), 0);
			if (pane.getWidth() / Math.pow(2, zoom) >= 256) {
				sw = new LatLong(sw.getLatitude(), -180);
				ne = new LatLong(ne.getLatitude(), 180);
			}
			return new LatLongBounds(sw, ne);
		}

		/** The map is its own projection. */
		public MapView getProjection() {
			return this;
		}

		/** World units of a point (256 across the world at zoom 0). */
		public Point2D fromLatLngToPoint(LatLong p) {
			return world(p.getLatitude(), p.getLongitude());
		}
	}

	public static class LatLongBounds {
		private final LatLong southWest, northEast;

		LatLongBounds(LatLong southWest, LatLong northEast) {
			this.southWest = southWest;
			this.northEast = northEast;
		}

		public LatLong getSouthWest() {
			return southWest;
		}

		public LatLong getNorthEast() {
			return northEast;
		}
	}

	public static class LatLngWrapper {
		private LatLong latLong;

		public void Initialize(double lat, double lng) {
			latLong = new LatLong(lat, lng);
		}

		public LatLong getObject() {
			return latLong;
		}

		public void setObject(LatLong latLong) {
			this.latLong = latLong;
		}

		public double getLatitude() {
			return latLong.getLatitude();
		}

		public double getLongitude() {
			return latLong.getLongitude();
		}
	}

	public static class CameraPositionWrapper {
		private double lat, lng, zoom;

		public void Initialize(double lat, double lng, double zoom) {
			this.lat = lat;
			this.lng = lng;
			this.zoom = zoom;
		}

		public double getZoom() {
			return zoom;
		}

		public LatLngWrapper getTarget() {
			LatLngWrapper target = new LatLngWrapper();
			target.Initialize(lat, lng);
			return target;
		}
	}

	public static class MarkerWrapper {
		private MapView map;
		private LatLong position;
		private ImageView icon;

		/** The marker's key: its icon on the map. */
		public ImageView getObject() {
			return icon;
		}

		public void setPosition(LatLngWrapper position) {
			this.position = position.getObject();
			map.draw();
		}

		public void Remove() {
			map.markers.getChildren().remove(icon);
		}
	}

	public static class PolylineWrapper {
		private final ArrayList<LatLong> points = new ArrayList<>();
		private Polyline line;

		public boolean IsInitialized() {
			return line != null;
		}

		public void setVisible(boolean visible) {
			line.setVisible(visible);
		}
	}
}
