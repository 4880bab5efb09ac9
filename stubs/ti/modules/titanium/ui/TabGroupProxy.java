// Stand-in for the runtime's tab group: the tabs, one of them active; opening it shows the
// active tab's window.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.ScriptRuntime;

public class TabGroupProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;

	final List<TabProxy> tabs = new ArrayList<TabProxy>();
	TabProxy active;

	public TabGroupProxy(TiContext tiContext, Object dict) {
		// This stub ignores the dict, so no creation properties reach the tab group. In Titanium,
		// the properties given to createTabGroup are set on it.
		super(tiContext);
	}

	public void addTab(TabProxy tab) {
		tabs.add(tab);
		if (active == null) {
			active = tab;
		}
	}

	public void open(Object options) {
		final UIModule ui = tiContext.getTiApp().getModule(UIModule.class);
		ui.post(new Runnable() {
			public void run() {
				ui.tabGroup = TabGroupProxy.this;
				if (active != null) {
					active.top().start();
				}
			}
		});
	}

	/** Makes a tab (or the tab at an index) active: the window shown before blurs, the tab's top window gets focus. */
	public void setActiveTab(Object tab) {
		UIModule ui = tiContext.getTiApp().getModule(UIModule.class);
		WindowProxy before = ui.tabGroup == this ? ui.topWindow() : null;
		active = tab instanceof TabProxy ? (TabProxy) tab : tabs.get((int) ScriptRuntime.toNumber(tab));
		WindowProxy after = ui.topWindow();
		if (before != null && before != after) {
			before.fire("blur", newEvent(null));
			after.start();
		}
	}

	public List<TabProxy> tabs() {
		return tabs;
	}
}
