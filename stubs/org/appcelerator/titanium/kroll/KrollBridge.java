// Stand-in for the runtime's KrollBridge: the scope of one script context. It holds Rhino's
// standard objects, Ti and Titanium (the same object: the modules, with this context's
// Ti.UI.currentWindow, Ti.UI.currentTab and Ti.Android.currentActivity), alert, setTimeout and
// require.
package org.appcelerator.titanium.kroll;

import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import ti.modules.titanium.TitaniumModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.ui.UIModule;

public class KrollBridge {
	private final ScriptableObject scope;

	public KrollBridge(TiContext context) {
		Context cx = Context.enter();
		try {
			scope = cx.initStandardObjects();
			scope.associateValue("TiContext", context);
			TitaniumModule titanium = context.getTiApp().getTitanium();
			Scriptable ti = cx.newObject(scope);
			ti.setPrototype(titanium);
			Scriptable ui = cx.newObject(scope);
			ui.setPrototype(context.getTiApp().getModule(UIModule.class));
			if (context.getWindow() != null) {
				ui.put("currentWindow", ui, context.getWindow());
			}
			if (context.getTab() != null) {
				ui.put("currentTab", ui, context.getTab());
			}
			ti.put("UI", ti, ui);
			Scriptable android = cx.newObject(scope);
			android.setPrototype(context.getTiApp().getModule(AndroidModule.class));
			android.put("currentActivity", android, new AndroidModule.ActivityProxy(context));
			ti.put("Android", ti, android);
			scope.put("Ti", scope, ti);
			scope.put("Titanium", scope, ti);
			for (String name : new String[] { "alert", "setTimeout", "require" }) {
				scope.put(name, scope, titanium.get(name, titanium));
			}
		} finally {
			Context.exit();
		}
	}

	public Scriptable getScope() {
		return scope;
	}

	/** Lets a proxy's generated binding add what it keeps for this context. */
	public void bind(KrollProxy proxy) {
		KrollModuleBindingGen binding = KrollProxy.getBinding(proxy.getClass());
		if (binding != null) {
			binding.bindContextSpecific(this, proxy);
		}
	}
}
