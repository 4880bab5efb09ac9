/*
 * Builds the send-application window on Rhino and handles the server's reply. One class serves as
 * both the top-level script and its six nested functions, and `functionId` tells them apart:
 * `call` sends each invocation to the matching static method. The top-level body (id 0) creates
 * and registers the nested functions, runs three shared includes, sets up the window, the
 * `applicationSent` dialog and a header view, and attaches the click and open handlers. `sendCV`
 * posts `hashCode` and its `xmlData` argument to `serverUrl`; its onload handler then shows a
 * status dialog or a per-job report built by `displayReport`. Shared state lives as names in the
 * script scope (`win`, `applicationSent`, `objJob`), so the top-level body must run before any
 * nested function.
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
 * Compiled form of the send-application window script and its nested functions.
 **/
public class iJS_sendApplication extends NativeFunction implements Script
{

	private static Double viewHeight = OptRuntime.wrapDouble(.083); // share of platformHeight used by the top view
	/**
	 * Compared with `ScriptRuntime.eq` (JavaScript `==`), so a status of 200 held as any Number
	 * type, Integer or Double, matches.
	 */
	private static Integer okStatus = new Integer(200); // xhr.status==okStatus

	  
	///~ Generated fields

	private int functionId;
	private Object[] regExps;
	/**
	 * The top-level script instance that created this function; `sendCV` passes its own parent on,
	 * so the onload and onerror functions point at the same top-level instance.
	 */
	private iJS_sendApplication directCallParent;

