// Stand-in for the host web client framework, not the real one: only what the renderer and the example call.
package curam.util.client.domain.render.view;

import curam.util.client.ClientException;
import curam.util.client.model.Field;
import curam.util.client.view.RendererContext;
import curam.util.client.view.RendererContract;
import curam.util.common.path.DataAccessException;
import curam.util.common.plugin.PlugInException;
import org.w3c.dom.DocumentFragment;

/** The base of a renderer that the host calls to put a field on a page. */
public abstract class AbstractViewRenderer {
	public abstract void render(Field field, DocumentFragment parent, RendererContext context,
			RendererContract contract) throws ClientException, DataAccessException, PlugInException;
}
