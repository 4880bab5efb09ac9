// Stand-in for the runtime's TiApplication: the Android application that boots the native
// modules and holds what all script contexts share.
package org.appcelerator.titanium;

import java.util.ArrayList;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.util.Log;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

import android.app.Application;
import ti.modules.titanium.TitaniumModule;

public class TiApplication extends Application {
	private static final String TAG = "TiApplication";
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected ArrayList<KrollModule> modules = new ArrayList<KrollModule>();

	private TiProperties systemProperties;
	private ScriptableObject sharedScope;
	private TiContext rootContext;
	private TitaniumModule titanium;

	public static TiApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		systemProperties = new TiProperties(this, "titanium.system");
	}

	public TiProperties getSystemProperties() {
		return systemProperties;
	}

	protected void postAppInfo() {
		Log.i(TAG, "Application " + appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ")");
	}

	/** Boots the modules in the root context, the one the start script runs in. */
	protected void postOnCreate() {
		rootContext = new TiContext(this, null, null, "");
		bootModules(rootContext);
		titanium = new TitaniumModule(rootContext, modules);
	}

	protected void bootModules(TiContext context) {
	}

	/** The booted module with the info's id, or null when none has been built yet. */
	public KrollModule requireModule(TiContext context, KrollModuleInfo info) {
		for (KrollModule module : modules) {
			if (info.getId().equals(module.getModuleId())) {
				return module;
			}
		}
		return null;
	}

	public <T extends KrollModule> T getModule(Class<T> type) {
		for (KrollModule module : modules) {
			if (type.isInstance(module)) {
				return type.cast(module);
			}
		}
		return null;
	}

	public TiContext getRootContext() {
		return rootContext;
	}

	public TitaniumModule getTitanium() {
		return titanium;
	}

	/** The scope that native proxies belong to; each script context has a scope of its own. */
	public synchronized ScriptableObject getSharedScope() {
		if (sharedScope == null) {
			Context cx = Context.enter();
			try {
				sharedScope = cx.initStandardObjects();
			} finally {
				Context.exit();
			}
		}
		return sharedScope;
	}
}
