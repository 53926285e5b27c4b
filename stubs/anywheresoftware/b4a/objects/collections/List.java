// Stand-in for the Basic for Java runtime's List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> list;

	public void Initialize() {
		list = new ArrayList<>();
	}

	public void Add(Object item) {
		list.add(item);
	}

	public java.util.List<Object> getObject() {
		return list;
	}
}
