/*
 * Builds a Titanium window that lists team sectors read from an XML feed, and opens a member
 * window for the sector the user taps. It is a Rhino NativeFunction whose functionId selects one
 * of four bodies. call sends id 0 to runScript, which sets up the window, shows a loading
 * indicator, defines loadRows in scope, calls loadUrl with the feed address and registers the open
 * handler (id 3). loadRows (id 1) parses the XML string it receives into the script-level arrSel
 * and dictSel arrays, turns each sector into a table row that carries its recruiter records,
 * attaches the click handler (id 2) and hides the indicator. The click handler reads those row
 * properties back and opens teammember.js with the chosen sector's records.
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
 * One class stands for the whole script and its three nested functions. functionId picks which one an
 * instance is, and every override below switches on it.
 */
public class iJS_Theteam_contacts extends NativeFunction implements Script {

	/**
	 * The no-argument constructor gives functionId 0, the script body, and skips
	 * initScriptFunction. main relies on this, so that exec reaches runScript rather than a nested
	 * body.
	 */
	public iJS_Theteam_contacts() {
		functionId = 0;
	}

	// id 0: script body, 1: loadRows, 2: table click handler, 3: window open handler
	public iJS_Theteam_contacts(Scriptable scope, Context cx, int id) {
		this.functionId = id;
		// Ids 2 and 3 and every other id, including 1, go through initScriptFunction, which sets
		// scope as the new function's parent scope. The three init methods have identical bodies,
		// so the switch only matters if one of them changes.
		switch (id) {
		case 2:
			initFunction2(cx, scope);
			break;

		case 3:
			initFunction3(cx, scope);
			break;

		default:
			initFunction1(cx, scope);
			break;
		}
	}

