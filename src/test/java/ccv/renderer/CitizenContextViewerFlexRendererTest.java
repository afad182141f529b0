/*
 * Checks the Citizen Context viewer renderer in two ways: rendering a field bound to concernRoleID
 * 101 into a DOM fragment, and building the viewer as a string for an ID full of special
 * characters and for a null ID. The first test inspects the single object element, its two params
 * and its embed in order, and the scripts left in the context.
 */
package ccv.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import curam.util.client.model.Binding;
import curam.util.client.model.Field;
import curam.util.client.view.RendererContext;
import curam.util.client.view.RendererContract;
import curam.util.common.path.DataAccessor;
import curam.util.common.path.Path;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

public class CitizenContextViewerFlexRendererTest {

	@Test
	public void renderAppendsTheViewerForTheBoundIdAndIncludesItsScripts() throws Exception {
		Path path = new Path("concernRoleID");
		DataAccessor data = new DataAccessor();
		data.set(path, "101");
		RendererContext context = new RendererContext(data);
		DocumentFragment fragment = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.newDocument().createDocumentFragment();

		new CitizenContextViewerFlexRenderer().render(new Field(new Binding(path)), fragment, context,
				new RendererContract());

		// Exactly one child means the renderer appends the object element and nothing beside it.
		assertEquals(1, fragment.getChildNodes().getLength());
		Element object = (Element) fragment.getFirstChild();
		assertEquals("object", object.getTagName());
		assertEquals("CitizenContext", object.getAttribute("id"));
		assertEquals("CitizenContext", object.getAttribute("name"));
		// Children are read by index, so src, flashVars and embed must appear in that order.
		Element src = (Element) object.getChildNodes().item(0);
		Element flashVars = (Element) object.getChildNodes().item(1);
		Element embed = (Element) object.getChildNodes().item(2);
		assertEquals("src", src.getAttribute("name"));
		assertEquals("../flex/CitizenContext.swf", src.getAttribute("value"));
		assertEquals("flashVars", flashVars.getAttribute("name"));
		assertEquals("concernRoleID=101", flashVars.getAttribute("value"));
		assertEquals("embed", embed.getTagName());
		assertEquals("concernRoleID=101", embed.getAttribute("flashVars"));
		assertEquals("../flex/CitizenContext.swf", embed.getAttribute("src"));
		// The list keeps inclusion order, so the window assignment script must come before
		// setTitle.
		assertEquals(List.of("window.CitizenContext = document.forms.mainForm.CitizenContext;",
				"function setTitle(title){document.title=title;}"), context.getScripts());
	}

	@Test
	public void printFlashContextViewerEscapesTheIdInBothFlashVars() {
		CitizenContextViewerFlexRenderer renderer = new CitizenContextViewerFlexRenderer();
		// All five special characters are in one ID: & becomes &amp;, < becomes &lt;, > becomes
		// &gt;, " becomes &quot; and ' becomes &#39;, the last needed because the attributes are
		// single-quoted.
		String escaped = renderer.printFlashContextViewer("1&<>\"'");
		assertTrue(escaped.contains("<param name='flashVars' value='concernRoleID=1&amp;&lt;&gt;&quot;&#39;'/>"));
		assertTrue(escaped.contains("<embed flashVars='concernRoleID=1&amp;&lt;&gt;&quot;&#39;'"));
		// A null ID is written as the text null rather than throwing.
		String nullId = renderer.printFlashContextViewer(null);
		assertTrue(nullId.contains("<param name='flashVars' value='concernRoleID=null'/>"));
		assertTrue(nullId.contains("<embed flashVars='concernRoleID=null'"));
	}
}
