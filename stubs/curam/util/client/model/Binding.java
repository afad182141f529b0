// Stand-in for the host web client framework, not the real one: only what the renderer and the example call.
package curam.util.client.model;

import curam.util.common.path.Path;

public record Binding(Path sourcePath) {
	public Path getSourcePath() {
		return sourcePath;
	}
}