	private final void initFunction1(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction2(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction3(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	/**
	 * The instance must have functionId 0, so that running it as a script reaches runScript.
	 */
	public static void main(String argv[]) {
		TiScriptRunner.main(new iJS_Theteam_contacts(), argv);
	}

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj,
			Object args[]) {
		// doTopCall sets up the top-level call and re-enters this method, so the switch below
		// always runs inside a top call.
		if (!ScriptRuntime.hasTopCall(cx)) {
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
		// functionId 0, and any value outside 1 to 3, falls through to runScript.
		switch (functionId) {
		case 2:
			return onTableClick(this, cx, scope, thisObj, args);

		case 3:
			return onWindowOpen(this, cx, scope, thisObj, args);

		case 1:
			return loadRows(this, cx, scope, thisObj, args);

		}
		return runScript(this, cx, scope, thisObj, args);
	}

	@Override
	public final Object exec(Context cx, Scriptable scope) {
		// exec runs the script body with scope as both scope and this, and with null args, which
		// runScript never reads.
		return call(cx, scope, scope, null);
	}

	@Override
	public String getFunctionName() {
		// Only loadRows has a name; the script body and both event handlers report an empty name.
		switch (functionId) {
		case 2:
			return "";

		case 3:
			return "";

		case 1:
			return "loadRows";
		}
		return "";
	}

	@Override
	public int getLanguageVersion() {
		// 0 is Rhino's default language version.
		return 0;
	}

	@Override
	public int getParamAndVarCount() {
		// Each count is parameters plus declared variables and matches the names getParamOrVarName
		// returns. loadRows has xmldata plus 19 locals, giving 20. The click handler has e and
		// winMemberList, giving 2. The open handler has only e, giving 1. The script body has win,
		// strUrl, arrSel, dictSel and loadRows, giving 5.
		switch (functionId) {
		case 2:
			return 2;

		case 3:
			return 1;

		case 1:
			return 20;
		}
		return 5;
	}

	@Override
	public int getParamCount() {
		// Each nested function takes a single parameter (xmldata or e) and the script body takes
		// none. So index 0 in getParamOrVarName is a parameter for ids 1 to 3, but for the script
		// body it is the variable win.
		switch (functionId) {
		case 2:
			return 1;

		case 3:
			return 1;

		case 1:
			return 1;
		}
		return 0;
	}

	@Override
	public boolean getParamOrVarConst(int i) {
		// Every inner switch is empty, so the method returns false for every index of every body
		// and nothing is reported as const.
		switch (functionId) {
		case 2:
			switch (i) {
			}
			break;

		case 3:
			switch (i) {
			}
			break;

		case 1:
			switch (i) {
			}
			break;
		}
		return false;
	}

	@Override
	public String getParamOrVarName(int i) {
		// In each branch the fallback return gives the index-0 parameter. For example, loadRows
		// index 0 gives xmldata and index 19 gives footerView, while any index for the open
		// handler gives e. The script-body names sit after this switch, so ids 1 to 3 never reach
		// them.
		switch (functionId) {
		case 2:
			switch (i) {
			case 1:
				return "winMemberList";
			}
			return "e";

		case 3:
			return "e";

		case 1:
			switch (i) {
			case 1:
				return "xml";

			case 2:
				return "doc";

			case 3:
				return "elesSel";

			case 4:
				return "c";

			case 5:
				return "selector";

			case 6:
				return "elesName";

			case 7:
				return "team_members";

			case 8:
				return "childs";

			case 9:
				return "arrRec";

			case 10:
				return "count";

			case 11:
				return "objRec";

			case 12:
				return "d";

			case 13:
				return "phone";

			case 14:
				return "data";

			case 15:
				return "i";

			case 16:
				return "row";

			case 17:
				return "label";

			case 18:
				return "labelLine";

			case 19:
				return "footerView";
			}
			return "xmldata";
		}
		// Script body (id 0): index 0 is win and indexes 1 to 4 run from strUrl to loadRows.
		switch (i) {
		case 1:
			return "strUrl";

		case 2:
			return "arrSel";

		case 3:
			return "dictSel";

		case 4:
			return "loadRows";
		}
		return "win";
	}

	private static Object runScript(iJS_Theteam_contacts script, Context cx,
			Scriptable scope, Scriptable thisObj, Object args[]) {
		// initScript declares the body's variables and function names in scope before any
		// statement runs, so the binds below find win, strUrl, arrSel and dictSel already declared
		// there.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// The loadRows function object takes the top-level scope as its parent. Its activation
		// later resolves win, arrSel, dictSel, Ti and Titanium through that scope.
		iJS_Theteam_contacts loadRowsFunction = new iJS_Theteam_contacts(scope, cx, 1);
		loadRowsFunction.directCallParent = script;
		// initFunction with type 1 defines the function object in scope under its own name,
		// loadRows. After that, any code holding this scope can find it by name lookup.
		OptRuntime.initFunction(loadRowsFunction, 1, scope, cx);
		// win is set to the current window before the includes run; loadRows and both handlers
		// look it up by name later.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"),
				ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
						"currentWindow", cx, scope),
				cx, scope, "win");
		// getPropFunctionAndThis stores the receiver, and lastStoredScriptable must be read right
		// after it, before any other lookup, to get Ti as this; Java's left-to-right argument
		// order keeps that true. The three includes run in this order. loadRows later resolves
		// Recruiter, platformHeight and platformWidth by name, and nothing in this class defines
		// them.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx),
				"../include/common.js", cx, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx),
				"../preload.js", cx, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx),
				"../beans/recruiter.js", cx, scope);
		// Sets Titanium.UI.orientation to PORTRAIT; the open handler separately limits win's
		// orientationModes when the window opens.
		ScriptRuntime.setObjectProp(
				ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
				"orientation",
				ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
						"PORTRAIT", cx, scope),
				cx);
		// show_indicator with the title Loading.... is fired here and matched by hide_indicator at
		// the end of loadRows. The indicator therefore stays up until the table has been built.
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.getObjectProp(
						ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope),
				"fireEvent", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), "show_indicator",
				ScriptRuntime.newObjectLiteral(new Object[] { "title" },
						new Object[] { "Loading...." }, new int[] { 0 }, cx, scope),
				cx, scope);
		// strUrl holds the feed address as a script-level variable, so it stays readable by name
		// after runScript returns.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "strUrl"),
				"http://www.teamfeed.example/about/our-teams/team-feed",
				cx, scope, "strUrl");
		// loadUrl is resolved by name in scope and called with strUrl as its only argument.
		// Nothing in this class calls loadRows directly; it is reachable only through its name in
		// scope.
		OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, scope, "strUrl") },
				"loadUrl", cx, scope);
		// arrSel and dictSel start empty. loadRows fills both at the same sector index c: arrSel
		// gets the sector names and dictSel gets each sector's array of records.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "arrSel"),
				OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope),
				cx, scope, "arrSel");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "dictSel"),
				OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope),
				cx, scope, "dictSel");
		Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.name(cx, scope, "win"), "addEventListener", cx, scope);
		Scriptable win = ScriptRuntime.lastStoredScriptable(cx);
		iJS_Theteam_contacts openHandler = new iJS_Theteam_contacts(scope, cx, 3);
		// The open handler's parent scope is the top-level scope, and its directCallParent is the
		// script body.
		openHandler.directCallParent = script;
		// The value returned by win.addEventListener becomes the script body's result.
		return OptRuntime.call2(addEventListener, win, "open", openHandler, cx,
				scope);
	}

	private static Object loadRows(iJS_Theteam_contacts function, Context cx,
			Scriptable scope, Scriptable thisObj, Object args[]) {
		// Each call gets a fresh activation whose parent is the function's parent scope, the
		// top-level scope. The activation's slots are bound from args, so xmldata is args[0] and
		// the 19 locals start undefined.
		scope = ScriptRuntime.createFunctionActivation(function,
				function.getParentScope(), args);
		// enterActivationFunction registers the activation on cx. The finally block pairs it with
		// exitActivationFunction, so the activation is removed even when parsing or a UI call
		// throws.
		ScriptRuntime.enterActivationFunction(cx, scope);
		try {
			Object emptyArgs[] = ScriptRuntime.emptyArgs;
			// Ti.XML.parseString turns the xmldata string into a DOM document; everything after
			// this works from its root element.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "xml"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
							ScriptRuntime.getObjectProp(
									ScriptRuntime.name(cx, scope, "Ti"), "XML", cx, scope),
							"parseString", cx, scope),
							ScriptRuntime.lastStoredScriptable(cx),
							ScriptRuntime.name(cx, scope, "xmldata"), cx, scope),
					cx, scope, "xml");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "doc"),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "xml"),
							"documentElement", cx, scope),
					cx, scope, "doc");
			// Each sector element becomes one table row. A document with no sector elements leaves
			// arrSel empty and yields a table with no rows.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "elesSel"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
							ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName",
							cx, scope),
							ScriptRuntime.lastStoredScriptable(cx), "sector", cx, scope),
					cx, scope, "elesSel");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "c"),
					OptRuntime.zeroObj, cx, scope, "c");
			// The bound is re-read from elesSel.length on every pass; cmp_LT is JavaScript's <
			// comparison on the two values.
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "c"),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "elesSel"),
							"length", cx, scope))) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "selector"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
								ScriptRuntime.name(cx, scope, "elesSel"), "item", cx, scope),
								ScriptRuntime.lastStoredScriptable(cx),
								ScriptRuntime.name(cx, scope, "c"), cx, scope),
						cx, scope, "selector");
				// Only the first name element of a sector is used, both in the log line and as
				// arrSel[c]. Each sector therefore needs at least one name element for its text to
				// be read.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "elesName"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
								ScriptRuntime.name(cx, scope, "selector"),
								"getElementsByTagName", cx, scope),
								ScriptRuntime.lastStoredScriptable(cx), "name", cx, scope),
						cx, scope, "elesName");
				// In this call the Ti.API receiver is stored and read before the nested
				// elesName.item lookup in the argument, so the stored scriptable is not
				// overwritten too early.
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
						ScriptRuntime.getObjectProp(
								ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope),
						"info", cx, scope),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.add("P:: ", ScriptRuntime.getObjectProp(
								OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
										ScriptRuntime.name(cx, scope, "elesName"), "item",
										cx, scope),
										ScriptRuntime.lastStoredScriptable(cx),
										OptRuntime.zeroObj, cx, scope),
								"text", cx, scope)),
						cx, scope);
				ScriptRuntime.setObjectElem(
						ScriptRuntime.name(cx, scope, "arrSel"),
						ScriptRuntime.name(cx, scope, "c"),
						ScriptRuntime.getObjectProp(
								OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
										ScriptRuntime.name(cx, scope, "elesName"), "item",
										cx, scope),
										ScriptRuntime.lastStoredScriptable(cx),
										OptRuntime.zeroObj, cx, scope),
								"text", cx, scope),
						cx);
				// Records come only from the first team_members element of the sector. Its
				// childNodes form a flat list in which each recruiter element opens a record and
				// the siblings that follow fill it in.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "team_members"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
								ScriptRuntime.name(cx, scope, "selector"),
								"getElementsByTagName", cx, scope),
								ScriptRuntime.lastStoredScriptable(cx), "team_members",
								cx, scope),
						cx, scope, "team_members");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "childs"),
						ScriptRuntime.getObjectProp(
								OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
										ScriptRuntime.name(cx, scope, "team_members"), "item",
										cx, scope),
										ScriptRuntime.lastStoredScriptable(cx),
										OptRuntime.zeroObj, cx, scope),
								"childNodes", cx, scope),
						cx, scope, "childs");
				// arrRec, count and objRec are reset for every sector, so records never carry over
				// between sectors. objRec starts null, so the first recruiter has no earlier
				// record to store.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "arrRec"),
						OptRuntime.newArrayLiteral(emptyArgs, null, 0, cx, scope),
						cx, scope, "arrRec");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "count"),
						OptRuntime.zeroObj, cx, scope, "count");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "objRec"),
						null, cx, scope, "objRec");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "d"),
						OptRuntime.zeroObj, cx, scope, "d");
				while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "d"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "childs"),
								"length", cx, scope))) {
					// nodeName is compared with loose ==. Whitespace text nodes are named #text
					// and match no branch, so they are skipped. Every field other than recruiter
					// is written onto the current objRec, so the children must start with a
					// recruiter element: until one is seen, objRec is still null.
					if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
							OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.name(cx, scope, "childs"), "item", cx, scope),
									ScriptRuntime.lastStoredScriptable(cx),
									ScriptRuntime.name(cx, scope, "d"), cx, scope),
							"nodeName", cx, scope), "recruiter")) {
						// a new recruiter element starts the next record; store the previous one
						Object objRec = ScriptRuntime.name(cx, scope, "objRec");
						if (objRec != null && objRec != Undefined.instance) {
							// arrRec[count++] = objRec
							ScriptRuntime.setObjectElem(
									ScriptRuntime.name(cx, scope, "arrRec"),
									ScriptRuntime.nameIncrDecr(scope, "count", cx, 2),
									ScriptRuntime.name(cx, scope, "objRec"), cx);
						}
						// Recruiter is a constructor resolved by name in scope and called with no
						// arguments; the recruiter element's text becomes its recruiter property.
						ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "objRec"),
								ScriptRuntime.newObject(
										ScriptRuntime.name(cx, scope, "Recruiter"), cx, scope,
										emptyArgs),
								cx, scope, "objRec");
						ScriptRuntime.setObjectProp(
								ScriptRuntime.name(cx, scope, "objRec"), "recruiter",
								ScriptRuntime.getObjectProp(
										OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
												ScriptRuntime.name(cx, scope, "childs"), "item",
												cx, scope),
												ScriptRuntime.lastStoredScriptable(cx),
												ScriptRuntime.name(cx, scope, "d"), cx, scope),
										"text", cx, scope),
								cx);
					} else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
							OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.name(cx, scope, "childs"), "item", cx, scope),
									ScriptRuntime.lastStoredScriptable(cx),
									ScriptRuntime.name(cx, scope, "d"), cx, scope),
							"nodeName", cx, scope), "pic")) {
						ScriptRuntime.setObjectProp(
								ScriptRuntime.name(cx, scope, "objRec"), "pic",
								ScriptRuntime.getObjectProp(
										OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
												ScriptRuntime.name(cx, scope, "childs"), "item",
												cx, scope),
												ScriptRuntime.lastStoredScriptable(cx),
												ScriptRuntime.name(cx, scope, "d"), cx, scope),
										"text", cx, scope),
								cx);
					} else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
							OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.name(cx, scope, "childs"), "item", cx, scope),
									ScriptRuntime.lastStoredScriptable(cx),
									ScriptRuntime.name(cx, scope, "d"), cx, scope),
							"nodeName", cx, scope), "phone")) {
						// phone is first bound as a loadRows local and then copied onto objRec;
						// the other fields go straight from the child's text to the record.
						ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "phone"),
								ScriptRuntime.getObjectProp(
										OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
												ScriptRuntime.name(cx, scope, "childs"), "item",
												cx, scope),
												ScriptRuntime.lastStoredScriptable(cx),
												ScriptRuntime.name(cx, scope, "d"), cx, scope),
										"text", cx, scope),
								cx, scope, "phone");
						ScriptRuntime.setObjectProp(
								ScriptRuntime.name(cx, scope, "objRec"), "phone",
								ScriptRuntime.name(cx, scope, "phone"), cx);
					} else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
							OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.name(cx, scope, "childs"), "item", cx, scope),
									ScriptRuntime.lastStoredScriptable(cx),
									ScriptRuntime.name(cx, scope, "d"), cx, scope),
							"nodeName", cx, scope), "email")) {
						ScriptRuntime.setObjectProp(
								ScriptRuntime.name(cx, scope, "objRec"), "email",
								ScriptRuntime.getObjectProp(
										OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
												ScriptRuntime.name(cx, scope, "childs"), "item",
												cx, scope),
												ScriptRuntime.lastStoredScriptable(cx),
												ScriptRuntime.name(cx, scope, "d"), cx, scope),
										"text", cx, scope),
								cx);
					} else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
							OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.name(cx, scope, "childs"), "item", cx, scope),
									ScriptRuntime.lastStoredScriptable(cx),
									ScriptRuntime.name(cx, scope, "d"), cx, scope),
							"nodeName", cx, scope), "linkedin")) {
						ScriptRuntime.setObjectProp(
								ScriptRuntime.name(cx, scope, "objRec"), "linkedin",
								ScriptRuntime.getObjectProp(
										OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
												ScriptRuntime.name(cx, scope, "childs"), "item",
												cx, scope),
												ScriptRuntime.lastStoredScriptable(cx),
												ScriptRuntime.name(cx, scope, "d"), cx, scope),
										"text", cx, scope),
								cx);
					} else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
							OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.name(cx, scope, "childs"), "item", cx, scope),
									ScriptRuntime.lastStoredScriptable(cx),
									ScriptRuntime.name(cx, scope, "d"), cx, scope),
							"nodeName", cx, scope), "facebook")) {
						ScriptRuntime.setObjectProp(
								ScriptRuntime.name(cx, scope, "objRec"), "facebook",
								ScriptRuntime.getObjectProp(
										OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
												ScriptRuntime.name(cx, scope, "childs"), "item",
												cx, scope),
												ScriptRuntime.lastStoredScriptable(cx),
												ScriptRuntime.name(cx, scope, "d"), cx, scope),
										"text", cx, scope),
								cx);
					} else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
							OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.name(cx, scope, "childs"), "item", cx, scope),
									ScriptRuntime.lastStoredScriptable(cx),
									ScriptRuntime.name(cx, scope, "d"), cx, scope),
							"nodeName", cx, scope), "twitter")) {
						ScriptRuntime.setObjectProp(
								ScriptRuntime.name(cx, scope, "objRec"), "twitter",
								ScriptRuntime.getObjectProp(
										OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
												ScriptRuntime.name(cx, scope, "childs"), "item",
												cx, scope),
												ScriptRuntime.lastStoredScriptable(cx),
												ScriptRuntime.name(cx, scope, "d"), cx, scope),
										"text", cx, scope),
								cx);
					} else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
							OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.name(cx, scope, "childs"), "item", cx, scope),
									ScriptRuntime.lastStoredScriptable(cx),
									ScriptRuntime.name(cx, scope, "d"), cx, scope),
							"nodeName", cx, scope), "description")) {
						ScriptRuntime.setObjectProp(
								ScriptRuntime.name(cx, scope, "objRec"), "description",
								ScriptRuntime.getObjectProp(
										OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
												ScriptRuntime.name(cx, scope, "childs"), "item",
												cx, scope),
												ScriptRuntime.lastStoredScriptable(cx),
												ScriptRuntime.name(cx, scope, "d"), cx, scope),
										"text", cx, scope),
								cx);
					}
					// nameIncrDecr with flag 2 is a post-increment of d, and its returned old
					// value is discarded here.
					ScriptRuntime.nameIncrDecr(scope, "d", cx, 2);
				}
				// store the last record of this sector
				Object objRec = ScriptRuntime.name(cx, scope, "objRec");
				// Example: children recruiter, pic, phone, recruiter, email. When the second
				// recruiter is met, the first record is stored at arrRec[0] and count becomes 1.
				// This step then stores the second record at arrRec[1], leaving count at 2, so the
				// log below prints ArrLength:2. A sector with no recruiter skips this step and
				// keeps an empty array.
				if (objRec != null && objRec != Undefined.instance) {
					ScriptRuntime.setObjectElem(
							ScriptRuntime.name(cx, scope, "arrRec"),
							ScriptRuntime.nameIncrDecr(scope, "count", cx, 2),
							ScriptRuntime.name(cx, scope, "objRec"), cx);
				}
				// dictSel[c] pairs this record array with arrSel[c], the sector name at the same
				// index; the row loop and the click handler rely on that pairing.
				ScriptRuntime.setObjectElem(
						ScriptRuntime.name(cx, scope, "dictSel"),
						ScriptRuntime.name(cx, scope, "c"),
						ScriptRuntime.name(cx, scope, "arrRec"), cx);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
						ScriptRuntime.getObjectProp(
								ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope),
						"info", cx, scope),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.add("ArrLength:", ScriptRuntime.getObjectProp(
								ScriptRuntime.name(cx, scope, "arrRec"), "length", cx, scope)),
						cx, scope);
				ScriptRuntime.nameIncrDecr(scope, "c", cx, 2);
			}
			// dictSel is an array, so its length is the highest sector index stored plus one.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope),
					"info", cx, scope),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.add("Dict TeamMembers:", ScriptRuntime.getObjectProp(
							ScriptRuntime.name(cx, scope, "dictSel"), "length", cx, scope)),
					cx, scope);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"),
					OptRuntime.newArrayLiteral(emptyArgs, null, 0, cx, scope),
					cx, scope, "data");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "i"),
					OptRuntime.zeroObj, cx, scope, "i");
			// Rows are built from arrSel in sector order, one per sector. Row i gets arrSel[i] as
			// its label text and title, and dictSel[i] as its records.
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "i"),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "arrSel"),
							"length", cx, scope))) {
				// Row height is platformHeight times heightScale; for example 480 × 0.083 = 39.84.
				// toNumber converts both operands to doubles before the multiply.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "row"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
								ScriptRuntime.getObjectProp(
										ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
								"createTableViewRow", cx, scope),
								ScriptRuntime.lastStoredScriptable(cx),
								ScriptRuntime.newObjectLiteral(
										new Object[] { "height", "backgroundSelectedColor", "hasChild" },
										new Object[] {
												OptRuntime.wrapDouble(ScriptRuntime.toNumber(
														ScriptRuntime.name(cx, scope, "platformHeight"))
														* ScriptRuntime.toNumber(heightScale)),
												"transparent", Boolean.TRUE },
										new int[] { 0, 0, 0 }, cx, scope),
								cx, scope),
						cx, scope, "row");
				// The label's left is platformWidth × leftScale and its font size is platformWidth
				// × fontScale. With a width of 320 it sits 9.92 in and uses size 16, and its
				// height equals the row height.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "label"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
								ScriptRuntime.getObjectProp(
										ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
								"createLabel", cx, scope),
								ScriptRuntime.lastStoredScriptable(cx),
								ScriptRuntime.newObjectLiteral(
										new Object[] { "left", "top", "height", "color", "font" },
										new Object[] {
												OptRuntime.wrapDouble(ScriptRuntime.toNumber(
														ScriptRuntime.name(cx, scope, "platformWidth"))
														* ScriptRuntime.toNumber(leftScale)),
												OptRuntime.zeroObj,
												OptRuntime.wrapDouble(ScriptRuntime.toNumber(
														ScriptRuntime.name(cx, scope, "platformHeight"))
														* ScriptRuntime.toNumber(heightScale)),
												"#8c8186",
												ScriptRuntime.newObjectLiteral(
														new Object[] { "fontFamily", "fontSize" },
														new Object[] { "Helvetica-Bold",
																OptRuntime.wrapDouble(ScriptRuntime.toNumber(
																		ScriptRuntime.name(cx, scope, "platformWidth"))
																		* ScriptRuntime.toNumber(fontScale)) },
														new int[] { 0, 0 }, cx, scope) },
										new int[] { 0, 0, 0, 0, 0 }, cx, scope),
								cx, scope),
						cx, scope, "label");
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(cx, scope, "label"), "text",
						ScriptRuntime.getObjectElem(
								ScriptRuntime.name(cx, scope, "arrSel"),
								ScriptRuntime.name(cx, scope, "i"), cx, scope),
						cx);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
						ScriptRuntime.name(cx, scope, "row"), "add", cx, scope),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.name(cx, scope, "label"), cx, scope);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "labelLine"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
								ScriptRuntime.getObjectProp(
										ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
								"createLabel", cx, scope),
								ScriptRuntime.lastStoredScriptable(cx),
								ScriptRuntime.newObjectLiteral(
										new Object[] { "left", "top", "height", "width", "backgroundColor" },
										new Object[] {
												OptRuntime.zeroObj,
												OptRuntime.wrapDouble(ScriptRuntime.toNumber(
														ScriptRuntime.name(cx, scope, "platformHeight"))
														* ScriptRuntime.toNumber(lineTopScale)),
												lineHeight,
												ScriptRuntime.name(cx, scope, "platformWidth"),
												"#e7e4e2" },
										new int[] { 0, 0, 0, 0, 0 }, cx, scope),
								cx, scope),
						cx, scope, "labelLine");
				// thisAction, winTitle and arrRec are custom row properties. The click handler
				// reads them back from e.rowData, and thisAction showRecruiter is what makes it
				// open a window.
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(cx, scope, "row"), "thisAction",
						"showRecruiter", cx);
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(cx, scope, "row"), "winTitle",
						ScriptRuntime.getObjectElem(
								ScriptRuntime.name(cx, scope, "arrSel"),
								ScriptRuntime.name(cx, scope, "i"), cx, scope),
						cx);
				ScriptRuntime.setObjectProp(
						ScriptRuntime.name(cx, scope, "row"), "arrRec",
						ScriptRuntime.getObjectElem(
								ScriptRuntime.name(cx, scope, "dictSel"),
								ScriptRuntime.name(cx, scope, "i"), cx, scope),
						cx);
				// data is filled at index i, so its order matches arrSel and dictSel.
				ScriptRuntime.setObjectElem(
						ScriptRuntime.name(cx, scope, "data"),
						ScriptRuntime.name(cx, scope, "i"),
						ScriptRuntime.name(cx, scope, "row"), cx);
				ScriptRuntime.nameIncrDecr(scope, "i", cx, 2);
			}
			// tableview is not one of loadRows' declared names, so bind finds no holder in the
			// activation. setName then stores it outside this activation, in the top-level scope
			// unless an enclosing scope already holds it.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
							ScriptRuntime.getObjectProp(
									ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
							"createTableView", cx, scope),
							ScriptRuntime.lastStoredScriptable(cx),
							ScriptRuntime.newObjectLiteral(
									new Object[] { "top", "left", "data", "separatorColor",
											"backgroundColor" },
									new Object[] { OptRuntime.zeroObj, OptRuntime.zeroObj,
											ScriptRuntime.name(cx, scope, "data"), "#e7e4e2",
											"transparent" },
									new int[] { 0, 0, 0, 0, 0 }, cx, scope),
							cx, scope),
					cx, scope, "tableview");
			// footerView gets auto height and a transparent background and is attached to the
			// table through its footerView property.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "footerView"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
							ScriptRuntime.getObjectProp(
									ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope),
							"createView", cx, scope),
							ScriptRuntime.lastStoredScriptable(cx),
							ScriptRuntime.newObjectLiteral(
									new Object[] { "height", "backgroundColor" },
									new Object[] { "auto", "transparent" },
									new int[] { 0, 0 }, cx, scope),
							cx, scope),
					cx, scope, "footerView");
			ScriptRuntime.setObjectProp(
					ScriptRuntime.name(cx, scope, "tableview"), "footerView",
					ScriptRuntime.name(cx, scope, "footerView"), cx);
			Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(cx, scope, "tableview"),
					"addEventListener", cx, scope);
			Scriptable tableview = ScriptRuntime.lastStoredScriptable(cx);
			// The click handler's parent scope is this activation, so it resolves names through
			// loadRows' variables. Its directCallParent is the script body, not loadRows.
			iJS_Theteam_contacts clickHandler = new iJS_Theteam_contacts(scope, cx, 2);
			clickHandler.directCallParent = function.directCallParent;
			OptRuntime.call2(addEventListener, tableview, "click", clickHandler, cx,
					scope);
			// The table is added to win only after its rows, footer and click listener are in
			// place.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.name(cx, scope, "win"), "add", cx, scope),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, scope, "tableview"), cx, scope);
			// hide_indicator closes the indicator shown by runScript. It is fired only when every
			// step above succeeds, since an exception skips it.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope),
					"fireEvent", cx, scope),
					ScriptRuntime.lastStoredScriptable(cx), "hide_indicator", cx,
					scope);
			return Undefined.instance;
		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	/**
	 * Runs directly in its parent scope, the loadRows activation, without an activation of its
	 * own. So e and winMemberList stay Java locals, while other names resolve through loadRows'
	 * variables and then the top-level scope.
	 */
	private static Object onTableClick(iJS_Theteam_contacts function, Context cx,
			Scriptable scope, Scriptable thisObj, Object args[]) {
		scope = function.getParentScope();
		// A call with no arguments gets e as undefined through padArguments.
		Object e = args.length >= 1 ? args[0]
				: ScriptRuntime.padArguments(args, 1)[0];
		// Only rows marked showRecruiter open a window, and every row built by loadRows carries
		// that mark.
		if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(
				ScriptRuntime.getObjectProp(e, "rowData", cx, scope),
				"thisAction", cx, scope), "showRecruiter")) {
			// The new window loads teammember.js and gets the sector name as its title and the
			// sector's record array as arrRec; that property is how the records reach it.
			Object winMemberList = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(
							ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
					"createWindow", cx, scope),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(
							new Object[] { "url", "backButtonTitle" },
							new Object[] { "teammember.js", "Back" },
							new int[] { 0, 0 }, cx, scope),
					cx, scope);
			ScriptRuntime.setObjectProp(winMemberList, "title",
					ScriptRuntime.getObjectProp(
							ScriptRuntime.getObjectProp(e, "rowData", cx, scope),
							"winTitle", cx, scope),
					cx);
			ScriptRuntime.setObjectProp(winMemberList, "arrRec",
					ScriptRuntime.getObjectProp(
							ScriptRuntime.getObjectProp(e, "rowData", cx, scope),
							"arrRec", cx, scope),
					cx);
			// The window opens in Titanium.UI.currentTab with animation turned on.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(
							ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
							"currentTab", cx, scope),
					"open", cx, scope),
					ScriptRuntime.lastStoredScriptable(cx), winMemberList,
					ScriptRuntime.newObjectLiteral(new Object[] { "animated" },
							new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, scope),
					cx, scope);
		}
		return Undefined.instance;
	}

	private static Object onWindowOpen(iJS_Theteam_contacts function, Context cx,
			Scriptable scope, Scriptable thisObj, Object args[]) {
		// Runs in the top-level scope and sets win's orientationModes to an array holding only
		// PORTRAIT.
		scope = function.getParentScope();
		Object e = args.length >= 1 ? args[0]
				: ScriptRuntime.padArguments(args, 1)[0];
		ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "win"),
				"orientationModes",
				OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.getObjectProp(
						ScriptRuntime.getObjectProp(
								ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope),
						"PORTRAIT", cx, scope) }, null, 0, cx, scope),
				cx);
		return Undefined.instance;
	}

	/**
	 * Links nested function objects to the script body instance. The click handler copies
	 * loadRows' value, so both nested functions point at the same script body.
	 */
	private iJS_Theteam_contacts directCallParent;

	private Object regExps[];

	/**
	 * Set only by the constructors. call, getFunctionName, getParamAndVarCount, getParamCount and
	 * getParamOrVarName all treat any value outside 1 to 3 as the script body.
	 */
	private int functionId;

	/**
	 * Fraction of platformHeight used for both the row height and the label height.
	 */
	private static Double heightScale = OptRuntime.wrapDouble(0.083D);

	/**
	 * Fraction of platformWidth used as the label's left offset.
	 */
	private static Double leftScale = OptRuntime.wrapDouble(0.031D);

	/**
	 * Fraction of platformWidth used as the label's font size.
	 */
	private static Double fontScale = OptRuntime.wrapDouble(0.05D);

	private static Double lineTopScale = OptRuntime.wrapDouble(0.081D);

	private static Double lineHeight = OptRuntime.wrapDouble(0.0021D);

}
