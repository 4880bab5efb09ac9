/*
 * Builds a modal loading overlay for a Titanium app and wires it to app-wide events. Running the
 * top-level script defines showIndicator and hideIndicator in scope, resets the shared variables
 * indWin, actWin and indicatorShowing, and registers two anonymous listeners for the
 * "show_indicator" and "hide_indicator" events on Titanium.App. One class stands for all five
 * JavaScript functions: functionId picks which body call runs (0 the top-level script, 1
 * showIndicator, 2 hideIndicator, 3 and 4 the listeners). The functions share state only through
 * the scope variables indWin, actInd and indicatorShowing, which they look up by name. The show
 * listener hides any indicator still showing before opening a new one.
 */
package com.Taltario.QuantaJobs.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class iJS_include_indicator extends NativeFunction implements Script
{
	/**
	 * Sizes fed into the object literals in showIndicator: a 480 by 320 window, a 50 by 125 view
	 * with corner radius 10 and opacity 0.7, font size 15 and indicator width 210.
	 */
	private static Integer windowHeight = new Integer(480);
	private static Integer windowWidth = new Integer(320);
	private static Integer viewHeight = new Integer(50);
	private static Integer viewWidth = new Integer(125);
	private static Integer borderRadius = new Integer(10);
	private static Double opacity = OptRuntime.wrapDouble(0.7);
	private static Integer fontSize = new Integer(15);
	private static Integer indicatorWidth = new Integer(210);
	/**
	 * Set by runScript on each nested function to the top-level instance that created it.
	 */
	private iJS_include_indicator enclosingScript;
	private Object[] regExps;
	/**
	 * Chooses the body that call runs and the answers of the metadata getters below.
	 */
	private int functionId;

	/**
	 * Order matters: initScript runs first so the declared names exist in scope before the
	 * assignments and listener registrations below. Only ids 1 and 2 are bound to names through
	 * initFunction. Listeners 3 and 4 exist only as arguments to addEventListener, and the result
	 * of the second registration is returned.
	 */
	private static Object runScript(iJS_include_indicator function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		iJS_include_indicator showIndicatorFn = new iJS_include_indicator(scope, cx, 1);
		showIndicatorFn.enclosingScript = function;
		OptRuntime.initFunction(showIndicatorFn, 1, scope, cx);
		iJS_include_indicator hideIndicatorFn = new iJS_include_indicator(scope, cx, 2);
		hideIndicatorFn.enclosingScript = function;
		OptRuntime.initFunction(hideIndicatorFn, 1, scope, cx);
		// Starting from null windows and a false flag means hideIndicator does nothing until a
		// show has run.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "indWin"), null, cx, scope, "indWin");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "actWin"), null, cx, scope, "actWin");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "indicatorShowing"), Boolean.FALSE, cx, scope, "indicatorShowing");
		Callable addShowListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "App", cx, scope), "addEventListener", cx, scope);
		// lastStoredScriptable returns the receiver (Titanium.App) saved by the preceding
		// getPropFunctionAndThis, so it must be read before any other lookup replaces it.
		Scriptable showApp = ScriptRuntime.lastStoredScriptable(cx);
		iJS_include_indicator showListener = new iJS_include_indicator(scope, cx, 3);
		showListener.enclosingScript = function;
		OptRuntime.call2(addShowListener, showApp, "show_indicator", showListener, cx, scope);
		Callable addHideListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "App", cx, scope), "addEventListener", cx, scope);
		Scriptable hideApp = ScriptRuntime.lastStoredScriptable(cx);
		iJS_include_indicator hideListener = new iJS_include_indicator(scope, cx, 4);
		hideListener.enclosingScript = function;
		return OptRuntime.call2(addHideListener, hideApp, "hide_indicator", hideListener, cx, scope);
	}

	/**
	 * Uses its parent scope as the activation, so the writes to indicatorShowing, indWin and
	 * actInd land in the shared variables that hideIndicator reads. A missing title argument is
	 * padded to undefined.
	 */
	private static Object showIndicator(iJS_include_indicator function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = function.getParentScope();
		Object[] elem = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
		Object title = elem[0];
		ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "indicatorShowing"), Boolean.TRUE, cx, activation, "indicatorShowing");
		// Creates a transparent window with zIndex 0 and stores it in indWin. indView stays a Java
		// local, while actInd and indWin are read back by name below because they live in scope.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "indWin"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createWindow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "backgroundColor", "height", "width", "zIndex" }, new Object[] { "transparent", windowHeight, windowWidth, OptRuntime.zeroObj  }, new int[] { 0, 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "indWin");
		Object indView = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createView", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "width", "borderRadius", "opacity" }, new Object[] { viewHeight, viewWidth, borderRadius, opacity }, new int[] { 0, 0, 0, 0 }, cx, activation), cx, activation);
		// Builds the activity indicator with the PLAIN iPhone style, white bold Helvetica Neue
		// text and the title as its message.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "actInd"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createActivityIndicator", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "style", "font", "color", "message", "width" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "iPhone", cx, activation), "ActivityIndicatorStyle", cx, activation), "PLAIN", cx, activation), ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize", "fontWeight" }, new Object[] { "Helvetica Neue", fontSize, "bold" }, new int[] { 0, 0, 0 }, cx, activation), "white", title, indicatorWidth }, new int[] { 0, 0, 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "actInd");
		// Nests the indicator in the view and the view in the window, then shows the indicator and
		// opens the window.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(indView, "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "actInd"), cx, activation);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "indWin"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), indView, cx, activation);
		OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "actInd"), "show", cx, activation);
		OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "indWin"), "open", cx, activation);
		return Undefined.instance;
	}

	/**
	 * Acts only when indicatorShowing == true (loose equality). It hides actInd if truthy, closes
	 * indWin unless it is null or undefined, nulls it, then clears the flag, so a second call does
	 * nothing. actInd is not cleared and keeps the last indicator.
	 */
	private static Object hideIndicator(iJS_include_indicator function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = function.getParentScope();
		if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "indicatorShowing"), Boolean.TRUE))
		{
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "actInd")))
				OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "actInd"), "hide", cx, activation);
			Object win = ScriptRuntime.name(cx, activation, "indWin");
			if ((win != null) && (win != Undefined.instance))
			{
				OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "indWin"), "close", cx, activation);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "indWin"), null, cx, activation, "indWin");
			}
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "indicatorShowing"), Boolean.FALSE, cx, activation, "indicatorShowing");
		}
		return Undefined.instance;
	}

	/**
	 * Handles "show_indicator" with event object e. A missing title is written onto e itself as
	 * "Loading... " and read back, so fireEvent("show_indicator", {}) shows "Loading... ". Both
	 * functions are called by name through scope.
	 */
	private static Object showIndicatorListener(iJS_include_indicator function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = function.getParentScope();
		Object[] elem = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
		Object e = elem[0];
		Object title = ScriptRuntime.getObjectProp(e, "title", cx, activation);
		if ((title == null) || (title == Undefined.instance)) {
			ScriptRuntime.setObjectProp(e, "title", "Loading... ", cx);
		}
		// Closing the current window first avoids leaving an earlier overlay open under the new
		// one.
		if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "indicatorShowing"), Boolean.TRUE))
			OptRuntime.callName0("hideIndicator", cx, activation);
		OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(e, "title", cx, activation) }, "showIndicator", cx, activation);
		return Undefined.instance;
	}

	/**
	 * Handles "hide_indicator" and ignores its event argument.
	 */
	private static Object hideIndicatorListener(iJS_include_indicator function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = function.getParentScope();
		Object[] elem = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
		Object e = elem[0];
		OptRuntime.callName0("hideIndicator", cx, activation);
		return Undefined.instance;
	}

	public iJS_include_indicator()
	{
		this.functionId = 0;
	}

	/**
	 * Every init helper runs the same initScriptFunction. The default branch covers id 1 and any
	 * unlisted id.
	 */
	public iJS_include_indicator(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		switch (this.functionId)
		{
		case 2:
			initHideIndicator(cx, scope);
			break;
		case 3:
			initShowIndicatorListener(cx, scope);
			break;
		case 4:
			initHideIndicatorListener(cx, scope);
			break;
		default:
			initShowIndicator(cx, scope);
		}
	}

	private final void initShowIndicator(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initHideIndicator(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initShowIndicatorListener(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initHideIndicatorListener(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	/**
	 * Without an active top call, doTopCall wraps the invocation and comes back into call. Ids
	 * other than 1 to 4, including 0, run the top-level script.
	 */
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		switch (this.functionId)
		{
		case 1:
			return showIndicator(this, cx, scope, thisObj, args);
		case 2:
			return hideIndicator(this, cx, scope, thisObj, args);
		case 3:
			return showIndicatorListener(this, cx, scope, thisObj, args);
		case 4:
			return hideIndicatorListener(this, cx, scope, thisObj, args);
		}
		return runScript(this, cx, scope, thisObj, args);
	}

	/**
	 * Runs as a script with scope as both scope and this and no arguments, so an id 0 instance
	 * reaches runScript.
	 */
	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	public int getLanguageVersion()
	{
		return 0;
	}

	public int getParamCount()
	{
		switch (this.functionId)
		{
		case 1:
			return 1;
		case 2:
			return 0;
		case 3:
			return 1;
		case 4:
			return 1;
		}
		return 0;
	}

	/**
	 * Counts match getParamOrVarName: the top-level script declares 6 names, showIndicator has
	 * title and indView, and each listener has e.
	 */
	public int getParamAndVarCount()
	{
		switch (this.functionId)
		{
		case 1:
			return 2;
		case 2:
			return 0;
		case 3:
			return 1;
		case 4:
			return 1;
		}
		return 6;
	}

	/**
	 * For the top-level script, index 0 and any index above 5 give indWin, and 1 to 5 give actWin,
	 * actInd, indicatorShowing, showIndicator and hideIndicator.
	 */
	public String getParamOrVarName(int index)
	{
		switch (this.functionId)
		{
		case 1:
			switch (index)
			{
			case 1:
				return "indView";
			}
			return "title";
		case 2:
			return null;
		case 3:
			return "e";
		case 4:
			return "e";
		}
		switch (index)
		{
		case 1:
			return "actWin";
		case 2:
			return "actInd";
		case 3:
			return "indicatorShowing";
		case 4:
			return "showIndicator";
		case 5:
			return "hideIndicator";
		}
		return "indWin";
	}

	public boolean getParamOrVarConst(int index)
	{
		switch (this.functionId)
		{
		case 1:
			switch (index)
			{
			}
			return false;
		case 2:
			return false;
		case 3:
			return false;
		case 4:
			return false;
		}
		switch (index)
		{
		}
		return false;
	}

	/**
	 * The two listeners are anonymous, so they report an empty name.
	 */
	public String getFunctionName()
	{
		switch (this.functionId)
		{
		case 1:
			return "showIndicator";
		case 2:
			return "hideIndicator";
		case 3:
			return "";
		case 4:
			return "";
		}
		return "";
	}

	/**
	 * Hands a top-level (id 0) instance to TiScriptRunner.
	 */
	public static void main(String[] args)
	{
		TiScriptRunner.main(new iJS_include_indicator(), args);
	}
}
