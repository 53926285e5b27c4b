// Stand-in for the Basic for Java runtime's FileChooser wrapper.
package anywheresoftware.b4j.objects;

import java.io.File;
import javafx.stage.FileChooser;

public class FileChooserWrapper {
	private FileChooser chooser;

	public void Initialize() {
		chooser = new FileChooser();
	}

	public void setTitle(String title) {
		chooser.setTitle(title);
	}

	public void setInitialDirectory(String dir) {
		chooser.setInitialDirectory(new File(dir));
	}

	/** The chosen file's absolute path, or "" when cancelled. */
	public String ShowOpen(Form owner) {
		File f = chooser.showOpenDialog(owner.getObject());
		return f == null ? "" : f.getAbsolutePath();
	}
}
