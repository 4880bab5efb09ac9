// Stand-in for the runtime's KrollDict: the Java view of a JavaScript object literal.
package org.appcelerator.kroll;

import java.util.HashMap;

/**
 * Lacks the runtime KrollDict's typed getters such as getString.
 */
public class KrollDict extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
