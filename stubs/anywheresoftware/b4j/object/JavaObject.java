// Stand-in for the JavaObject library: reads fields and calls methods by reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class JavaObject {
	private Object object;

	public void setObject(Object object) {
		this.object = object;
	}

	/** The field of that name, private ones too, wrapped in a new JavaObject. */
	public JavaObject GetFieldJO(String name) throws Exception {
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				JavaObject jo = new JavaObject();
				jo.object = f.get(object);
				return jo;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Calls the public method of that name that takes as many arguments as given (none for null). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		int count = args == null ? 0 : args.length;
		for (Method m : object.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == count) {
				m.setAccessible(true);
				return m.invoke(object, args);
			}
		throw new NoSuchMethodException(name);
	}
}
