// Stand-in for the runtime's KrollModuleBindingGen: the table of names a module's binding serves.
package org.appcelerator.kroll;

import java.util.HashMap;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public abstract class KrollModuleBindingGen {
	/** Constants, properties and methods by name; lazily built entries start as null. */
	protected HashMap<String, Object> bindings = new HashMap<String, Object>();

	public Object getBinding(String name) {
		return bindings.get(name);
	}

	public abstract void bindContextSpecific(KrollBridge bridge, KrollProxy proxyObject);

	public abstract String getAPIName();

	public abstract String getShortAPIName();

	public abstract String getId();

	public abstract KrollModule newInstance(TiContext tiContext);

	public abstract Class<? extends KrollProxy> getProxyClass();

	public abstract boolean isModule();
}
