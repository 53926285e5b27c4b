// Stand-in for the Basic for Java runtime's node wrapper: what every view shares, and its events.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.beans.InvalidationListener;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Region;

public class NodeWrapper {
	protected Node node;

	public Node getObject() {
		return node;
	}

	public void setObject(Node node) {
		this.node = node;
	}

	public boolean IsInitialized() {
		return node != null;
	}

	/** Makes the node and raises event_action, event_focuschanged and event_resize where the node has them. */
	protected void init(Node node, BA ba, String event) {
		// Only action, focus and resize events are wired here; B4J's nodes also raise mouse events
		// such as event_mouseclicked, which this stub never raises.
		this.node = node;
		String e = event.toLowerCase();
		if (node instanceof ButtonBase b) b.setOnAction(x -> ba.raiseEvent(this, e + "_action"));
		if (node instanceof TextField t) {
			t.setOnAction(x -> ba.raiseEvent(this, e + "_action"));
			t.focusedProperty().addListener((o, was, now) -> ba.raiseEvent(this, e + "_focuschanged", now));
		}
		if (node instanceof Region r) {
			InvalidationListener resized = o -> ba.raiseEvent(this, e + "_resize", r.getWidth(), r.getHeight());
			r.widthProperty().addListener(resized);
			r.heightProperty().addListener(resized);
		}
	}

	public double getLeft() {
		return node.getLayoutX();
	}

	public void setLeft(double left) {
		node.setLayoutX(left);
	}

	public double getTop() {
		return node.getLayoutY();
	}

	public void setTop(double top) {
		node.setLayoutY(top);
	}

	public double getPrefWidth() {
		return node instanceof Region r ? r.getPrefWidth() : ((ImageView) node).getFitWidth();
	}

	public void setPrefWidth(double width) {
		if (node instanceof Region r) r.setPrefWidth(width);
		else ((ImageView) node).setFitWidth(width);
	}

	public double getPrefHeight() {
		return node instanceof Region r ? r.getPrefHeight() : ((ImageView) node).getFitHeight();
	}

	public void setPrefHeight(double height) {
		if (node instanceof Region r) r.setPrefHeight(height);
		else ((ImageView) node).setFitHeight(height);
	}

	public double getWidth() {
		return node.getLayoutBounds().getWidth();
	}

	public double getHeight() {
		return node.getLayoutBounds().getHeight();
	}

	public void setVisible(boolean visible) {
		node.setVisible(visible);
	}

	public String getStyle() {
		return node.getStyle();
	}

	public void setStyle(String style) {
		node.setStyle(style);
	}

	public void RequestFocus() {
		node.requestFocus();
	}

	public ImageViewWrapper.ImageWrapper Snapshot() {
		ImageViewWrapper.ImageWrapper image = new ImageViewWrapper.ImageWrapper();
		image.image = node.snapshot(null, null);
		return image;
	}
}
