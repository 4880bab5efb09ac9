// Stand-in for the runtime's table view: sections of rows, set through data (rows, or sections).
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class TableViewProxy extends ViewProxy {
	private static final long serialVersionUID = 1L;

	public TableViewProxy(TiContext tiContext, Object dict) {
		super(tiContext, "TableView", dict);
	}

	@Override
	public void put(String name, Scriptable start, Object value) {
		if ("data".equals(name)) {
			setData(value);
		} else {
			super.put(name, start, value);
		}
	}

	/** An array of rows (shown in one section) or of sections. */
	public void setData(Object data) {
		children.clear();
		SectionProxy section = null;
		if (data instanceof NativeArray) {
			NativeArray items = (NativeArray) data;
			for (int i = 0; i < items.getLength(); i++) {
				Object item = ScriptableObject.getProperty(items, i);
				if (item instanceof SectionProxy) {
					add((SectionProxy) item);
				} else if (item instanceof ViewProxy) {
					if (section == null) {
						add(section = new SectionProxy(tiContext, null));
					}
					section.add((ViewProxy) item);
				}
			}
		}
	}

	/** Puts a row where the row at that table index is, or at the end of the last section. */
	public void insertRowBefore(int index, ViewProxy row) {
		int at = index;
		for (ViewProxy section : children) {
			if (at <= section.children.size()) {
				row.parent = section;
				section.children.add(at, row);
				return;
			}
			at -= section.children.size();
		}
		if (children.isEmpty()) {
			add(new SectionProxy(tiContext, null));
		}
		children.get(children.size() - 1).add(row);
	}

	/** The row's index counted over all sections, or -1. */
	int indexOf(ViewProxy row) {
		int index = 0;
		for (ViewProxy section : children) {
			int at = section.children.indexOf(row);
			if (at >= 0) {
				return index + at;
			}
			index += section.children.size();
		}
		return -1;
	}
}
