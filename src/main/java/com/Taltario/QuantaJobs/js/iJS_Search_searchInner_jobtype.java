/*
 * Builds a Titanium window for picking a job type from a grouped table, running as Rhino-compiled
 * JavaScript in which one Java class stands for six script functions told apart by functionId. The
 * top-level body (id 0) binds win, data, platform and arr in the script scope and reads the stored
 * job-type list. It either seeds that list with setJobTypeArray (id 4) or hands it straight to
 * loadTableView (id 1). loadTableView builds one row per job type plus a leading "All" row, checks
 * the row whose id matches the saved selection, and registers a click handler (id 2) whose parent
 * scope is its own activation. The click handler saves the choice, closes the window and schedules
 * a callback (id 3) that reads section and index from the handler's activation to move the check
 * mark, while an open listener (id 5) pins the window to portrait. Each nested function resolves
 * names such as arrForTable, win and index through the scope it was created with.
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

/**
 * Implements Script so exec can run the top-level body, and extends NativeFunction so each
 * instance can be called as a JavaScript function; the getters at the end report each function's
 * name, arity and variable names to the Rhino runtime.
 */
public class iJS_Search_searchInner_jobtype extends NativeFunction implements Script {

    /**
     * Ratio of platformHeight used for every row and label height; with platformHeight 480 a row
     * is 480 × 0.083 = 39.84 units tall.
     */
    private static Double HEIGHT_FACTOR = OptRuntime.wrapDouble(0.083d);
    /**
     * Ratio of platformWidth for each label's left inset; a width of 320 gives 320 × 0.031 = 9.92.
     */
    private static Double LEFT_FACTOR = OptRuntime.wrapDouble(0.031d);
    /**
     * Ratio of platformWidth for the label font size; a width of 320 gives 320 × 0.05 = 16.
     */
    private static Double FONT_FACTOR = OptRuntime.wrapDouble(0.05d);
    /**
     * Delay in milliseconds passed to setTimeout before the timeout callback moves the check mark.
     */
    private static Integer TIMEOUT_MS = new Integer(250);
    /**
     * Id given to the Permanent job type; Contract uses OptRuntime.oneObj, so the two defaults get
     * ids 1 and 2.
     */
    private static Integer PERMANENT_ID = new Integer(2);
    /**
     * Top-level script instance under which a nested function was created; runScript sets it on
     * the functions it creates, and each nested function hands its own value on to the ones it
     * creates.
     */
    private iJS_Search_searchInner_jobtype directCallParent;
    private Object[] regExps;
    /**
     * Chooses which body call runs and what the getters report: 1 loadTableView, 2 click handler,
     * 3 timeout callback, 4 setJobTypeArray, 5 open listener, and any other value the top-level
     * script.
     */
    private int functionId;

