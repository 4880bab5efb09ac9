// Stand-in for the runtime's Titanium namespace (Ti, Titanium): the booted modules by name, with
// include and the globals alert, setTimeout and require.
package ti.modules.titanium;

import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;

import android.os.Handler;
import android.os.Looper;
import ti.modules.titanium.ui.UIModule;

public class TitaniumModule extends KrollModule {
	private int timers;

	public TitaniumModule(TiContext tiContext, List<KrollModule> modules) {
		super(tiContext);
		for (KrollModule module : modules) {
			String name = module.getClass().getSimpleName();
			defineProperty(name.substring(0, name.length() - "Module".length()), module, READONLY);
		}
	}

	public Object include(TiContext context, String path) {
		return context.include(path);
	}

	public void alert(TiContext context, Object message) {
		context.getTiApp().getModule(UIModule.class).alert(context, message);
	}

	/** Runs the function on the main looper after the delay. */
	public int setTimeout(final Function function, double delay) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				KrollProxy.call(function, ScriptableObject.getTopLevelScope(function));
			}
		}, (long) delay);
		return ++timers;
	}

	/** A native module by its id, built by the application on first use. */
	public Object require(TiContext context, String id) {
		KrollModuleInfo info = KrollModule.getModuleInfo(id);
		KrollModule module = info == null ? null : context.getTiApp().requireModule(context, info);
		if (module == null) {
			throw ScriptRuntime.constructError("Error", "Requested module not found: " + id);
		}
		context.getBridge().bind(module);
		return module;
	}
}
