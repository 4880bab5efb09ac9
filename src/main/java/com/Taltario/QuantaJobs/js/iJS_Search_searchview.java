/*
 * Builds a job-search screen with the Titanium UI, as a Rhino script object whose top-level body
 * and six event handlers all live in this one class and are told apart by functionId. Running the
 * top level (id 0) declares win, data, tf1, tableview and the other names as script variables. It
 * lays out a header image, a title label and a search field, then registers handlers for row
 * clicks, the app-wide update_label and KeyboardAction events, and the window's focus and open
 * events. Each focus rebuilds the table rows from stored filter properties and attaches a
 * search-button handler, which reads the same properties, builds an XML filter and opens a results
 * window. Handlers reach shared state only by looking names up in scope, so the top-level body
 * must run before any of them fires.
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
 * Each instance is one callable unit: functionId 0 is the top-level script and ids 1 to 6 are the
 * handlers it creates. Rhino enters both script execution and handler invocation through call().
 * The metadata getters below answer per id, so the runtime can declare the right variable names
 * for each unit.
 */
public class iJS_Search_searchview extends NativeFunction
                                 implements Script
{
    /**
     * Every ratio below is multiplied by platformWidth or platformHeight, and those are read by
     * name when each expression runs, so the layout follows whatever values the names hold at that
     * moment. For example, the header height at platformHeight 480 is 480 × 0.17 = 81.6.
     */
    private static Double HEADER_HEIGHT_RATIO = OptRuntime.wrapDouble(0.17);
    /**
     * The title label starts just below the header: 0.183 against the header's 0.17. At
     * platformHeight 480 the label's top is 87.84 and its height (0.052) is 24.96.
     */
    private static Double HOW_TOP_RATIO = OptRuntime.wrapDouble(0.183);
    private static Double HOW_HEIGHT_RATIO = OptRuntime.wrapDouble(0.052);
    /**
     * One font scale serves the title label and both labels in each table row. At platformHeight
     * 480 the font size is 15.84.
     */
    private static Double FONT_SIZE_RATIO = OptRuntime.wrapDouble(0.033);
    /**
     * Sets both the viewTD container height and the tf1 height, so the text field fills its
     * bordered box vertically; at platformHeight 480 both are 39.84.
     */
    private static Double FIELD_HEIGHT_RATIO = OptRuntime.wrapDouble(0.083);
    private static Double VIEW_TOP_RATIO = OptRuntime.wrapDouble(0.25);
    /**
     * Used two ways: as a horizontal offset for viewTD and tf1 (320 wide gives 9.6), and as a
     * vertical factor for the search button's top whenever platformHeight is not 480 (568 high
     * gives 17.04).
     */
    private static Double SIDE_MARGIN_RATIO = OptRuntime.wrapDouble(0.03);
    /**
     * With SIDE_MARGIN_RATIO on the left, 0.03 + 0.94 + 0.03 = 1, so viewTD leaves an equal margin
     * on each side of the window.
     */
    private static Double VIEW_WIDTH_RATIO = OptRuntime.wrapDouble(0.94);
    private static Integer BORDER_RADIUS = new Integer(5);
    private static Double FIELD_WIDTH_RATIO = OptRuntime.wrapDouble(0.87);
    private static Double TABLE_TOP_RATIO = OptRuntime.wrapDouble(0.355);
    /**
     * A negative left together with a width over 1 lets the table spill past both window edges. At
     * platformWidth 320, left is −5.44 and width is 326.4, so the right edge lands at 320.96.
     */
    private static Double TABLE_LEFT_RATIO = OptRuntime.wrapDouble(-0.017);
    private static Double TABLE_WIDTH_RATIO = OptRuntime.wrapDouble(1.02);
    /**
     * At platformHeight 480 the table spans from top 170.4 (0.355) for a height of 278.4, ending
     * at 448.8.
     */
    private static Double TABLE_HEIGHT_RATIO = OptRuntime.wrapDouble(0.58);
    /**
     * Compared against the clicked row index and the row loop counter; the value 2 picks the third
     * row in both places.
     */
    private static Integer JOB_TYPE_INDEX = new Integer(2);
    /**
     * Height of each filter row; at platformHeight 480 a row is 55.2.
     */
    private static Double ROW_HEIGHT_RATIO = OptRuntime.wrapDouble(0.115);
    private static Double LABEL_HEIGHT_RATIO = OptRuntime.wrapDouble(0.09);
    private static Double LABEL_WIDTH_RATIO = OptRuntime.wrapDouble(0.562);
    /**
     * LABEL_HEIGHT_RATIO, LABEL_WIDTH_RATIO and LABEL_TOP_RATIO size both labels in every filter
     * row alike. At 320 by 480 each label is 179.84 wide, 43.2 high and sits 4.992 below the row's
     * top.
     */
    private static Double LABEL_TOP_RATIO = OptRuntime.wrapDouble(0.0104);
    private static Double TITLE_LEFT_RATIO = OptRuntime.wrapDouble(0.031);
    private static Double VALUE_RIGHT_RATIO = OptRuntime.wrapDouble(0.094);
    /**
     * Bounds the focus loop to rows 0, 1 and 2, and also names the data slot the button row goes
     * into. The button row therefore always follows the last filter row.
     */
    private static Integer ROW_COUNT = new Integer(3);
    private static Double EMPTY_ROW_HEIGHT_RATIO = OptRuntime.wrapDouble(0.049);
    /**
     * This row height is scaled by platformWidth rather than platformHeight: a width of 320 gives
     * 92.8.
     */
    private static Double BUTTON_ROW_HEIGHT_RATIO = OptRuntime.wrapDouble(0.29);
    private static Double RED_WIDTH_RATIO = OptRuntime.wrapDouble(1.06);
    private static Double RED_HEIGHT_RATIO = OptRuntime.wrapDouble(0.16);
    /**
     * Compared with platformHeight by loose JavaScript equality. Only a match selects
     * BUTTON_TOP_RATIO_AT_480 for the button's top; any other height uses SIDE_MARGIN_RATIO.
     */
    private static Integer SCREEN_HEIGHT_480 = new Integer(480);
    /**
     * At platformHeight 480 the button's top is 480 × 0.018 = 8.64.
     */
    private static Double BUTTON_TOP_RATIO_AT_480 = OptRuntime.wrapDouble(0.018);
    private static Double BUTTON_WIDTH_RATIO = OptRuntime.wrapDouble(0.95);
    private static Double BUTTON_LEFT_RATIO = OptRuntime.wrapDouble(0.043);
    /**
     * At 320 by 480 the search button is 304 wide (0.95), starts 13.76 in (0.043) and is 36.96
     * high (0.077).
     */
    private static Double BUTTON_HEIGHT_RATIO = OptRuntime.wrapDouble(0.077);

    // top-level script object that created this nested function
    private iJS_Search_searchview directCallParent;
    private Object[] regExps;
    // selects which compiled function body this instance runs
    private int functionId;

    /**
     * Body of the top-level script, run for functionId 0. Each UI object is stored under a script
     * variable that initScript declares. The handlers are created with this same scope as their
     * parent, which is how they later find win, tf1, tableview, data, platform and navipath by
     * name.
     */
    private static Object runScript(iJS_Search_searchview function, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // initScript declares in scope the twelve variable names that getParamOrVarName lists for
        // the default id. Every setName below then updates one of those declared bindings instead
        // of creating a new global.
        ScriptRuntime.initScript(function, thisObj, cx, scope, false);
        // win is bound first because every later add and every window listener reaches the window
        // through this name.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "win");
        // The include runs before any layout expression. platformWidth, platformHeight, backColor
        // and the keyCountry, keySector and keyJobType names are read by name later on, and this
        // class never assigns any of them.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "../include/common.js", cx, scope);
        // data starts as an empty array. onWindowFocus fills indices 0 to 3 and assigns the array
        // to tableview.data, so the table has no rows until the first focus.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");
        // The OS name stored here is compared with "iphone" in onRowClick to choose between the
        // two forms of child-window path.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "platform"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "Platform", cx, scope), "osname", cx, scope), cx, scope, "platform");
        // getFile joins the resources directory with the image path. The resulting file object
        // becomes the header's image.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "imgHeaderPath"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "Filesystem", cx, scope), "getFile", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Filesystem", cx, scope), "resourcesDirectory", cx, scope), "images/quantaHeader.png", cx, scope), cx, scope, "imgHeaderPath");
        // The header sits at the window's top-left corner, spans the full platformWidth, and is
        // 0.17 of platformHeight tall.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "imgHeader"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"image", "top", "left", "width", "height"}, new Object[]{ScriptRuntime.name(cx, scope, "imgHeaderPath"), OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformWidth"))), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(HEADER_HEIGHT_RATIO))}, new int[]{0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "imgHeader");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "imgHeader"), cx, scope);
        // Full-width, centred, bold label placed under the header; all of its sizes scale with
        // platformHeight.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "lblHow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"left", "top", "height", "width", "textAlign", "color", "text", "font"}, new Object[]{OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(HOW_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(HOW_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformWidth"))), "center", "#4c556c", "Search Positions", ScriptRuntime.newObjectLiteral(new Object[]{"fontFamily", "fontSize"}, new Object[]{"Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO))}, new int[]{0, 0}, cx, scope)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "lblHow");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "lblHow"), cx, scope);
        // White rounded box with a grey border that frames the search field. At platformHeight 480
        // its top is 120, which is below the title label (87.84 + 24.96 = 112.8).
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "viewTD"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"color", "height", "top", "left", "width", "backgroundColor", "borderColor", "borderRadius"}, new Object[]{"#336699", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(FIELD_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(VIEW_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformWidth")) * ScriptRuntime.toNumber(SIDE_MARGIN_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformWidth")) * ScriptRuntime.toNumber(VIEW_WIDTH_RATIO)), "white", "#8c8186", BORDER_RADIUS}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "viewTD");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "viewTD"), cx, scope);
        // tf1 is placed inside viewTD, so its top of 0 and left of 0.03 × platformWidth are
        // measured from the box, not the window. onSearchClick reads its value, and
        // onKeyboardAction blurs it.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tf1"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTextField", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"color", "height", "top", "left", "width", "hintText", "returnKeyType", "clearButtonMode"}, new Object[]{"#666666", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(FIELD_HEIGHT_RATIO)), OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformWidth")) * ScriptRuntime.toNumber(SIDE_MARGIN_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformWidth")) * ScriptRuntime.toNumber(FIELD_WIDTH_RATIO)), "Title or Keywords", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "RETURNKEY_DONE", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "INPUT_BUTTONMODE_ONFOCUS", cx, scope)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "tf1");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "viewTD"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "tf1"), cx, scope);
        // The grouped table is created empty and added to win below; rows only arrive through
        // onWindowFocus.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"style", "top", "left", "width", "height", "backgroundColor"}, new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "iPhone", cx, scope), "TableViewStyle", cx, scope), "GROUPED", cx, scope), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(TABLE_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformWidth")) * ScriptRuntime.toNumber(TABLE_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformWidth")) * ScriptRuntime.toNumber(TABLE_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "platformHeight")) * ScriptRuntime.toNumber(TABLE_HEIGHT_RATIO)), "transparent"}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "tableview");
        // getPropFunctionAndThis stores the receiver, and lastStoredScriptable returns it and
        // clears it. Capturing the receiver in a local at once keeps it paired with
        // addEventListener while the handler object is built.
        Callable addRowClickListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "tableview"), "addEventListener", cx, scope);
        Scriptable tableviewThis = ScriptRuntime.lastStoredScriptable(cx);
        // Id 1 dispatches to onRowClick. Passing the top-level scope makes it the handler's parent
        // scope, so the handler's name lookups see platform, navipath and backColor.
        iJS_Search_searchview rowClickHandler = new iJS_Search_searchview(scope, cx, 1);
        rowClickHandler.directCallParent = function;
        OptRuntime.call2(addRowClickListener, tableviewThis, "click", rowClickHandler, cx, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "tableview"), cx, scope);
        // Ti.App events are app-wide, not tied to this window. The update_label listener gets an
        // id 2 handler with the top-level scope as its parent.
        Callable addUpdateLabelListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "addEventListener", cx, scope);
        Scriptable appThis = ScriptRuntime.lastStoredScriptable(cx);
        iJS_Search_searchview updateLabelHandler = new iJS_Search_searchview(scope, cx, 2);
        updateLabelHandler.directCallParent = function;
        OptRuntime.call2(addUpdateLabelListener, appThis, "update_label", updateLabelHandler, cx, scope);
        // The focus handler (id 3) rebuilds all rows on every focus. It re-reads the stored
        // properties each time, so the row labels show the values held at that moment.
        Callable addFocusListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "addEventListener", cx, scope);
        Scriptable winThis = ScriptRuntime.lastStoredScriptable(cx);
        iJS_Search_searchview focusHandler = new iJS_Search_searchview(scope, cx, 3);
        focusHandler.directCallParent = function;
        OptRuntime.call2(addFocusListener, winThis, "focus", focusHandler, cx, scope);
        // The app-wide KeyboardAction event gets the id 5 handler, which removes focus from tf1.
        Callable addKeyboardListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "addEventListener", cx, scope);
        Scriptable keyboardAppThis = ScriptRuntime.lastStoredScriptable(cx);
        iJS_Search_searchview keyboardHandler = new iJS_Search_searchview(scope, cx, 5);
        keyboardHandler.directCallParent = function;
        OptRuntime.call2(addKeyboardListener, keyboardAppThis, "KeyboardAction", keyboardHandler, cx, scope);
        // The open handler (id 6) restricts the window to portrait. The value this last
        // addEventListener returns becomes the script's result.
        Callable addOpenListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "addEventListener", cx, scope);
        Scriptable openWinThis = ScriptRuntime.lastStoredScriptable(cx);
        iJS_Search_searchview openHandler = new iJS_Search_searchview(scope, cx, 6);
        openHandler.directCallParent = function;
        return OptRuntime.call2(addOpenListener, openWinThis, "open", openHandler, cx, scope);
    }

    /**
     * Makes two passes over event.index. The first pass stores the child script path in navipath,
     * and the second opens a window at that path with a matching title. An index outside 0 to 2,
     * such as the button row at 3, changes nothing apart from the log line. navipath is a
     * top-level variable, so it keeps the last value assigned to it.
     */
    private static Object onRowClick(iJS_Search_searchview function, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = function.getParentScope();
        // With no arguments, padArguments supplies undefined as the event, so the handler always
        // has a value to read index from.
        Object event = args.length < 1 ? ScriptRuntime.padArguments(args, 1)[0] : args[0];
        // Loose equality with "iphone" selects short paths starting with searchInner/. Any other
        // platform gets paths starting with iJS/Search/searchInner/.
        if (ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "platform"), "iphone")) {
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), OptRuntime.zeroObj)) {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "navipath"), "searchInner/jobarea.js", cx, parentScope, "navipath");
            } else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), OptRuntime.oneObj)) {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "navipath"), "searchInner/location.js", cx, parentScope, "navipath");
            } else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), JOB_TYPE_INDEX)) {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "navipath"), "searchInner/jobtype.js", cx, parentScope, "navipath");
            }
        } else {
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), OptRuntime.zeroObj)) {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "navipath"), "iJS/Search/searchInner/jobarea.js", cx, parentScope, "navipath");
            } else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), OptRuntime.oneObj)) {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "navipath"), "iJS/Search/searchInner/location.js", cx, parentScope, "navipath");
            } else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), JOB_TYPE_INDEX)) {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "navipath"), "iJS/Search/searchInner/jobtype.js", cx, parentScope, "navipath");
            }
        }
        // The log message concatenates the index, for example "Row :2" for a tap on the third row.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "API", cx, parentScope), "info", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("Row :", ScriptRuntime.getObjectProp(event, "index", cx, parentScope)), cx, parentScope);
        // Each branch builds the same portrait-only window with a "Back" button, visible nav bar
        // and backColor background, changing only the title. For example, index 1 opens navipath
        // (location.js) titled "Location" in the current tab, with animation.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), OptRuntime.zeroObj)) {
            Object childWindow = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createWindow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "backButtonTitle", "navBarHidden", "backgroundColor", "orientationModes", "title"}, new Object[]{ScriptRuntime.name(cx, parentScope, "navipath"), "Back", Boolean.FALSE, ScriptRuntime.name(cx, parentScope, "backColor"), OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "PORTRAIT", cx, parentScope)}, null, 0, cx, parentScope), "Sector"}, new int[]{0, 0, 0, 0, 0, 0}, cx, parentScope), cx, parentScope);
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "currentTab", cx, parentScope), "open", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), childWindow, ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{Boolean.TRUE}, new int[]{0}, cx, parentScope), cx, parentScope);
        } else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), OptRuntime.oneObj)) {
            Object childWindow = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createWindow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "backButtonTitle", "navBarHidden", "backgroundColor", "orientationModes", "title"}, new Object[]{ScriptRuntime.name(cx, parentScope, "navipath"), "Back", Boolean.FALSE, ScriptRuntime.name(cx, parentScope, "backColor"), OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "PORTRAIT", cx, parentScope)}, null, 0, cx, parentScope), "Location"}, new int[]{0, 0, 0, 0, 0, 0}, cx, parentScope), cx, parentScope);
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "currentTab", cx, parentScope), "open", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), childWindow, ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{Boolean.TRUE}, new int[]{0}, cx, parentScope), cx, parentScope);
        } else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(event, "index", cx, parentScope), JOB_TYPE_INDEX)) {
            Object childWindow = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createWindow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "backButtonTitle", "navBarHidden", "backgroundColor", "orientationModes", "title"}, new Object[]{ScriptRuntime.name(cx, parentScope, "navipath"), "Back", Boolean.FALSE, ScriptRuntime.name(cx, parentScope, "backColor"), OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "PORTRAIT", cx, parentScope)}, null, 0, cx, parentScope), "Job Type"}, new int[]{0, 0, 0, 0, 0, 0}, cx, parentScope), cx, parentScope);
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "currentTab", cx, parentScope), "open", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), childWindow, ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{Boolean.TRUE}, new int[]{0}, cx, parentScope), cx, parentScope);
        }
        return Undefined.instance;
    }

    private static Object onUpdateLabel(iJS_Search_searchview function, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = function.getParentScope();
        Object event = args.length < 1 ? ScriptRuntime.padArguments(args, 1)[0] : args[0];
        return Undefined.instance;
    }

    /**
     * Runs inside its own activation built from the 13 names this id declares. objCountry through
     * btnSearchVac are therefore locals of this call, while data, lblValue, tableview and win
     * resolve to the top-level variables. Three independent try blocks each load one stored
     * selection, then the loop builds the rows and the button row and hands the array to the
     * table.
     */
    private static Object onWindowFocus(iJS_Search_searchview function, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
        // Entering the activation must be paired with exitActivationFunction; the finally block
        // below makes that pairing hold even when something throws.
        ScriptRuntime.enterActivationFunction(cx, activation);
        try {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ">>>>>>>>>>>>>>>>>>........In window focus .......>>>>>>>>>>>>>>> ", cx, activation);
            try {
                // The object starts as null and becomes an object only if the stored string exists
                // and parses.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objCountry"), null, cx, activation, "objCountry");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "countryString"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "keyCountry"), cx, activation), cx, activation, "countryString");
                Object countryString = ScriptRuntime.name(cx, activation, "countryString");
                // Both null and undefined count as unset, and either one leaves objCountry null.
                if (countryString != null
                 && countryString != Undefined.instance) {
                    // A stored value that is not valid JSON, such as "All", makes JSON.parse
                    // throw. The catch below absorbs that error, so objCountry stays null and row
                    // 1 keeps its default text.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objCountry"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "countryString"), cx, activation), cx, activation, "objCountry");
                }
            }
            catch (JavaScriptException | EvaluatorException | EcmaError ex){
                // A catch scope is built for the error and left at once. leaveWith hands back the
                // activation, so execution carries on into the next try block, and the error goes
                // unlogged.
                activation = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(ex, null, "e", cx, activation), cx, activation));
            }
            try {
                // Same pattern as the country block, but for the sector string stored under
                // keySector; a failure here does not affect the other two selections.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objSector"), null, cx, activation, "objSector");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "sectorString"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "keySector"), cx, activation), cx, activation, "sectorString");
                Object sectorString = ScriptRuntime.name(cx, activation, "sectorString");
                if (sectorString != null
                 && sectorString != Undefined.instance) {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objSector"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "sectorString"), cx, activation), cx, activation, "objSector");
                }
            }
            catch (JavaScriptException | EvaluatorException | EcmaError ex){
                // As with the country block, an error from the sector lookup or parse is absorbed,
                // and objSector stays null.
                activation = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(ex, null, "ex", cx, activation), cx, activation));
            }
            try {
                // Same pattern again for the job type stored under keyJobType.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objJobType"), null, cx, activation, "objJobType");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "jobtypeString"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "keyJobType"), cx, activation), cx, activation, "jobtypeString");
                Object jobtypeString = ScriptRuntime.name(cx, activation, "jobtypeString");
                if (jobtypeString != null
                 && jobtypeString != Undefined.instance) {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objJobType"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "jobtypeString"), cx, activation), cx, activation, "objJobType");
                }
            }
            catch (JavaScriptException | EvaluatorException | EcmaError ex){
                activation = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(ex, null, "exp", cx, activation), cx, activation));
            }
            // Parallel arrays indexed by x: arrTblTitle gives each row's left-hand title, and
            // arrTblValueRight gives the right-hand default "All" that a loaded selection
            // replaces.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "arrTblTitle"), OptRuntime.newArrayLiteral(new Object[]{"Sector", "Location", "Job Type"}, null, 0, cx, activation), cx, activation, "arrTblTitle");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "arrTblValueRight"), OptRuntime.newArrayLiteral(new Object[]{"All", "All", "All"}, null, 0, cx, activation), cx, activation, "arrTblValueRight");
            // x runs through 0, 1 and 2. Each pass builds one row holding a title label and a
            // value label, and stores the row in data[x].
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "x"), OptRuntime.zeroObj, cx, activation, "x");
            while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "x"), ROW_COUNT)) {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createTableViewRow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "backgroundColor", "hasChild"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(ROW_HEIGHT_RATIO)), "white", "true"}, new int[]{0, 0, 0}, cx, activation), cx, activation), cx, activation, "row");
                // Title label placed 0.031 × platformWidth from the row's left edge; its text is
                // arrTblTitle[x], for example "Location" when x is 1.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "lblTitle"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "width", "top", "left", "backgroundColor", "text", "font"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(LABEL_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(LABEL_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(TITLE_LEFT_RATIO)), "transparent", ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "arrTblTitle"), ScriptRuntime.name(cx, activation, "x"), cx, activation), ScriptRuntime.newObjectLiteral(new Object[]{"fontFamily", "fontSize"}, new Object[]{"Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO))}, new int[]{0, 0}, cx, activation)}, new int[]{0, 0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation, "lblTitle");
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "lblTitle"), cx, activation);
                // The value label is anchored by its right edge, 0.094 × platformWidth in (30.08
                // at width 320), and its text is right-aligned, so values grow leftward from that
                // edge.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "lblValue"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "width", "top", "right", "backgroundColor", "color", "text", "textAlign", "font"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(LABEL_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(LABEL_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(VALUE_RIGHT_RATIO)), "transparent", "#657aa3", ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "arrTblValueRight"), ScriptRuntime.name(cx, activation, "x"), cx, activation), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontFamily", "fontSize"}, new Object[]{"Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO))}, new int[]{0, 0}, cx, activation)}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation, "lblValue");
                Object sector;
                // Row 0 shows the sector's name, row 1 the country's code, and row 2 the job
                // type's name. A selection that was not loaded leaves "All". For example,
                // keySector holding {"name":"IT"} makes row 0 read "IT".
                if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "x"), OptRuntime.zeroObj)
                 && (sector = ScriptRuntime.name(cx, activation, "objSector")) != null
                 && sector != Undefined.instance) {
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "lblValue"), "text", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objSector"), "name", cx, activation), cx);
                } else {
                    Object country;
                    if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "x"), OptRuntime.oneObj)
                     && (country = ScriptRuntime.name(cx, activation, "objCountry")) != null
                     && country != Undefined.instance) {
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "lblValue"), "text", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objCountry"), "code", cx, activation), cx);
                    } else if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "x"), JOB_TYPE_INDEX)) {
                        Object jobType = ScriptRuntime.name(cx, activation, "objJobType");
                        if (jobType != null && jobType != Undefined.instance) {
                            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "lblValue"), "text", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objJobType"), "name", cx, activation), cx);
                        }
                    }
                }
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "lblValue"), cx, activation);
                // Rows go into the same indices 0 to 2 on every focus, replacing the earlier rows
                // instead of appending to them; together with the button row at index 3, data
                // stays at length 4.
                ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "data"), ScriptRuntime.name(cx, activation, "x"), ScriptRuntime.name(cx, activation, "row"), cx);
                // Post-increments x, the same as x++, so the loop condition sees 1, 2 and finally
                // 3.
                ScriptRuntime.nameIncrDecr(activation, "x", cx, 2);
            }
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "emptyRow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createTableViewRow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "backgroundColor"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(EMPTY_ROW_HEIGHT_RATIO)), "white"}, new int[]{0, 0}, cx, activation), cx, activation), cx, activation, "emptyRow");
            // Red row that holds the search button; it is stored at data[3] below. Its height
            // scales with platformWidth: 0.29 × 320 = 92.8.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "buttonRow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createTableViewRow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "backgroundColor"}, new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(BUTTON_ROW_HEIGHT_RATIO)), "#A20000"}, new int[]{0, 0}, cx, activation), cx, activation), cx, activation, "buttonRow");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "imgRedPath"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "Filesystem", cx, activation), "getFile", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "Filesystem", cx, activation), "resourcesDirectory", cx, activation), "images/redbg.png", cx, activation), cx, activation, "imgRedPath");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "imgRed"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createView", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundColor", "top", "left", "width", "height"}, new Object[]{"#A20000", OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(RED_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(RED_HEIGHT_RATIO))}, new int[]{0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation, "imgRed");
            // The button's top is chosen by platformHeight: exactly 480 gives 480 × 0.018 = 8.64,
            // while 568 gives 568 × 0.03 = 17.04. Its width, left and height come from
            // BUTTON_WIDTH_RATIO, BUTTON_LEFT_RATIO and BUTTON_HEIGHT_RATIO.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "btnSearchVac"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createButton", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundImage", "backgroundSelectedImage", "top", "width", "left", "height"}, new Object[]{"../../images/searchVac.png", "../../images/searchVacSel.png", ScriptRuntime.toBoolean((ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "platformHeight"), SCREEN_HEIGHT_480)) ? Boolean.TRUE : Boolean.FALSE) ? OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(BUTTON_TOP_RATIO_AT_480)) : OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(SIDE_MARGIN_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(BUTTON_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformWidth")) * ScriptRuntime.toNumber(BUTTON_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "platformHeight")) * ScriptRuntime.toNumber(BUTTON_HEIGHT_RATIO))}, new int[]{0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation, "btnSearchVac");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "buttonRow"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "btnSearchVac"), cx, activation);
            Callable addSearchClickListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "btnSearchVac"), "addEventListener", cx, activation);
            Scriptable buttonThis = ScriptRuntime.lastStoredScriptable(cx);
            // The search handler's parent scope is this focus call's activation, so the handler's
            // lookups search these locals before the top-level names. Each focus builds a new
            // button and a new handler.
            iJS_Search_searchview searchClickHandler = new iJS_Search_searchview(activation, cx, 4);
            // The handler gets the same top-level reference this handler received, not this
            // handler itself.
            searchClickHandler.directCallParent = function.directCallParent;
            OptRuntime.call2(addSearchClickListener, buttonThis, "click", searchClickHandler, cx, activation);
            // The loop has ended, so x is always 3 here.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("The value of x is--------------    ", ScriptRuntime.name(cx, activation, "x")), cx, activation);
            // The button row takes slot 3, right after the three filter rows, so the length logged
            // on the next line is 4.
            ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "data"), ROW_COUNT, ScriptRuntime.name(cx, activation, "buttonRow"), cx);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("The Length of data array is--------------    ", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "data"), "length", cx, activation)), cx, activation);
            // Replaces the table's whole data set with the four rows built during this focus.
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "tableview"), "data", ScriptRuntime.name(cx, activation, "data"), cx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "win"), "navBarHidden", Boolean.TRUE, cx);
            return Undefined.instance;
        }
        finally {
            ScriptRuntime.exitActivationFunction(cx);
        }
    }

    /**
     * Reads the search text, stores it under titleOrDesc, and turns the three stored selections
     * plus the text into an XML filter with up to five conditions. It also builds a
     * comma-separated summary, then opens a jobsearch.js window carrying both as param_searchUrl
     * and param_search. It runs in its own 17-name activation, and tf1 resolves through the scope
     * chain to the top-level variable.
     */
    private static Object onSearchClick(iJS_Search_searchview function, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(cx, activation);
        try {
            // A falsy tf1.value, such as undefined, null or "", is normalised to "". The later
            // tests then only need to compare against "".
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "searchBut"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "tf1"), "value", cx, activation), cx, activation, "searchBut");
            if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "searchBut"))) {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "searchBut"), "", cx, activation, "searchBut");
            }
            // The text is saved before any validation, so even a search that ends in the alert
            // overwrites the previous titleOrDesc.
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "App", cx, activation), "Properties", cx, activation), "setString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "titleOrDesc", ScriptRuntime.name(cx, activation, "searchBut"), cx, activation);
            try {
                // Every part starts as "", so a filter that is not used adds nothing to the
                // concatenations below.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strJobType"), "", cx, activation, "strJobType");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strSector"), "", cx, activation, "strSector");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strCountry"), "", cx, activation, "strCountry");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strTitle"), "", cx, activation, "strTitle");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strTitleForWatchDog"), "", cx, activation, "strTitleForWatchDog");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strDesc"), "", cx, activation, "strDesc");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objCntry"), null, cx, activation, "objCntry");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "countryString"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "keyCountry"), cx, activation), cx, activation, "countryString");
                Object countryString = ScriptRuntime.name(cx, activation, "countryString");
                // A stored value of "All", null or undefined adds no condition. Otherwise the
                // parsed country contributes its id.
                if (countryString != null
                 && countryString != Undefined.instance
                 && !ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "countryString"), "All")) {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objCntry"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "countryString"), cx, activation), cx, activation, "objCntry");
                    // For a parsed country whose id is 7, strCountry becomes
                    // "<and><eq><name>jobLocationID</name><value>7</value></eq></and>".
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strCountry"), ScriptRuntime.add((Object) ScriptRuntime.add("<and><eq><name>jobLocationID</name><value>", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objCntry"), "id", cx, activation)), "</value></eq></and>"), cx, activation, "strCountry");
                }
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objSector"), null, cx, activation, "objSector");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "sectorString"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "keySector"), cx, activation), cx, activation, "sectorString");
                Object sectorString = ScriptRuntime.name(cx, activation, "sectorString");
                if (sectorString != null
                 && sectorString != Undefined.instance
                 && !ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "sectorString"), "All")) {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objSector"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "sectorString"), cx, activation), cx, activation, "objSector");
                    // The sector condition matches extraField1 against the parsed sector's name,
                    // for example "IT".
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strSector"), ScriptRuntime.add((Object) ScriptRuntime.add("<and><eq><name>extraField1</name><value>", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objSector"), "name", cx, activation)), "</value></eq></and>"), cx, activation, "strSector");
                }
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objJobType"), null, cx, activation, "objJobType");
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "jobtypeString"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "keyJobType"), cx, activation), cx, activation, "jobtypeString");
                Object jobtypeString = ScriptRuntime.name(cx, activation, "jobtypeString");
                if (jobtypeString != null
                 && jobtypeString != Undefined.instance
                 && !ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "jobtypeString"), "All")) {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "objJobType"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "jobtypeString"), cx, activation), cx, activation, "objJobType");
                    // The job type condition uses the parsed job type's code, whereas
                    // onWindowFocus displays its name.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strJobType"), ScriptRuntime.add((Object) ScriptRuntime.add("<and><eq><name>jobTypeTitle</name><value>", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objJobType"), "code", cx, activation)), "</value></eq></and>"), cx, activation, "strJobType");
                }
                // The order of the conditions is fixed: job type, then sector, then country.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strParam"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, activation, "strJobType"), ScriptRuntime.name(cx, activation, "strSector"), cx), ScriptRuntime.name(cx, activation, "strCountry"), cx), cx, activation, "strParam");
                // The text part is added only when it is non-empty. strTitle opens "<and><or>" and
                // strDesc closes it with "</or></and>", so the two are always set together. Both
                // wrap the text in % wildcards, for example %java%.
                if (!ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "searchBut"), "")) {
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strTitle"), ScriptRuntime.add((Object) ScriptRuntime.add("<and><or><like><name>title</name><value>%", ScriptRuntime.name(cx, activation, "searchBut")), "%</value></like></or>"), cx, activation, "strTitle");
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strDesc"), ScriptRuntime.add((Object) ScriptRuntime.add("<or><like><name>extraField2</name><value>%", ScriptRuntime.name(cx, activation, "searchBut")), "%</value></like></or></and>"), cx, activation, "strDesc");
                }
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strUrl"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, activation, "strParam"), ScriptRuntime.name(cx, activation, "strTitle"), cx), ScriptRuntime.name(cx, activation, "strDesc"), cx), cx, activation, "strUrl");
                // With no text and every selection unset or "All", the user is alerted and the
                // handler returns before any window opens.
                if (ScriptRuntime.eq(ScriptRuntime.name(cx, activation, "strUrl"), "")) {
                    OptRuntime.callName(new Object[]{"You must complete at least one field to do a search"}, "alert", cx, activation);
                    return Undefined.instance;
                }
                // Example: text "java", sector "IT", country id 7 and job type "All" give
                // "<filter><and><eq><name>extraField1</name><value>IT</value></eq></and><and><eq><name>jobLocationID</name><value>7</value></eq></and><and><or><like><name>title</name><value>%java%</value></like></or><or><like><name>extraField2</name><value>%java%</value></like></or></and></filter>".
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strUrl"), ScriptRuntime.add((Object) ScriptRuntime.add("<filter>", ScriptRuntime.name(cx, activation, "strUrl")), "</filter>"), cx, activation, "strUrl");
                // The summary built next joins the text, sector name, country name and job type
                // code with commas. For example, "java" with sector "IT" and nothing else set
                // gives "java,IT,,".
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("URL >>>>>>>>>>>>>>>>>> ", ScriptRuntime.name(cx, activation, "strUrl")), cx, activation);
                // A filter left at "All" or unset gives an empty part, as it gives no condition above.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "strSearch"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, activation, "searchBut"), ","), (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "objSector")) ? ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objSector"), "name", cx, activation) : ""), cx), ","), (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "objCntry")) ? ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objCntry"), "name", cx, activation) : ""), cx), ","), (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "objJobType")) ? ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "objJobType"), "code", cx, activation) : ""), cx), cx, activation, "strSearch");
            }
            catch (JavaScriptException | EvaluatorException | EcmaError e){
                // Any script error raised in the try block, such as JSON.parse on a malformed
                // stored value, is logged through the name e in a catch scope. Execution then
                // falls through and opens the results window with whatever strUrl and strSearch
                // held at that point; a name not yet assigned is still undefined.
                Scriptable catchScope = activation;
                catchScope = ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", cx, catchScope), cx, catchScope);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, catchScope, "Ti"), "API", cx, catchScope), "info", cx, catchScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, catchScope, "e"), cx, catchScope);
                activation = ScriptRuntime.leaveWith(catchScope);
            }
            // The results window loads jobsearch.js, is titled "Jobs", allows portrait only, and
            // uses the same backColor and back button as the row windows.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "jobResultWindow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createWindow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "backButtonTitle", "navBarHidden", "backgroundColor", "orientationModes", "title"}, new Object[]{"jobsearch.js", "Back", Boolean.FALSE, ScriptRuntime.name(cx, activation, "backColor"), OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "PORTRAIT", cx, activation)}, null, 0, cx, activation), "Jobs"}, new int[]{0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation, "jobResultWindow");
            // The filter and the summary travel to the new window as custom properties set on it
            // before it opens.
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "jobResultWindow"), "param_searchUrl", ScriptRuntime.name(cx, activation, "strUrl"), cx);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "jobResultWindow"), "param_search", ScriptRuntime.name(cx, activation, "strSearch"), cx);
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "currentTab", cx, activation), "open", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "jobResultWindow"), ScriptRuntime.newObjectLiteral(new Object[]{"animated"}, new Object[]{Boolean.TRUE}, new int[]{0}, cx, activation), cx, activation);
            return Undefined.instance;
        }
        finally {
            ScriptRuntime.exitActivationFunction(cx);
        }
    }

    /**
     * Handler for the app-wide KeyboardAction event. It finds tf1 in the top-level scope and blurs
     * it.
     */
    private static Object onKeyboardAction(iJS_Search_searchview function, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = function.getParentScope();
        Object event = args.length < 1 ? ScriptRuntime.padArguments(args, 1)[0] : args[0];
        OptRuntime.callProp0(ScriptRuntime.name(cx, parentScope, "tf1"), "blur", cx, parentScope);
        return Undefined.instance;
    }

    /**
     * Handler for the window's open event. It limits win to portrait orientation each time the
     * window opens.
     */
    private static Object onWindowOpen(iJS_Search_searchview function, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = function.getParentScope();
        Object event = args.length < 1 ? ScriptRuntime.padArguments(args, 1)[0] : args[0];
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "win"), "orientationModes", OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "PORTRAIT", cx, parentScope)}, null, 0, cx, parentScope), cx);
        return Undefined.instance;
    }

    /**
     * Id 0 routes call() to runScript. main uses this constructor, and no parent scope is set
     * here.
     */
    public iJS_Search_searchview()
    {
        this.functionId = 0;
    }

    /**
     * Ids 2 to 6 pick the matching init. Every other id, 1 included, falls to initRowClick. All
     * inits only set parent scope and prototype, and the scope passed becomes getParentScope() in
     * the handler.
     */
    public iJS_Search_searchview(Scriptable scope, Context cx, int id)
    {
        this.functionId = id;
        switch (id) {
            case 2:
                this.initUpdateLabel(cx, scope);
                break;
            case 3:
                this.initWindowFocus(cx, scope);
                break;
            case 4:
                this.initSearchClick(cx, scope);
                break;
            case 5:
                this.initKeyboardAction(cx, scope);
                break;
            case 6:
                this.initWindowOpen(cx, scope);
                break;
            default:
                this.initRowClick(cx, scope);
                break;
        }
    }

    private final void initRowClick(Context cx, Scriptable scope)
    {
        this.initScriptFunction(cx, scope);
    }

    private final void initUpdateLabel(Context cx, Scriptable scope)
    {
        this.initScriptFunction(cx, scope);
    }

    private final void initWindowFocus(Context cx, Scriptable scope)
    {
        this.initScriptFunction(cx, scope);
    }

    private final void initSearchClick(Context cx, Scriptable scope)
    {
        this.initScriptFunction(cx, scope);
    }

    private final void initKeyboardAction(Context cx, Scriptable scope)
    {
        this.initScriptFunction(cx, scope);
    }

    private final void initWindowOpen(Context cx, Scriptable scope)
    {
        this.initScriptFunction(cx, scope);
    }

    /**
     * Hands a new top-level instance (id 0) and the command-line arguments to TiScriptRunner.main.
     */
    public static void main(String[] args)
    {
        TiScriptRunner.main(new iJS_Search_searchview(), args);
    }

    /**
     * The first entry, when no top call is active, goes through doTopCall, which sets up the top
     * call and comes back into this method. After that the call is dispatched by functionId, and
     * any id outside 1 to 6 runs the top-level body.
     */
    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj,
                             Object[] args)
    {
        Object result;
        if (!ScriptRuntime.hasTopCall(cx)) {
            result = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        } else {
            switch (this.functionId) {
                case 1:
                    result = iJS_Search_searchview.onRowClick(this, cx, scope, thisObj, args);
                    break;
                case 2:
                    result = iJS_Search_searchview.onUpdateLabel(this, cx, scope, thisObj, args);
                    break;
                case 3:
                    result = iJS_Search_searchview.onWindowFocus(this, cx, scope, thisObj, args);
                    break;
                case 4:
                    result = iJS_Search_searchview.onSearchClick(this, cx, scope, thisObj, args);
                    break;
                case 5:
                    result = iJS_Search_searchview.onKeyboardAction(this, cx, scope, thisObj, args);
                    break;
                case 6:
                    result = iJS_Search_searchview.onWindowOpen(this, cx, scope, thisObj, args);
                    break;
                default:
                    result = iJS_Search_searchview.runScript(this, cx, scope, thisObj, args);
                    break;
            }
        }
        return result;
    }

    @Override
    public final Object exec(Context cx, Scriptable scope)
    {
        // Script entry point. The scope also serves as this, and the arguments are null, which
        // runScript never reads.
        return this.call(cx, scope, scope, null);
    }

    @Override
    public String getFunctionName()
    {
        // Every id returns "", so the runtime treats the top level and all six handlers as
        // anonymous.
        switch (this.functionId) {
            default:
                return "";
        }
    }

    @Override
    public int getLanguageVersion()
    {
        // 0 is Rhino's default language version, and it is used for every id.
        return 0;
    }

    @Override
    public int getParamAndVarCount()
    {
        // Total count of parameters plus variables for each id, read together with
        // getParamOrVarName to declare names. For example, id 3 has 0 parameters and 13 variables,
        // named objCountry through btnSearchVac; id 0 declares the 12 top-level names.
        int count;
        switch (this.functionId) {
            case 1:
                count = 4;
                break;
            case 2:
                count = 1;
                break;
            case 3:
                count = 13;
                break;
            case 4:
                count = 17;
                break;
            case 5:
                count = 1;
                break;
            case 6:
                count = 1;
                break;
            default:
                count = 12;
                break;
        }
        return count;
    }

    @Override
    public int getParamCount()
    {
        // The first getParamCount names are parameters filled from the call's arguments. For
        // example, id 4 binds its click event to e at index 0, while ids 0 and 3 take no
        // parameters.
        int count;
        switch (this.functionId) {
            case 1:
                count = 1;
                break;
            case 2:
                count = 1;
                break;
            case 3:
                count = 0;
                break;
            case 4:
                count = 1;
                break;
            case 5:
                count = 1;
                break;
            case 6:
                count = 1;
                break;
            default:
                count = 0;
                break;
        }
        return count;
    }

    @Override
    public boolean getParamOrVarConst(int index)
    {
        // Every id and every index returns false, so no declared name is treated as a constant.
        switch (this.functionId) {
            case 2:
            case 5:
            case 6:
                break;
            default:
                switch (index) {
                    default:
                        return false;
                }
        }
        return false;
    }

    @Override
    public String getParamOrVarName(int index)
    {
        // Index 0 falls to the default branch of each table: it is "e" for the handlers that take
        // an event, "objCountry" for id 3 and "win" for the top level. lblValue is absent from id
        // 3's list, so the focus loop's writes to it land on the top-level variable declared at
        // index 3 of the default table.
        String name;
        switch (this.functionId) {
            case 1:
                switch (index) {
                    case 1:
                        name = "secSelWindow";
                        break;
                    case 2:
                        name = "locSelWindow";
                        break;
                    case 3:
                        name = "jobSelWindow";
                        break;
                    default:
                        name = "e";
                        break;
                }
                break;
            case 2:
                name = "e";
                break;
            case 3:
                switch (index) {
                    case 1:
                        name = "countryString";
                        break;
                    case 2:
                        name = "objSector";
                        break;
                    case 3:
                        name = "sectorString";
                        break;
                    case 4:
                        name = "objJobType";
                        break;
                    case 5:
                        name = "jobtypeString";
                        break;
                    case 6:
                        name = "arrTblTitle";
                        break;
                    case 7:
                        name = "arrTblValueRight";
                        break;
                    case 8:
                        name = "x";
                        break;
                    case 9:
                        name = "lblTitle";
                        break;
                    case 10:
                        name = "imgRedPath";
                        break;
                    case 11:
                        name = "imgRed";
                        break;
                    case 12:
                        name = "btnSearchVac";
                        break;
                    default:
                        name = "objCountry";
                        break;
                }
                break;
            case 4:
                switch (index) {
                    case 1:
                        name = "strJobType";
                        break;
                    case 2:
                        name = "strSector";
                        break;
                    case 3:
                        name = "strCountry";
                        break;
                    case 4:
                        name = "strTitle";
                        break;
                    case 5:
                        name = "strTitleForWatchDog";
                        break;
                    case 6:
                        name = "strDesc";
                        break;
                    case 7:
                        name = "objCntry";
                        break;
                    case 8:
                        name = "countryString";
                        break;
                    case 9:
                        name = "objSector";
                        break;
                    case 10:
                        name = "sectorString";
                        break;
                    case 11:
                        name = "objJobType";
                        break;
                    case 12:
                        name = "jobtypeString";
                        break;
                    case 13:
                        name = "strParam";
                        break;
                    case 14:
                        name = "strUrl";
                        break;
                    case 15:
                        name = "strSearch";
                        break;
                    case 16:
                        name = "jobResultWindow";
                        break;
                    default:
                        name = "e";
                        break;
                }
                break;
            case 5:
                name = "e";
                break;
            case 6:
                name = "e";
                break;
            default:
                switch (index) {
                    case 1:
                        name = "data";
                        break;
                    case 2:
                        name = "navipath";
                        break;
                    case 3:
                        name = "lblValue";
                        break;
                    case 4:
                        name = "objSector";
                        break;
                    case 5:
                        name = "platform";
                        break;
                    case 6:
                        name = "imgHeaderPath";
                        break;
                    case 7:
                        name = "imgHeader";
                        break;
                    case 8:
                        name = "lblHow";
                        break;
                    case 9:
                        name = "viewTD";
                        break;
                    case 10:
                        name = "tf1";
                        break;
                    case 11:
                        name = "tableview";
                        break;
                    default:
                        name = "win";
                        break;
                }
                break;
        }
        return name;
    }
}
