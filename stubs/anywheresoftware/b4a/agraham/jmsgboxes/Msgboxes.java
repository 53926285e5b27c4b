// Stand-in for the Msgboxes library: a modal JavaFX dialog with a button for each answer given.
package anywheresoftware.b4a.agraham.jmsgboxes;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;

public class Msgboxes {
	public static class DialogResponses {
	}

	/** Returns -1 for the positive button, -2 for the negative one and -3 for cancel or a closed dialog. */
	public int Show2(String message, String title, String positive, String cancel, String negative) {
		Alert alert = new Alert(Alert.AlertType.NONE, message);
		alert.setTitle(title);
		String[] texts = {positive, cancel, negative};
		ButtonData[] kinds = {ButtonData.YES, ButtonData.CANCEL_CLOSE, ButtonData.NO};
		for (int i = 0; i < 3; i++)
			if (!texts[i].isEmpty()) alert.getButtonTypes().add(new ButtonType(texts[i], kinds[i]));
		ButtonData answer = alert.showAndWait().map(ButtonType::getButtonData).orElse(ButtonData.CANCEL_CLOSE);
		return answer == ButtonData.YES ? -1 : answer == ButtonData.NO ? -2 : -3;
	}
}
