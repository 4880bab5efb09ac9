/*
 * Builds a sector picker window. The top-level script requests a sector list over HTTP, turns the
 * XML reply into Sector objects, saves them and shows them as a checkable table; the tapped row is
 * stored as the chosen sector. One Rhino NativeFunction class holds every script function, and the
 * functionId given to the constructor selects which static body call() runs, with 0 meaning the
 * top-level script. Control runs runScript → loadSector → onLoad or onError → parseXML →
 * loadTableView → onRowClick → onTimeout. Nested handlers reach their creator's variables because
 * each is built with the creator's activation as its parent scope.
 */
package com.Taltario.QuantaJobs.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

// Compiled sector picker script; each instance is the top-level script or one of its functions, chosen by functionId.
public class iJS_Search_searchInner_jobarea extends NativeFunction implements Script
{
	/**
	 * Top-level script instance, copied onto each nested function as runScript, loadTableView,
	 * onRowClick and loadSector create it.
	 */
	private iJS_Search_searchInner_jobarea directCallParent;
	private Object[] regExps;

	/**
	 * Runs the top-level script body: binds the named functions, sets up script variables, starts
	 * the sector request and registers the window open handler.
	 */
	private static Object runScript(iJS_Search_searchInner_jobarea script, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		// initScript declares the top-level variables named in getParamOrVarName's default case
		// (win, data, tableview, platform, arr and the three function names) in scope before any
		// of them is assigned.
		ScriptRuntime.initScript(script, thisObj, context, scope, false);
		iJS_Search_searchInner_jobarea loadTableViewFunction;
		loadTableViewFunction = new iJS_Search_searchInner_jobarea(scope, context, 1);
		loadTableViewFunction.directCallParent = script;
		// Type 1 is a function statement, so initFunction binds the function in scope under its
		// getFunctionName() name. This binding is what lets callName0("loadSector") below, and the
		// later callName lookups of parseXML and loadTableView, find these bodies.
		OptRuntime.initFunction(loadTableViewFunction, 1, scope, context);
		iJS_Search_searchInner_jobarea parseXMLFunction;
		parseXMLFunction = new iJS_Search_searchInner_jobarea(scope, context, 4);
		parseXMLFunction.directCallParent = script;
		OptRuntime.initFunction(parseXMLFunction, 1, scope, context);
		iJS_Search_searchInner_jobarea loadSectorFunction;
		loadSectorFunction = new iJS_Search_searchInner_jobarea(scope, context, 5);
		loadSectorFunction.directCallParent = script;
		OptRuntime.initFunction(loadSectorFunction, 1, scope, context);
		// win is the current window; later functions read it by name to add the table and to close
		// the window.
		ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "currentWindow", context, scope), context, scope, "win");
		// Names read later but never assigned in this file, such as platformHeight, platformWidth,
		// serverUrl, hashCode, keySector and Sector, must be bound by the time those functions
		// run; a name that is still unbound makes ScriptRuntime.name throw a ReferenceError.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Ti"), "include", context, scope), ScriptRuntime.lastStoredScriptable(context),
				"../../include/common.js", context, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Ti"), "include", context, scope), ScriptRuntime.lastStoredScriptable(context),
				"../../beans/sector.js", context, scope);
		ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "orientation", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "PORTRAIT", context, scope), context);
		// data is the shared row array that loadTableView fills by index; it is created empty
		// once, here.
		ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, scope), context, scope, "data");
		// onRowClick compares platform with "iphone" to decide whether to fire update_label.
		ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "platform"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "Platform", context, scope), "osname", context, scope), context, scope, "platform");
		// arr holds the list stored under "arrSector", the same key that parseXML writes with
		// setList.
		ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "arr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "App", context, scope), "Properties", context, scope), "getList", context, scope), ScriptRuntime.lastStoredScriptable(context),
			"arrSector", context, scope), context, scope, "arr");
		// The request starts before the open listener is added; its reply arrives later through
		// onLoad or onError.
		OptRuntime.callName0("loadSector", context, scope);
		Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "win"), "addEventListener", context, scope);
		Scriptable listenerTarget = ScriptRuntime.lastStoredScriptable(context);
		// The open handler is a function expression: unlike the three functions above it is not
		// given initFunction or a name in scope, and is only passed to addEventListener.
		iJS_Search_searchInner_jobarea openListener = new iJS_Search_searchInner_jobarea(scope, context, 8);
		openListener.directCallParent = script;
		// The script's completion value is whatever addEventListener returns.
		return OptRuntime.call2(addEventListener, listenerTarget,
				"open", openListener, context, scope);
	}

	/**
	 * Top-level script instance used by main; functionId 0 makes call() fall through to runScript.
	 */
	public iJS_Search_searchInner_jobarea()
	{
		functionId = 0;
	}

	/**
	 * Ids 2 to 8 each have their own init method, and 1 or any other id takes the default branch.
	 * Every branch ends in initScriptFunction, which sets this function's parent scope and
	 * prototype from scope.
	 */
	public iJS_Search_searchInner_jobarea(Scriptable scope, Context context, int i)
	{
		functionId = i;
		switch (i)
		{
			case 2:
				initRowClick(context, scope);
				break;

			case 3:
				initTimeout(context, scope);
				break;

			case 4:
				initParseXML(context, scope);
				break;

			case 5:
				initLoadSector(context, scope);
				break;

			case 6:
				initLoad(context, scope);
				break;

			case 7:
				initError(context, scope);
				break;

			case 8:
				initWindowOpen(context, scope);
				break;

			default:
				initLoadTableView(context, scope);
				break;
		}
	}

	/**
	 * Builds the table from arrForTable, the first argument. It checks the row whose name loosely
	 * equals the name in the saved "sector" property, or the leading All row when none matches. It
	 * runs in its own activation so the click handler created below can still read arrForTable
	 * later. data and tableview are script-level names, so bind finds them in the outer scope and
	 * they outlive this call.
	 */
	private static Object loadTableView(iJS_Search_searchInner_jobarea calleeFunction, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable actFunction;
		actFunction = ScriptRuntime.createFunctionActivation(calleeFunction, calleeFunction.getParentScope(), args);
		Object ret;
		Object sectorString;
		ScriptRuntime.enterActivationFunction(context, actFunction);
		try
		{
			// objSectorTemp starts as null, so an absent or unparsable saved value leaves every
			// sector row unchecked.
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "objSectorTemp"), null, context, actFunction, "objSectorTemp");
			try {
				sectorString = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "App", context, actFunction), "Properties", context, actFunction), "getString", context, actFunction),
						ScriptRuntime.lastStoredScriptable(context), "sector", context, actFunction);
				ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "sectorString"), sectorString, context, actFunction, "sectorString");
				// Only a value that is neither null nor undefined is parsed.
				if ((ret = ScriptRuntime.name(context, actFunction, "sectorString")) != null && ret != Undefined.instance)
				{
					// If JSON.parse throws, this assignment never happens and objSectorTemp stays
					// null.
					ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "objSectorTemp"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "JSON"), "parse", context, actFunction), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, actFunction, "sectorString"), context, actFunction), context, actFunction, "objSectorTemp");
				}
			}
			catch (JavaScriptException e)
			{
				// Each catch enters and at once leaves a catch scope holding e. leaveWith returns
				// that scope's parent, so actFunction is the same activation as before, the error
				// is dropped and the table is still built.
				actFunction = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", context, actFunction), context, actFunction));
			}
			catch (EvaluatorException e)
			{
				actFunction = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", context, actFunction), context, actFunction));
			}
			catch (EcmaError e)
			{
				actFunction = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", context, actFunction), context, actFunction));
			}
			// flagSel records whether any sector row got the check mark, which decides whether the
			// All row is checked below.
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "flagSel"), Boolean.valueOf(false), context, actFunction, "flagSel");
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "i"), OptRuntime.zeroObj, context, actFunction, "i");
			// Uses a loose less-than against arrForTable.length; for an empty array the body never
			// runs and only the All row is shown.
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(context, actFunction, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "arrForTable"), "length", context, actFunction)))
			{
				// Row height is platformHeight times rowHeightFactor; for example, a
				// platformHeight of 480 gives 480 × 0.083 = 39.84.
				ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Titanium"), "UI", context, actFunction), "createTableViewRow",
						context,
						actFunction),
						ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] { "height" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, actFunction, "platformHeight"))
								* ScriptRuntime.toNumber(rowHeightFactor)) }, new int[] { 0 }, context, actFunction), context, actFunction), context, actFunction, "row");
				ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "objSel"), ScriptRuntime.getObjectElem(ScriptRuntime.name(context, actFunction, "arrForTable"), ScriptRuntime.name(context, actFunction, "i"), context, actFunction),
						context, actFunction, "objSel");
				// The label's left offset is platformWidth × labelWidthFactor and its font size is
				// platformWidth × fontWidthFactor; with a platformWidth of 320 these are 9.92 and
				// 16. Its height equals the row height.
				ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "label"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Titanium"), "UI", context, actFunction), "createLabel", context, actFunction),
						ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "color", "font" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, actFunction, "platformWidth"))
								* ScriptRuntime.toNumber(labelWidthFactor)), OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, actFunction, "platformHeight")) * ScriptRuntime.toNumber(rowHeightFactor)), "#8c8186",
								ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" }, new Object[] { "Helvetica-Bold",
										OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, actFunction, "platformWidth")) * ScriptRuntime.toNumber(fontWidthFactor)) }, new int[] { 0, 0 }, context,
										actFunction) }, new int[] { 0, 0, 0, 0, 0 }, context, actFunction), context, actFunction), context, actFunction, "label");
				ScriptRuntime.setObjectProp(ScriptRuntime.name(context, actFunction, "label"), "text", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "objSel"), "name", context, actFunction),
						context);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "row"), "add", context, actFunction), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, actFunction, "label"), context, actFunction);
				// The match uses loose equality on name, so every row whose name equals the saved
				// one is checked, including duplicates.
				if ((ret = ScriptRuntime.name(context, actFunction, "objSectorTemp")) != null && ret != Undefined.instance && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "objSectorTemp"), "name", context, actFunction), ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
						actFunction, "objSel"),
						"name", context, actFunction)))
				{
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "API", context, actFunction), "info", context, actFunction),
							ScriptRuntime.lastStoredScriptable(context),
							ScriptRuntime.add("If found : ", ScriptRuntime.getObjectProp(ScriptRuntime.name(context,
									actFunction, "objSectorTemp"),
									"name", context, actFunction)), context, actFunction);
					// hasCheck is set to the string "true" here, while onTimeout later writes real
					// booleans.
					ScriptRuntime.setObjectProp(ScriptRuntime.name(context, actFunction, "row"), "hasCheck", "true", context);
					ScriptRuntime.setObjectProp(ScriptRuntime.name(context, actFunction, "label"), "color", "#336699", context);
					ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "flagSel"), Boolean.valueOf(true), context, actFunction,
							"flagSel");
				}
				// Rows are written to data[i], overwriting the slots from any earlier call; slots
				// beyond the new length are left as they were.
				ScriptRuntime.setObjectElem(ScriptRuntime.name(context, actFunction, "data"), ScriptRuntime.name(context, actFunction, "i"), ScriptRuntime.name(context, actFunction, "row"),
						context);
				// Flag 2 is Rhino's post-increment, so this is i++.
				ScriptRuntime.nameIncrDecr(actFunction, "i", context, 2);
			}
			// The grouped style constant is read from Titanium.UI.iPhone.TableViewStyle whatever
			// the platform.
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Titanium"), "UI", context, actFunction), "createTableView", context,
					actFunction),
					ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] { "data", "style", "backgroundColor" }, new Object[] {
							ScriptRuntime.name(context, actFunction, "data"),
							ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Titanium"), "UI", context, actFunction), "iPhone", context, actFunction),
									"TableViewStyle", context, actFunction), "GROUPED", context, actFunction), "transparent" }, new int[] { 0, 0, 0 }, context, actFunction),
					context, actFunction),
					context, actFunction, "tableview");
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "blankRow"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "UI", context, actFunction), "createTableViewRow", context, actFunction),
							ScriptRuntime.lastStoredScriptable(context),
							ScriptRuntime.newObjectLiteral(new Object[] { "height" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context,
									actFunction,
									"platformHeight")) * ScriptRuntime.toNumber(rowHeightFactor)) }, new int[] { 0 }, context,
									actFunction), context, actFunction),
					context, actFunction, "blankRow");
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "label"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Titanium"), "UI", context, actFunction), "createLabel", context, actFunction),
					ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "color", "font" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, actFunction, "platformWidth"))
							* ScriptRuntime.toNumber(labelWidthFactor)), OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, actFunction, "platformHeight")) * ScriptRuntime.toNumber(rowHeightFactor)), "#006600",
							ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" }, new Object[] { "Helvetica-Bold",
									OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, actFunction, "platformWidth")) * ScriptRuntime.toNumber(fontWidthFactor)) }, new int[] { 0, 0 }, context,
									actFunction) }, new int[] { 0, 0, 0, 0, 0 }, context, actFunction), context, actFunction), context, actFunction, "label");
			ScriptRuntime.setObjectProp(ScriptRuntime.name(context, actFunction, "label"), "text", "All", context);
			// thisSector tags the All row, but onRowClick recognises that row by index 0, not by
			// this property.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(context, actFunction, "blankRow"), "thisSector", "All", context);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "blankRow"), "add", context, actFunction), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, actFunction, "label"), context, actFunction);
			if (!ScriptRuntime.toBoolean(ScriptRuntime.name(context, actFunction, "flagSel")))
				ScriptRuntime.setObjectProp(ScriptRuntime.name(context, actFunction, "blankRow"), "hasCheck", "true", context);
			// Inserting at index 0 shifts every sector row down by one, which is why onRowClick
			// reads arrForTable[index - 1].
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "tableview"), "insertRowBefore", context, actFunction), ScriptRuntime.lastStoredScriptable(context),
					OptRuntime.zeroObj, ScriptRuntime.name(context, actFunction, "blankRow"), context, actFunction);
			Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "tableview"), "addEventListener", context, actFunction);
			Scriptable listenerTarget = ScriptRuntime.lastStoredScriptable(context);
			// The click handler gets this activation as its parent scope, which keeps arrForTable
			// reachable after loadTableView returns.
			iJS_Search_searchInner_jobarea clickListener = new iJS_Search_searchInner_jobarea(actFunction, context, 2);
			clickListener.directCallParent = calleeFunction.directCallParent;
			OptRuntime.call2(addEventListener, listenerTarget,
					"click", clickListener, context, actFunction);
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "footerView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "UI", context, actFunction), "createView", context,
					actFunction),
					ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundColor" }, new Object[] { "1", "transparent" }, new int[] { 0, 0 },
							context, actFunction), context, actFunction),
					context, actFunction, "footerView");
			ScriptRuntime.setObjectProp(ScriptRuntime.name(context, actFunction, "tableview"), "footerView", ScriptRuntime.name(context, actFunction, "footerView"), context);
			// The table is added to win only after its rows, click listener and footer are set.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "win"), "add", context, actFunction), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, actFunction, "tableview"), context, actFunction);
			return Undefined.instance;
		}
		finally
		{
			// The activation is exited on every path, including when a Titanium call throws.
			ScriptRuntime.exitActivationFunction(context);
		}
	}

	/**
	 * Handles a tap: it stores the chosen sector under the key held in keySector, schedules the
	 * check-mark update, may fire update_label, and closes the window. index and section are
	 * copied from the event into this activation so onTimeout, created with it as parent, can read
	 * them after this function returns.
	 */
	private static Object onRowClick(iJS_Search_searchInner_jobarea calleeFunction, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable actFunction;
		actFunction = ScriptRuntime.createFunctionActivation(calleeFunction, calleeFunction.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(context, actFunction);
		try
		{
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "index"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "e"), "index", context, actFunction), context, actFunction, "index");
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "section"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "e"), "section", context, actFunction), context, actFunction, "section");
			// The check marks move timeoutDelay (250 ms) later, not right away; setTimeout is
			// looked up by name in scope.
			iJS_Search_searchInner_jobarea checkUpdater = new iJS_Search_searchInner_jobarea(actFunction, context, 3);
			checkUpdater.directCallParent = calleeFunction.directCallParent;
			OptRuntime.callName(new Object[] {
					checkUpdater, timeoutDelay
			}, "setTimeout", context, actFunction);
			// Index 0 is the All row inserted by loadTableView. Any other index maps to
			// arrForTable[index - 1]; for example, tapping index 3 stores the third sector.
			if (!ScriptRuntime.eq(ScriptRuntime.name(context, actFunction, "index"), OptRuntime.zeroObj))
			{
				ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "objSector"), ScriptRuntime.getObjectElem(ScriptRuntime.name(context, actFunction, "arrForTable"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, actFunction, "index")) - ScriptRuntime.toNumber(OptRuntime.oneObj)), context, actFunction),
						context, actFunction, "objSector");
				// The sector object is saved as JSON text produced by JSON.stringify.
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "App", context, actFunction), "Properties",
						context,
						actFunction), "setString", context, actFunction), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, actFunction, "keySector"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "JSON"), "stringify", context, actFunction), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context,
								actFunction,
								"objSector"), context, actFunction), context, actFunction);
			}
			else
			{
				// For the All row the plain string "All" is stored, not JSON text.
				ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "objSector"), "All", context, actFunction, "objSector");
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "App", context, actFunction), "Properties",
						context,
						actFunction), "setString", context, actFunction), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, actFunction, "keySector"), "All", context, actFunction);
			}
			// update_label is fired only when platform is not "iphone".
			if (!ScriptRuntime.eq(ScriptRuntime.name(context, actFunction, "platform"), "iphone"))
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "App", context, actFunction), "fireEvent", context, actFunction), ScriptRuntime.lastStoredScriptable(context),
					"update_label", context, actFunction);
			// The window closes at once, before the 250 ms timer runs onTimeout.
			OptRuntime.callProp0(ScriptRuntime.name(context, actFunction, "win"), "close", context, actFunction);
			return Undefined.instance;
		}
		finally
		{
			ScriptRuntime.exitActivationFunction(context);
		}
	}

	/**
	 * Runs in the row-click activation, its parent scope, with no activation of its own, and reads
	 * section and index from there. It clears hasCheck and resets the first child's color on every
	 * row of section, then checks the tapped row and highlights its first child. The loop counter
	 * is a Java local, not a script variable.
	 */
	private static Object onTimeout(iJS_Search_searchInner_jobarea calleeFunction, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable actFunction;
		actFunction = calleeFunction.getParentScope();
		Double i;
		i = OptRuntime.zeroObj;
		for (; ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "section"), "rows", context, actFunction), "length", context, actFunction)); i = OptRuntime
				.wrapDouble(ScriptRuntime.toNumber(i) + ScriptRuntime.toNumber(OptRuntime.oneObj)))
		{
			// children[0] is the label that loadTableView added to each row.
			ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "section"), "rows", context, actFunction), i, context, actFunction),
					"hasCheck", Boolean.valueOf(false), context);
			ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(
					ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "section"), "rows", context, actFunction), i, context, actFunction), "children",
					context,
					actFunction),
					OptRuntime.zeroObj, context, actFunction), "color", "#8c8186", context);
		}

		// This runs after the loop, so the tapped row ends up checked even though the loop had
		// cleared it.
		ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "section"), "rows", context, actFunction),
				ScriptRuntime.name(context, actFunction, "index"), context, actFunction), "hasCheck", Boolean.valueOf(true), context);
		ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(
				ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "section"), "rows", context, actFunction),
						ScriptRuntime.name(context, actFunction, "index"),
						context, actFunction),
						"children", context, actFunction),
				OptRuntime.zeroObj,
				context, actFunction),
				"color", "#336699",
				context);
		return Undefined.instance;
	}

	/**
	 * Turns the reply document into Sector objects: the text of each <value> element becomes a
	 * Sector's name, empty names are dropped, and the list is stored under "arrSector" and passed
	 * to loadTableView. It uses its parent scope directly and keeps its values in Java locals.
	 */
	private static Object parseXML(iJS_Search_searchInner_jobarea calleeFunction, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable actFunction;
		actFunction = calleeFunction.getParentScope();
		Scriptable arrSector;
		Object elesSel;
		Double i;
		Scriptable objSector;
		// Called with no argument, xmldata is undefined, and reading documentElement from it
		// throws a TypeError.
		if (args.length < 1)
			args = ScriptRuntime.padArguments(args, 1);
		Object xmldata = args[0];
		elesSel = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(xmldata, "documentElement", context, actFunction), "getElementsByTagName", context, actFunction), ScriptRuntime.lastStoredScriptable(context),
				"value", context, actFunction);
		arrSector = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, actFunction);
		i = OptRuntime.zeroObj;
		for (; ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(elesSel, "length", context, actFunction)); i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + ScriptRuntime.toNumber(OptRuntime.oneObj)))
		{
			// Sector is looked up by name in scope and constructed with no arguments.
			objSector = ScriptRuntime.newObject(ScriptRuntime.name(context, actFunction, "Sector"), context, actFunction, ScriptRuntime.emptyArgs);
			ScriptRuntime.setObjectProp(objSector, "name", ScriptRuntime.getObjectProp(
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(elesSel, "item", context, actFunction), ScriptRuntime.lastStoredScriptable(context), i, context, actFunction), "text",
					context, actFunction), context);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "API", context, actFunction), "info", context, actFunction),
					ScriptRuntime.lastStoredScriptable(context),
					ScriptRuntime.add("Value ", ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(elesSel, "item", context, actFunction), ScriptRuntime.lastStoredScriptable(context),
							i, context, actFunction), "text", context, actFunction)), context, actFunction);
			// Only a truthy name is pushed; for items with text "A", "" and "B" the list ends with
			// two sectors, A and B.
			if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(objSector, "name", context)))
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(arrSector, "push", context, actFunction), ScriptRuntime.lastStoredScriptable(context),
					objSector, context, actFunction);
		}

		// The list is saved before the table is built, so the stored list and the table come from
		// the same parse.
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Titanium"), "App", context, actFunction), "Properties",
				context,
				actFunction),
				"setList", context, actFunction), ScriptRuntime.lastStoredScriptable(context),
				"arrSector", arrSector, context, actFunction);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "API", context, actFunction), "info", context, actFunction),
				ScriptRuntime.lastStoredScriptable(context),
				ScriptRuntime.add("Array Sector:>>>", ScriptRuntime.getObjectProp(arrSector, "length", context, actFunction)), context, actFunction);
		// loadTableView is looked up by name and called synchronously, so the table is built
		// before onLoad fires hide_indicator.
		OptRuntime.callName(new Object[] {
			arrSector
		}, "loadTableView", context, actFunction);
		return Undefined.instance;
	}

	/**
	 * Starts the sector request. It shows the loading indicator, creates an HTTP client, attaches
	 * the load and error handlers, then POSTs to serverUrl. It uses an activation because the
	 * handlers are created with it as their parent scope.
	 */
	private static Object loadSector(iJS_Search_searchInner_jobarea calleeFunction, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable actFunction;
		actFunction = ScriptRuntime.createFunctionActivation(calleeFunction, calleeFunction.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(context, actFunction);
		try
		{
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "API", context, actFunction), "info", context, actFunction),
					ScriptRuntime.lastStoredScriptable(context),
					"From loadSector", context, actFunction);
			// Both onLoad and onError fire hide_indicator to match this show_indicator.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "App", context, actFunction), "fireEvent",
					context, actFunction), ScriptRuntime.lastStoredScriptable(context), "show_indicator", ScriptRuntime.newObjectLiteral(new Object[] { "title" }, new Object[] {
						"Loading..."
					}, new int[] { 0 }, context, actFunction), context, actFunction);
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "xhr5"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "Network", context, actFunction), "createHTTPClient",
					context, actFunction),
					context, actFunction, "xhr5");
			// hashToSend is the value of hashCode at the moment of the call.
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "hashToSend"), ScriptRuntime.name(context, actFunction, "hashCode"), context, actFunction, "hashToSend");
			ScriptRuntime.setName(ScriptRuntime.bind(context, actFunction, "xmlToSend"), "<?xml version='1.0'?><idibu><request what='values'><field>extraField1</field></request></idibu>", context, actFunction,
					"xmlToSend");
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "API", context, actFunction), "info", context, actFunction),
					ScriptRuntime.lastStoredScriptable(context),
					ScriptRuntime.add("XML Sector : ", ScriptRuntime.name(context, actFunction, "xmlToSend")), context, actFunction);
			Object client = ScriptRuntime.name(context, actFunction, "xhr5");
			iJS_Search_searchInner_jobarea loadHandler = new iJS_Search_searchInner_jobarea(actFunction, context, 6);
			loadHandler.directCallParent = calleeFunction.directCallParent;
			// Both handlers are set before open and send are called.
			ScriptRuntime.setObjectProp(client, "onload", loadHandler, context);
			client = ScriptRuntime.name(context, actFunction, "xhr5");
			iJS_Search_searchInner_jobarea errorHandler = new iJS_Search_searchInner_jobarea(actFunction, context, 7);
			errorHandler.directCallParent = calleeFunction.directCallParent;
			ScriptRuntime.setObjectProp(client, "onerror", errorHandler, context);
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "xhr5"), "open", context, actFunction), ScriptRuntime.lastStoredScriptable(context),
					"POST", ScriptRuntime.name(context, actFunction, "serverUrl"), context, actFunction);
			// The body is an object literal whose client field is hashToSend and whose query field
			// is xmlToSend.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, actFunction, "xhr5"), "send", context, actFunction), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
							"client", "query"
					}, new Object[] {
						ScriptRuntime.name(context, actFunction, "hashToSend"), ScriptRuntime.name(context, actFunction, "xmlToSend")
					}, new int[] { 0, 0 }, context, actFunction), context, actFunction);
			return Undefined.instance;
		}
		finally
		{
			ScriptRuntime.exitActivationFunction(context);
		}
	}

	/**
	 * Reply handler for xhr5. thisObj is the HTTP client, from which status, responseXML and
	 * responseText are read. It runs in loadSector's activation, its parent scope, with no
	 * activation of its own.
	 */
	private static Object onLoad(iJS_Search_searchInner_jobarea calleeFunction, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable actFunction;
		actFunction = calleeFunction.getParentScope();
		Object typesXML;
		// A status other than 200, compared loosely, or a body that is not XML shows an alert and
		// skips parsing. hide_indicator is still fired below in both cases.
		if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(thisObj, "status", context), httpOk) || !ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(thisObj, "responseXML", context)))
			OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "UI", context, actFunction),
					"createAlertDialog",
					context, actFunction),
					ScriptRuntime.lastStoredScriptable(context),
					ScriptRuntime.newObjectLiteral(new Object[] { "title", "message" }, new Object[] { "Sorry!", "There was a problem loading Sector list" }, new int[] { 0, 0 }, context,
							actFunction), context, actFunction),
					"show",
					context, actFunction);
		else
		{
			typesXML = ScriptRuntime.getObjectProp(thisObj, "responseXML", context);
			// The raw response text is logged before parsing.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "API", context, actFunction), "info", context, actFunction),
					ScriptRuntime.lastStoredScriptable(context),
					ScriptRuntime.getObjectProp(thisObj, "responseText", context), context, actFunction);
			OptRuntime.callName(new Object[] {
				typesXML
			}, "parseXML", context, actFunction);
		}
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "App", context, actFunction), "fireEvent", context, actFunction),
				ScriptRuntime.lastStoredScriptable(context),
				"hide_indicator", context, actFunction);
		return Undefined.instance;
	}

	/**
	 * Network failure handler: shows the "No Data Connection" alert and fires hide_indicator;
	 * alert is looked up by name in scope.
	 */
	private static Object onError(iJS_Search_searchInner_jobarea calleeFunction, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable actFunction;
		actFunction = calleeFunction.getParentScope();
		Object e;
		if (args.length < 1)
			args = ScriptRuntime.padArguments(args, 1);
		e = args[0];
		OptRuntime.callName(new Object[] {
				"No Data Connection"
		}, "alert", context, actFunction);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Ti"), "App", context, actFunction), "fireEvent", context, actFunction),
				ScriptRuntime.lastStoredScriptable(context),
				"hide_indicator", context, actFunction);
		return Undefined.instance;
	}

	/**
	 * Runs when win opens. It sets win.orientationModes to a one-element array holding
	 * Titanium.UI.PORTRAIT, matching the orientation set at script start.
	 */
	private static Object onWindowOpen(iJS_Search_searchInner_jobarea calleeFunction, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable actFunction;
		actFunction = calleeFunction.getParentScope();
		Object e;
		if (args.length < 1)
			args = ScriptRuntime.padArguments(args, 1);
		e = args[0];
		ScriptRuntime.setObjectProp(ScriptRuntime.name(context, actFunction, "win"), "orientationModes", OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, actFunction, "Titanium"), "UI", context, actFunction),
				"PORTRAIT", context, actFunction) }, null, 0, context, actFunction), context);
		return Undefined.instance;
	}

	/**
	 * Every init method has the same body: a call to initScriptFunction with the given scope as
	 * parent.
	 */
	private final void initLoadTableView(Context context, Scriptable scope) {
		initScriptFunction(context, scope);
	}

	private final void initRowClick(Context context, Scriptable scope) {
		initScriptFunction(context, scope);
	}

	private final void initTimeout(Context context, Scriptable scope) {
		initScriptFunction(context, scope);
	}

	private final void initParseXML(Context context, Scriptable scope) {
		initScriptFunction(context, scope);
	}

	private final void initLoadSector(Context context, Scriptable scope) {
		initScriptFunction(context, scope);
	}

	private final void initLoad(Context context, Scriptable scope) {
		initScriptFunction(context, scope);
	}

	private final void initError(Context context, Scriptable scope) {
		initScriptFunction(context, scope);
	}

	private final void initWindowOpen(Context context, Scriptable scope) {
		initScriptFunction(context, scope);
	}

	/**
	 * Entry point that hands a functionId 0 instance to TiScriptRunner, which runs the top-level
	 * script.
	 */
	public static void main(String args[])
	{
		TiScriptRunner.main(new iJS_Search_searchInner_jobarea(), args);
	}

	@Override
	public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		// With no top-level call active, doTopCall sets one up and calls back into this method, so
		// the dispatch below runs inside a top call.
		if (!ScriptRuntime.hasTopCall(context))
			return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
		// Ids 1 to 8 run their own function body; 0 or any other id runs the top-level script.
		switch (functionId)
		{
			case 1:
				return loadTableView(this, context, scope, thisObj, args);

			case 2:
				return onRowClick(this, context, scope, thisObj, args);

			case 3:
				return onTimeout(this, context, scope, thisObj, args);

			case 4:
				return parseXML(this, context, scope, thisObj, args);

			case 5:
				return loadSector(this, context, scope, thisObj, args);

			case 6:
				return onLoad(this, context, scope, thisObj, args);

			case 7:
				return onError(this, context, scope, thisObj, args);

			case 8:
				return onWindowOpen(this, context, scope, thisObj, args);
		}
		return runScript(this, context, scope, thisObj, args);
	}

	@Override
	public final Object exec(Context context, Scriptable scope)
	{
		// The scope serves as both scope and this, and args is null; runScript does not read args.
		return call(context, scope, scope, null);
	}

	@Override
	public String getFunctionName()
	{
		// Only loadTableView, parseXML and loadSector report a name; the handlers and the
		// top-level script report an empty name.
		switch (functionId)
		{
			case 1:
				return "loadTableView";

			case 2:
				return "";

			case 3:
				return "";

			case 4:
				return "parseXML";

			case 5:
				return "loadSector";

			case 6:
				return "";

			case 7:
				return "";

			case 8:
				return "";
		}
		return "";
	}

	@Override
	public int getLanguageVersion()
	{
		// 0 is Rhino's default language version.
		return 0;
	}

	@Override
	public int getParamAndVarCount()
	{
		// Each count covers parameters plus declared variables and matches the indexes in
		// getParamOrVarName; for example, loadTableView has 10, arrForTable and then nine locals.
		switch (functionId)
		{
			case 1:
				return 10;

			case 2:
				return 4;

			case 3:
				return 1;

			case 4:
				return 6;

			case 5:
				return 3;

			case 6:
				return 1;

			case 7:
				return 1;

			case 8:
				return 1;
		}
		return 8;
	}

	@Override
	public int getParamCount()
	{
		// For each function, the first getParamCount names in getParamOrVarName are its
		// parameters; for example, onRowClick has one, e.
		switch (functionId)
		{
			case 1:
				return 1;

			case 2:
				return 1;

			case 3:
				return 0;

			case 4:
				return 1;

			case 5:
				return 0;

			case 6:
				return 0;

			case 7:
				return 1;

			case 8:
				return 1;
		}
		return 0;
	}

	@Override
	public boolean getParamOrVarConst(int i)
	{
		// No parameter or variable of any function here is declared const.
		switch (functionId)
		{
			case 1:
				switch (i)
				{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					default:
						return false;
				}

			case 2:
				switch (i)
				{
					case 0:
					case 1:
					case 2:
					case 3:
					default:
						return false;
				}

			case 3:
			case 6:
			case 7:
			case 8:
				return false;

			case 4:
				switch (i)
				{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					default:
						return false;
				}

			case 5:
				switch (i)
				{
					case 0:
					case 1:
					case 2:
					default:
						return false;
				}
		}
		switch (i)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			default:
				return false;
		}
	}

	@Override
	public String getParamOrVarName(int i)
	{
		// Indexes follow the same order as getParamAndVarCount; an index out of range falls to
		// each default, which is the name at index 0.
		switch (functionId)
		{
			case 1:
				switch (i)
				{
					case 1:
						return "objSectorTemp";

					case 2:
						return "sectorString";

					case 3:
						return "flagSel";

					case 4:
						return "i";

					case 5:
						return "row";

					case 6:
						return "objSel";

					case 7:
						return "label";

					case 8:
						return "blankRow";

					case 9:
						return "footerView";

					case 0:
					default:
						return "arrForTable";
				}

			case 2:
				switch (i)
				{
					case 1:
						return "index";

					case 2:
						return "section";

					case 3:
						return "objSector";

					case 0:
					default:
						return "e";
				}

			case 3:
				return "i";

			case 4:
				switch (i)
				{
					case 1:
						return "doc";

					case 2:
						return "elesSel";

					case 3:
						return "arrSector";

					case 4:
						return "i";

					case 5:
						return "objSector";

					case 0:
					default:
						return "xmldata";
				}

			case 5:
				switch (i)
				{
					case 1:
						return "hashToSend";

					case 2:
						return "xmlToSend";

					case 0:
					default:
						return "xhr5";
				}

			case 6:
				return "typesXML";

			case 7:
				return "e";

			case 8:
				return "e";

			default:
				switch (i)
				{
					case 1:
						return "data";

					case 2:
						return "tableview";

					case 3:
						return "platform";

					case 4:
						return "loadTableView";

					case 5:
						return "parseXML";

					case 6:
						return "loadSector";

					case 7:
						return "arr";

					case 0:
					default:
						return "win";
				}
		}
	}

	/**
	 * Selects the body that call() runs; it is set only in the constructors.
	 */
	private int functionId;
	/**
	 * Multiplied by platformHeight for every row height and label height.
	 */
	private static Double rowHeightFactor = OptRuntime.wrapDouble(0.083);
	/**
	 * Multiplied by platformWidth for the label's left offset.
	 */
	private static Double labelWidthFactor = OptRuntime.wrapDouble(0.031);
	/**
	 * Multiplied by platformWidth for the label font size.
	 */
	private static Double fontWidthFactor = OptRuntime.wrapDouble(0.05);
	/**
	 * Delay in milliseconds that onRowClick passes to setTimeout before onTimeout moves the check
	 * marks.
	 */
	private static Integer timeoutDelay = new Integer(250);
	/**
	 * Status that onLoad requires, compared loosely, before it parses the reply.
	 */
	private static Integer httpOk = new Integer(200);
}
