// Stand-in for the runtime's KrollMethod: a named native method that a binding serves to scripts.
package org.appcelerator.kroll;

public abstract class KrollMethod {
	protected final String name;

	public KrollMethod(String name) {
		this.name = name;
	}

	public abstract Object invoke(KrollInvocation invocation, Object[] args) throws Exception;
}
