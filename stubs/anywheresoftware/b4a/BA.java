// Stand-in for the Basic for Java runtime's BA: finds the program's subs and raises events to them.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BA {
	public final String packageName, className;
	private final HashMap<String, Method> subs = new HashMap<>();

	public BA(String packageName, String className) {
		this.packageName = packageName;
		this.className = className;
	}

	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) subs.put(m.getName(), m);
	}

	/** Calls the sub _event (lower case) with params; null when there is none. Its exception reaches the caller. */
	public Object raiseEvent(Object sender, String event, Object... params) {
		Method m = subs.get("_" + event.toLowerCase());
		if (m == null) return null;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw BA.<RuntimeException>rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Both flags are ignored here, so a missing sub gives null even when throwErrorIfMissing is
	 * true, whereas the runtime's BA throws in that case.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		return raiseEvent(sender, event, params);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T rethrow(Throwable t) throws T {
		throw (T) t;
	}

	public static void Log(String text) {
		System.out.println(text);
	}

	public static void printException(Throwable t, boolean all) {
		t.printStackTrace();
	}

	public static String NumberToString(int n) {
		return String.valueOf(n);
	}

	public static String NumberToString(float n) {
		return n == Math.rint(n) ? String.valueOf((long) n) : Float.toString(n);
	}

	public static String NumberToString(double n) {
		return n == Math.rint(n) ? String.valueOf((long) n) : Double.toString(n);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number n ? n.doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static boolean parseBoolean(String s) {
		return Boolean.parseBoolean(s);
	}
}
