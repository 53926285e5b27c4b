// Stand-in for the Basic for Java runtime's Label wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Label;

public class LabelWrapper extends NodeWrapper {
	public void Initialize(BA ba, String event) {
		init(new Label(), ba, event);
	}

	public String getText() {
		return ((Label) node).getText();
	}

	public void setText(String text) {
		((Label) node).setText(text);
	}
}
