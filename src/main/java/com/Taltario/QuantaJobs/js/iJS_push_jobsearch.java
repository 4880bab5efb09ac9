/*
 * Turns the job-search screen into an alert screen: it pulls Search/jobsearch.js's code and names
 * into this window's scope, then listens on Ti.App for the app-wide loadNewJobs event. Each event
 * calls loadJobs with the string stored in the Extra property, so whoever fires the event must
 * store that property first. Nothing is loaded until the first event arrives.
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

/**
 * Compiled form of push/jobsearch.js, the "New Job Alerts" window that PushNotification.js
 * opens: the job list of Search/jobsearch.js, loaded on the loadNewJobs event with the filter
 * that the push message carried (stored as the Extra property). functionId 0 is the top-level
 * script and 1 the loadNewJobs listener.
 */
public class iJS_push_jobsearch extends NativeFunction implements Script
{
	private iJS_push_jobsearch enclosingScript;
	private int functionId;

	private static Object runScript(iJS_push_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		// The include must run before the listener is added, because the listener calls loadJobs
		// by name in this scope.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../Search/jobsearch.js", cx, scope);
		// PushNotification.js fires loadNewJobs when this window opens, and again for each new
		// message viewed while it is open.
		Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "addEventListener", cx, scope);
		// lastStoredScriptable holds the Ti.App object just looked up, which is used as this for
		// addEventListener.
		Scriptable app = ScriptRuntime.lastStoredScriptable(cx);
		iJS_push_jobsearch listener = new iJS_push_jobsearch(scope, cx, 1);
		listener.enclosingScript = function;
		// The registration call's result becomes the script's result.
		return OptRuntime.call2(addEventListener, app, "loadNewJobs", listener, cx, scope);
	}

	private static Object onLoadNewJobs(iJS_push_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The listener's parent scope is the script scope it was made in, so loadJobs and Ti
		// resolve there; no activation is created because the event argument e is never read.
		Scriptable activation = function.getParentScope();
		// Extra is read afresh on every event, so each alert loads with the value stored most
		// recently; loadJobs' own result is dropped.
		OptRuntime.callName(new Object[] { OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "Extra", cx, activation) }, "loadJobs", cx, activation);
		return Undefined.instance;
	}

	public iJS_push_jobsearch()
	{
		this.functionId = 0;
	}

	public iJS_push_jobsearch(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		// Ties the listener to the script scope, which becomes its parent scope.
		initScriptFunction(cx, scope);
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Without a top-level call on this context, doTopCall sets one up and calls back in here
		// before the switch runs.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		switch (this.functionId)
		{
		case 1:
			return onLoadNewJobs(this, cx, scope, thisObj, args);
		}
		return runScript(this, cx, scope, thisObj, args);
	}

	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	public String getFunctionName()
	{
		// Both the script and the listener are anonymous.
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
		}
		return 0;
	}

	public int getParamAndVarCount()
	{
		switch (this.functionId)
		{
		case 1:
			return 1;
		}
		// The script declares no names of its own; the included file's names are not counted here.
		return 0;
	}

	public String getParamOrVarName(int index)
	{
		switch (this.functionId)
		{
		case 1:
			return "e";
		}
		// Only the listener has a name to report, its event argument e; the script has none and
		// gets null.
		return null;
	}

	public boolean getParamOrVarConst(int index)
	{
		return false;
	}

	public static void main(String[] args)
	{
		TiScriptRunner.main(new iJS_push_jobsearch(), args);
	}
}