    /**
     * Top-level body; initScript declares the script's seven variables from getParamOrVarName in
     * scope before any code runs, so the bind calls below find them there.
     */
    private static Object runScript(iJS_Search_searchInner_jobtype fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        ScriptRuntime.initScript(fn, thisObj, context, scope, false);
        // Both named functions must exist before the branch below calls them by name; initFunction
        // with type 1 defines each in scope under its getFunctionName value, which is how callName
        // finds them.
        iJS_Search_searchInner_jobtype loadTableViewFunction = new iJS_Search_searchInner_jobtype(scope, context, 1);
        loadTableViewFunction.directCallParent = fn;
        OptRuntime.initFunction(loadTableViewFunction, 1, scope, context);
        iJS_Search_searchInner_jobtype setJobTypeArrayFunction = new iJS_Search_searchInner_jobtype(scope, context, 4);
        setJobTypeArrayFunction.directCallParent = fn;
        OptRuntime.initFunction(setJobTypeArrayFunction, 1, scope, context);
        // win is the current window; later functions resolve it through the scope chain to add the
        // table, close the window and set orientationModes.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "currentWindow", context, scope), context, scope, "win");
        ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "orientation", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "PORTRAIT", context, scope), context);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scope, "win"), "title", "Job Type", context);
        // These includes run before either table function is called; the functions below look up
        // JobType, keyJobType, platformHeight and platformWidth by name, and nothing in this class
        // binds those names.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Ti"), "include", context, scope), ScriptRuntime.lastStoredScriptable(context), "../../include/common.js", context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Ti"), "include", context, scope), ScriptRuntime.lastStoredScriptable(context), "../../beans/jobtyep.js", context, scope);
        // Row array; loadTableView fills it by index and builds the table from it.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, scope), context, scope, "data");
        // platform is read later by the click handler to decide whether to fire update_label.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "platform"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "Platform", context, scope), "osname", context, scope), context, scope, "platform");
        // arr holds the list stored under arrJobType, the same key setJobTypeArray writes, so
        // after the first seeding later runs take the loadTableView branch.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "arr"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "App", context, scope), "Properties", context, scope), "getList", context, scope), ScriptRuntime.lastStoredScriptable(context), "arrJobType", context, scope), context, scope, "arr");
        Object arrValue = ScriptRuntime.name(context, scope, "arr");
        // Build the default job types when none are stored yet
        if (arrValue == null || arrValue == Undefined.instance) {
            // setJobTypeArray ends by calling loadTableView itself, so both branches finish with
            // the table built and added to win.
            OptRuntime.callName0("setJobTypeArray", context, scope);
        } else {
            // An empty stored list still takes this branch; the loop then builds no rows and the
            // table holds only the All row, which gets the check.
            OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "arr")}, "loadTableView", context, scope);
        }
        Callable addOpenListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "win"), "addEventListener", context, scope);
        Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(context);
        // The open listener takes this scope as its parent scope through its constructor, so it
        // resolves win and Titanium here; the script's result is whatever addEventListener
        // returns.
        iJS_Search_searchInner_jobtype openListener = new iJS_Search_searchInner_jobtype(scope, context, 5);
        openListener.directCallParent = fn;
        return OptRuntime.call2(addOpenListener, listenerThis, "open", openListener, context, scope);
    }

    /**
     * Builds the table from arrForTable, its sole parameter (index 0 in getParamOrVarName); names
     * that are not its own locals, such as data, win and platformHeight, resolve through the
     * top-level scope.
     */
    private static Object loadTableView(iJS_Search_searchInner_jobtype fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // createFunctionActivation binds arrForTable and the nine locals; enterActivationFunction
        // must be paired with the exitActivationFunction in finally, or the context would keep
        // this activation as current after a throw.
        Scriptable activation = ScriptRuntime.createFunctionActivation(fn, fn.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(context, activation);
        try {
            // objJobTemp starts as null, so a missing or unparsable saved value leaves every job
            // row unmatched.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "objJobTemp"), null, context, activation, "objJobTemp");
            try {
                // The saved selection is read as a string under the key jobtype and parsed as
                // JSON; a JSON.parse failure is one of the errors caught below, after which
                // objJobTemp stays null.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "jobString"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Ti"), "App", context, activation), "Properties", context, activation), "getString", context, activation), ScriptRuntime.lastStoredScriptable(context), "jobtype", context, activation), context, activation, "jobString");
                Object jobString = ScriptRuntime.name(context, activation, "jobString");
                if (jobString != null && jobString != Undefined.instance) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "objJobTemp"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "JSON"), "parse", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "jobString"), context, activation), context, activation, "objJobTemp");
                }
            } catch (JavaScriptException | EvaluatorException | EcmaError e) {
                // Binds the error as e in a catch scope and leaves it at once; activation ends up back
                // at the activation and the error is dropped.
                activation = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", context, activation), context, activation));
            }
            // flagSel records whether any row matched the saved id; below it decides whether the
            // All row gets the check.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "flagSel"), Boolean.FALSE, context, activation, "flagSel");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "i"), OptRuntime.zeroObj, context, activation, "i");
            // The bound re-reads arrForTable.length on each pass; for an empty array no rows are
            // built and data keeps whatever it held before.
            while (ScriptRuntime.cmp_LT(ScriptRuntime.name(context, activation, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "arrForTable"), "length", context, activation))) {
                // Row and label share one height, platformHeight × HEIGHT_FACTOR, while the
                // label's left inset and font size both scale with platformWidth.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Titanium"), "UI", context, activation), "createTableViewRow", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[]{"height"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "platformHeight")) * ScriptRuntime.toNumber(HEIGHT_FACTOR))}, new int[]{0}, context, activation), context, activation), context, activation, "row");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "objJobType"), ScriptRuntime.getObjectElem(ScriptRuntime.name(context, activation, "arrForTable"), ScriptRuntime.name(context, activation, "i"), context, activation), context, activation, "objJobType");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "label"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Titanium"), "UI", context, activation), "createLabel", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[]{"left", "top", "height", "color", "font"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "platformWidth")) * ScriptRuntime.toNumber(LEFT_FACTOR)), OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "platformHeight")) * ScriptRuntime.toNumber(HEIGHT_FACTOR)), "#8c8186", ScriptRuntime.newObjectLiteral(new Object[]{"fontFamily", "fontSize"}, new Object[]{"Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "platformWidth")) * ScriptRuntime.toNumber(FONT_FACTOR))}, new int[]{0, 0}, context, activation)}, new int[]{0, 0, 0, 0, 0}, context, activation), context, activation), context, activation, "label");
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "label"), "text", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "objJobType"), "name", context, activation), context);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "row"), "add", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "label"), context, activation);
                Object objJobTemp = ScriptRuntime.name(context, activation, "objJobTemp");
                // Mark the row matching the stored job type
                if (objJobTemp != null && objJobTemp != Undefined.instance && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "objJobTemp"), "id", context, activation), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "objJobType"), "id", context, activation))) {
                    // ScriptRuntime.eq is JavaScript ==, so a saved id of "2" still matches a
                    // numeric 2; every matching entry is checked, so duplicate ids check several
                    // rows.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Ti"), "API", context, activation), "info", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.add("If found : ", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "objJobTemp"), "name", context, activation)), context, activation);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "row"), "hasCheck", "true", context);
                    // The matched label turns from #8c8186 to #336699, the same pair of colours
                    // the timeout callback uses for unchecked and checked rows.
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "label"), "color", "#336699", context);
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "flagSel"), Boolean.TRUE, context, activation, "flagSel");
                }
                // Row i goes to data[i], so data lines up with arrForTable; the All row is
                // inserted into the table later, not into data.
                ScriptRuntime.setObjectElem(ScriptRuntime.name(context, activation, "data"), ScriptRuntime.name(context, activation, "i"), ScriptRuntime.name(context, activation, "row"), context);
                // nameIncrDecr with flag 2 is a postfix i++ on the activation's i.
                ScriptRuntime.nameIncrDecr(activation, "i", context, 2);
            }
            // tableview is not among this function's variables, so bind finds the top-level
            // tableview and the new table is stored there; the style is
            // Titanium.UI.iPhone.TableViewStyle.GROUPED.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Titanium"), "UI", context, activation), "createTableView", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[]{"data", "style", "backgroundColor"}, new Object[]{ScriptRuntime.name(context, activation, "data"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Titanium"), "UI", context, activation), "iPhone", context, activation), "TableViewStyle", context, activation), "GROUPED", context, activation), "transparent"}, new int[]{0, 0, 0}, context, activation), context, activation), context, activation, "tableview");
            // The All row uses the same height and label geometry as the job rows but a #006600
            // label.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "blankRow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Ti"), "UI", context, activation), "createTableViewRow", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[]{"height"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "platformHeight")) * ScriptRuntime.toNumber(HEIGHT_FACTOR))}, new int[]{0}, context, activation), context, activation), context, activation, "blankRow");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "label"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Titanium"), "UI", context, activation), "createLabel", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[]{"left", "top", "height", "color", "font"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "platformWidth")) * ScriptRuntime.toNumber(LEFT_FACTOR)), OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "platformHeight")) * ScriptRuntime.toNumber(HEIGHT_FACTOR)), "#006600", ScriptRuntime.newObjectLiteral(new Object[]{"fontFamily", "fontSize"}, new Object[]{"Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "platformWidth")) * ScriptRuntime.toNumber(FONT_FACTOR))}, new int[]{0, 0}, context, activation)}, new int[]{0, 0, 0, 0, 0}, context, activation), context, activation), context, activation, "label");
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "label"), "text", "All", context);
            // thisJobType is set only on the All row, never on the job rows.
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "blankRow"), "thisJobType", "All", context);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "blankRow"), "add", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "label"), context, activation);
            // "All" is checked when no stored job type matched
            if (!ScriptRuntime.toBoolean(ScriptRuntime.name(context, activation, "flagSel"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "blankRow"), "hasCheck", "true", context);
            }
            // Inserted at index 0 after the table is built, so table position 0 is All and job
            // entry k sits at position k + 1; onTableClick subtracts one to map back.
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "tableview"), "insertRowBefore", context, activation), ScriptRuntime.lastStoredScriptable(context), OptRuntime.zeroObj, ScriptRuntime.name(context, activation, "blankRow"), context, activation);
            // The footer view is 1 unit high and transparent.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "footerView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Ti"), "UI", context, activation), "createView", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[]{"height", "backgroundColor"}, new Object[]{"1", "transparent"}, new int[]{0, 0}, context, activation), context, activation), context, activation, "footerView");
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "tableview"), "footerView", ScriptRuntime.name(context, activation, "footerView"), context);
            Callable addClickListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "tableview"), "addEventListener", context, activation);
            Scriptable tableviewThis = ScriptRuntime.lastStoredScriptable(context);
            // The click handler's parent scope is this activation, so inside it arrForTable is the
            // array this call received, and the activation stays reachable after loadTableView
            // returns.
            iJS_Search_searchInner_jobtype clickListener = new iJS_Search_searchInner_jobtype(activation, context, 2);
            // Passes on the top-level instance rather than this function.
            clickListener.directCallParent = fn.directCallParent;
            OptRuntime.call2(addClickListener, tableviewThis, "click", clickListener, context, activation);
            // The table is added to win only after the click listener is attached.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "win"), "add", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "tableview"), context, activation);
            return Undefined.instance;
        } finally {
            ScriptRuntime.exitActivationFunction(context);
        }
    }

    /**
     * Click handler on the table; its single parameter e, the click event, supplies section and
     * index.
     */
    private static Object onTableClick(iJS_Search_searchInner_jobtype fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable activation = ScriptRuntime.createFunctionActivation(fn, fn.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(context, activation);
        try {
            // section is stored in this activation because the timeout callback looks it up by
            // name later.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "section"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "e"), "section", context, activation), context, activation, "section");
            // The callback gets this activation as its parent scope; setTimeout is called before
            // index is bound, which works because the callback looks up index only when it fires.
            iJS_Search_searchInner_jobtype timeoutCallback = new iJS_Search_searchInner_jobtype(activation, context, 3);
            timeoutCallback.directCallParent = fn.directCallParent;
            OptRuntime.callName(new Object[]{timeoutCallback, TIMEOUT_MS}, "setTimeout", context, activation);
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "index"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "e"), "index", context, activation), context, activation, "index");
            // Row 0 is the "All" row; the others are offset by one into arrForTable
            if (!ScriptRuntime.eq(ScriptRuntime.name(context, activation, "index"), OptRuntime.zeroObj)) {
                // Example: clicking table position 3 stores arrForTable[2], the third job entry;
                // index goes through toNumber before one is subtracted.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "objJobT"), ScriptRuntime.getObjectElem(ScriptRuntime.name(context, activation, "arrForTable"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "index")) - ScriptRuntime.toNumber(OptRuntime.oneObj)), context, activation), context, activation, "objJobT");
                // The entry is saved as a JSON string under the key held in keyJobType.
                OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Ti"), "App", context, activation), "Properties", context, activation), "setString", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "keyJobType"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "JSON"), "stringify", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "objJobT"), context, activation), context, activation);
            } else {
                // For the All row the plain string All is stored, not JSON, and objJobT is set to
                // All as well.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "objJobT"), "All", context, activation, "objJobT");
                OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Ti"), "App", context, activation), "Properties", context, activation), "setString", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "keyJobType"), "All", context, activation);
            }
            // update_label is fired unless platform == "iphone".
            if (!ScriptRuntime.eq(ScriptRuntime.name(context, activation, "platform"), "iphone")) {
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "Ti"), "App", context, activation), "fireEvent", context, activation), ScriptRuntime.lastStoredScriptable(context), "update_label", context, activation);
            }
            // close runs after the selection is saved, so the setString call above has already
            // happened.
            OptRuntime.callProp0(ScriptRuntime.name(context, activation, "win"), "close", context, activation);
            return Undefined.instance;
        } finally {
            ScriptRuntime.exitActivationFunction(context);
        }
    }

    /**
     * Timeout callback; section and index resolve to the click handler's variables.
     */
    private static Object onTimeout(iJS_Search_searchInner_jobtype fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // parentScope is the click handler's activation, fixed when onTableClick constructed this
        // callback, so section and index are the values from that click.
        Scriptable parentScope = fn.getParentScope();
        // Clear all checks, then check the selected row
        for (Double i = OptRuntime.zeroObj; ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "section"), "rows", context, parentScope), "length", context, parentScope)); i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + 1.0d)) {
            // The counter is a Java Double and the bound re-reads section.rows.length each pass;
            // each row loses its check and its first child, the label added when the row was
            // built, goes back to #8c8186.
            ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "section"), "rows", context, parentScope), i, context, parentScope), "hasCheck", Boolean.FALSE, context);
            ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "section"), "rows", context, parentScope), i, context, parentScope), "children", context, parentScope), OptRuntime.zeroObj, context, parentScope), "color", "#8c8186", context);
        }
        // index is the table position, so it counts the "All" row that section.rows holds too.
        ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "section"), "rows", context, parentScope), ScriptRuntime.name(context, parentScope, "index"), context, parentScope), "hasCheck", Boolean.TRUE, context);
        // Example: clicking the first job entry gives index 1, so rows[1] is checked while
        // rows[0], the All row, stays cleared.
        ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "section"), "rows", context, parentScope), ScriptRuntime.name(context, parentScope, "index"), context, parentScope), "children", context, parentScope), OptRuntime.zeroObj, context, parentScope), "color", "#336699", context);
        return Undefined.instance;
    }

    /**
     * Seeds the default list and shows it; the parent scope is the top-level scope, so JobType, Ti
     * and loadTableView are looked up there.
     */
    private static Object setJobTypeArray(iJS_Search_searchInner_jobtype fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable parentScope = fn.getParentScope();
        Scriptable arrJobType = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, parentScope);
        // Each entry is created with new JobType() and then given id, name and code; loadTableView
        // reads id and name, and onTableClick stores the whole entry.
        Scriptable contractJob = ScriptRuntime.newObject(ScriptRuntime.name(context, parentScope, "JobType"), context, parentScope, ScriptRuntime.emptyArgs);
        ScriptRuntime.setObjectProp(contractJob, "id", OptRuntime.oneObj, context);
        ScriptRuntime.setObjectProp(contractJob, "name", "Contract", context);
        ScriptRuntime.setObjectProp(contractJob, "code", "contract", context);
        // Contract goes to index 0 and Permanent to index 1, so the table lists Contract first.
        ScriptRuntime.setObjectElem(arrJobType, OptRuntime.zeroObj, contractJob, context);
        Scriptable permanentJob = ScriptRuntime.newObject(ScriptRuntime.name(context, parentScope, "JobType"), context, parentScope, ScriptRuntime.emptyArgs);
        ScriptRuntime.setObjectProp(permanentJob, "id", PERMANENT_ID, context);
        ScriptRuntime.setObjectProp(permanentJob, "name", "Permanent", context);
        ScriptRuntime.setObjectProp(permanentJob, "code", "permanent", context);
        ScriptRuntime.setObjectElem(arrJobType, OptRuntime.oneObj, permanentJob, context);
        // Logs the list length, 2 after the two writes above.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "API", context, parentScope), "info", context, parentScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.add("Array JobType:>>>", ScriptRuntime.getObjectProp(arrJobType, "length", context, parentScope)), context, parentScope);
        // The list is persisted under arrJobType before the table is built, so the next run of
        // runScript finds it with getList and skips this function.
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "App", context, parentScope), "Properties", context, parentScope), "setList", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "arrJobType", arrJobType, context, parentScope);
        // Called by name, so the lookup finds the loadTableView that initFunction defined in
        // runScript.
        OptRuntime.callName(new Object[]{arrJobType}, "loadTableView", context, parentScope);
        return Undefined.instance;
    }

    /**
     * Open listener; its only effect is to restrict win to portrait through orientationModes.
     */
    private static Object onWindowOpen(iJS_Search_searchInner_jobtype fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable parentScope = fn.getParentScope();
        // padArguments fills a missing event with undefined, so index 0 can be read even when the
        // listener is called without arguments.
        Object event = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, parentScope, "win"), "orientationModes", OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "PORTRAIT", context, parentScope)}, null, 0, context, parentScope), context);
        return Undefined.instance;
    }

    /**
     * Creates the top-level script instance (functionId 0) used by main; it sets no parent scope,
     * and runScript works from the scope it is passed.
     */
    public iJS_Search_searchInner_jobtype() {
        this.functionId = 0;
    }

    // The id selects which script function this instance represents
    public iJS_Search_searchInner_jobtype(Scriptable scope, Context cx, int id) {
        this.functionId = id;
        // Ids 2 to 5 get their own init method, and 1 or any other id falls to initLoadTableView;
        // every branch ends in initScriptFunction, so all ids are set up the same way.
        switch (id) {
            case 2:
                initClick(cx, scope);
                return;
            case 3:
                initTimeout(cx, scope);
                return;
            case 4:
                initSetJobTypeArray(cx, scope);
                return;
            case 5:
                initOpen(cx, scope);
                return;
            default:
                initLoadTableView(cx, scope);
                return;
        }
    }

    /**
     * initScriptFunction makes scope this function's parent scope, which is what getParentScope
     * returns in the bodies above.
     */
    private final void initLoadTableView(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initClick(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initTimeout(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initSetJobTypeArray(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initOpen(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    /**
     * Hands a top-level instance (functionId 0) and the command-line arguments to TiScriptRunner.
     */
    public static void main(String[] args) {
        TiScriptRunner.main(new iJS_Search_searchInner_jobtype(), args);
    }

    /**
     * Entry point for every instance; without a top call on the context, doTopCall sets one up and
     * calls back into this method, which then dispatches on functionId.
     */
    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        Object result;
        if (!ScriptRuntime.hasTopCall(cx)) {
            result = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        } else {
            switch (this.functionId) {
                case 1:
                    result = loadTableView(this, cx, scope, thisObj, args);
                    break;
                case 2:
                    result = onTableClick(this, cx, scope, thisObj, args);
                    break;
                case 3:
                    result = onTimeout(this, cx, scope, thisObj, args);
                    break;
                case 4:
                    result = setJobTypeArray(this, cx, scope, thisObj, args);
                    break;
                case 5:
                    result = onWindowOpen(this, cx, scope, thisObj, args);
                    break;
                default:
                    result = runScript(this, cx, scope, thisObj, args);
                    break;
            }
        }
        return result;
    }

    /**
     * Script entry, passing scope as both scope and this and no argument array; for the top-level
     * instance this reaches runScript, which does not read args.
     */
    @Override
    public final Object exec(Context cx, Scriptable scope) {
        return call(cx, scope, scope, null);
    }

    /**
     * Only loadTableView and setJobTypeArray have names, which initFunction in runScript uses to
     * define them in scope; the listeners, the timeout callback and the top-level script report an
     * empty name.
     */
    @Override
    public String getFunctionName() {
        String name;
        switch (this.functionId) {
            case 1:
                name = "loadTableView";
                break;
            case 2:
                name = "";
                break;
            case 3:
                name = "";
                break;
            case 4:
                name = "setJobTypeArray";
                break;
            case 5:
                name = "";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * 0 is Rhino's default language version.
     */
    @Override
    public int getLanguageVersion() {
        return 0;
    }

    /**
     * Parameters plus variables per function; this must equal the number of indexes
     * getParamOrVarName answers, e.g. 10 for loadTableView, which is arrForTable plus nine locals.
     */
    @Override
    public int getParamAndVarCount() {
        int i;
        switch (this.functionId) {
            case 1:
                i = 10;
                break;
            case 2:
                i = 4;
                break;
            case 3:
                i = 1;
                break;
            case 4:
                i = 2;
                break;
            case 5:
                i = 1;
                break;
            default:
                i = 7;
                break;
        }
        return i;
    }

    /**
     * Parameters come first in getParamOrVarName's numbering: loadTableView takes arrForTable, the
     * click and open listeners take e, and the other functions take none.
     */
    @Override
    public int getParamCount() {
        int i;
        switch (this.functionId) {
            case 1:
                i = 1;
                break;
            case 2:
                i = 1;
                break;
            case 3:
                i = 0;
                break;
            case 4:
                i = 0;
                break;
            case 5:
                i = 1;
                break;
            default:
                i = 0;
                break;
        }
        return i;
    }

    /**
     * No parameter or variable is const in any function, so every index gives false.
     */
    @Override
    public boolean getParamOrVarConst(int index) {
        boolean z;
        switch (this.functionId) {
            case 1:
                switch (index) {
                    default:
                        z = false;
                        break;
                }
                break;
            case 2:
                switch (index) {
                    default:
                        z = false;
                        break;
                }
                break;
            case 3:
                z = false;
                break;
            case 4:
                switch (index) {
                    default:
                        z = false;
                        break;
                }
                break;
            case 5:
                z = false;
                break;
            default:
                switch (index) {
                    default:
                        z = false;
                        break;
                }
                break;
        }
        return z;
    }

    /**
     * The activation or script scope is created with these names, and the bodies bind and look up
     * the same strings, so a name changed here but not in the body would leave that lookup to the
     * outer scope.
     */
    @Override
    public String getParamOrVarName(int index) {
        String name;
        switch (this.functionId) {
            case 1:
                switch (index) {
                    case 1:
                        name = "objJobTemp";
                        break;
                    case 2:
                        name = "jobString";
                        break;
                    case 3:
                        name = "flagSel";
                        break;
                    case 4:
                        name = "i";
                        break;
                    case 5:
                        name = "row";
                        break;
                    case 6:
                        name = "objJobType";
                        break;
                    case 7:
                        name = "label";
                        break;
                    case 8:
                        name = "blankRow";
                        break;
                    case 9:
                        name = "footerView";
                        break;
                    default:
                        // Index 0 is loadTableView's parameter.
                        name = "arrForTable";
                        break;
                }
                break;
            case 2:
                switch (index) {
                    case 1:
                        name = "section";
                        break;
                    case 2:
                        name = "objJobT";
                        break;
                    case 3:
                        name = "index";
                        break;
                    default:
                        // Index 0 is the click event parameter.
                        name = "e";
                        break;
                }
                break;
            case 3:
                name = "i";
                break;
            case 4:
                switch (index) {
                    case 1:
                        name = "objJob";
                        break;
                    default:
                        name = "arrJobType";
                        break;
                }
                break;
            case 5:
                name = "e";
                break;
            default:
                switch (index) {
                    case 1:
                        name = "data";
                        break;
                    case 2:
                        name = "platform";
                        break;
                    case 3:
                        name = "tableview";
                        break;
                    case 4:
                        name = "loadTableView";
                        break;
                    case 5:
                        name = "setJobTypeArray";
                        break;
                    case 6:
                        name = "arr";
                        break;
                    default:
                        // Index 0 of the top-level script; these seven are the names initScript
                        // declares in the script scope.
                        name = "win";
                        break;
                }
                break;
        }
        return name;
    }
}
