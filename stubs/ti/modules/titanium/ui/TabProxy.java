// Stand-in for the runtime's tabs: each keeps a stack of windows, its own window at the bottom.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Scriptable;

public class TabProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;

	final List<WindowProxy> stack = new ArrayList<WindowProxy>();

	public TabProxy(TiContext tiContext, Object dict) {
		super(tiContext);
		setProperties(dict);
		Object window = property("window");
		if (window instanceof WindowProxy) {
			((WindowProxy) window).tab = this;
			stack.add((WindowProxy) window);
		}
	}

	/** Opens a window in this tab, above the ones already there. */
	public void open(final WindowProxy window, Object options) {
		window.tab = this;
		final UIModule ui = tiContext.getTiApp().getModule(UIModule.class);
		ui.post(new Runnable() {
			public void run() {
				ui.show(window, TabProxy.this);
			}
		});
	}

	WindowProxy top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}
}
