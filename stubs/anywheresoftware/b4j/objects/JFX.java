// Stand-in for the Basic for Java runtime's JFX: named colours and the desktop's document opener.
package anywheresoftware.b4j.objects;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

public class JFX {
	public final ColorsWrapper Colors = new ColorsWrapper();

	public static class ColorsWrapper {
		public final Paint White = Color.WHITE, Green = Color.GREEN, Red = Color.RED;
	}

	public void ShowExternalDocument(String uri) {
		FxBA.application.getHostServices().showDocument(uri);
	}
}
