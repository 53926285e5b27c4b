// Stand-in for the toast library: a message shown over its owner window for a number of seconds.
package anywheresoftware.giuseppe.salvi.toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import javafx.animation.PauseTransition;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.util.Duration;

public class ToastMessageShowWrapper {
	public static final int TOAST_CENTER = 0, TOAST_CENTER_RIGHT = 1;
	private final Popup popup = new Popup();
	private final Label label = new Label();
	private final PauseTransition timeout = new PauseTransition();
	private int location = TOAST_CENTER;
	private Stage owner;

	public void Initialize(BA ba, String event) {
		label.setStyle("-fx-background-color: rgba(0,0,0,0.75); -fx-background-radius: 6; -fx-padding: 8 12;");
		label.setTextFill(Color.WHITE);
		popup.getContent().setAll(label);
		timeout.setDuration(Duration.seconds(3));
		timeout.setOnFinished(e -> popup.hide());
	}

	public void setToastDuration(double seconds) {
		timeout.setDuration(Duration.seconds(seconds));
	}

	/** 0 left, 1 centre, 2 right, 3 justified. */
	public void setToastTextLocation(int alignment) {
		label.setTextAlignment(TextAlignment.values()[alignment]);
	}

	public void setToastLocation(int location) {
		this.location = location;
	}

	public void setToastNotificationOwner(Form owner) {
		this.owner = owner.getObject();
	}

	public void setToastMessageColor(Color color) {
		label.setTextFill(color);
	}

	/** Shows the text centred over the owner, or at the middle of its right edge, until the duration ends. */
	public void ToastShow(String text) {
		label.setText(text);
		popup.show(owner);
		double free = owner.getWidth() - popup.getWidth();
		popup.setX(owner.getX() + (location == TOAST_CENTER ? free / 2 : free - 10));
		popup.setY(owner.getY() + (owner.getHeight() - popup.getHeight()) / 2);
		timeout.playFromStart();
	}
}
