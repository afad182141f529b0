// Stand-in for the host web client framework, not the real one: only what the renderer and the example call.
package curam.util.client.view;

public class RendererContract {
}
