// Stand-in for the runtime's KrollBindingUtils: argument checks used by generated bindings.
package org.appcelerator.kroll.util;

public class KrollBindingUtils {
	public static void assertRequiredArgs(Object[] args, int count, String methodName) {
		if (args == null || args.length < count) {
			throw new IllegalArgumentException(methodName + ": Invalid number of arguments. Expected "
					+ count + " but got " + (args == null ? 0 : args.length));
		}
	}
}
