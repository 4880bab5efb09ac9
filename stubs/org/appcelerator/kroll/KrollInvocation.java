// Stand-in for the runtime's KrollInvocation: one call from a script into a proxy.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.titanium.TiContext;

public class KrollInvocation {
	private final KrollProxy proxy;
	private final TiContext tiContext;
	private final List<KrollArgument> arguments = new ArrayList<KrollArgument>();

	public KrollInvocation(TiContext tiContext, KrollProxy proxy) {
		this.tiContext = tiContext;
		this.proxy = proxy;
	}

	public KrollProxy getProxy() {
		return proxy;
	}

	public TiContext getTiContext() {
		return tiContext;
	}

	public void addArgument(KrollArgument argument) {
		arguments.add(argument);
	}
}
