/*
 * Loads a URL over HTTP in a Titanium app. The top-level script only defines loadUrl. Each loadUrl
 * call creates an HTTP client in xhr5, attaches an onload handler (id 2) and an onerror handler
 * (id 3), then sends a GET for the url. A status of 200 passes the trimmed response text to
 * loadRows, any other status shows an alert dialog, and a network error alerts and fires the
 * "hide_indicator" app event. trim, loadRows and alert are resolved by name in scope only when a
 * response arrives.
 */
package com.Taltario.QuantaJobs.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class iJS_preload extends NativeFunction implements Script
{
	/**
	 * Compared with loose equality to the client's status, so a string "200" also counts as
	 * success.
	 */
	private static Integer okStatus = new Integer(200); 
	private iJS_preload enclosingScript;
	private Object[] regExps; 
	private int functionId; 

	private static Object loadUrl(iJS_preload function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// A fresh activation holds url and xhr5 for each call, and enterActivationFunction is
		// paired with the exit in finally even if a call throws.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			 // Logs the requested url through Ti.API.info before the request.
			 OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
					 ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add(
							"\nloadUrl triggered : url : ", ScriptRuntime.name(cx, activation, "url")), cx, activation);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "xhr5"), (OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "Network", cx, activation), "createHTTPClient", cx, activation)), cx, activation, "xhr5"); 
			Object loadClient = ScriptRuntime.name(cx, activation, "xhr5");
			// Both handlers get this call's activation as their parent scope.
			iJS_preload onLoadFn = new iJS_preload(activation, cx, 2);
			onLoadFn.enclosingScript = function.enclosingScript;
			ScriptRuntime.setObjectProp(loadClient, "onload", onLoadFn, cx);
			Object errorClient = ScriptRuntime.name(cx, activation, "xhr5");
			iJS_preload onErrorFn = new iJS_preload(activation, cx, 3);
			onErrorFn.enclosingScript = function.enclosingScript;
			ScriptRuntime.setObjectProp(errorClient, "onerror", onErrorFn, cx);
			// The handlers are attached before open and send, so the client already has them when
			// the request starts.
			OptRuntime.call2((ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "xhr5"), "open", cx, activation)), ScriptRuntime.lastStoredScriptable(cx), "GET",ScriptRuntime.name(cx, activation, "url"), cx, activation);
			OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "xhr5"), "send", cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
		return Undefined.instance;
	}

	/**
	 * Reads status and responseText from thisObj, the object the client invokes the callback on,
	 * not from xhr5.
	 */
	private static Object onLoadHandler(iJS_preload function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = function.getParentScope();
		if (!(ScriptRuntime.eq(ScriptRuntime.getObjectProp(thisObj, "status", cx), okStatus)))
			OptRuntime.callProp0(
					(OptRuntime.call1(
							ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createAlertDialog", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "message" }, new Object[] { "Sorry!", "There was a problem on loading url" }, new int[] { 0, 0 }, cx, activation), cx, activation)), "show", cx, activation);
		else
			OptRuntime.callName(new Object[] { OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(thisObj, "responseText", cx) }, "trim", cx, activation) }, "loadRows", cx, activation);
		return Undefined.instance;
	}

	/**
	 * Fires "hide_indicator" so a loading overlay opened for this request is closed after a failed
	 * connection.
	 */
	private static Object onErrorHandler(iJS_preload function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = function.getParentScope();
		OptRuntime.callName(new Object[] { "No Data Connection" }, "alert", cx, activation);
		OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis((ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation)), "fireEvent", cx, activation)), ScriptRuntime.lastStoredScriptable(cx), "hide_indicator", cx, activation);
		return Undefined.instance;
	}

	/**
	 * Defines loadUrl in scope without sending any request.
	 */
	private static Object runScript(iJS_preload function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		iJS_preload loadUrlFn = new iJS_preload(scope, cx, 1);
		loadUrlFn.enclosingScript = function;
		OptRuntime.initFunction(loadUrlFn, 1, scope, cx);
		return Undefined.instance;
	}

	public iJS_preload()
	{
		this.functionId = 0;
	}

	/**
	 * Every init helper runs the same initScriptFunction. The default branch covers id 1 and any
	 * unlisted id.
	 */
	public iJS_preload(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		switch (this.functionId)
		{
		case 2:
			initOnLoadHandler(cx, scope);
			break;
		case 3:
			initOnErrorHandler(cx, scope);
			break;
		default:
			initLoadUrl(cx, scope);
		}
	}

	private final void initLoadUrl(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initOnLoadHandler(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initOnErrorHandler(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	/**
	 * Without an active top call, doTopCall wraps the invocation and comes back into call. Ids
	 * other than 1 to 3 run the top-level script.
	 */
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		switch (this.functionId)
		{
		case 1:
			return loadUrl(this, cx, scope, thisObj, args);
		case 2:
			return onLoadHandler(this, cx, scope, thisObj, args);
		case 3:
			return onErrorHandler(this, cx, scope, thisObj, args);
		}
		return runScript(this, cx, scope, thisObj, args);
	}

	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	public String getFunctionName()
	{
		switch (this.functionId)
		{
		case 1:
			return "loadUrl";
		case 2:
			return "";
		case 3:
			return "";
		}
		return "";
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
			return 0;
		}
		return 0;
	}

	public int getParamAndVarCount()
	{
		switch (this.functionId)
		{
		case 1:
			return 2;
		case 2:
			return 1;
		case 3:
			return 0;
		}
		return 1;
	}

	/**
	 * loadUrl names url at index 0 and xhr5 at index 1. The onload handler reports typesXML, and
	 * the top-level script reports loadUrl.
	 */
	public String getParamOrVarName(int index)
	{
		switch (this.functionId)
		{
		case 1:
			switch (index)
			{
			case 1:
				return "xhr5";
			}
			return "url";
		case 2:
			return "typesXML";
		case 3:
			return null;
		}
		return "loadUrl";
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
		}
		return false;
	}

	/**
	 * Hands a top-level (id 0) instance to TiScriptRunner.
	 */
	public static void main(String[] args)
	{
		TiScriptRunner.main(new iJS_preload(), args);
	}
}
