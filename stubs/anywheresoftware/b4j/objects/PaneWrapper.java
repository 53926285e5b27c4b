// Stand-in for the Basic for Java runtime's Pane wrappers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.Node;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;

public class PaneWrapper extends NodeWrapper {
	public void AddNode(Node child, double left, double top, double width, double height) {
		((Pane) node).getChildren().add(child);
		child.setLayoutX(left);
		child.setLayoutY(top);
		if (child instanceof Region r) r.setPrefSize(width, height);
	}

	public void SetSize(double width, double height) {
		((Region) node).setPrefSize(width, height);
		node.resize(width, height);
	}

	public void LoadLayout(BA ba, String layout) throws Exception {
		LayoutBuilder.load(ba, (Pane) node, layout);
	}

	public static class ConcretePaneWrapper extends PaneWrapper {
	}
}
