/*
 * Builds the job list screen in the current window and fills it from a POST to serverUrl. The
 * script (functionId 0) binds its four named functions, creates the table and its click listener,
 * and calls loadJobs only when win.param_searchUrl is truthy. loadJobs posts the filter and leaves
 * the rest to onLoad or onError; onLoad passes responseXML to parseJobs, which turns each job
 * element into a JobDetail and a table row. A row click calls openDetail, whose Apply now and
 * Shortlist listeners keep that call's activation as their scope and so act on its objJob.
 * openWindow decides how every new window is shown.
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
 * Compiled form of Search/jobsearch.js, the "Jobs" screen: it sends the filter that the Search
 * screen built (win.param_searchUrl) to the job-board API and lists the jobs found; a job opens
 * its detail with Apply now and Shortlist. push/jobsearch.js includes it and calls loadJobs.
 * functionId: 0 the script, 1 loadJobs, 2 its onload, 3 its onerror, 4 parseJobs, 5 the table
 * click listener, 6 openDetail, 7 the Apply now click listener, 8 the Shortlist click listener,
 * 9 openWindow.
 */
public class iJS_Search_jobsearch extends NativeFunction implements Script
{
	/**
	 * HTTP status treated as success; it is compared with loose equality, so a status given as the
	 * string "200" also passes.
	 */
	private static Integer okStatus = new Integer(200);
	/**
	 * Row height as a share of platformHeight: with 480 a row is 480 × 0.115 = 55.2 high.
	 */
	private static Double rowHeight = OptRuntime.wrapDouble(0.115);
	/**
	 * Label left edge as a share of platformWidth: 320 × 0.031 = 9.92.
	 */
	private static Double labelLeft = OptRuntime.wrapDouble(0.031);
	/**
	 * Label height as a share of platformHeight: 480 × 0.05 = 24.
	 */
	private static Double labelHeight = OptRuntime.wrapDouble(0.05);
	/**
	 * Vertical step between detail labels: label i sits at platformHeight × 0.07 × i, so with 480
	 * the six labels start at 0, 33.6, 67.2, 100.8, 134.4 and 168.
	 */
	private static Double detailTop = OptRuntime.wrapDouble(0.07);
	/**
	 * Label width as a share of platformWidth: 320 × 0.94 = 300.8, which leaves 320 − 9.92 − 300.8
	 * = 9.28 on the right.
	 */
	private static Double labelWidth = OptRuntime.wrapDouble(0.94);
	/**
	 * Font size as a share of platformWidth: 320 × 0.045 = 14.4.
	 */
	private static Double fontSize = OptRuntime.wrapDouble(0.045);
	/**
	 * Both buttons sit at 480 × 0.6 = 288, below the last detail label, which ends at 168 + 24 =
	 * 192.
	 */
	private static Double buttonTop = OptRuntime.wrapDouble(0.6);
	/**
	 * Each button is 320 × 0.44 = 140.8 wide.
	 */
	private static Double buttonWidth = OptRuntime.wrapDouble(0.44);
	/**
	 * Each button is 480 × 0.077 = 36.96 high.
	 */
	private static Double buttonHeight = OptRuntime.wrapDouble(0.077);
	/**
	 * On a 320-wide screen, Apply now spans 13.76 to 154.56.
	 */
	private static Double applyLeft = OptRuntime.wrapDouble(0.043);
	/**
	 * On a 320-wide screen, Shortlist spans 164.16 to 304.96, leaving a 9.6 gap after Apply now.
	 */
	private static Double shortlistLeft = OptRuntime.wrapDouble(0.513);
	/**
	 * For every function except the script, the top-level instance it belongs to.
	 */
	private iJS_Search_jobsearch enclosingScript;
	/**
	 * Selects the body that call runs; the dispatch table is in call.
	 */
	private int functionId;

