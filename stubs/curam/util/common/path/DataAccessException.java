// Stand-in for the host web client framework, not the real one: only what the renderer and the example call.
package curam.util.common.path;

public class DataAccessException extends Exception {
	public DataAccessException(String message) {
		super(message);
	}
}
