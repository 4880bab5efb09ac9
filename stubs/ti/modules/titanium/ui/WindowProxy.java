// Stand-in for the runtime's windows. A window with a url runs that script, in a context of its
// own, when it first opens; open() and the open and focus events reach it on the main looper.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiScriptRunner;
import org.appcelerator.titanium.util.Log;
import org.mozilla.javascript.RhinoException;

public class WindowProxy extends ViewProxy {
	private static final long serialVersionUID = 1L;

	TabProxy tab;
	boolean started, closed;

	public WindowProxy(TiContext tiContext, Object dict) {
		super(tiContext, "Window", dict);
	}

	private UIModule ui() {
		return tiContext.getTiApp().getModule(UIModule.class);
	}

	/** Opens the window on its own, above the tab group (modal or not). */
	public void open(Object options) {
		final UIModule ui = ui();
		ui.post(new Runnable() {
			public void run() {
				ui.show(WindowProxy.this, null);
			}
		});
	}

	public void close() {
		ui().hide(this);
	}

	/** Runs the url script on the first call and fires open; each call fires focus. */
	void start() {
		if (!started) {
			started = true;
			String url = text("url");
			if (url != null) {
				String path = tiContext.resolve(url, true);
				TiContext context = new TiContext(tiContext.getTiApp(), this, tab, path.substring(0, path.lastIndexOf('/') + 1));
				try {
					TiScriptRunner.run(context, path);
				} catch (RhinoException e) {
					Log.e("WindowProxy", "Window script " + path + " failed: " + e.details() + "\n" + e.getScriptStackTrace());
				}
			}
			fire("open", newEvent(null));
		}
		fire("focus", newEvent(null));
	}

	@Override
	public void print(StringBuilder out, String indent) {
		String title = text("title");
		out.append(indent).append("== ").append(title == null ? "(untitled)" : title).append(" ==\n");
		for (ViewProxy child : children) {
			child.print(out, indent + "  ");
		}
	}
}
