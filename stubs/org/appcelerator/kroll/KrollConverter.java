// Stand-in for the runtime's KrollConverter: turns values between their script and Java forms.
package org.appcelerator.kroll;

import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class KrollConverter {
	private static final KrollConverter INSTANCE = new KrollConverter();

	public static KrollConverter getInstance() {
		return INSTANCE;
	}

	/** Java value to script value: the booleans, numbers and strings that bindings return pass as they are. */
	public Object convertNative(KrollInvocation invocation, Object value) {
		// Every value, maps and arrays too, passes unchanged in this stub; the runtime's converter
		// turns those into script objects.
		return value;
	}

	/** Script value to the Java type a binding asks for; undefined and null give null. */
	public Object convertJavascript(KrollInvocation invocation, Object value, Class<?> type) {
		if (value == null || value instanceof Undefined) {
			return null;
		}
		if (type == Boolean.class) {
			return ScriptRuntime.toBoolean(value);
		}
		if (type == KrollDict.class) {
			KrollDict dict = new KrollDict();
			if (value instanceof Scriptable) {
				Scriptable object = (Scriptable) value;
				for (Object id : object.getIds()) {
					dict.put(String.valueOf(id), object.get(String.valueOf(id), object));
				}
			}
			return dict;
		}
		return value;
	}
}
