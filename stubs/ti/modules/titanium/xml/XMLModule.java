// Stand-in for the runtime's XML module: parseString gives a DOM whose nodes scripts read as
// documentElement, getElementsByTagName, item, length, childNodes, nodeName and text (an
// element's text content).
package ti.modules.titanium.xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLModule extends KrollModule {
	public XMLModule(TiContext tiContext) {
		super(tiContext);
	}

	public NodeProxy parseString(TiContext context, String xml) {
		return parse(context, xml);
	}

	/** The document of an XML text, or null when it is not well formed. */
	public static NodeProxy parse(TiContext context, String xml) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml == null ? "" : xml.trim())));
			return new NodeProxy(context, document);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Only these members are given; Titanium's nodes also have nodeValue, attributes,
	 * getAttribute, firstChild and parentNode.
	 */
	public static class NodeProxy extends KrollProxy {
		private static final long serialVersionUID = 1L;
		private final Node node;

		public NodeProxy(TiContext tiContext, Node node) {
			super(tiContext);
			this.node = node;
		}

		public NodeProxy getDocumentElement() {
			return node instanceof Document ? new NodeProxy(tiContext, ((Document) node).getDocumentElement()) : null;
		}

		public NodeListProxy getElementsByTagName(String name) {
			NodeList found = node instanceof Document ? ((Document) node).getElementsByTagName(name)
					: ((org.w3c.dom.Element) node).getElementsByTagName(name);
			return new NodeListProxy(tiContext, found);
		}

		public NodeListProxy getChildNodes() {
			return new NodeListProxy(tiContext, node.getChildNodes());
		}

		public String getNodeName() {
			return node.getNodeName();
		}

		public String getText() {
			return node.getTextContent();
		}
	}

	public static class NodeListProxy extends KrollProxy {
		private static final long serialVersionUID = 1L;
		private final List<Node> nodes = new ArrayList<Node>();

		public NodeListProxy(TiContext tiContext, NodeList list) {
			super(tiContext);
			for (int i = 0; i < list.getLength(); i++) {
				nodes.add(list.item(i));
			}
		}

		public NodeProxy item(int index) {
			return index >= 0 && index < nodes.size() ? new NodeProxy(tiContext, nodes.get(index)) : null;
		}

		public int getLength() {
			return nodes.size();
		}
	}
}
