// Stand-in for the runtime's views (labels, buttons, text fields, switches, image, scroll and
// web views, table rows, activity indicators): property bags with children and listeners. Nothing
// is drawn; print() writes what a view shows as text.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Scriptable;

public class ViewProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;

	protected final String type;
	protected ViewProxy parent;
	protected final List<ViewProxy> children = new ArrayList<ViewProxy>();

	public ViewProxy(TiContext tiContext, String type, Object dict) {
		super(tiContext);
		this.type = type;
		setProperties(dict);
	}

	public void add(ViewProxy view) {
		view.parent = this;
		children.add(view);
	}

	public Scriptable getChildren() {
		return newArray(children);
	}

	public void show() {
		put("visible", this, true);
	}

	public void hide() {
		put("visible", this, false);
	}

	/**
	 * Empty in this stub, so no view gains or loses focus and no focus or blur event fires, unlike
	 * Titanium, where focus() gives a text field the input focus and blur() takes it away.
	 */
	public void focus() {
	}

	public void blur() {
	}

	/** A tap: click goes to this view and then up through its parents; in a table it carries the row. */
	public void click() {
		Scriptable event = newEvent(null);
		event.put("source", event, this);
		ViewProxy row = this;
		while (row != null && !"TableViewRow".equals(row.type)) {
			row = row.parent;
		}
		if (row != null && row.parent != null && row.parent.parent instanceof TableViewProxy) {
			event.put("index", event, ((TableViewProxy) row.parent.parent).indexOf(row));
			event.put("row", event, row);
			event.put("rowData", event, row);
			event.put("section", event, row.parent);
		}
		for (ViewProxy view = this; view != null; view = view.parent) {
			view.fire("click", event);
		}
	}

	/** A user's change of value (a switch toggled, text typed): sets it and fires change. */
	public void change(Object value) {
		put("value", this, value);
		Scriptable event = newEvent(null);
		event.put("value", event, value);
		fire("change", event);
	}

	/** The innermost view, first in order, whose printed line holds the text: a label before its row. */
	public ViewProxy find(String text) {
		for (ViewProxy child : children) {
			ViewProxy found = child.find(text);
			if (found != null) {
				return found;
			}
		}
		String line = describe();
		return line != null && line.contains(text) ? this : null;
	}

	/** The child views for Java callers; scripts read children as an array (getChildren). */
	public List<ViewProxy> childViews() {
		return children;
	}

	/** What the view shows on its own line, or null for a plain container. */
	protected String describe() {
		if ("Label".equals(type) || "ActivityIndicator".equals(type)) {
			return text("Label".equals(type) ? "text" : "message");
		}
		if ("Button".equals(type)) {
			String title = text("title");
			return "(" + (title == null ? "button" : title) + ")";
		}
		if ("TextField".equals(type) || "TextArea".equals(type)) {
			String value = text("value");
			String hint = text("hintText");
			return "[" + (value == null || value.isEmpty() ? (hint == null ? "" : hint) : value) + "]";
		}
		if ("Switch".equals(type)) {
			return "(switch " + (Boolean.TRUE.equals(property("value")) ? "on" : "off") + ")";
		}
		if ("WebView".equals(type)) {
			return "WebView " + text("url");
		}
		if ("TableViewRow".equals(type)) {
			StringBuilder line = new StringBuilder("-");
			collect(this, line);
			Object check = property("hasCheck");
			return line + (Boolean.TRUE.equals(check) || "true".equals(check) ? " (checked)" : "");
		}
		return null;
	}

	private static void collect(ViewProxy view, StringBuilder line) {
		for (ViewProxy child : view.children) {
			String part = child.describe();
			if (part != null) {
				line.append(line.length() > 1 ? " | " : " ").append(part);
			}
			collect(child, line);
		}
	}

	public void print(StringBuilder out, String indent) {
		String line = describe();
		if (line != null) {
			out.append(indent).append(line).append('\n');
		}
		if (!"TableViewRow".equals(type)) {
			for (ViewProxy child : children) {
				child.print(out, indent);
			}
		}
	}
}
