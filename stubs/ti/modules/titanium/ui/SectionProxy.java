// Stand-in for the runtime's table view section: its rows are its children.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Scriptable;

public class SectionProxy extends ViewProxy {
	private static final long serialVersionUID = 1L;

	public SectionProxy(TiContext tiContext, Object dict) {
		super(tiContext, "TableViewSection", dict);
	}

	public Scriptable getRows() {
		return newArray(children);
	}

	@Override
	protected String describe() {
		return text("headerTitle");
	}
}
