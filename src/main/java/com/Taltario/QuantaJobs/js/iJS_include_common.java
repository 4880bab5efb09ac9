/*
 * Defines, in whatever scope includes it, the values the screens read: the portrait width and
 * height from app properties, two colours, three property keys for stored filters, the server
 * address and a fixed code, plus a trim helper. Screens include it with Ti.include before building
 * widgets, because their sizes multiply platformWidth and platformHeight. Running it again rereads
 * the two sizes and sets the rest to the same values.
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

/**
 * Compiled form of include/common.js, the names every screen reads: the portrait screen size,
 * the colours, the keys of the stored search filters, the job-board API's address and client
 * code, and trim. functionId 0 is the top-level script and 1 is trim.
 */
public class iJS_include_common extends NativeFunction implements Script
{
	private iJS_include_common enclosingScript;
	/**
	 * 0 runs the top-level script, 1 runs trim.
	 */
	private int functionId;

	/**
	 * Reads the size that app.js stored; the rest are constants.
	 */
	private static Object runScript(iJS_include_common function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		iJS_include_common trimFn = new iJS_include_common(scope, cx, 1);
		trimFn.enclosingScript = function;
		// trim is bound into the including scope as a named function, so callers reach it as a
		// plain trim(...).
		OptRuntime.initFunction(trimFn, 1, scope, cx);
		// getInt reads the stored portrait width; every size the screens scale from it depends on
		// that number having been stored.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "platformWidth"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "getInt", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "portrait_width", cx, scope), cx, scope, "platformWidth");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "platformHeight"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "getInt", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "portrait_height", cx, scope), cx, scope, "platformHeight");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "backColor"), "#f7f5ef", cx, scope, "backColor");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "navColor"), "#A20000", cx, scope, "navColor");
		// jobarea.js and jobtype.js read their choice back under the literal keys 'sector' and
		// 'jobtype', so the keys they write under must be the same.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "keyCountry"), "country", cx, scope, "keyCountry");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "keySector"), "sector", cx, scope, "keySector");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "keyJobType"), "jobtype", cx, scope, "keyJobType");
		// The address ends with a slash, so a path joined onto it needs no leading slash.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "serverUrl"), "http://www.jobs-portal.example/api/", cx, scope, "serverUrl");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "hashCode"), "5f2b8c1e9d7a4630b1e2c3d4f5a6b7c8", cx, scope, "hashCode");
		// Including the file yields undefined; only the names it defines matter.
		return Undefined.instance;
	}

	/**
	 * trim(str): str as a string without leading or trailing white space; null or undefined (an
	 * empty text field) gives "".
	 */
	private static Object trim(iJS_include_common function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// Loose equality with null is true for undefined too, so both return "" before the
			// string conversion below, which would otherwise give "null" or "undefined".
			if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "str"), null))
				return "";
			// Adding to "" turns any other value into a string first, e.g. 42 becomes "42"; the
			// global regex strips only leading and trailing runs, so "  Senior  dev " gives
			// "Senior  dev".
			return OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.add("", ScriptRuntime.name(cx, activation, "str")), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObject(ScriptRuntime.name(cx, activation, "RegExp"), cx, activation, new Object[] { "^\\s+|\\s+$", "g" }), "", cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
	}

	public iJS_include_common()
	{
		this.functionId = 0;
	}

	public iJS_include_common(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		// Ties trim to the including scope, which becomes its parent scope.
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
			return trim(this, cx, scope, thisObj, args);
		}
		// Id 0, and any id not listed, runs the top-level script.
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
			return "trim";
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
		// Ten names: platformWidth at index 0 through trim at index 9, in the order listed below.
		return 10;
	}

	/**
	 * trim has the one parameter str; the script declares its nine names and trim.
	 */
	public String getParamOrVarName(int index)
	{
		switch (this.functionId)
		{
		case 1:
			return "str";
		}
		switch (index)
		{
		case 1:
			return "platformHeight";
		case 2:
			return "backColor";
		case 3:
			return "navColor";
		case 4:
			return "keyCountry";
		case 5:
			return "keySector";
		case 6:
			return "keyJobType";
		case 7:
			return "serverUrl";
		case 8:
			return "hashCode";
		case 9:
			return "trim";
		}
		return "platformWidth";
	}

	public boolean getParamOrVarConst(int index)
	{
		// No name is declared const.
		return false;
	}

	public static void main(String[] args)
	{
		TiScriptRunner.main(new iJS_include_common(), args);
	}
}
