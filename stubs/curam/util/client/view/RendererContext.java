// Stand-in for the host web client framework, not the real one: only what the renderer and the example call.
package curam.util.client.view;

import curam.util.common.path.DataAccessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Hands the renderer the page's data and keeps the scripts it includes, in order. */
public class RendererContext {
	private final DataAccessor dataAccessor;
	private final List<String> scripts = new ArrayList<>();

	public RendererContext(DataAccessor dataAccessor) {
		this.dataAccessor = dataAccessor;
	}

	public DataAccessor getDataAccessor() {
		return dataAccessor;
	}

	public void includeScripts(String source, String[] scripts) {
		this.scripts.addAll(Arrays.asList(scripts));
	}

	public List<String> getScripts() {
		return scripts;
	}
}
