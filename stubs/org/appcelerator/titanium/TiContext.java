// Stand-in for the runtime's TiContext: one script context, either the start script's or a
// window's (whose script sees that window as Ti.UI.currentWindow). It resolves the paths of
// includes and window urls.
package org.appcelerator.titanium;

import java.util.ArrayDeque;
import java.util.Deque;

import org.appcelerator.titanium.kroll.KrollBridge;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.WindowProxy;

public class TiContext {
	static final String KEY = "TiContext";

	private final TiApplication application;
	private final WindowProxy window;
	private final TabProxy tab;
	private final String folder;
	private final Deque<String> includeFolders = new ArrayDeque<String>();
	private KrollBridge bridge;

	/** folder: the resources folder of the context's script, "" for the root, else ending in "/". */
	public TiContext(TiApplication application, WindowProxy window, TabProxy tab, String folder) {
		this.application = application;
		this.window = window;
		this.tab = tab;
		this.folder = folder;
	}

	/** The context whose scope a script function or activation belongs to, if any. */
	public static TiContext fromScope(Scriptable scope) {
		if (scope == null) {
			return null;
		}
		Object value = ScriptableObject.getTopScopeValue(scope, KEY);
		return value instanceof TiContext ? (TiContext) value : null;
	}

	public TiApplication getTiApp() {
		return application;
	}

	public WindowProxy getWindow() {
		return window;
	}

	public TabProxy getTab() {
		return tab;
	}

	public synchronized KrollBridge getBridge() {
		if (bridge == null) {
			bridge = new KrollBridge(this);
		}
		return bridge;
	}

	public Scriptable getScope() {
		return getBridge().getScope();
	}

	/** Runs a script in this context's scope, its path relative to the including script's folder. */
	public Object include(String path) {
		String base = includeFolders.isEmpty() ? folder : includeFolders.peek();
		return TiScriptRunner.run(this, normalize(base + path));
	}

	void enterFolder(String path) {
		includeFolders.push(path.substring(0, path.lastIndexOf('/') + 1));
	}

	void exitFolder() {
		includeFolders.pop();
	}

	/** A url or file name relative to this context's folder when that names something, else from the root. */
	public String resolve(String url, boolean script) {
		String local = normalize(folder + url);
		if (script ? TiScriptRunner.exists(this, local) : assetExists(local)) {
			return local;
		}
		return normalize(url);
	}

	private boolean assetExists(String path) {
		try {
			application.getAssets().open("Resources/" + path).close();
			return true;
		} catch (java.io.IOException e) {
			return false;
		}
	}

	/** Folds "." and ".." out of a resources path. */
	public static String normalize(String path) {
		Deque<String> parts = new ArrayDeque<String>();
		for (String part : path.split("/")) {
			if (part.equals("..")) {
				parts.pollLast();
			} else if (!part.isEmpty() && !part.equals(".")) {
				parts.addLast(part);
			}
		}
		return String.join("/", parts);
	}
}
