// Stand-in for the Basic for Java runtime's Button wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Button;

public class ButtonWrapper extends NodeWrapper {
	public void Initialize(BA ba, String event) {
		init(new Button(), ba, event);
	}

	public String getText() {
		return ((Button) node).getText();
	}

	public void setText(String text) {
		((Button) node).setText(text);
	}
}
