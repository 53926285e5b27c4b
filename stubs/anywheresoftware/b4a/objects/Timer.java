// Stand-in for the Basic for Java runtime's Timer: raises <event>_tick on the JavaFX thread every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

public class Timer {
	private Timeline timeline;

	public void Initialize(BA ba, String event, long interval) {
		if (timeline != null) timeline.stop();
		timeline = new Timeline(new KeyFrame(Duration.millis(interval), e -> ba.raiseEvent(this, event + "_tick")));
		timeline.setCycleCount(Animation.INDEFINITE);
	}

	public void setEnabled(boolean enabled) {
		if (enabled) timeline.play();
		else timeline.stop();
	}
}
