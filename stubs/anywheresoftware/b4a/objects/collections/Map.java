// Stand-in for the Basic for Java runtime's Map.
package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

public class Map {
	private HashMap<Object, Object> map;

	public void Initialize() {
		map = new HashMap<>();
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}
}
