/*
 * Starts the app's tab interface: the top-level script (functionId 0) includes the shared scripts,
 * creates tabGroup, fills it through addTab (functionId 1) and opens it, then may open the help
 * window inside the Search tab. The script and addTab are both instances of this one class, and
 * call routes each instance to its body by functionId. addTab must be bound in scope before the
 * script body calls it by name, which runScript does first. The script's variables live in the
 * scope passed to exec, so addTab finds tabGroup there when it runs.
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
 * Compiled form of appAndroid.js, which app.js includes on every platform but the iPhone: it
 * includes the shared scripts once, builds and opens the tab group, and opens the help window at
 * start while its switch is on. functionId 0 is the top-level script and 1 is addTab.
 */
public class appAndroid extends NativeFunction implements Script
{
	/**
	 * Share of platformHeight given to the help view; with platformHeight 480 the height passed is
	 * 480 × 0.95 = 456.
	 */
	private static Double helpHeight = OptRuntime.wrapDouble(0.95);
	/**
	 * On addTab, the top-level instance that created it; null on the top-level instance itself.
	 */
	private appAndroid enclosingScript;
	/**
	 * Selects the body that call runs: 1 runs addTab, and 0 or any other value runs the script.
	 */
	private int functionId;

	/**
	 * Runs the top-level code in scope; when entered through exec, thisObj is that same scope.
	 */
	private static Object runScript(appAndroid function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares the script's variables, as named by getParamOrVarName, in scope before any of
		// them is assigned.
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		// addTab is built and bound as a function statement (initFunction type 1) before the body
		// runs, so the calls by name below find it.
		appAndroid addTabFn = new appAndroid(scope, cx, 1);
		addTabFn.enclosingScript = function;
		OptRuntime.initFunction(addTabFn, 1, scope, cx);
		// Included once here, in this context, so that the indicator and push listeners are
		// registered once for the whole application.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "iJS/include/common.js", cx, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "iJS/include/indicator.js", cx, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "iJS/include/helpView.js", cx, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "iJS/include/PushNotification.js", cx, scope);
		// tabGroup must exist before the first addTab call, because addTab adds each tab to it by
		// name.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tabGroup"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTabGroup", cx, scope), cx, scope, "tabGroup");
		// Only the Search tab is kept, because the help window is opened inside it later.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tabSearch"), OptRuntime.callName(new Object[] { "Search", "iJS/Search/searchview.js" }, "addTab", cx, scope), cx, scope, "tabSearch");
		// The other tabs' return values are dropped; tabs are added to tabGroup in the order of
		// these calls.
		OptRuntime.callName(new Object[] { "Shortlist", "iJS/Shortlist/shortlist.js" }, "addTab", cx, scope);
		OptRuntime.callName(new Object[] { "The team", "iJS/Theteam/contacts.js" }, "addTab", cx, scope);
		OptRuntime.callName(new Object[] { "About us", "iJS/Aboutus/aboutus.js" }, "addTab", cx, scope);
		OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "tabGroup"), "open", cx, scope);
		// Loose != false: the help shows until its "Display this alert?" switch has stored false.
		if (!ScriptRuntime.eq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "getBool", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "flagHelp", cx, scope), Boolean.FALSE))
		{
			// The help view factory receives the scaled height (456 when platformHeight is 480)
			// and 0; winHelp is kept in scope for the open call below.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "winHelp"), OptRuntime.callName(new Object[] { ScriptRuntime.wrapNumber(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(helpHeight)), OptRuntime.zeroObj }, "createIphoneHelpView", cx, scope), cx, scope, "winHelp");
			// The help opens animated in the Search tab, and the script's result is whatever that
			// open returns; when the switch has stored false the result is undefined.
			return OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "tabSearch"), "open", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "winHelp"), ScriptRuntime.newObjectLiteral(new Object[] { "animated" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, scope), cx, scope);
		}
		return Undefined.instance;
	}

	/**
	 * addTab(title, url): a tab whose window runs the screen script at url, added to tabGroup.
	 */
	private static Object addTab(appAndroid function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Each call gets a fresh activation holding title and url from args plus the locals win
		// and tab; its parent is the script scope, so tabGroup, backColor and navColor resolve
		// there.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		// The finally block leaves the activation on every path, keeping the context's activation
		// stack balanced even when a Titanium call throws.
		try {
			// Every tab's window is locked to portrait and loads its screen from url.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "win"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createWindow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "url", "title", "backgroundColor", "barColor", "orientationModes" }, new Object[] { ScriptRuntime.name(cx, activation, "url"), ScriptRuntime.name(cx, activation, "title"), ScriptRuntime.name(cx, activation, "backColor"), ScriptRuntime.name(cx, activation, "navColor"), OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "PORTRAIT", cx, activation) }, null, 0, cx, activation) }, new int[] { 0, 0, 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "win");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "tab"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createTab", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "window" }, new Object[] { ScriptRuntime.name(cx, activation, "title"), ScriptRuntime.name(cx, activation, "win") }, new int[] { 0, 0 }, cx, activation), cx, activation), cx, activation, "tab");
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "tabGroup"), "addTab", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "tab"), cx, activation);
			// tab is read back from the activation by name and returned; this is how the script
			// obtains tabSearch.
			return ScriptRuntime.name(cx, activation, "tab");
		} finally { ScriptRuntime.exitActivationFunction(cx); }
	}

	public appAndroid()
	{
		this.functionId = 0;
	}

	public appAndroid(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		initScriptFunction(cx, scope);
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// With no top call in progress, doTopCall sets one up and calls back into this method,
		// which then reaches the switch.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		switch (this.functionId)
		{
		case 1:
			return addTab(this, cx, scope, thisObj, args);
		}
		return runScript(this, cx, scope, thisObj, args);
	}

	/**
	 * Script entry: scope also serves as thisObj, and args is null, which the top-level body never
	 * reads.
	 */
	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	public String getFunctionName()
	{
		switch (this.functionId)
		{
		case 1:
			return "addTab";
		}
		return "";
	}

	/**
	 * 0 is Rhino's default language version.
	 */
	public int getLanguageVersion()
	{
		return 0;
	}

	/**
	 * addTab takes title and url; the script takes no parameters.
	 */
	public int getParamCount()
	{
		switch (this.functionId)
		{
		case 1:
			return 2;
		}
		return 0;
	}

	/**
	 * Both functions report 4, matching the four names getParamOrVarName gives each of them.
	 */
	public int getParamAndVarCount()
	{
		switch (this.functionId)
		{
		case 1:
			return 4;
		}
		return 4;
	}

	/**
	 * addTab: title and url, then its locals win and tab. The script: tabGroup, tabSearch,
	 * winHelp and addTab.
	 */
	public String getParamOrVarName(int index)
	{
		switch (this.functionId)
		{
		case 1:
			switch (index)
			{
			case 1:
				return "url";
			case 2:
				return "win";
			case 3:
				return "tab";
			}
			return "title";
		}
		switch (index)
		{
		case 1:
			return "tabSearch";
		case 2:
			return "winHelp";
		case 3:
			return "addTab";
		}
		return "tabGroup";
	}

	/**
	 * No parameter or variable is const.
	 */
	public boolean getParamOrVarConst(int index)
	{
		return false;
	}

	/**
	 * Hands a fresh top-level instance (functionId 0) to TiScriptRunner.main.
	 */
	public static void main(String[] args)
	{
		TiScriptRunner.main(new appAndroid(), args);
	}
}
