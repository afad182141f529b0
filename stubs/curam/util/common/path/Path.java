// Stand-in for the host web client framework, not the real one: only what the renderer and the example call.
package curam.util.common.path;

/** The path of one value in a page's data. */
public record Path(String path) {
}
