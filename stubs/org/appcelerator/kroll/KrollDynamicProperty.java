// Stand-in for the runtime's KrollDynamicProperty: a property whose reads and writes call native code.
package org.appcelerator.kroll;

public abstract class KrollDynamicProperty {
	protected final String name;
	protected final boolean readable, writable;
	protected KrollConverter javascriptConverter, nativeConverter;

	public KrollDynamicProperty(String name, boolean readable, boolean writable, boolean retain) {
		this.name = name;
		this.readable = readable;
		this.writable = writable;
	}

	public abstract Object dynamicGet(KrollInvocation invocation);

	public abstract void dynamicSet(KrollInvocation invocation, Object value);

	public void setJavascriptConverter(KrollConverter converter) {
		javascriptConverter = converter;
	}

	public void setNativeConverter(KrollConverter converter) {
		nativeConverter = converter;
	}
}
