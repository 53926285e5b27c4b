// Stand-in for the Basic for Java runtime's Canvas wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.Image;

public class CanvasWrapper extends NodeWrapper {
	public void Initialize(BA ba, String event) {
		// No events are wired for a canvas here, unlike B4J's Canvas, which raises mouse events.
		init(new Canvas(), ba, event);
	}

	public void setWidth(double width) {
		((Canvas) node).setWidth(width);
	}

	public void setHeight(double height) {
		((Canvas) node).setHeight(height);
	}

	public void DrawImage(Image image, double left, double top, double width, double height) {
		((Canvas) node).getGraphicsContext2D().drawImage(image, left, top, width, height);
	}
}
