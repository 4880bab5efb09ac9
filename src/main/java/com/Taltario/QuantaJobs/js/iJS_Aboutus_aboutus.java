/*
 * Builds an about screen in a Titanium window, with one Rhino function class standing for the
 * top-level script and two JavaScript functions, chosen by functionId in call. The script sets the
 * names win, platform and strUrl in scope and declares loadRows. It then shows a loading
 * indicator, runs two include files, sets portrait orientation, passes strUrl to loadUrl and
 * registers an open listener on the window. loadRows takes an XML string and reads the first h1,
 * h2 and p texts. It builds a two-row table sized by the static ratios times platformWidth or
 * platformHeight, then hides the indicator. The open listener restricts the window's orientation
 * modes to portrait.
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

public class iJS_Aboutus_aboutus extends NativeFunction implements Script
{
  /**
   * Scale factors used in loadRows. heightRatio, labelTopRatio, lineHeightRatio, h2TopRatio,
   * topRatio and textTopRatio multiply platformHeight; leftRatio, h1FontRatio, h2FontRatio,
   * textWidthRatio and fontSizeRatio multiply platformWidth. All are set once in the static
   * initializer and shared by every instance.
   */
  private static Double heightRatio;
  private static Double leftRatio;
  private static Double h1FontRatio;
  private static Double labelTopRatio;
  private static Double lineHeightRatio;
  private static Double h2TopRatio;
  private static Double topRatio;
  private static Double h2FontRatio;
  private static Double textTopRatio;
  private static Double textWidthRatio;
  private static Double fontSizeRatio;
  private iJS_Aboutus_aboutus directCallParent;
  private Object[] regExps;
  /**
   * Picks which body call runs and what the metadata getters report; set once in a constructor.
   */
  private int functionId;

  /**
   * initScript declares the script's variable names, taken from getParamOrVarCount and
   * getParamOrVarName, in scope before any of them is assigned below.
   */
  private static Object runScript(iJS_Aboutus_aboutus script, Context context, Scriptable scope, Scriptable thisObj, Object[] args)
  {
    ScriptRuntime.initScript(script, thisObj, context, scope, false);
    // initFunction with type 1 binds this id-1 instance by name in scope, so loadRows can be
    // called by name from that scope.
    iJS_Aboutus_aboutus loadRows = new iJS_Aboutus_aboutus(scope, context, 1);
    loadRows.directCallParent = script;
    OptRuntime.initFunction(loadRows, 1, scope, context);


    // bind finds the scope that holds win (declared by initScript), so setName stores the current
    // window there rather than creating a new global.
    Object ui = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope);
    Object currentWindow = ScriptRuntime.getObjectProp(ui, "currentWindow", context, scope);
    ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "win"), currentWindow, context, scope, "win");

    Callable fireEvent = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "App", context, scope), "fireEvent", context, scope);
    // lastStoredScriptable returns the this object saved by the preceding getPropFunctionAndThis,
    // so it has to be read right after that lookup, before another lookup replaces it; the same
    // pairing recurs throughout.
    Scriptable fireEventThis = ScriptRuntime.lastStoredScriptable(context);
    Object indicatorOptions = ScriptRuntime.newObjectLiteral(new Object[] { "title" }, new Object[] { "Loading..." }, new int[] { 0 }, context, scope);
    // Fires show_indicator with the options {title: "Loading..."}; loadRows fires the matching
    // hide_indicator once both rows are in the window.
    OptRuntime.call2(fireEvent, fireEventThis, "show_indicator", indicatorOptions, context, scope);

    Callable include = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Ti"), "include", context, scope);
    Scriptable includeThis = ScriptRuntime.lastStoredScriptable(context);
    // The two includes run in this order, before platform, strUrl and the loadUrl call are
    // reached, so whatever they put in scope exists by then.
    OptRuntime.call1(include, includeThis, "../include/common.js", context, scope);

    include = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Ti"), "include", context, scope);
    includeThis = ScriptRuntime.lastStoredScriptable(context);
    OptRuntime.call1(include, includeThis, "../preload.js", context, scope);

    Object platformObj = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "Platform", context, scope);
    Object osname = ScriptRuntime.getObjectProp(platformObj, "osname", context, scope);
    // platform holds Ti.Platform.osname; loadRows compares it with "iphone" to choose a label or a
    // text area for the paragraph.
    ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "platform"), osname, context, scope, "platform");

    Object targetUi = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope);
    Object sourceUi = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope);
    Object portrait = ScriptRuntime.getObjectProp(sourceUi, "PORTRAIT", context, scope);
    // targetUi and sourceUi are two reads of the same Titanium.UI property; PORTRAIT is copied
    // into its orientation.
    ScriptRuntime.setObjectProp(targetUi, "orientation", portrait, context);

    // strUrl is stored as a scope variable and read back by name for the loadUrl call.
    ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "strUrl"), "http://www.jobs-portal.example/about/app-content", context, scope, "strUrl");

    // callName resolves loadUrl in scope at this moment; if no such name exists Rhino throws a
    // ReferenceError and the open listener below is never registered.
    OptRuntime.callName(new Object[] { ScriptRuntime.name(context, scope, "strUrl") }, "loadUrl", context, scope);

    Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "win"), "addEventListener", context, scope);
    Scriptable winThis = ScriptRuntime.lastStoredScriptable(context);
    // A second instance with id 2 serves as the open listener. Whatever addEventListener returns
    // becomes the script's result.
    iJS_Aboutus_aboutus openListener = new iJS_Aboutus_aboutus(scope, context, 2);
    openListener.directCallParent = script;
    return OptRuntime.call2(addEventListener, winThis, "open", openListener, context, scope);
  }

  private static Object loadRows(iJS_Aboutus_aboutus function, Context context, Scriptable scope, Scriptable thisObj, Object[] args)
  {
    // Every lookup in this body uses the parent scope given to the constructor, not the scope
    // argument passed to call.
    Scriptable parentScope = function.getParentScope();
    // padArguments fills a missing argument with undefined, so calling loadRows() hands undefined
    // to parseString instead of failing on args[0].
    if (args.length < 1)
      args = ScriptRuntime.padArguments(args, 1);
    Object xmldata = args[0];


    // Parses xmldata with Ti.XML.parseString and works from documentElement. The three blocks
    // below read the text of item(0) for h1, h2 and p, so later elements with the same tag are
    // ignored.
    Callable parseString = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "XML", context, parentScope), "parseString", context, parentScope);
    Scriptable xmlThis = ScriptRuntime.lastStoredScriptable(context);
    Object xml = OptRuntime.call1(parseString, xmlThis, xmldata, context, parentScope);
    Object doc = ScriptRuntime.getObjectProp(xml, "documentElement", context, parentScope);

    Callable getElements = ScriptRuntime.getPropFunctionAndThis(doc, "getElementsByTagName", context, parentScope);
    Scriptable docThis = ScriptRuntime.lastStoredScriptable(context);
    Object eleH1 = OptRuntime.call1(getElements, docThis, "h1", context, parentScope);
    Callable item = ScriptRuntime.getPropFunctionAndThis(eleH1, "item", context, parentScope);
    Scriptable itemThis = ScriptRuntime.lastStoredScriptable(context);
    Object h1 = ScriptRuntime.getObjectProp(OptRuntime.call1(item, itemThis, OptRuntime.zeroObj, context, parentScope), "text", context, parentScope);

    // Logs each text with the prefix "P:: "; add is JavaScript +, so an h1 of "About" logs "P::
    // About".
    Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "API", context, parentScope), "info", context, parentScope);
    Scriptable infoThis = ScriptRuntime.lastStoredScriptable(context);
    OptRuntime.call1(info, infoThis, ScriptRuntime.add("P:: ", h1), context, parentScope);

    getElements = ScriptRuntime.getPropFunctionAndThis(doc, "getElementsByTagName", context, parentScope);
    docThis = ScriptRuntime.lastStoredScriptable(context);
    Object eleH2 = OptRuntime.call1(getElements, docThis, "h2", context, parentScope);
    item = ScriptRuntime.getPropFunctionAndThis(eleH2, "item", context, parentScope);
    itemThis = ScriptRuntime.lastStoredScriptable(context);
    Object h2 = ScriptRuntime.getObjectProp(OptRuntime.call1(item, itemThis, OptRuntime.zeroObj, context, parentScope), "text", context, parentScope);

    info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "API", context, parentScope), "info", context, parentScope);
    infoThis = ScriptRuntime.lastStoredScriptable(context);
    OptRuntime.call1(info, infoThis, ScriptRuntime.add("P:: ", h2), context, parentScope);

    getElements = ScriptRuntime.getPropFunctionAndThis(doc, "getElementsByTagName", context, parentScope);
    docThis = ScriptRuntime.lastStoredScriptable(context);
    Object eleP = OptRuntime.call1(getElements, docThis, "p", context, parentScope);
    item = ScriptRuntime.getPropFunctionAndThis(eleP, "item", context, parentScope);
    itemThis = ScriptRuntime.lastStoredScriptable(context);
    Object pDesc = ScriptRuntime.getObjectProp(OptRuntime.call1(item, itemThis, OptRuntime.zeroObj, context, parentScope), "text", context, parentScope);

    info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "API", context, parentScope), "info", context, parentScope);
    infoThis = ScriptRuntime.lastStoredScriptable(context);
    OptRuntime.call1(info, infoThis, ScriptRuntime.add("P:: ", pDesc), context, parentScope);

    // data starts empty; rows are stored at index 0 and 1 with setObjectElem, so the table gets
    // two rows.
    Scriptable data = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, parentScope);

    // first row: the h1 title with a thin separator line below it
    Callable createRow = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createTableViewRow", context, parentScope);
    Scriptable uiThis = ScriptRuntime.lastStoredScriptable(context);
    // Row height is platformHeight * heightRatio; with platformHeight 480 that is 480 * 0.06 =
    // 28.8.
    Object row = OptRuntime.call1(createRow, uiThis, ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundSelectedColor" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(heightRatio)), "transparent" }, new int[] { 0, 0 }, context, parentScope), context, parentScope);

    // Walks Ti.UI.iPhone.TableViewCellSelectionStyle.NONE one property at a time and sets it as
    // the row's selectionStyle.
    Object selectionStyle = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope);
    selectionStyle = ScriptRuntime.getObjectProp(selectionStyle, "iPhone", context, parentScope);
    selectionStyle = ScriptRuntime.getObjectProp(selectionStyle, "TableViewCellSelectionStyle", context, parentScope);
    selectionStyle = ScriptRuntime.getObjectProp(selectionStyle, "NONE", context, parentScope);
    ScriptRuntime.setObjectProp(row, "selectionStyle", selectionStyle, context);

    Callable createLabel = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createLabel", context, parentScope);
    uiThis = ScriptRuntime.lastStoredScriptable(context);
    // The h1 label starts at left platformWidth * leftRatio and is platformWidth wide, with the
    // row's height. With platformWidth 320, left is 9.92 and the font size is 320 * 0.05 = 16.
    Object label = OptRuntime.call1(createLabel, uiThis, ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "width", "height", "color", "font" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(leftRatio)), OptRuntime.zeroObj, ScriptRuntime.name(context, parentScope, "platformWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(heightRatio)), "#62555a", ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize", "fontWeight" }, new Object[] { "Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(h1FontRatio)), "bold" }, new int[] { 0, 0, 0 }, context, parentScope) }, new int[] { 0, 0, 0, 0, 0, 0 }, context, parentScope), context, parentScope);
    ScriptRuntime.setObjectProp(label, "text", h1, context);

    Callable add = ScriptRuntime.getPropFunctionAndThis(row, "add", context, parentScope);
    Scriptable rowThis = ScriptRuntime.lastStoredScriptable(context);
    OptRuntime.call1(add, rowThis, label, context, parentScope);

    createLabel = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createLabel", context, parentScope);
    uiThis = ScriptRuntime.lastStoredScriptable(context);
    // The separator's top is platformHeight * labelTopRatio and its height platformHeight *
    // lineHeightRatio; with 480 that is 49.008 and 1.008, full width, in #e7e4e2.
    Object labelLine = OptRuntime.call1(createLabel, uiThis, ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "width", "backgroundColor" }, new Object[] { OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(labelTopRatio)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(lineHeightRatio)), ScriptRuntime.name(context, parentScope, "platformWidth"), "#e7e4e2" }, new int[] { 0, 0, 0, 0, 0 }, context, parentScope), context, parentScope);

    add = ScriptRuntime.getPropFunctionAndThis(row, "add", context, parentScope);
    rowThis = ScriptRuntime.lastStoredScriptable(context);
    OptRuntime.call1(add, rowThis, labelLine, context, parentScope);

    ScriptRuntime.setObjectElem(data, OptRuntime.zeroObj, row, context);

    // second row: the h2 heading followed by the paragraph text
    createRow = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createTableViewRow", context, parentScope);
    uiThis = ScriptRuntime.lastStoredScriptable(context);
    // Height "auto" replaces the ratio used for the first row.
    row = OptRuntime.call1(createRow, uiThis, ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundSelectedColor" }, new Object[] { "auto", "transparent" }, new int[] { 0, 0 }, context, parentScope), context, parentScope);

    selectionStyle = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope);
    selectionStyle = ScriptRuntime.getObjectProp(selectionStyle, "iPhone", context, parentScope);
    selectionStyle = ScriptRuntime.getObjectProp(selectionStyle, "TableViewCellSelectionStyle", context, parentScope);
    selectionStyle = ScriptRuntime.getObjectProp(selectionStyle, "NONE", context, parentScope);
    ScriptRuntime.setObjectProp(row, "selectionStyle", selectionStyle, context);

    createLabel = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createLabel", context, parentScope);
    uiThis = ScriptRuntime.lastStoredScriptable(context);
    // Here top uses h2TopRatio and height uses topRatio. With platformHeight 480, top is 0.96
    // and height is 30.24.
    label = OptRuntime.call1(createLabel, uiThis, ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "color", "font" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(leftRatio)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(h2TopRatio)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(topRatio)), "#9c0000", ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize", "fontWeight" }, new Object[] { "Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(h2FontRatio)), "bold" }, new int[] { 0, 0, 0 }, context, parentScope) }, new int[] { 0, 0, 0, 0, 0 }, context, parentScope), context, parentScope);
    ScriptRuntime.setObjectProp(label, "text", h2, context);

    add = ScriptRuntime.getPropFunctionAndThis(row, "add", context, parentScope);
    rowThis = ScriptRuntime.lastStoredScriptable(context);
    OptRuntime.call1(add, rowThis, label, context, parentScope);

    // eq is JavaScript ==, so only a platform equal to "iphone" takes the label branch; every
    // other osname, including undefined, gets the text area.
    if (!ScriptRuntime.eq(ScriptRuntime.name(context, parentScope, "platform"), "iphone")) {
      Callable createTextArea = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope), "createTextArea", context, parentScope);
      uiThis = ScriptRuntime.lastStoredScriptable(context);
      // The text area is not editable and has a transparent background. Its top is platformHeight
      // * heightRatio (28.8 for 480) and its width platformWidth * 0.94 (300.8 for 320). It uses a
      // font size of 320 * 0.041 = 13.12, holds pDesc as its value and auto-detects links.
      Object ta = OptRuntime.call1(createTextArea, uiThis, ScriptRuntime.newObjectLiteral(new Object[] { "autoLink", "left", "top", "width", "editable", "backgroundColor", "font", "value" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope), "AUTODETECT_ALL", context, parentScope), OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(heightRatio)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(textWidthRatio)), Boolean.FALSE, "transparent", ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" }, new Object[] { "Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(fontSizeRatio)) }, new int[] { 0, 0 }, context, parentScope), pDesc }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }, context, parentScope), context, parentScope);

      add = ScriptRuntime.getPropFunctionAndThis(row, "add", context, parentScope);
      rowThis = ScriptRuntime.lastStoredScriptable(context);
      OptRuntime.call1(add, rowThis, ta, context, parentScope);

      info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "API", context, parentScope), "info", context, parentScope);
      infoThis = ScriptRuntime.lastStoredScriptable(context);
      // Logs the text area's height property after the prefix "Height : ".
      OptRuntime.call1(info, infoThis, ScriptRuntime.add("Height : ", ScriptRuntime.getObjectProp(ta, "height", context, parentScope)), context, parentScope);
    }
    else {
      createLabel = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createLabel", context, parentScope);
      uiThis = ScriptRuntime.lastStoredScriptable(context);
      // On iphone the paragraph is an auto-height label in #877d7e. Its top is platformHeight *
      // textTopRatio (19.2 for 480), with the same left, width and font size as the other views.
      Object labelP = OptRuntime.call1(createLabel, uiThis, ScriptRuntime.newObjectLiteral(new Object[] { "autoLink", "left", "top", "height", "width", "color", "font", "text" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope), "AUTODETECT_ALL", context, parentScope), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(leftRatio)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(textTopRatio)), "auto", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(textWidthRatio)), "#877d7e", ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" }, new Object[] { "Helvetica-Bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformWidth")) * ScriptRuntime.toNumber(fontSizeRatio)) }, new int[] { 0, 0 }, context, parentScope), pDesc }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }, context, parentScope), context, parentScope);
      // labelP is not a declared local, so bind looks for it along the scope chain. If it is
      // absent, setName creates it on the top-level scope. Each call overwrites it, and the add
      // below reads it back by name.
      ScriptRuntime.setName(ScriptRuntime.bind(context, parentScope, "labelP"), labelP, context, parentScope, "labelP");

      add = ScriptRuntime.getPropFunctionAndThis(row, "add", context, parentScope);
      rowThis = ScriptRuntime.lastStoredScriptable(context);
      OptRuntime.call1(add, rowThis, ScriptRuntime.name(context, parentScope, "labelP"), context, parentScope);
    }

    // The second row goes into data[1] only after its heading and paragraph view have been added.
    ScriptRuntime.setObjectElem(data, OptRuntime.oneObj, row, context);

    Callable createTableView = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createTableView", context, parentScope);
    uiThis = ScriptRuntime.lastStoredScriptable(context);
    // The table sits at top platformHeight * topRatio (30.24 for 480) and left 0, with transparent
    // separators and background.
    Object tableview = OptRuntime.call1(createTableView, uiThis, ScriptRuntime.newObjectLiteral(new Object[] { "top", "left", "data", "separatorColor", "backgroundColor" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, parentScope, "platformHeight")) * ScriptRuntime.toNumber(topRatio)), OptRuntime.zeroObj, data, "transparent", "transparent" }, new int[] { 0, 0, 0, 0, 0 }, context, parentScope), context, parentScope);

    Callable winAdd = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, parentScope, "win"), "add", context, parentScope);
    Scriptable winThis = ScriptRuntime.lastStoredScriptable(context);
    // win is resolved by name here, so the top-level script must have set it before loadRows runs.
    OptRuntime.call1(winAdd, winThis, tableview, context, parentScope);

    Callable fireEvent = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "App", context, parentScope), "fireEvent", context, parentScope);
    Scriptable fireEventThis = ScriptRuntime.lastStoredScriptable(context);
    // hide_indicator is fired with no data and is reached only if every step above finished
    // without throwing.
    OptRuntime.call1(fireEvent, fireEventThis, "hide_indicator", context, parentScope);
    return Undefined.instance;
  }

  /**
   * Each time the window fires open, this sets win.orientationModes to a one-element array holding
   * Titanium.UI.PORTRAIT.
   */
  private static Object onWindowOpen(iJS_Aboutus_aboutus function, Context context, Scriptable scope, Scriptable thisObj, Object[] args)
  {
    Scriptable parentScope = function.getParentScope();

    if (args.length < 1)
      args = ScriptRuntime.padArguments(args, 1);
    Object e = args[0];

    Object win = ScriptRuntime.name(context, parentScope, "win");
    Object ui = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope);
    Object portrait = ScriptRuntime.getObjectProp(ui, "PORTRAIT", context, parentScope);
    ScriptRuntime.setObjectProp(win, "orientationModes", OptRuntime.newArrayLiteral(new Object[] { portrait }, null, 0, context, parentScope), context);
    return Undefined.instance;
  }

  /**
   * The no-argument form leaves functionId at 0, which call() treats as the top-level script;
   * main uses it.
   */
  public iJS_Aboutus_aboutus()
  {
    this.functionId = 0;
  }

  // id 1 is the loadRows function, id 2 the window "open" listener
  public iJS_Aboutus_aboutus(Scriptable scope, Context context, int id)
  {
    // Any id other than 2 takes the loadRows path, though both paths call initScriptFunction. That
    // call sets this object's prototype and parent scope from scope, and loadRows and onWindowOpen
    // later read that parent scope with getParentScope.
    this.functionId = id;

    switch (id) {
    case 2:
      initWindowOpen(context, scope);
      break;
    default:
      initLoadRows(context, scope);
    }
  }

  private final void initLoadRows(Context context, Scriptable scope) {
    initScriptFunction(context, scope);
  }

  private final void initWindowOpen(Context context, Scriptable scope) {
    initScriptFunction(context, scope);
  }

  public static void main(String[] args)
  {
    // Hands a new top-level instance (functionId 0) and the command-line arguments to
    // TiScriptRunner.main.
    TiScriptRunner.main(new iJS_Aboutus_aboutus(), args);
  }

  @Override
  public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args)
  {
    // Without an active top call, doTopCall sets one up and calls back into call, so the switch
    // below runs inside a top call.
    if (!ScriptRuntime.hasTopCall(context))
      return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
    // One class backs three functions: functionId 1 is loadRows, 2 is the window "open" listener,
    // and any other value (the no-argument constructor gives 0) runs the top-level script.
    switch (this.functionId) {
    case 1:
      return loadRows(this, context, scope, thisObj, args);
    case 2:
      return onWindowOpen(this, context, scope, thisObj, args);
    }
    return runScript(this, context, scope, thisObj, args);
  }

  @Override
  public final Object exec(Context context, Scriptable scope)
  {
    // exec passes scope as both scope and this, with null args. runScript does not read args, so
    // on this path the null array is never dereferenced.
    return call(context, scope, scope, null);
  }

  @Override
  public String getFunctionName() {
    // Only loadRows has a name; the open listener and the top-level script both report an empty
    // string.
    switch (this.functionId) {
    case 1:
      return "loadRows";
    case 2:
      return "";
    }
    return "";
  }

  @Override
  public int getLanguageVersion()
  {
    // 0 is Rhino's Context.VERSION_DEFAULT.
    return 0;
  }

  @Override
  public int getParamAndVarCount()
  {
    // These counts match getParamOrVarName. loadRows has 15 (xmldata plus 14 locals), the listener
    // has 1 (e), and the script has 4 (win, platform, strUrl, loadRows).
    switch (this.functionId) {
    case 1:
      return 15;
    case 2:
      return 1;
    }
    return 4;
  }

  @Override
  public int getParamCount()
  {
    // loadRows takes xmldata and the listener takes e; the top-level script takes no parameters.
    switch (this.functionId) {
    case 1:
      return 1;
    case 2:
      return 1;
    }
    return 0;
  }

  @Override
  public boolean getParamOrVarConst(int index)
  {
    // No parameter or variable is declared const.
    return false;
  }

  @Override
  public String getParamOrVarName(int index)
  {
    // For loadRows, index 0 and any index outside 1 to 14 fall to default and return "xmldata";
    // every inner case returns, so control never falls into case 2. For the script, index 0 and
    // any unlisted index return "win".
    switch (this.functionId) {
    case 1:
      switch (index) {
      default:
        return "xmldata";
      case 1:
        return "xml";
      case 2:
        return "doc";
      case 3:
        return "eleH1";
      case 4:
        return "h1";
      case 5:
        return "eleH2";
      case 6:
        return "h2";
      case 7:
        return "eleP";
      case 8:
        return "pDesc";
      case 9:
        return "data";
      case 10:
        return "row";
      case 11:
        return "label";
      case 12:
        return "labelLine";
      case 13:
        return "ta";
      case 14:
        return "tableview";
      }
    case 2:
      return "e";
    }

    switch (index) {
    case 1:
      return "platform";
    case 2:
      return "strUrl";
    case 3:
      return "loadRows";
    }
    return "win";
  }

  static
  {
    // The ratios are boxed once with wrapDouble and turned back into numbers with toNumber at each
    // use in loadRows.
    heightRatio = OptRuntime.wrapDouble(0.06D);
    leftRatio = OptRuntime.wrapDouble(0.031D);
    h1FontRatio = OptRuntime.wrapDouble(0.05D);
    labelTopRatio = OptRuntime.wrapDouble(0.1021D);
    lineHeightRatio = OptRuntime.wrapDouble(0.0021D);
    h2TopRatio = OptRuntime.wrapDouble(0.002D);
    topRatio = OptRuntime.wrapDouble(0.063D);
    h2FontRatio = OptRuntime.wrapDouble(0.044D);
    textTopRatio = OptRuntime.wrapDouble(0.04D);
    textWidthRatio = OptRuntime.wrapDouble(0.94D);
    fontSizeRatio = OptRuntime.wrapDouble(0.041D);
  }
}
