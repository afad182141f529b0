/*
 * Embeds a Flash viewer for one concern role in a page. render reads the field's bound value and
 * appends an object element, with param and embed children, to the parent fragment. Both children
 * pass the value as flashVars. It then registers two page scripts. printFlashContextViewer builds
 * similar markup as a string, escaping the ID with escapeHtml first. setTargetCaseAndClientList
 * stores two IDs in fields.
 */
package ccv.renderer;

import curam.util.client.ClientException;
import curam.util.client.domain.render.view.AbstractViewRenderer;
import curam.util.client.model.Field;
import curam.util.client.view.RendererContext;
import curam.util.client.view.RendererContract;
import curam.util.common.path.DataAccessException;
import curam.util.common.path.Path;
import curam.util.common.plugin.PlugInException;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

public class CitizenContextViewerFlexRenderer extends AbstractViewRenderer {

	/**
	 * Set only by setTargetCaseAndClientList; neither render nor printFlashContextViewer reads
	 * this field or targetClientID.
	 */
	private String targetCaseID;
	private String targetClientID;

	@Override
	public void render(Field field, DocumentFragment parent,
			RendererContext context,RendererContract contract)
		throws ClientException, DataAccessException, PlugInException {
		
		//binding
		Path sourcePath = field.getBinding().getSourcePath();
		// The value is read from the field's bound source path and concatenated into flashVars
		// without escaping.
		String concernRoleID = context.getDataAccessor().get(sourcePath);

		// The object, the embed and the window script all reuse this name, so it yields
		// window.CitizenContext = document.forms.mainForm.CitizenContext.
		String viewerName = "CitizenContext";
		
		Element elItem = parent.getOwnerDocument().createElement("object");
		elItem.setAttribute("id", viewerName);
		elItem.setAttribute("name", viewerName);
		elItem.setAttribute("WIDTH", "100%");
		elItem.setAttribute("HEIGHT", "700");
		elItem.setAttribute("allowScriptAccess","sameDomain");
		elItem.setAttribute("bgcolor", "#d2d2d2");
		elItem.setAttribute("quality", "high");
		elItem.setAttribute("play", "true");
		elItem.setAttribute("autoStart", "-1");
		elItem.setAttribute("align", "left");
		elItem.setAttribute("codebase", "https://fpdownload.macromedia.com/get/flashplayer/current/swflash.cab");
		elItem.setAttribute("classid", "clsid:D27CDB6E-AE6D-11cf-96B8-444553540000");
		// The object must be appended before its children, because the later getLastChild calls
		// rely on it being the parent's last node.
		parent.appendChild(elItem);
		
        elItem = parent.getOwnerDocument().createElement("param");
        elItem.setAttribute("name", "src");
		elItem.setAttribute("value", "../flex/CitizenContext.swf");
		// Nothing else is appended to parent after the object, so getLastChild still returns it
		// here and at the next two appends.
		parent.getLastChild().appendChild(elItem);
		
	    elItem = parent.getOwnerDocument().createElement("param");
	    elItem.setAttribute("name", "flashVars");
	    // An ID of 101 gives the value concernRoleID=101, and the embed repeats the same string.
	    elItem.setAttribute("value", "concernRoleID=" + concernRoleID);
	    parent.getLastChild().appendChild(elItem);
		
		elItem = parent.getOwnerDocument().createElement("embed");
		elItem.setAttribute("flashVars", "concernRoleID="+ concernRoleID);
		elItem.setAttribute("height", "700");
		elItem.setAttribute("width", "100%");
		elItem.setAttribute("src", "../flex/CitizenContext.swf");
		elItem.setAttribute("name", viewerName);
		elItem.setAttribute("id", viewerName);
		elItem.setAttribute("allowScriptAccess", "sameDomain");
		elItem.setAttribute("pluginspage", "https://www.adobe.com/go/getflashplayer");
		// The embed becomes a child of the object, not its sibling.
		parent.getLastChild().appendChild(elItem);
		
		
		// define a global(to the page window) variable per flex control
		// to get a handle to the component
		context.includeScripts("", new String[] { "window." + viewerName + " = document.forms.mainForm." + viewerName + ";" });
		// Defines a global setTitle that replaces document.title with its argument.
		context.includeScripts("", new String[] { "function setTitle(title){document.title=title;}" });
	}
	
	public void setTargetCaseAndClientList(String targetCaseID, String targetClientID){
		// Both IDs are stored as given, with no null checks, and any earlier values are
		// overwritten.
		this.targetCaseID = targetCaseID;
		this.targetClientID = targetClientID;
	}
	
	// Builds the HTML markup embedding the flash viewer, passing only the concern role ID
	public String printFlashContextViewer(String clientID) {
		StringBuilder sb = new StringBuilder();
		// A null clientID stays null, and StringBuilder appends it as the text null, which gives
		// concernRoleID=null.
		String escapedID = escapeHtml(clientID);
		
		sb.append("<object classid='clsid:D27CDB6E-AE6D-11cf-96B8-444553540000'");
		// The height is 489, unlike the 700 used by render.
		sb.append("id='CitizenContext' width='100%' height='489'");
		sb.append("codebase='https://fpdownload.macromedia.com/get/flashplayer/current/swflash.cab'>");
		sb.append("<param name='src' value='../flex/CitizenContext.swf' />");
		sb.append("<param name='align' value='left' />");
		// Attribute values are single-quoted, which is why escapeHtml also encodes the apostrophe.
		sb.append("<param name='flashVars' value='concernRoleID=");
		sb.append(escapedID);
		sb.append("'/>");
		sb.append("<param name='quality' value='high' />");
		sb.append("<param name='bgcolor' value='#d2d2d2' />");
		sb.append("<param name='autoStart' value='-1'>");
		sb.append("<param name='allowScriptAccess' value='sameDomain' />");
		sb.append("<embed flashVars='concernRoleID=");
		sb.append(escapedID);
		sb.append("' src='../flex/CitizenContext.swf' swliveconnect='true' ");
		sb.append("quality='high' bgcolor='#d2d2d2'");
		sb.append("width='100%' height='489' name='CitizenContext' align='middle'");
		sb.append("play='true'");
		sb.append("loop='false'");
		sb.append("allowScriptAccess='sameDomain'");
		sb.append("type='application/x-shockwave-flash'");
		sb.append("pluginspage='https://www.adobe.com/go/getflashplayer'></embed>");
		sb.append("</object>");
		
		return sb.toString();
	}

	// Escapes characters that could break out of an HTML attribute value
	private static String escapeHtml(String value) {
		// A null input is returned unchanged rather than becoming an empty string.
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Each character is checked on its own, so existing entities are escaped again, and
			// "a'b" becomes "a&#39;b".
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			// Every other character, including non-ASCII ones, is copied unchanged.
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
