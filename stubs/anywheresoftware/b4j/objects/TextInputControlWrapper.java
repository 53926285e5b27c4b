// Stand-in for the Basic for Java runtime's text input wrappers.
package anywheresoftware.b4j.objects;

import javafx.scene.control.TextInputControl;

public class TextInputControlWrapper extends NodeWrapper {
	public String getText() {
		return ((TextInputControl) node).getText();
	}

	public void setText(String text) {
		((TextInputControl) node).setText(text);
	}

	public static class TextFieldWrapper extends TextInputControlWrapper {
	}
}
