// Stand-in for the host web client framework, not the real one: only what the renderer and the example call.
package curam.util.common.path;

import java.util.HashMap;
import java.util.Map;

/** The page's data: the value the host set for each path. */
public class DataAccessor {
	private final Map<Path, String> values = new HashMap<>();

	public void set(Path path, String value) {
		values.put(path, value);
	}

	public String get(Path path) throws DataAccessException {
		if (!values.containsKey(path)) {
			throw new DataAccessException("No value at " + path.path());
		}
		return values.get(path);
	}
}