	/**
	 * Runs the top-level body. The three function statements are created and registered first, so
	 * `giveResponse`, `displayReport` and `sendCV` exist as scope names before any handler can
	 * call them. The body reads `backColor`, `platformHeight`, `platformWidth` and `createTable`
	 * but never binds them itself, so they must already be in scope when those lines run.
	 */
	private static Object runScript(iJS_sendApplication function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares the top-level variables listed by `getParamOrVarName` for id 0 (the default
		// case) in `scope` before the body assigns them.
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		// Top-level variables live directly on `scope`, and the nested functions use
		// `getParentScope()`, which is this same scope, so they see these names.
		Scriptable activation = scope;
		iJS_sendApplication giveResponseFn = new iJS_sendApplication(scope, cx, 1);
		// Closure variable
		giveResponseFn.directCallParent = function;
		// Function type 1 defines the function in `scope` under the name from `getFunctionName`
		// ("giveResponse"); `onLoad` relies on this when it calls it through `callName`.
		OptRuntime.initFunction(giveResponseFn, 1, scope, cx);
		iJS_sendApplication displayReportFn = new iJS_sendApplication(scope, cx, 2);
		// Closure variable
		displayReportFn.directCallParent = function;
		OptRuntime.initFunction(displayReportFn, 1, scope, cx);
		iJS_sendApplication sendCVFn = new iJS_sendApplication(scope, cx, 3);
		// Closure variable
		sendCVFn.directCallParent = function;
		OptRuntime.initFunction(sendCVFn, 1, scope, cx);
		// `getPropFunctionAndThis` stores the `Ti` object, and `lastStoredScriptable` hands it
		// back as the `this` value; the lookup is repeated before each of the three includes.
		Callable includeFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "Ti"), "include", cx, activation);
		OptRuntime.call1(includeFn, ScriptRuntime.lastStoredScriptable(cx), "include/common.js", cx, activation);
		includeFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "Ti"), "include", cx, activation);
		OptRuntime.call1(includeFn, ScriptRuntime.lastStoredScriptable(cx), "include/helpView.js", cx, activation);
		includeFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "Ti"), "include", cx, activation);
		OptRuntime.call1(includeFn, ScriptRuntime.lastStoredScriptable(cx), "include/cvDetailView.js", cx, activation);
		// Every later step and every nested function reads `win` by name, so this assignment must
		// come before them.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "win"),
				ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "currentWindow", cx, activation),
				cx, activation, "win");
		ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "orientation",
				ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "PORTRAIT", cx, activation), cx);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "addCV"), "           Click here to add cv", cx, activation, "addCV");
		ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "win"), "backgroundColor", ScriptRuntime.name(cx, activation, "backColor"), cx);
		// `objJob` is the window's `param_job` property; here only its `id` is logged.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objJob"),
				ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "win"), "param_job", cx, activation), cx, activation, "objJob");
		Callable infoFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation);
		OptRuntime.call1(infoFn, ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.add("ObjJob ID : ", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objJob"), "id", cx, activation)), cx, activation);
		Callable addFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "win"), "add", cx, activation);
		Scriptable addThis = ScriptRuntime.lastStoredScriptable(cx);
		// The single argument is `platformHeight` times zero, so for a numeric `platformHeight`
		// such as 800 it is 0; the returned object is added to `win` before the header view.
		Object table = OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(OptRuntime.zeroObj))},
				"createTable", cx, activation);
		OptRuntime.call1(addFn, addThis, table, cx, activation);
		// The dialog is created once with an empty message; `onLoad` sets `message` before each
		// `show`.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "applicationSent"),
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createAlertDialog", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[]{"title", "message", "buttonNames"},
								new Object[]{"Application status", "", OptRuntime.newArrayLiteral(new Object[]{"OK"}, null, 0, cx, activation)},
								new int[]{0, 0, 0}, cx, activation),
						cx, activation),
				cx, activation, "applicationSent");
		// Header view: width `platformWidth`, top 0, height `platformHeight * viewHeight`; for a
		// `platformHeight` of 800 that gives 800 * 0.083 = 66.4.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "view"),
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createView", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[]{"width", "height", "top"},
								new Object[]{ScriptRuntime.name(cx, activation, "platformWidth"),
										OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(viewHeight)),
										OptRuntime.zeroObj},
								new int[]{0, 0, 0}, cx, activation),
						cx, activation),
				cx, activation, "view");
		Callable addViewFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "win"), "add", cx, activation);
		OptRuntime.call1(addViewFn, ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "view"), cx, activation);
		Callable addClickListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "applicationSent"), "addEventListener", cx, activation);
		Scriptable clickListenerThis = ScriptRuntime.lastStoredScriptable(cx);
		iJS_sendApplication onAlertClickFn = new iJS_sendApplication(scope, cx, 6);
		// Closure variable
		onAlertClickFn.directCallParent = function;
		// Pressing OK on the status dialog runs `onAlertClick`, which finishes the current Android
		// activity.
		OptRuntime.call2(addClickListener, clickListenerThis, "click", onAlertClickFn, cx, activation);
		Callable addOpenListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "win"), "addEventListener", cx, activation);
		Scriptable openListenerThis = ScriptRuntime.lastStoredScriptable(cx);
		iJS_sendApplication onWindowOpenFn = new iJS_sendApplication(scope, cx, 7);
		// Closure variable
		onWindowOpenFn.directCallParent = function;
		// The body's result is whatever `win.addEventListener` returns; the open handler (id 7)
		// fixes the window to portrait.
		return OptRuntime.call2(addOpenListener, openListenerThis, "open", onWindowOpenFn, cx, activation);
	}

	/**
	 * Parses `rText` as XML and returns true only when the first `response_status` element's
	 * `text` equals "SUCCESS"; in every other checked case it returns false. `onLoad` treats false
	 * as a reason to build a per-job report.
	 */
	private static Object giveResponse(iJS_sendApplication function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable enclosingScope = function.getParentScope();
		Scriptable activation = enclosingScope;
		Object[] argList;
		// `padArguments` fills missing arguments with undefined, so `argList[0]` can always be
		// read; with no argument `rText` is undefined.
		if ((args.length < 1)) {
			argList = ScriptRuntime.padArguments(args, 1);
		}
		else {
			argList = args;
		}
		Object rText = argList[0];
		Callable parseStringFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "XML", cx, activation), "parseString", cx, activation);
		Object doc = OptRuntime.call1(parseStringFn, ScriptRuntime.lastStoredScriptable(cx), rText, cx, activation);
		Callable getElementsFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(doc, "documentElement", cx, activation), "getElementsByTagName", cx, activation);
		Object rootSelect = OptRuntime.call1(getElementsFn, ScriptRuntime.lastStoredScriptable(cx), "response_status", cx, activation);
		// Only a null or undefined result skips the check; any other list goes straight to
		// `item(0)`.
		if (rootSelect != null && rootSelect != Undefined.instance) {
			Callable itemFn = ScriptRuntime.getPropFunctionAndThis(rootSelect, "item", cx, activation);
			Object root = OptRuntime.call1(itemFn, ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation);
			// This is JavaScript `==` with case kept, so "success" fails here, while
			// `displayReport` compares each job's status with lowercase "success".
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(root, "text", cx, activation), "SUCCESS")) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	/**
	 * Turns the response document into one alert. The first pass builds an `{id, title, status,
	 * message}` object for each `job` element. The title comes from the entry in
	 * `win.param_arrEmailId` whose `id` matches. The second pass counts "success" statuses and
	 * lists the rest. For example, two jobs, one successful and one titled "Clerk" with message
	 * "Closed", give "1 application(s) sent\n\nClerk-: Closed\n".
	 */
	private static Object displayReport(iJS_sendApplication function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable enclosingScope = function.getParentScope();
		Scriptable activation = enclosingScope;
		Object[] argList;
		if ((args.length < 1)) {
			argList = ScriptRuntime.padArguments(args, 1);
		}
		else {
			argList = args;
		}
		Object xmldata = argList[0];
		Callable getElementsFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(xmldata, "documentElement", cx, activation), "getElementsByTagName", cx, activation);
		Object elesSel = OptRuntime.call1(getElementsFn, ScriptRuntime.lastStoredScriptable(cx), "job", cx, activation);
		Scriptable arrJobResult = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, activation);
		// Collect id/status/message of every job and look up its title in win.param_arrEmailId
		Double c = OptRuntime.zeroObj;
		// `length` is read again on every pass; with no `job` elements the alert reads "0
		// application(s) sent\n\n".
		while ((ScriptRuntime.cmp_LT(c, ScriptRuntime.getObjectProp(elesSel, "length", cx, activation)))) {
			Object childs = ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(elesSel, "item", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), c, cx, activation), "childNodes", cx, activation);
			// Every field starts as "", so a job with no `id`, `status` or `message` child, or
			// with no matching entry, keeps an empty value; child nodes with any other name are
			// ignored.
			Scriptable objJobResult = ScriptRuntime.newObjectLiteral(new Object[]{"id", "title", "status", "message"},
					new Object[]{"", "", "", ""}, new int[]{0, 0, 0, 0}, cx, activation);
			Double d = OptRuntime.zeroObj;
			while ((ScriptRuntime.cmp_LT(d, ScriptRuntime.getObjectProp(childs, "length", cx, activation)))) {
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(childs, "item", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx), d, cx, activation), "nodeName", cx, activation), "id")) {
					ScriptRuntime.setObjectProp(objJobResult, "id",
							ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(childs, "item", cx, activation),
									ScriptRuntime.lastStoredScriptable(cx), d, cx, activation), "text", cx, activation), cx);
				}
				else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(childs, "item", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx), d, cx, activation), "nodeName", cx, activation), "status")) {
					ScriptRuntime.setObjectProp(objJobResult, "status",
							ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(childs, "item", cx, activation),
									ScriptRuntime.lastStoredScriptable(cx), d, cx, activation), "text", cx, activation), cx);
				}
				else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(childs, "item", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx), d, cx, activation), "nodeName", cx, activation), "message")) {
					ScriptRuntime.setObjectProp(objJobResult, "message",
							ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(childs, "item", cx, activation),
									ScriptRuntime.lastStoredScriptable(cx), d, cx, activation), "text", cx, activation), cx);
				}
				d = OptRuntime.wrapDouble(ScriptRuntime.toNumber(d) + 1.0);
			}
			// `d` is reused to index `win.param_arrEmailId`, whose entries must each have `id` and
			// `title`. The loop does not stop at a match, so the last matching entry sets the
			// title. `==` lets a numeric `id` of 12 match the element text "12".
			d = OptRuntime.zeroObj;
			while ((ScriptRuntime.cmp_LT(d, ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "win"), "param_arrEmailId", cx, activation), "length", cx, activation)))) {
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(objJobResult, "id", cx, activation),
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "win"), "param_arrEmailId", cx, activation), d, cx, activation), "id", cx, activation))) {
					ScriptRuntime.setObjectProp(objJobResult, "title",
							ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "win"), "param_arrEmailId", cx, activation), d, cx, activation), "title", cx, activation), cx);
				}
				d = OptRuntime.wrapDouble(ScriptRuntime.toNumber(d) + 1.0);
			}
			// Stored at index `c`, so `arrJobResult` has one entry per `job` element, in document
			// order.
			ScriptRuntime.setObjectElem(arrJobResult, c, objJobResult, cx);
			c = OptRuntime.wrapDouble(ScriptRuntime.toNumber(c) + 1.0);
		}
		Double successCount = OptRuntime.zeroObj;
		Double i = OptRuntime.zeroObj;
		String msg = "";
		while ((ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(arrJobResult, "length", cx, activation)))) {
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(arrJobResult, i, cx, activation), "status", cx, activation), "success")) {
				successCount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(successCount) + 1.0);
			}
			else {
				msg = ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(msg,
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(arrJobResult, i, cx, activation), "title", cx, activation), cx), "-: "),
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(arrJobResult, i, cx, activation), "message", cx, activation), cx), "\n");
			}
			i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + 1.0);
		}
		// `successCount` is a JavaScript number, so 1.0 prints as "1".
		OptRuntime.callName(new Object[]{ScriptRuntime.add(ScriptRuntime.add(successCount, " application(s) sent\n\n"), msg, cx)}, "alert", cx, activation);
		return Undefined.instance;
	}

	/**
	 * The only nested function with its own activation object. Its argument is bound to `xmlData`,
	 * and `xhr5`, `hashToSend` and `xmlToSend` become per-call variables, following
	 * `getParamOrVarName` for id 3. `hashCode` and `serverUrl` are resolved from the enclosing
	 * scope.
	 */
	private static Object sendCV(iJS_sendApplication function, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
		Scriptable enclosingScope = function.getParentScope();
		// The activation is entered here and left in `finally`, so the pair stays balanced even
		// when a call inside throws.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, enclosingScope, args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "xhr5"),
					OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "Network", cx, activation), "createHTTPClient", cx, activation),
					cx, activation, "xhr5");
			Callable infoFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation);
			OptRuntime.call1(infoFn, ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.add("XML Reqest --------", ScriptRuntime.name(cx, activation, "xmlData")), cx, activation);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "hashToSend"), ScriptRuntime.name(cx, activation, "hashCode"), cx, activation, "hashToSend");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "xmlToSend"), ScriptRuntime.name(cx, activation, "xmlData"), cx, activation, "xmlToSend");
			Object onloadTarget = ScriptRuntime.name(cx, activation, "xhr5");
			// The handler's parent scope is this call's activation, so names it reads are looked
			// up first among `sendCV`'s variables and then in the script scope.
			iJS_sendApplication onLoadFn = new iJS_sendApplication(activation, cx, 4);
			// Closure variable
			onLoadFn.directCallParent = function.directCallParent;
			ScriptRuntime.setObjectProp(onloadTarget, "onload", onLoadFn, cx);
			Object onerrorTarget = ScriptRuntime.name(cx, activation, "xhr5");
			iJS_sendApplication onErrorFn = new iJS_sendApplication(activation, cx, 5);
			// Closure variable
			onErrorFn.directCallParent = function.directCallParent;
			ScriptRuntime.setObjectProp(onerrorTarget, "onerror", onErrorFn, cx);
			Callable openFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "xhr5"), "open", cx, activation);
			// `onload` and `onerror` are assigned before `open` and `send`, so they are in place
			// when the request is made.
			OptRuntime.call2(openFn, ScriptRuntime.lastStoredScriptable(cx), "POST", ScriptRuntime.name(cx, activation, "serverUrl"), cx, activation);
			Callable sendFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "xhr5"), "send", cx, activation);
			// The body is an object with `client` set to the hash and `query` set to the XML text;
			// how it is encoded is left to the HTTP client.
			OptRuntime.call1(sendFn, ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"client", "query"},
							new Object[]{ScriptRuntime.name(cx, activation, "hashToSend"), ScriptRuntime.name(cx, activation, "xmlToSend")},
							new int[]{0, 0}, cx, activation),
					cx, activation);
			return Undefined.instance;
		}
		finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	/**
	 * Reads `status`, `responseText` and `responseXML` from `thisObj`, so it must be called with
	 * the HTTP client as `this`. A non-200 status shows a "Sorry!" dialog. On 200: if
	 * `giveResponse` is false, `displayReport` runs. Otherwise the `applicationSent` dialog shows
	 * "Application sent", or, when `param_from` is "shortlist", a count such as "3 Application(s)
	 * Sent". Both branches fire `hide_indicator`.
	 */
	private static Object onLoad(iJS_sendApplication function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable enclosingScope = function.getParentScope();
		Scriptable activation = enclosingScope;
		Object typesXML = Undefined.instance;
		// The `status` comparison uses JavaScript `==`, so a numeric 200 in any Number type takes
		// the success branch.
		if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(thisObj, "status", cx), okStatus)) {
			Callable createAlertDialogFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createAlertDialog", cx, activation);
			Object alertDialog = OptRuntime.call1(createAlertDialogFn, ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"title", "message"},
							new Object[]{"Sorry!", "There was a problem sending application"}, new int[]{0, 0}, cx, activation),
					cx, activation);
			OptRuntime.callProp0(alertDialog, "show", cx, activation);
			Callable fireEventFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "fireEvent", cx, activation);
			OptRuntime.call1(fireEventFn, ScriptRuntime.lastStoredScriptable(cx), "hide_indicator", cx, activation);
		}
		else {
			Callable fireEventFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "fireEvent", cx, activation);
			OptRuntime.call1(fireEventFn, ScriptRuntime.lastStoredScriptable(cx), "hide_indicator", cx, activation);
			Callable infoFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation);
			OptRuntime.call1(infoFn, ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.add("Apply Response:\n", ScriptRuntime.getObjectProp(thisObj, "responseText", cx)), cx, activation);
			// `giveResponse` parses the raw `responseText` itself, while `displayReport` gets
			// `responseXML`, which it reads as an already-parsed document.
			if (!ScriptRuntime.toBoolean(OptRuntime.callName(new Object[]{ScriptRuntime.getObjectProp(thisObj, "responseText", cx)}, "giveResponse", cx, activation))) {
				OptRuntime.callName(new Object[]{ScriptRuntime.getObjectProp(thisObj, "responseXML", cx)}, "displayReport", cx, activation);
			}
			else if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "win"), "param_from", cx, activation), "shortlist")) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "applicationSent"), "message", "Application sent", cx);
				OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "applicationSent"), "show", cx, activation);
			}
			else {
				// The count is the length of the window's `param_arrEmailId`, not a number read
				// from the response.
				Object sentCount = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "win"), "param_arrEmailId", cx, activation), "length", cx, activation);
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "applicationSent"), "message",
						ScriptRuntime.add(sentCount, " Application(s) Sent"), cx);
				OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "applicationSent"), "show", cx, activation);
			}
		}
		return Undefined.instance;
	}

	/**
	 * Ignores the error argument `e`. It always alerts "No Data Connection" and fires
	 * `hide_indicator`, as both `onLoad` branches do.
	 */
	private static Object onError(iJS_sendApplication function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable enclosingScope = function.getParentScope();
		Scriptable activation = enclosingScope;
		Object[] argList;
		if ((args.length < 1)) {
			argList = ScriptRuntime.padArguments(args, 1);
		}
		else {
			argList = args;
		}
		Object e = argList[0];
		OptRuntime.callName(new Object[]{"No Data Connection"}, "alert", cx, activation);
		Callable fireEventFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "fireEvent", cx, activation);
		OptRuntime.call1(fireEventFn, ScriptRuntime.lastStoredScriptable(cx), "hide_indicator", cx, activation);
		return Undefined.instance;
	}

	/**
	 * Ignores the click event `e` and finishes the current Android activity, closing the screen
	 * after OK.
	 */
	private static Object onAlertClick(iJS_sendApplication function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable enclosingScope = function.getParentScope();
		Scriptable activation = enclosingScope;
		Object[] argList;
		if ((args.length < 1)) {
			argList = ScriptRuntime.padArguments(args, 1);
		}
		else {
			argList = args;
		}
		Object e = argList[0];
		Object android = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "Android", cx, activation);
		Object currentActivity = ScriptRuntime.getObjectProp(android, "currentActivity", cx, activation);
		OptRuntime.callProp0(currentActivity, "finish", cx, activation);
		return Undefined.instance;
	}

	/**
	 * On window open, limits `orientationModes` to portrait only; `runScript` has already set
	 * `Titanium.UI.orientation` to portrait.
	 */
	private static Object onWindowOpen(iJS_sendApplication function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable enclosingScope = function.getParentScope();
		Scriptable activation = enclosingScope;
		Object[] argList;
		if ((args.length < 1)) {
			argList = ScriptRuntime.padArguments(args, 1);
		}
		else {
			argList = args;
		}
		Object e = argList[0];
		ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "win"), "orientationModes",
				OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "PORTRAIT", cx, activation)},
						null, 0, cx, activation),
				cx);
		return Undefined.instance;
	}


	// Generated constructor
	public iJS_sendApplication()
	{
		functionId = 0;
	}

	// Generated constructor
	public iJS_sendApplication(Scriptable scope, Context cx, int functionId)
	{
		this.functionId = functionId;
		switch (functionId) {
			case 2:
				initDisplayReport(cx, scope);
			break;
			case 3:
				initSendCV(cx, scope);
			break;
			case 4:
				initLoad(cx, scope);
			break;
			case 5:
				initError(cx, scope);
			break;
			case 6:
				initAlertClick(cx, scope);
			break;
			case 7:
				initWindowOpen(cx, scope);
			break;
			default:
				initGiveResponse(cx, scope);
			break;
		}
	}

	/**
	 * `initScriptFunction` sets `scope` as the parent scope, which each static body later reads
	 * back through `getParentScope()`.
	 */
	private final void initGiveResponse(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initDisplayReport(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initSendCV(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initLoad(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initError(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initAlertClick(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initWindowOpen(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}


	// Runs the script through the Titanium script runner
	public static void main(String[] args)
	{
		// The no-argument instance has id 0, so the runner executes the top-level body.
		TiScriptRunner.main(new iJS_sendApplication(), args);
	}

	/**
	 * With no top-level call active, `doTopCall` sets one up and calls back into this method,
	 * which then routes by id. Id 0 and any id outside 1–7 run the top-level body.
	 */
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		if (!ScriptRuntime.hasTopCall(cx)) {
			return ScriptRuntime.doTopCall(iJS_sendApplication.this, cx, scope, thisObj, args);
		}
		switch (functionId) {
			case 2:
				return displayReport(iJS_sendApplication.this, cx, scope, thisObj, args);
			case 3:
				return sendCV(iJS_sendApplication.this, cx, scope, thisObj, args);
			case 4:
				return onLoad(iJS_sendApplication.this, cx, scope, thisObj, args);
			case 5:
				return onError(iJS_sendApplication.this, cx, scope, thisObj, args);
			case 6:
				return onAlertClick(iJS_sendApplication.this, cx, scope, thisObj, args);
			case 7:
				return onWindowOpen(iJS_sendApplication.this, cx, scope, thisObj, args);
			case 1:
				return giveResponse(iJS_sendApplication.this, cx, scope, thisObj, args);
			default:
				return runScript(iJS_sendApplication.this, cx, scope, thisObj, args);
		}
	}

	public final Object exec(Context cx, Scriptable scope)
	{
		// `scope` doubles as `this`; `args` is null, and `runScript` never reads `args`.
		return call(cx, scope, scope, null);
	}

	/**
	 * Only ids 1–3 have names; these are the names under which `runScript`'s `initFunction` calls
	 * place the functions in scope. The handlers (ids 4–7) and the script itself are anonymous.
	 */
	public String getFunctionName()
	{
		String result;
		switch (functionId) {
			case 2:
				result = "displayReport";
			break;
			case 3:
				result = "sendCV";
			break;
			case 4:
				result = "";
			break;
			case 5:
				result = "";
			break;
			case 6:
				result = "";
			break;
			case 7:
				result = "";
			break;
			case 1:
				result = "giveResponse";
			break;
			case 0:
				result = "";
			break;
			default:
				result = "";
		}
		return result;
	}

	public int getLanguageVersion()
	{
		// 0 is `Context.VERSION_DEFAULT`.
		return 0;
	}

	/**
	 * Number of parameter and variable names for each id; Rhino reads indices 0 to count−1 through
	 * `getParamOrVarName` when declaring variables. For example, id 3 gives 4: `xmlData`, `xhr5`,
	 * `hashToSend`, `xmlToSend`.
	 */
	public int getParamAndVarCount()
	{
		switch (functionId) {
			case 2:
				return 12;
			case 3:
				return 4;
			case 4:
				return 1;
			case 5:
				return 1;
			case 6:
				return 1;
			case 7:
				return 1;
			case 1:
				return 4;
			case 0:
				return 8;
		}
		return 8;
	}

	/**
	 * How many of the leading names are parameters; id 3 returns 1, so only `xmlData` takes a call
	 * argument.
	 */
	public int getParamCount()
	{
		switch (functionId) {
			case 2:
				return 1;
			case 3:
				return 1;
			case 4:
				return 0;
			case 5:
				return 1;
			case 6:
				return 1;
			case 7:
				return 1;
			case 1:
				return 1;
		}
		return 0;
	}

	/**
	 * Returns false for every id and index, so no name is declared const.
	 */
	public boolean getParamOrVarConst(int index)
	{
		boolean result;
		switch (functionId) {
			case 2:
				switch (index) {
					default:
						result = false;
					break;
				}
			break;
			case 3:
				switch (index) {
					default:
						result = false;
					break;
				}
			break;
			case 4:
				switch (index) {
					default:
						result = false;
					break;
				}
			break;
			case 5:
				switch (index) {
					default:
						result = false;
					break;
				}
			break;
			case 6:
				switch (index) {
					default:
						result = false;
					break;
				}
			break;
			case 7:
				switch (index) {
					default:
						result = false;
					break;
				}
			break;
			case 1:
				switch (index) {
					default:
						result = false;
					break;
				}
			break;
			case 0:
				switch (index) {
					default:
						result = false;
					break;
				}
			break;
			default:
				result = false;
		}
		return result;
	}

	/**
	 * Index 0 falls to each `default` case, giving the first parameter for the functions and `win`
	 * for the script. Ids 4–7 return their single name for any index. The script's list includes
	 * `giveResponse`, `displayReport` and `sendCV`, so `initScript` declares them before
	 * `initFunction` assigns them.
	 */
	public String getParamOrVarName(int index)
	{
		String result;
		switch (functionId) {
			case 2:
				switch (index) {
					case 1:
						result = "doc";
					break;
					case 2:
						result = "elesSel";
					break;
					case 3:
						result = "arrJobResult";
					break;
					case 4:
						result = "c";
					break;
					case 5:
						result = "selector";
					break;
					case 6:
						result = "childs";
					break;
					case 7:
						result = "objJobResult";
					break;
					case 8:
						result = "d";
					break;
					case 9:
						result = "i";
					break;
					case 10:
						result = "msg";
					break;
					case 11:
						result = "successCount";
					break;
					default:
						result = "xmldata";
				}
			break;
			case 3:
				switch (index) {
					case 1:
						result = "xhr5";
					break;
					case 2:
						result = "hashToSend";
					break;
					case 3:
						result = "xmlToSend";
					break;
					default:
						result = "xmlData";
				}
			break;
			case 4:
				result = "typesXML";
			break;
			case 5:
				result = "e";
			break;
			case 6:
				result = "e";
			break;
			case 7:
				result = "e";
			break;
			case 1:
				switch (index) {
					case 1:
						result = "rText";
					break;
					case 2:
						result = "rootSelect";
					break;
					case 3:
						result = "root";
					break;
					default:
						result = "xmlData";
				}
			break;
			default:
				switch (index) {
					case 1:
						result = "addCV";
					break;
					case 2:
						result = "objJob";
					break;
					case 3:
						result = "applicationSent";
					break;
					case 4:
						result = "giveResponse";
					break;
					case 5:
						result = "displayReport";
					break;
					case 6:
						result = "sendCV";
					break;
					case 7:
						result = "view";
					break;
					default:
						result = "win";
				}
			break;
		}
		return result;
	}
}
