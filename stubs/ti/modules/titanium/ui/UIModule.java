// Stand-in for the runtime's UI module: the constants and factories scripts use, and the screen:
// the tab group, the windows opened on their own above it, and the dialogs shown.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;

import android.os.Handler;
import android.os.Looper;

public class UIModule extends KrollModule {
	private static final long serialVersionUID = 1L;

	TabGroupProxy tabGroup;
	final List<WindowProxy> windows = new ArrayList<WindowProxy>();
	final List<DialogProxy> dialogs = new ArrayList<DialogProxy>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public UIModule(TiContext tiContext) {
		super(tiContext);
		// Only these few constants exist here; Titanium's UI module defines many more, such as
		// LANDSCAPE_LEFT and KEYBOARD_DEFAULT.
		Object[] constants = { "PORTRAIT", 1, "RETURNKEY_DONE", 6, "INPUT_BUTTONMODE_ONFOCUS", 1, "KEYBOARD_EMAIL", 4, "KEYBOARD_NUMBER_PAD", 2,
				"AUTODETECT_ALL", 15 };
		for (int i = 0; i < constants.length; i += 2) {
			defineProperty((String) constants[i], constants[i + 1], READONLY);
		}
		Context cx = Context.enter();
		try {
			Scriptable iPhone = cx.newObject(getParentScope());
			iPhone.put("TableViewStyle", iPhone, constants(cx, "GROUPED", 1));
			iPhone.put("TableViewCellSelectionStyle", iPhone, constants(cx, "NONE", 0));
			iPhone.put("ActivityIndicatorStyle", iPhone, constants(cx, "PLAIN", 0));
			defineProperty("iPhone", iPhone, READONLY);
		} finally {
			Context.exit();
		}
	}

	private Scriptable constants(Context cx, Object... pairs) {
		Scriptable object = cx.newObject(getParentScope());
		for (int i = 0; i < pairs.length; i += 2) {
			object.put((String) pairs[i], object, pairs[i + 1]);
		}
		return object;
	}

	public WindowProxy createWindow(TiContext context, Object dict) {
		return new WindowProxy(context, dict);
	}

	public TabGroupProxy createTabGroup(TiContext context, Object dict) {
		return new TabGroupProxy(context, dict);
	}

	public TabProxy createTab(TiContext context, Object dict) {
		return new TabProxy(context, dict);
	}

	public TableViewProxy createTableView(TiContext context, Object dict) {
		return new TableViewProxy(context, dict);
	}

	public SectionProxy createTableViewSection(TiContext context, Object dict) {
		return new SectionProxy(context, dict);
	}

	public ViewProxy createTableViewRow(TiContext context, Object dict) {
		return new ViewProxy(context, "TableViewRow", dict);
	}

	public ViewProxy createView(TiContext context, Object dict) {
		return new ViewProxy(context, "View", dict);
	}

	public ViewProxy createScrollView(TiContext context, Object dict) {
		return new ViewProxy(context, "ScrollView", dict);
	}

	public ViewProxy createLabel(TiContext context, Object dict) {
		return new ViewProxy(context, "Label", dict);
	}

	public ViewProxy createImageView(TiContext context, Object dict) {
		return new ViewProxy(context, "ImageView", dict);
	}

	public ViewProxy createButton(TiContext context, Object dict) {
		return new ViewProxy(context, "Button", dict);
	}

	public ViewProxy createTextField(TiContext context, Object dict) {
		return new ViewProxy(context, "TextField", dict);
	}

	public ViewProxy createTextArea(TiContext context, Object dict) {
		return new ViewProxy(context, "TextArea", dict);
	}

	public ViewProxy createSwitch(TiContext context, Object dict) {
		return new ViewProxy(context, "Switch", dict);
	}

	public ViewProxy createActivityIndicator(TiContext context, Object dict) {
		return new ViewProxy(context, "ActivityIndicator", dict);
	}

	public ViewProxy createWebView(TiContext context, Object dict) {
		return new ViewProxy(context, "WebView", dict);
	}

	public DialogProxy createAlertDialog(TiContext context, Object dict) {
		return new DialogProxy(context, dict);
	}

	public DialogProxy createOptionDialog(TiContext context, Object dict) {
		return new DialogProxy(context, dict);
	}

	public EmailDialogProxy createEmailDialog(TiContext context, Object dict) {
		return new EmailDialogProxy(context, dict);
	}

	/** The global alert(message): an alert dialog with an OK button. */
	public void alert(TiContext context, Object message) {
		DialogProxy dialog = new DialogProxy(context, null);
		dialog.put("title", dialog, "Alert");
		dialog.put("message", dialog, message == null ? "null" : ScriptRuntime.toString(message));
		dialog.show();
	}

	void post(Runnable task) {
		handler.post(task);
	}

	/** The window on top: the last one opened on its own, else the active tab's top window. */
	public WindowProxy topWindow() {
		if (!windows.isEmpty()) {
			return windows.get(windows.size() - 1);
		}
		return tabGroup == null ? null : tabGroup.active.top();
	}

	void show(WindowProxy window, TabProxy tab) {
		if (window.closed) {
			return;
		}
		WindowProxy below = topWindow();
		(tab == null ? windows : tab.stack).add(window);
		if (below != null && below != topWindow()) {
			below.fire("blur", newEvent(null));
		}
		window.start();
	}

	void hide(WindowProxy window) {
		window.closed = true;
		final WindowProxy top = topWindow();
		windows.remove(window);
		if (window.tab != null) {
			window.tab.stack.remove(window);
		}
		window.fire("close", newEvent(null));
		final WindowProxy now = topWindow();
		if (top == window && now != null) {
			post(new Runnable() {
				public void run() {
					if (now == topWindow()) {
						now.start();
					}
				}
			});
		}
	}

	/**
	 * tabGroup(), dialogs() and print() have no counterpart in Titanium's UI module; they expose
	 * the state this stub keeps for its screen.
	 */
	public TabGroupProxy tabGroup() {
		return tabGroup;
	}

	public List<DialogProxy> dialogs() {
		return dialogs;
	}

	/** The screen as text: the tabs, the active tab's windows from the bottom up, the windows above, the dialogs. */
	public String print() {
		StringBuilder out = new StringBuilder();
		if (tabGroup != null) {
			out.append("Tabs:");
			for (TabProxy tab : tabGroup.tabs) {
				String title = tab.text("title");
				out.append(tab == tabGroup.tabs.get(0) ? " " : " | ").append(tab == tabGroup.active ? "[" + title + "]" : title);
			}
			out.append('\n');
			for (WindowProxy window : tabGroup.active.stack) {
				if (window.started) {
					window.print(out, "");
				}
			}
		}
		for (WindowProxy window : windows) {
			window.print(out, "");
		}
		for (DialogProxy dialog : dialogs) {
			out.append("Dialog: ").append(dialog.describe()).append('\n');
		}
		return out.toString();
	}
}
