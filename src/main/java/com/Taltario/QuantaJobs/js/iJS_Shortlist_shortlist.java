/*
 * Builds the Shortlist tab's screen: the top-level run makes a table and an Apply button in the
 * current window, then registers a click handler and a focus handler. Each handler is a new
 * instance of this class, and its functionId picks which body call runs. Every focus runs
 * loadRows, which rereads the stored list into the script-wide arrShortlist and fills the table
 * through createRow. The Apply handler only reads arrShortlist, so it sends whatever the last
 * focus loaded; before the first focus the list is the empty array set at start. All sizes are
 * fractions of platformWidth and platformHeight, which the included common.js must define before
 * anything is scaled.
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
 * Compiled form of Shortlist/shortlist.js, the Shortlist tab's screen: the jobs of the
 * 'shortlist' property (a list of {id, title}), or one row saying it is empty, rebuilt each time
 * the window gets focus; Apply opens sendApplication.js for all of them. functionId 0 is the
 * top-level script, 1 createRow, 2 loadRows, 3 the Apply click handler, 4 the focus handler.
 */
public class iJS_Shortlist_shortlist extends NativeFunction implements Script
{
	/**
	 * Fractions of the screen size, applied through scaled when a widget is made so the layout
	 * follows the stored screen size, e.g. a platformHeight of 480 gives rows 480 × 0.083 = 39.84
	 * high.
	 */
	private static Double rowHeight = OptRuntime.wrapDouble(0.083);
	private static Double tableHeight = OptRuntime.wrapDouble(0.75);
	private static Double labelLeft = OptRuntime.wrapDouble(0.031);
	private static Double fontSize = OptRuntime.wrapDouble(0.05);
	private static Double buttonLeft = OptRuntime.wrapDouble(0.043);
	private static Double buttonWidth = OptRuntime.wrapDouble(0.94);
	private static Double buttonHeight = OptRuntime.wrapDouble(0.077);
	private static Double buttonBottom = OptRuntime.wrapDouble(0.03);
	private iJS_Shortlist_shortlist enclosingScript;
	/**
	 * Picks the body that call runs: 0 for the top-level script, 1 to 4 for the inner functions;
	 * it is fixed at construction.
	 */
	private int functionId;

