// Stand-in for the runtime's TiScriptRunner: finds the compiled class of a script under the
// resources root (path "iJS/Search/searchview.js" is class <package>.js.iJS_Search_searchview)
// and runs it in a script context.
package org.appcelerator.titanium;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.optimizer.OptRuntime;

public final class TiScriptRunner {
	private TiScriptRunner() {
	}

	/** Runs one compiled script on its own in a fresh context and standard scope. */
	public static void main(Script script, String[] args) {
		OptRuntime.main(script, args);
	}

	static String className(TiContext context, String path) {
		String name = path.endsWith(".js") ? path.substring(0, path.length() - 3) : path;
		return context.getTiApp().getPackageName() + ".js." + name.replace('/', '_');
	}

	public static boolean exists(TiContext context, String path) {
		try {
			Class.forName(className(context, path));
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/** Runs the script at a resources path in the context's scope and gives its result. */
	public static Object run(TiContext context, String path) {
		Script script;
		try {
			script = (Script) Class.forName(className(context, path)).getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			throw ScriptRuntime.constructError("Error", "Script not found: " + path + " (no class " + className(context, path) + ")");
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		Context cx = Context.enter();
		context.enterFolder(path);
		try {
			return script.exec(cx, context.getScope());
		} finally {
			context.exitFolder();
			Context.exit();
		}
	}
}
