// Stand-in for the runtime's KrollModule: a proxy that stands for a whole module, plus the
// registry of module infos that applications add at boot.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;

public class KrollModule extends KrollProxy {
	private static final Map<String, KrollModuleInfo> moduleInfos = new HashMap<String, KrollModuleInfo>();

	public KrollModule(TiContext tiContext) {
		super(tiContext);
	}

	public static void addModuleInfo(KrollModuleInfo info) {
		moduleInfos.put(info.getId(), info);
	}

	public static KrollModuleInfo getModuleInfo(String id) {
		return moduleInfos.get(id);
	}

	/** The module's id from its binding, or null for a module without one. */
	public String getModuleId() {
		KrollModuleBindingGen binding = getBinding(getClass());
		return binding == null ? null : binding.getId();
	}
}
