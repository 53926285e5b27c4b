// Stand-in for the Basic for Java runtime's layout loader: reads Files/<layout>.bjl, makes and binds the views,
// then runs the layout's designer script.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

public class LayoutBuilder {
	public static class LayoutData {
		private final HashMap<String, NodeWrapper> views = new HashMap<>();

		public NodeWrapper get(String name) {
			return views.get(name.toLowerCase());
		}
	}

	/**
	 * Each line of the file is one view: type name parent left top width height text, where the type
	 * may carry a label's alignment after a colon (Label:CENTER). A view whose
	 * name matches a field _name of the main class is bound to that field's wrapper.
	 */
	static void load(BA ba, Pane root, String layout) throws Exception {
		LayoutData data = new LayoutData();
		Class<?> main = Class.forName(ba.className);
		float density = Common.getDensity();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				LayoutBuilder.class.getResourceAsStream("/Files/" + layout + ".bjl"), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				String[] f = line.split(" ", 8);
				if (f.length < 7) continue;
				String[] type = f[0].split(":");
				String name = f[1].toLowerCase(), text = f.length > 7 ? f[7] : "";
				Node node = switch (type[0]) {
					case "Pane" -> new Pane();
					case "Button" -> new Button(text);
					case "TextField" -> new TextField(text);
					case "Label" -> new Label(text);
					default -> new ImageView();
				};
				if (node instanceof Pane) node.setStyle("-fx-background-color: white;");
				if (node instanceof TextField t) t.setPadding(new Insets(0, 2, 0, 2));
				if (type.length > 1) ((Labeled) node).setAlignment(Pos.valueOf(type[1]));
				NodeWrapper view;
				try {
					view = (NodeWrapper) main.getField("_" + name).get(null);
				} catch (NoSuchFieldException e) {
					view = new NodeWrapper();
				}
				view.init(node, ba, name);
				((Pane) (f[2].equals("-") ? root : data.get(f[2]).getObject())).getChildren().add(node);
				view.setLeft(Double.parseDouble(f[3]) * density);
				view.setTop(Double.parseDouble(f[4]) * density);
				view.setPrefWidth(Double.parseDouble(f[5]) * density);
				view.setPrefHeight(Double.parseDouble(f[6]) * density);
				data.views.put(name, view);
			}
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + layout)
				.getMethod("LS_general", LayoutData.class, int.class, int.class, float.class)
				.invoke(null, data, (int) root.getWidth(), (int) root.getHeight(), density);
	}
}
