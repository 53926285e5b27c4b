// Stand-in for the Basic for Java runtime's FxBA: the BA of a JavaFX program.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.application.Application;

public class FxBA extends BA {
	/** The running application, set by the program's start(). */
	public static Application application;

	public FxBA(String packageName, String className, Object parent) {
		super(packageName, className);
	}
}
