// Stand-in for the Basic for Java runtime's Form: a window with a root pane; raises <event>_closed when it closes.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

public class Form {
	private Stage stage;
	private final PaneWrapper.ConcretePaneWrapper root = new PaneWrapper.ConcretePaneWrapper();

	public void initWithStage(BA ba, Stage stage, double width, double height) {
		init(ba, "MainForm", stage, width, height);
	}

	/** A new window. */
	public void Initialize(BA ba, String event, double width, double height) {
		init(ba, event, new Stage(), width, height);
	}

	private void init(BA ba, String event, Stage stage, double width, double height) {
		this.stage = stage;
		root.setObject(new Pane());
		stage.setScene(new Scene((Pane) root.getObject(), width, height));
		// Only event_closed is raised, once the window is hidden; B4J's Form also raises
		// event_closerequest before closing, which this stub never raises.
		stage.addEventHandler(WindowEvent.WINDOW_HIDDEN, e -> ba.raiseEvent(this, event + "_closed"));
	}

	public Stage getObject() {
		return stage;
	}

	public void SetFormStyle(String style) {
		stage.initStyle(StageStyle.valueOf(style));
	}

	public PaneWrapper.ConcretePaneWrapper getRootPane() {
		return root;
	}

	public void setTitle(String title) {
		stage.setTitle(title);
	}

	public void Show() {
		stage.show();
	}

	public double getWindowWidth() {
		return stage.getWidth();
	}

	public void setWindowWidth(double width) {
		stage.setWidth(width);
	}

	public double getWindowHeight() {
		return stage.getHeight();
	}

	public void setWindowHeight(double height) {
		stage.setHeight(height);
	}

	/** A maximum of 0 means no maximum. */
	public void SetWindowSizeLimits(double minWidth, double minHeight, double maxWidth, double maxHeight) {
		stage.setMinWidth(minWidth);
		stage.setMinHeight(minHeight);
		if (maxWidth > 0) stage.setMaxWidth(maxWidth);
		if (maxHeight > 0) stage.setMaxHeight(maxHeight);
	}
}
