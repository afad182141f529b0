// Does the host framework's part: builds a field, its data and a context, and runs the renderer.
package ccv.example;

import ccv.renderer.CitizenContextViewerFlexRenderer;
import curam.util.client.model.Binding;
import curam.util.client.model.Field;
import curam.util.client.view.RendererContext;
import curam.util.client.view.RendererContract;
import curam.util.common.path.DataAccessor;
import curam.util.common.path.Path;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.DocumentFragment;

public class ViewerPage {

	/**
	 * Each argument is taken as one concernRoleID and gets its own block of output: the rendered
	 * markup, then the scripts, then the string from printFlashContextViewer. With no arguments
	 * nothing is printed.
	 */
	public static void main(String[] args) throws Exception {
		CitizenContextViewerFlexRenderer renderer = new CitizenContextViewerFlexRenderer();
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Without this, every fragment would print with an XML declaration in front of the markup.
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		for (String concernRoleID : args) {
			DocumentFragment fragment = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.newDocument().createDocumentFragment();
			Path path = new Path("concernRoleID");
			DataAccessor data = new DataAccessor();
			data.set(path, concernRoleID);
			// A fresh context per ID matters because includeScripts appends to one list, so a
			// shared context would reprint the scripts of earlier IDs.
			RendererContext context = new RendererContext(data);
			// The binding uses the same path the ID was set at, so the renderer reads back this
			// argument.
			renderer.render(new Field(new Binding(path)), fragment, context, new RendererContract());
			transformer.transform(new DOMSource(fragment), new StreamResult(System.out));
			System.out.println();
			for (String script : context.getScripts()) {
				System.out.println("<script>" + script + "</script>");
			}
			System.out.println(renderer.printFlashContextViewer(concernRoleID));
		}
	}
}