	/**
	 * Looks the name up in scope at call time, converts it and the scale to numbers and returns
	 * their product, e.g. platformWidth 320 and buttonWidth 0.94 give 300.8; a name holding
	 * undefined yields NaN through toNumber.
	 */
	private static Object scaled(Context cx, Scriptable scope, String name, Double scale)
	{
		return OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, name)) * ScriptRuntime.toNumber(scale));
	}

	/**
	 * The table and the Apply button; the rows come with the window's focus.
	 */
	private static Object runScript(iJS_Shortlist_shortlist function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares the script's names in scope before any of them is assigned.
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		iJS_Shortlist_shortlist createRowFn = new iJS_Shortlist_shortlist(scope, cx, 1);
		createRowFn.enclosingScript = function;
		// initFunction binds createRow and loadRows into scope as named functions, which is how
		// loadRows later finds createRow and the focus handler finds loadRows by name.
		OptRuntime.initFunction(createRowFn, 1, scope, cx);
		iJS_Shortlist_shortlist loadRowsFn = new iJS_Shortlist_shortlist(scope, cx, 2);
		loadRowsFn.enclosingScript = function;
		OptRuntime.initFunction(loadRowsFn, 1, scope, cx);
		// win is the window this script runs in; both widgets and the focus handler hang on it.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "win");
		// common.js has to run here, before the table and button are built, because their sizes
		// read the platformWidth and platformHeight it defines.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../include/common.js", cx, scope);
		// Starts empty, so Apply does nothing until the first focus has loaded the stored list.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "arrShortlist"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "arrShortlist");
		// The table fills the top 75 percent of the screen, leaving the space below for the button
		// anchored to the bottom.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "top", "left", "height", "separatorColor", "backgroundColor" }, new Object[] { OptRuntime.zeroObj, OptRuntime.zeroObj, scaled(cx, scope, "platformHeight", tableHeight), "#e7e4e2", "transparent" }, new int[] { 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "tableview");
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "tableview"), cx, scope);
		// On a 320 by 480 screen the button is at left 13.76, 300.8 wide, 36.96 high and 14.4 up
		// from the bottom.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "btnApply"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "left", "width", "height", "bottom" }, new Object[] { "Apply", scaled(cx, scope, "platformWidth", buttonLeft), scaled(cx, scope, "platformWidth", buttonWidth), scaled(cx, scope, "platformHeight", buttonHeight), scaled(cx, scope, "platformHeight", buttonBottom) }, new int[] { 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "btnApply");
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "btnApply"), cx, scope);
		// The click handler is not bound as a named function; it is reached only through the
		// listener.
		iJS_Shortlist_shortlist applyFn = new iJS_Shortlist_shortlist(scope, cx, 3);
		applyFn.enclosingScript = function;
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "btnApply"), "addEventListener", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "click", applyFn, cx, scope);
		iJS_Shortlist_shortlist focusFn = new iJS_Shortlist_shortlist(scope, cx, 4);
		focusFn.enclosingScript = function;
		// Focus is what fills the table, so the window shows no rows until it first gets focus;
		// this listener call's return value becomes the script's result.
		return OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "addEventListener", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "focus", focusFn, cx, scope);
	}

	/**
	 * createRow(text): a row holding one label with the text.
	 */
	private static Object createRow(iJS_Shortlist_shortlist function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Runs in its own activation scope whose parent is the script scope, so row and label are
		// locals while Titanium and platformWidth resolve outward; exiting in finally keeps the
		// context's activation stack balanced even if a Titanium call throws.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createTableViewRow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundSelectedColor" }, new Object[] { scaled(cx, activation, "platformHeight", rowHeight), "transparent" }, new int[] { 0, 0 }, cx, activation), cx, activation), cx, activation, "row");
			// The label is as tall as the row and starts at its top, so its text sits within the
			// row; the font size follows the width, e.g. 320 × 0.05 = 16.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "label"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "color", "font", "text" }, new Object[] { scaled(cx, activation, "platformWidth", labelLeft), OptRuntime.zeroObj, scaled(cx, activation, "platformHeight", rowHeight), "#8c8186", ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" }, new Object[] { "Helvetica-Bold", scaled(cx, activation, "platformWidth", fontSize) }, new int[] { 0, 0 }, cx, activation), ScriptRuntime.name(cx, activation, "text") }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "label");
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "label"), cx, activation);
			return ScriptRuntime.name(cx, activation, "row");
		} finally { ScriptRuntime.exitActivationFunction(cx); }
	}

	/**
	 * loadRows(): reads the list again (a missing one is empty) and sets the table's rows.
	 */
	private static Object loadRows(iJS_Shortlist_shortlist function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// loadRows declares only data and i, so bind finds arrShortlist in the script scope
			// and this assignment replaces the shared list that the Apply handler reads.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "arrShortlist"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getList", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "shortlist", cx, activation), cx, activation, "arrShortlist");
			// Loose equality with null also catches undefined, so a list never stored becomes an
			// empty array instead of failing on length below.
			if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "arrShortlist"), null))
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "arrShortlist"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, activation), cx, activation, "arrShortlist");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, activation), cx, activation, "data");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "i"), OptRuntime.zeroObj, cx, activation, "i");
			// i runs from 0 to length - 1 and each job's title becomes a row at the same index,
			// e.g. two stored jobs fill data[0] and data[1].
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "arrShortlist"), "length", cx, activation))) {
				ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "data"), ScriptRuntime.name(cx, activation, "i"), OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "arrShortlist"), ScriptRuntime.name(cx, activation, "i"), cx, activation), "title", cx, activation) }, "createRow", cx, activation), cx);
				// Post-increments i in the activation.
				ScriptRuntime.nameIncrDecr(activation, "i", cx, 2);
			}
			// The placeholder row goes only into the table; arrShortlist stays empty, so Apply
			// still opens nothing.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "data"), "length", cx, activation), OptRuntime.zeroObj))
				ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "data"), OptRuntime.zeroObj, OptRuntime.callName(new Object[] { "Your shortlist is empty" }, "createRow", cx, activation), cx);
			// setData replaces every row, so repeated focus events do not pile up duplicate rows.
			return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "tableview"), "setData", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "data"), cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
	}

	/**
	 * Apply: with jobs on the list, opens sendApplication.js in this tab for all of them (the
	 * first as param_job); an empty list opens nothing.
	 */
	private static Object onApply(iJS_Shortlist_shortlist function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// Tests 0 < length, so a list found empty at the last focus opens nothing.
			if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "arrShortlist"), "length", cx, activation))) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "winApply"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createWindow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "url", "title", "backButtonTitle" }, new Object[] { "../sendApplication.js", "Apply", "Back" }, new int[] { 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "winApply");
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "winApply"), "param_from", "shortlist", cx);
				// The window gets a reference to the current array; loadRows assigns a new array
				// rather than editing this one, so a later reload leaves what this window holds
				// unchanged.
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "winApply"), "param_arrEmailId", ScriptRuntime.name(cx, activation, "arrShortlist"), cx);
				// Reads arrShortlist[0], which exists because the check above needs at least one
				// entry.
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "winApply"), "param_job", ScriptRuntime.getObjectIndex(ScriptRuntime.name(cx, activation, "arrShortlist"), 0.0, cx), cx);
				// Opening in the current tab stacks it above this window; when it closes, this
				// window gets focus again and the list is reloaded.
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "currentTab", cx, activation), "open", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "winApply"), ScriptRuntime.newObjectLiteral(new Object[] { "animated" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, activation), cx, activation);
			}
			// Returns undefined whether or not a window was opened.
			return Undefined.instance;
		} finally { ScriptRuntime.exitActivationFunction(cx); }
	}

	/**
	 * The window's focus (the tab chosen, or a window above it closed): loadRows().
	 */
	private static Object onFocus(iJS_Shortlist_shortlist function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The focus function was made with the script scope, so its parent scope is that scope and
		// loadRows is found there; no activation is built because the event argument is never
		// read.
		OptRuntime.callName0("loadRows", cx, function.getParentScope());
		return Undefined.instance;
	}

	/**
	 * Used for the top-level script: id 0, with the scope supplied later by exec or call.
	 */
	public iJS_Shortlist_shortlist()
	{
		this.functionId = 0;
	}

	/**
	 * For the inner functions: initScriptFunction ties the instance to the scope it was made in,
	 * which becomes its parent scope and where names such as createRow and loadRows resolve.
	 */
	public iJS_Shortlist_shortlist(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		initScriptFunction(cx, scope);
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Without a top-level call on this context, doTopCall sets one up and calls back in here,
		// so the switch below only runs with that in place.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		switch (this.functionId)
		{
		case 1:
			return createRow(this, cx, scope, thisObj, args);
		case 2:
			return loadRows(this, cx, scope, thisObj, args);
		case 3:
			return onApply(this, cx, scope, thisObj, args);
		case 4:
			return onFocus(this, cx, scope, thisObj, args);
		}
		// Id 0, and any id not listed, runs the top-level script.
		return runScript(this, cx, scope, thisObj, args);
	}

	public final Object exec(Context cx, Scriptable scope)
	{
		// Runs the top-level script with the scope as this and no arguments.
		return call(cx, scope, scope, null);
	}

	public String getFunctionName()
	{
		switch (this.functionId)
		{
		case 1:
			return "createRow";
		case 2:
			return "loadRows";
		}
		// The two handlers are anonymous, like the script, so they report an empty name.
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
		case 3:
		case 4:
			// One parameter for createRow's text and for the handlers' event argument; loadRows
			// and the script take none.
			return 1;
		}
		return 0;
	}

	/**
	 * Counts match the names below, parameters first and then locals, e.g. createRow's text, row
	 * and label make 3.
	 */
	public int getParamAndVarCount()
	{
		switch (this.functionId)
		{
		case 1:
			return 3;
		case 2:
			return 2;
		case 3:
			return 2;
		case 4:
			return 1;
		}
		return 6;
	}

	/**
	 * createRow: text, then row and label. loadRows: data and i (arrShortlist is the script's).
	 * The Apply handler: e and winApply; the focus handler: e. The script: win, arrShortlist,
	 * tableview, btnApply, createRow and loadRows.
	 */
	public String getParamOrVarName(int index)
	{
		switch (this.functionId)
		{
		case 1:
			switch (index)
			{
			case 1:
				return "row";
			case 2:
				return "label";
			}
			return "text";
		case 2:
			switch (index)
			{
			case 1:
				return "i";
			}
			return "data";
		case 3:
			switch (index)
			{
			case 1:
				return "winApply";
			}
			return "e";
		case 4:
			return "e";
		}
		switch (index)
		{
		case 1:
			return "arrShortlist";
		case 2:
			return "tableview";
		case 3:
			return "btnApply";
		case 4:
			return "createRow";
		case 5:
			return "loadRows";
		}
		return "win";
	}

	public boolean getParamOrVarConst(int index)
	{
		// No name is declared const.
		return false;
	}

	public static void main(String[] args)
	{
		// Runs the top-level script through TiScriptRunner.
		TiScriptRunner.main(new iJS_Shortlist_shortlist(), args);
	}
}