	/** platformWidth or platformHeight times a ratio, as the screens lay themselves out. */
	private static Object scaled(Context cx, Scriptable scope, String name, Double ratio)
	{
		// Both the name and the ratio are read on every call, so the layout follows the current
		// platform values. A name missing from scope throws a ReferenceError, and a non-numeric
		// value gives NaN.
		return ScriptRuntime.wrapNumber(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, name)) * ScriptRuntime.toNumber(ratio));
	}

	private static Object runScript(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares win, tableview and the four function names in scope.
		ScriptRuntime.initScript(function, thisObj, cx, scope, false);
		// The four named functions are bound as function statements (type 1) before any other
		// step, so later callName lookups from the handlers find loadJobs, parseJobs, openDetail
		// and openWindow.
		iJS_Search_jobsearch loadJobsFn = new iJS_Search_jobsearch(scope, cx, 1);
		loadJobsFn.enclosingScript = function;
		OptRuntime.initFunction(loadJobsFn, 1, scope, cx);
		iJS_Search_jobsearch parseJobsFn = new iJS_Search_jobsearch(scope, cx, 4);
		parseJobsFn.enclosingScript = function;
		OptRuntime.initFunction(parseJobsFn, 1, scope, cx);
		iJS_Search_jobsearch openDetailFn = new iJS_Search_jobsearch(scope, cx, 6);
		openDetailFn.enclosingScript = function;
		OptRuntime.initFunction(openDetailFn, 1, scope, cx);
		iJS_Search_jobsearch openWindowFn = new iJS_Search_jobsearch(scope, cx, 9);
		openWindowFn.enclosingScript = function;
		OptRuntime.initFunction(openWindowFn, 1, scope, cx);
		// win is this screen's window; its param_searchUrl property decides below whether jobs
		// load straight away.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "win");
		// serverUrl, hashCode, backColor, navColor, platformWidth, platformHeight and JobDetail
		// are used below but not declared here. They are looked up by name when each handler runs,
		// so they must be in scope by then.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../include/common.js", cx, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../beans/jobdetail.js", cx, scope);
		// One table fills the window; parseJobs replaces its data on each load.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "top", "left", "backgroundColor" }, new Object[] { OptRuntime.zeroObj, OptRuntime.zeroObj, "transparent" }, new int[] { 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "tableview");
		// The function and its this object go into locals before the listener is built, because
		// lastStoredScriptable returns the this of the most recent getPropFunctionAndThis.
		Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "tableview"), "addEventListener", cx, scope);
		Scriptable table = ScriptRuntime.lastStoredScriptable(cx);
		// The click listener is an unnamed function expression, so it is never bound in scope; it
		// is only handed to addEventListener.
		iJS_Search_jobsearch clickListener = new iJS_Search_jobsearch(scope, cx, 5);
		clickListener.enclosingScript = function;
		OptRuntime.call2(addEventListener, table, "click", clickListener, cx, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "tableview"), cx, scope);
		// The Search screen sets the filter on the window it opens; New Job Alerts loads on its
		// loadNewJobs event instead.
		if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "param_searchUrl", cx, scope)))
			return OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "win"), "param_searchUrl", cx, scope) }, "loadJobs", cx, scope);
		return Undefined.instance;
	}

	/**
	 * loadJobs(filter): posts a jobs request holding the filter; the indicator shows until the
	 * answer is handled.
	 */
	private static Object loadJobs(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Each call gets its own activation holding filter, xhr5 and xmlToSend. onLoad and onError
		// use it as their parent scope, so they see this call's request and not an earlier one.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// The matching hide_indicator never comes from this method; only onLoad or onError
			// fire it.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "fireEvent", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "show_indicator", ScriptRuntime.newObjectLiteral(new Object[] { "title" }, new Object[] { "Loading..." }, new int[] { 0 }, cx, activation), cx, activation);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "xhr5"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "Network", cx, activation), "createHTTPClient", cx, activation), cx, activation, "xhr5");
			// The filter text goes verbatim between the opening and closing request tags; string
			// concatenation would turn a null or undefined filter into the text null or undefined.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "xmlToSend"), ScriptRuntime.add((Object) ScriptRuntime.add("<?xml version='1.0'?><idibu><request what='jobs'>", ScriptRuntime.name(cx, activation, "filter")), "</request></idibu>"), cx, activation, "xmlToSend");
			// Both handlers are created with this activation as parent and attached before open
			// and send, so they are in place before any answer can arrive.
			iJS_Search_jobsearch onLoadFn = new iJS_Search_jobsearch(activation, cx, 2);
			onLoadFn.enclosingScript = function.enclosingScript;
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "xhr5"), "onload", onLoadFn, cx);
			iJS_Search_jobsearch onErrorFn = new iJS_Search_jobsearch(activation, cx, 3);
			onErrorFn.enclosingScript = function.enclosingScript;
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "xhr5"), "onerror", onErrorFn, cx);
			// The request is a POST to serverUrl; send gets an object whose field client holds
			// hashCode and whose field query holds the XML.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "xhr5"), "open", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "POST", ScriptRuntime.name(cx, activation, "serverUrl"), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "xhr5"), "send", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "client", "query" }, new Object[] { ScriptRuntime.name(cx, activation, "hashCode"), ScriptRuntime.name(cx, activation, "xmlToSend") }, new int[] { 0, 0 }, cx, activation), cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
		return Undefined.instance;
	}

	/**
	 * thisObj is the HTTP client. A status other than 200 alerts as the other screens do.
	 */
	private static Object onLoad(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// onLoad has no activation of its own: its parent scope is the loadJobs activation, so
		// names resolve there first and then in the script scope.
		Scriptable activation = function.getParentScope();
		// On the alert path parseJobs is not called, so the table keeps the rows it already had.
		if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(thisObj, "status", cx), okStatus))
			OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createAlertDialog", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "message" }, new Object[] { "Sorry!", "There was a problem loading jobs" }, new int[] { 0, 0 }, cx, activation), cx, activation), "show", cx, activation);
		else
			OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(thisObj, "responseXML", cx) }, "parseJobs", cx, activation);
		// Runs after either branch returns, so each answer hides the indicator once.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "fireEvent", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "hide_indicator", cx, activation);
		return Undefined.instance;
	}

	private static Object onError(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Like onLoad, this runs directly in the loadJobs activation; the event argument is never
		// bound to a name, because no activation is made for this call.
		Scriptable activation = function.getParentScope();
		// Every transport failure gets the same message, whatever its cause.
		OptRuntime.callName(new Object[] { "No Data Connection" }, "alert", cx, activation);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "fireEvent", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "hide_indicator", cx, activation);
		return Undefined.instance;
	}

	/** A label for a job row or the detail: left aligned at the given top, with the text. */
	private static Scriptable label(Context cx, Scriptable scope, Object top, Object text)
	{
		// All labels share this style, and only top and text differ. On a 320 by 480 screen a
		// label has left 9.92, width 300.8, height 24 and font size 14.4.
		return ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "width", "height", "color", "font", "text" }, new Object[] { scaled(cx, scope, "platformWidth", labelLeft), top, scaled(cx, scope, "platformWidth", labelWidth), scaled(cx, scope, "platformHeight", labelHeight), "#4c556c", ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" }, new Object[] { "Helvetica-Bold", scaled(cx, scope, "platformWidth", fontSize) }, new int[] { 0, 0 }, cx, scope), text }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, scope);
	}

	/**
	 * parseJobs(xmldata): a JobDetail from each job's child elements, by name (only the fields
	 * JobDetail declares), and a row for each showing its title, location and job type; no job
	 * gives one row saying so.
	 */
	private static Object parseJobs(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The activation holds xmldata and the locals elesJob, data, i, objJob, childs, d and row;
		// each loop step reads and writes these by name.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// Collects every job element anywhere under the document root, not only its direct
			// children.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "elesJob"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "xmldata"), "documentElement", cx, activation), "getElementsByTagName", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "job", cx, activation), cx, activation, "elesJob");
			// data is indexed by i, so table row n shows job n of the answer.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, activation), cx, activation, "data");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "i"), OptRuntime.zeroObj, cx, activation, "i");
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "elesJob"), "length", cx, activation)))
			{
				// Each job gets a new JobDetail, so no field carries over from the previous job.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objJob"), ScriptRuntime.newObject(ScriptRuntime.name(cx, activation, "JobDetail"), cx, activation, ScriptRuntime.emptyArgs), cx, activation, "objJob");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "childs"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "elesJob"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "i"), cx, activation), "childNodes", cx, activation), cx, activation, "childs");
				// d walks childNodes, which also contains text nodes; a text node's DOM name,
				// #text, names no JobDetail field and fails the check below.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "d"), OptRuntime.zeroObj, cx, activation, "d");
				while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "d"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "childs"), "length", cx, activation)))
				{
					// The check uses loose equality with undefined, which also matches null. A
					// field is therefore copied only when objJob already holds something other
					// than undefined or null under that name: a child element title fills
					// objJob.title only if title already has such a value.
					Object child = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "childs"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "d"), cx, activation);
					// objJob[child.nodeName] = child.text, when JobDetail has that field
					if (!ScriptRuntime.eq(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "objJob"), ScriptRuntime.getObjectProp(child, "nodeName", cx, activation), cx, activation), Undefined.instance))
						ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "objJob"), ScriptRuntime.getObjectProp(child, "nodeName", cx, activation), ScriptRuntime.getObjectProp(child, "text", cx, activation), cx);
					// Post-increment of d, found by name in the activation.
					ScriptRuntime.nameIncrDecr(activation, "d", cx, 2);
				}
				// hasChild marks the row as one that opens a further screen.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createTableViewRow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "hasChild" }, new Object[] { scaled(cx, activation, "platformHeight", rowHeight), Boolean.TRUE }, new int[] { 0, 0 }, cx, activation), cx, activation), cx, activation, "row");
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), label(cx, activation, OptRuntime.zeroObj, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objJob"), "title", cx, activation)), cx, activation), cx, activation);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), label(cx, activation, OptRuntime.zeroObj, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objJob"), "locationTitle", cx, activation)), cx, activation), cx, activation);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), label(cx, activation, OptRuntime.zeroObj, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objJob"), "jobTypeTitle", cx, activation)), cx, activation), cx, activation);
				// The job is stored on the row; the click listener reads it back as
				// e.rowData.objJob.
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "row"), "objJob", ScriptRuntime.name(cx, activation, "objJob"), cx);
				ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "data"), ScriptRuntime.name(cx, activation, "i"), ScriptRuntime.name(cx, activation, "row"), cx);
				ScriptRuntime.nameIncrDecr(activation, "i", cx, 2);
			}
			// This branch runs only for an answer with no job elements. data is still empty then,
			// so the single row lands at index 0; the row has neither hasChild nor objJob.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "elesJob"), "length", cx, activation), OptRuntime.zeroObj))
			{
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createTableViewRow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "height" }, new Object[] { scaled(cx, activation, "platformHeight", rowHeight) }, new int[] { 0 }, cx, activation), cx, activation), cx, activation, "row");
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), label(cx, activation, OptRuntime.zeroObj, "No jobs match your search"), cx, activation), cx, activation);
				ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "data"), OptRuntime.zeroObj, ScriptRuntime.name(cx, activation, "row"), cx);
			}
			// Assigning data replaces every row at once, including rows from an earlier load.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "tableview"), "data", ScriptRuntime.name(cx, activation, "data"), cx);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
		return Undefined.instance;
	}

	/**
	 * A job's row opens its detail; the no-jobs row carries no job and does nothing.
	 */
	private static Object onTableClick(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The activation binds the click event as e.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			Object job = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "rowData", cx, activation), "objJob", cx, activation);
			// Falsy for the no-jobs row, which carries no objJob, so that click does nothing.
			if (ScriptRuntime.toBoolean(job))
				OptRuntime.callName(new Object[] { job }, "openDetail", cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
		return Undefined.instance;
	}

	/**
	 * openDetail(objJob): a window with the job's title, location, job type, sector, salary and
	 * description, and the buttons Apply now and Shortlist.
	 */
	private static Object openDetail(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// This activation outlives the call: both button listeners keep it as their parent scope,
		// so each detail window's buttons act on that window's job.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			Scriptable ui = (Scriptable) ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation);
			// The window title is the job title, the back button reads Back, and the window is
			// locked to portrait like the tabs.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "winDetail"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ui, "createWindow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "backgroundColor", "barColor", "backButtonTitle", "orientationModes" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objJob"), "title", cx, activation), ScriptRuntime.name(cx, activation, "backColor"), ScriptRuntime.name(cx, activation, "navColor"), "Back", OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.getObjectProp(ui, "PORTRAIT", cx, activation) }, null, 0, cx, activation) }, new int[] { 0, 0, 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "winDetail");
			Object job = ScriptRuntime.name(cx, activation, "objJob");
			// Six lines in display order, where index i becomes the label at top platformHeight ×
			// 0.07 × i. With minimumSalary 20000, maximumSalary 30000, salaryCurrency GBP and
			// salaryPer year, the salary line reads Salary: 20000 - 30000 GBP per year.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "arrText"), OptRuntime.newArrayLiteral(new Object[] {
					ScriptRuntime.getObjectProp(job, "title", cx, activation),
					ScriptRuntime.add("Location: ", ScriptRuntime.getObjectProp(job, "locationTitle", cx, activation)),
					ScriptRuntime.add("Job type: ", ScriptRuntime.getObjectProp(job, "jobTypeTitle", cx, activation)),
					ScriptRuntime.add("Sector: ", ScriptRuntime.getObjectProp(job, "sectorTitle", cx, activation)),
					ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add("Salary: ", ScriptRuntime.getObjectProp(job, "minimumSalary", cx, activation), cx), " - ", cx), ScriptRuntime.getObjectProp(job, "maximumSalary", cx, activation), cx), " ", cx), ScriptRuntime.getObjectProp(job, "salaryCurrency", cx, activation), cx), " per ", cx), ScriptRuntime.getObjectProp(job, "salaryPer", cx, activation), cx),
					ScriptRuntime.getObjectProp(job, "description", cx, activation) }, null, 0, cx, activation), cx, activation, "arrText");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "i"), OptRuntime.zeroObj, cx, activation, "i");
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "arrText"), "length", cx, activation)))
			{
				// Example: with platformHeight 480 and i 3, the sector label's top is 480 × 0.07 ×
				// 3 = 100.8.
				Object top = ScriptRuntime.wrapNumber(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(detailTop) * ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "i")));
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "winDetail"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ui, "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), label(cx, activation, top, ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "arrText"), ScriptRuntime.name(cx, activation, "i"), cx, activation)), cx, activation), cx, activation);
				ScriptRuntime.nameIncrDecr(activation, "i", cx, 2);
			}
			// Both buttons share top, width and height and differ only in left, so they sit side
			// by side.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "btnApply"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ui, "createButton", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "left", "width", "top", "height" }, new Object[] { "Apply now", scaled(cx, activation, "platformWidth", applyLeft), scaled(cx, activation, "platformWidth", buttonWidth), scaled(cx, activation, "platformHeight", buttonTop), scaled(cx, activation, "platformHeight", buttonHeight) }, new int[] { 0, 0, 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "btnApply");
			// The listener's parent scope is this call's activation, so objJob resolves to this
			// job when the button is clicked.
			iJS_Search_jobsearch applyListener = new iJS_Search_jobsearch(activation, cx, 7);
			applyListener.enclosingScript = function.enclosingScript;
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "btnApply"), "addEventListener", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "click", applyListener, cx, activation);
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "btnShortlist"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ui, "createButton", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "left", "width", "top", "height" }, new Object[] { "Shortlist", scaled(cx, activation, "platformWidth", shortlistLeft), scaled(cx, activation, "platformWidth", buttonWidth), scaled(cx, activation, "platformHeight", buttonTop), scaled(cx, activation, "platformHeight", buttonHeight) }, new int[] { 0, 0, 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "btnShortlist");
			iJS_Search_jobsearch shortlistListener = new iJS_Search_jobsearch(activation, cx, 8);
			shortlistListener.enclosingScript = function.enclosingScript;
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "btnShortlist"), "addEventListener", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "click", shortlistListener, cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "winDetail"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "btnApply"), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "winDetail"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "btnShortlist"), cx, activation);
			// openWindow chooses between the current tab and a modal window.
			OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, activation, "winDetail") }, "openWindow", cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
		return Undefined.instance;
	}

	/**
	 * Apply now: the application window for this one job.
	 */
	private static Object onApplyClick(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The listener's own activation holds e and winApply; objJob is not in it and resolves
		// from the parent openDetail activation.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			Scriptable ui = (Scriptable) ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation);
			// The new window runs the application screen from ../sendApplication.js.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "winApply"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ui, "createWindow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "url", "title", "backgroundColor", "barColor", "backButtonTitle", "orientationModes" }, new Object[] { "../sendApplication.js", "Apply", ScriptRuntime.name(cx, activation, "backColor"), ScriptRuntime.name(cx, activation, "navColor"), "Back", OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.getObjectProp(ui, "PORTRAIT", cx, activation) }, null, 0, cx, activation) }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, activation), cx, activation), cx, activation, "winApply");
			Object job = ScriptRuntime.name(cx, activation, "objJob");
			// The params are set on the window before openWindow, so they are present when it
			// opens; param_from names this screen as the sender.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "winApply"), "param_job", job, cx);
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "winApply"), "param_from", "search", cx);
			// A one-element list holding the id and title of the job being applied for.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "winApply"), "param_arrEmailId", OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.newObjectLiteral(new Object[] { "id", "title" }, new Object[] { ScriptRuntime.getObjectProp(job, "id", cx, activation), ScriptRuntime.getObjectProp(job, "title", cx, activation) }, new int[] { 0, 0 }, cx, activation) }, null, 0, cx, activation), cx);
			OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, activation, "winApply") }, "openWindow", cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
		return Undefined.instance;
	}

	/**
	 * Shortlist: adds {id, title} to the stored list 'shortlist' unless a job of that id is
	 * there already, and says which in an alert.
	 */
	private static Object onShortlistClick(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The activation holds e, arrShortlist and i; objJob comes from the openDetail activation.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			Object job = ScriptRuntime.name(cx, activation, "objJob");
			// The stored list is read on every click, so it includes entries saved since the
			// detail window opened.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "arrShortlist"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getList", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "shortlist", cx, activation), cx, activation, "arrShortlist");
			// Loose equality with null also matches undefined, so a list that was never stored
			// starts out empty.
			if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "arrShortlist"), null))
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "arrShortlist"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, activation), cx, activation, "arrShortlist");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "i"), OptRuntime.zeroObj, cx, activation, "i");
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "arrShortlist"), "length", cx, activation)))
			{
				// Ids are compared with loose equality, so a stored id of the number 42 matches a
				// job id of the string "42".
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "arrShortlist"), ScriptRuntime.name(cx, activation, "i"), cx, activation), "id", cx, activation), ScriptRuntime.getObjectProp(job, "id", cx, activation)))
				{
					OptRuntime.callName(new Object[] { "This job is already in your shortlist" }, "alert", cx, activation);
					// This return is inside try, and the finally block still leaves the
					// activation; on this path the stored list is not written.
					return Undefined.instance;
				}
				ScriptRuntime.nameIncrDecr(activation, "i", cx, 2);
			}
			// push changes only the local list; nothing reaches the stored property until setList
			// below.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "arrShortlist"), "push", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "id", "title" }, new Object[] { ScriptRuntime.getObjectProp(job, "id", cx, activation), ScriptRuntime.getObjectProp(job, "title", cx, activation) }, new int[] { 0, 0 }, cx, activation), cx, activation);
			// The whole list is written back under the same key.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "setList", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "shortlist", ScriptRuntime.name(cx, activation, "arrShortlist"), cx, activation);
			OptRuntime.callName(new Object[] { "Job added to your shortlist" }, "alert", cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
		return Undefined.instance;
	}

	/**
	 * openWindow(w): in the current tab; New Job Alerts (push/jobsearch.js) is a window of its
	 * own with no tab, so there it opens as a modal window.
	 */
	private static Object openWindow(iJS_Search_jobsearch function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The activation holds the parameter w, the window to open.
		Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// Titanium.UI.currentTab is read when this runs, not when the screen was built.
			Object tab = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "currentTab", cx, activation);
			// A truthiness check, so undefined and null both take the modal branch.
			if (ScriptRuntime.toBoolean(tab))
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(tab, "open", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "w"), ScriptRuntime.newObjectLiteral(new Object[] { "animated" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, activation), cx, activation);
			else
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "w"), "open", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "modal" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, activation), cx, activation);
		} finally { ScriptRuntime.exitActivationFunction(cx); }
		return Undefined.instance;
	}

	/**
	 * The top-level instance, functionId 0, used by main.
	 */
	public iJS_Search_jobsearch()
	{
		this.functionId = 0;
	}

	/**
	 * Builds a nested function; scope becomes its parent scope, where the name lookups of handlers
	 * without their own activation begin.
	 */
	public iJS_Search_jobsearch(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		initScriptFunction(cx, scope);
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// With no top call in progress, doTopCall sets one up and re-enters this method.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		// Ids 1 to 9 map to their bodies; 0 and any other id run the script.
		switch (this.functionId)
		{
		case 1:
			return loadJobs(this, cx, scope, thisObj, args);
		case 2:
			return onLoad(this, cx, scope, thisObj, args);
		case 3:
			return onError(this, cx, scope, thisObj, args);
		case 4:
			return parseJobs(this, cx, scope, thisObj, args);
		case 5:
			return onTableClick(this, cx, scope, thisObj, args);
		case 6:
			return openDetail(this, cx, scope, thisObj, args);
		case 7:
			return onApplyClick(this, cx, scope, thisObj, args);
		case 8:
			return onShortlistClick(this, cx, scope, thisObj, args);
		case 9:
			return openWindow(this, cx, scope, thisObj, args);
		}
		return runScript(this, cx, scope, thisObj, args);
	}

	public final Object exec(Context cx, Scriptable scope)
	{
		// scope also serves as thisObj; args is null, which runScript never reads.
		return call(cx, scope, scope, null);
	}

	public String getFunctionName()
	{
		// Only the four function statements have names; the listeners, the request handlers and
		// the script report the empty name.
		switch (this.functionId)
		{
		case 1:
			return "loadJobs";
		case 4:
			return "parseJobs";
		case 6:
			return "openDetail";
		case 9:
			return "openWindow";
		}
		return "";
	}

	public int getLanguageVersion()
	{
		return 0;
	}

	/**
	 * Every function except the script and onLoad takes one parameter.
	 */
	public int getParamCount()
	{
		switch (this.functionId)
		{
		case 0:
		case 2:
			return 0;
		}
		return 1;
	}

	public int getParamAndVarCount()
	{
		// Each count equals the length of the matching name list in getParamOrVarName.
		switch (this.functionId)
		{
		case 1:
			return 3;
		case 2:
			return 0;
		case 3:
		case 5:
		case 9:
			return 1;
		case 4:
			return 8;
		case 6:
			return 6;
		case 7:
			return 2;
		case 8:
			return 3;
		}
		return 6;
	}

	/**
	 * Index 0 of each function is its parameter; its locals follow. The script declares win,
	 * tableview and its four functions.
	 */
	public String getParamOrVarName(int index)
	{
		// index must be below getParamAndVarCount for the function; an index past the end of a
		// list throws ArrayIndexOutOfBoundsException.
		switch (this.functionId)
		{
		case 1:
			return new String[] { "filter", "xhr5", "xmlToSend" }[index];
		case 2:
			// onLoad declares nothing, so there is no name to return.
			return null;
		case 3:
		case 5:
			return "e";
		case 4:
			return new String[] { "xmldata", "elesJob", "data", "i", "objJob", "childs", "d", "row" }[index];
		case 6:
			return new String[] { "objJob", "winDetail", "arrText", "i", "btnApply", "btnShortlist" }[index];
		case 7:
			return new String[] { "e", "winApply" }[index];
		case 8:
			return new String[] { "e", "arrShortlist", "i" }[index];
		case 9:
			return "w";
		}
		return new String[] { "win", "tableview", "loadJobs", "parseJobs", "openDetail", "openWindow" }[index];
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
		TiScriptRunner.main(new iJS_Search_jobsearch(), args);
	}
}
