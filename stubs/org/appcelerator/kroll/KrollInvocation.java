// Stand-in for the runtime's KrollInvocation: one call from a script into a proxy.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

public class KrollInvocation {
	private final KrollProxy proxy;
	private final List<KrollArgument> arguments = new ArrayList<KrollArgument>();

	public KrollInvocation(KrollProxy proxy) {
		this.proxy = proxy;
	}

	public KrollProxy getProxy() {
		return proxy;
	}

	public void addArgument(KrollArgument argument) {
		arguments.add(argument);
	}
}
