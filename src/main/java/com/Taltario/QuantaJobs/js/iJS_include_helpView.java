/*
 * Builds a help screen for a Titanium app as a Rhino script object whose one class stands for
 * three script functions, picked by functionId. Running the script (id 0) only defines a global
 * function createIphoneHelpView (id 1). When called, that function builds a window holding a
 * scroll view with a header image, headings and three text files read from the resources
 * directory, plus a boxed switch. The switch's change listener (id 2) saves the switch state under
 * the app property "flagHelp", and the next build reads it back to set the switch's starting
 * value. Every size is a ratio of the platformWidth and platformHeight values found by scope
 * lookup.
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
 * call() sends each instance to one body by functionId: 0 for the top-level script, 1 for
 * createIphoneHelpView and 2 for the switch change handler. The metadata getters (name, parameter
 * and variable counts, variable names) switch on the same id, so a new id needs a case in each of
 * them.
 */
public class iJS_include_helpView
    extends NativeFunction
    implements Script
{
    /**
     * Takes viewTop and viewHeight as its parameters and returns the built window without opening
     * it. All locals live in a fresh activation scope, so each call creates new UI objects. Free
     * names such as Titanium, Ti, navColor, platformWidth and platformHeight resolve through the
     * parent scope at call time.
     */
    private static Object createIphoneHelpViewBody( iJS_include_helpView self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // The activation holds the arguments and the 19 variables named by getParamOrVarName, so
        // bind() below finds each name here and not in the global scope.
        Scriptable closure = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
        // Pushes the activation onto the context. The finally block pops it again even when a
        // Titanium call throws, so the context's activation stack stays balanced.
        ScriptRuntime.enterActivationFunction(cx, closure);
        try {
            // Every Titanium call is written as getPropFunctionAndThis followed at once by
            // lastStoredScriptable. The first call stores the receiver (here Titanium.UI) in the
            // context and the second reads it back as "this". Java evaluates arguments left to
            // right, so no other getPropFunctionAndThis may run between the two calls. In each
            // object literal the int array of zeros marks every property as a plain value, not a
            // getter or setter.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "winHelpView"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createWindow", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "backgroundColor", "backButtonTitle", "fullscreen", "navBarHidden", "barColor" },
                    new Object[] { "#f7f5ef", "Back", Boolean.FALSE, Boolean.TRUE, ScriptRuntime.name(cx, closure, "navColor") },
                    new int[] { 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "winHelpView");
            // platformWidth goes through toNumber, so an unset width becomes NaN, not undefined.
            // "auto" content sizes let the scroll view grow to fit children placed below one
            // screen height.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "scrollView"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createScrollView", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "contentWidth", "contentHeight", "top", "left", "width", "height", "showVerticalScrollIndicator", "showHorizontalScrollIndicator" },
                    new Object[] { "auto", "auto", ScriptRuntime.name(cx, closure, "viewTop"), OptRuntime.zeroObj,
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth"))),
                    ScriptRuntime.name(cx, closure, "viewHeight"), Boolean.TRUE, Boolean.TRUE },
                    new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "scrollView");
            // Builds a file object from the resources directory and a relative path. Only the file
            // object is stored, not its contents, and the image view below uses it as its image
            // source.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "imgHeaderPath"),
                    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "Filesystem", cx, closure), "getFile", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Filesystem", cx, closure), "resourcesDirectory", cx, closure),
                    "images/quantaHeader.png", cx, closure), cx, closure, "imgHeaderPath");
            // The header fills the full width, and its height is platformHeight times 0.17, so a
            // 480-high screen gives 81.6.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "imgHeader"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "UI", cx, closure), "createImageView", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "image", "top", "left", "width", "height" },
                    new Object[] { ScriptRuntime.name(cx, closure, "imgHeaderPath"), OptRuntime.zeroObj, OptRuntime.zeroObj,
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth"))),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(HEADER_HEIGHT_RATIO)) },
                    new int[] { 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "imgHeader");
            // Children are added in creation order, and each later element's top comes from its
            // own ratio, not from the element before it.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "imgHeader"), cx, closure);
            // Top is 0.183 × height, just under the 0.17 header (87.84 on a 480-high screen). The
            // font size is 0.033 × height, or 15.84 at 480.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lblHow"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "width", "textAlign", "color", "text", "font" },
                    new Object[] { OptRuntime.zeroObj,
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(HOW_TOP_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth"))),
                    "center", "#4c556c", "Using this app",
                    ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" },
                    new Object[] { "Helvetica-Bold",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(HOW_FONT_RATIO)) },
                    new int[] { 0, 0 }, cx, closure) },
                    new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "lblHow");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lblHow"), cx, closure);
            // The variable "label" is reused for all three section headings. Each heading is added
            // to the scroll view before the name is rebound, so rebinding never drops one from the
            // screen.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "label"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "color", "font", "text" },
                    new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(CV_TITLE_TOP_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)),
                    "#9c0000",
                    ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" },
                    new Object[] { "Helvetica-Bold",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(FONT_HEIGHT_RATIO)) },
                    new int[] { 0, 0 }, cx, closure),
                    "Adding a CV" },
                    new int[] { 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "label");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "label"), cx, closure);
            // The help text is read synchronously with read() while the window is being built, so
            // the file's size adds directly to build time.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "txtHelpPath"),
                    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "Filesystem", cx, closure), "getFile", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Filesystem", cx, closure), "resourcesDirectory", cx, closure),
                    "extra/help.txt", cx, closure), cx, closure, "txtHelpPath");
            // strHelpContent holds whatever read() returned and goes straight into the label's
            // text without any conversion.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "strHelpContent"),
                    OptRuntime.callProp0(ScriptRuntime.name(cx, closure, "txtHelpPath"), "read", cx, closure), cx, closure, "strHelpContent");
            // Body text sits at 0.031 × width from the left and spans 0.94 × width, leaving about
            // 3% on each side. On a 320-wide screen that is a left of 9.92 and a width of 300.8.
            // The height is "auto" so the label grows with the text.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lblHelpText"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "text", "left", "top", "height", "width", "color", "font" },
                    new Object[] { ScriptRuntime.name(cx, closure, "strHelpContent"),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(HELP_TEXT_TOP_RATIO)),
                    "auto",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_WIDTH_RATIO)),
                    "#5f5359",
                    ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" },
                    new Object[] { "Helvetica",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(FONT_HEIGHT_RATIO)) },
                    new int[] { 0, 0 }, cx, closure) },
                    new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "lblHelpText");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lblHelpText"), cx, closure);
            // WATCH_TITLE_TOP_RATIO is above 1, so this heading starts below one screen height:
            // 1.08 × 480 = 518.4. It can only be seen by scrolling.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "label"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "color", "font", "text" },
                    new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(WATCH_TITLE_TOP_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)),
                    "#9c0000",
                    ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" },
                    new Object[] { "Helvetica-Bold",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(FONT_HEIGHT_RATIO)) },
                    new int[] { 0, 0 }, cx, closure),
                    "Using Watchdogs" },
                    new int[] { 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "label");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "label"), cx, closure);
            // Same read pattern as the help text: a resources file object, then read() into a
            // string variable.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "txtWatchPath"),
                    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "Filesystem", cx, closure), "getFile", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Filesystem", cx, closure), "resourcesDirectory", cx, closure),
                    "extra/watch.txt", cx, closure), cx, closure, "txtWatchPath");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "strWatchContent"),
                    OptRuntime.callProp0(ScriptRuntime.name(cx, closure, "txtWatchPath"), "read", cx, closure), cx, closure, "strWatchContent");
            // The text starts at 1.125 × height, 0.045 × height under its heading (21.6 on a 480
            // screen). A longer watch file grows this auto-height label but does not move the next
            // heading, which has a fixed top.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lblWatchText"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "text", "left", "top", "height", "width", "color", "font" },
                    new Object[] { ScriptRuntime.name(cx, closure, "strWatchContent"),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(WATCH_TEXT_TOP_RATIO)),
                    "auto",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_WIDTH_RATIO)),
                    "#5f5359",
                    ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" },
                    new Object[] { "Helvetica",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(FONT_HEIGHT_RATIO)) },
                    new int[] { 0, 0 }, cx, closure) },
                    new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "lblWatchText");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lblWatchText"), cx, closure);
            // Unlike the two headings before it, this font size scales with width: 0.044 × 320 =
            // 14.08.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "label"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "color", "font", "text" },
                    new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(SHORTLIST_TITLE_TOP_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)),
                    "#9c0000",
                    ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" },
                    new Object[] { "Helvetica-Bold",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(FONT_WIDTH_RATIO)) },
                    new int[] { 0, 0 }, cx, closure),
                    "Shortlists" },
                    new int[] { 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "label");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "label"), cx, closure);
            // The third text file follows the same read-and-label pattern as the help and watch
            // sections.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "txtShortPath"),
                    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "Filesystem", cx, closure), "getFile", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "Filesystem", cx, closure), "resourcesDirectory", cx, closure),
                    "extra/shortlist.txt", cx, closure), cx, closure, "txtShortPath");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "strShortContent"),
                    OptRuntime.callProp0(ScriptRuntime.name(cx, closure, "txtShortPath"), "read", cx, closure), cx, closure, "strShortContent");
            // Starts at 1.72 × height (825.6 on a 480 screen) and uses the width-based font ratio
            // like its heading.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lblShortText"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "text", "left", "top", "height", "width", "color", "font" },
                    new Object[] { ScriptRuntime.name(cx, closure, "strShortContent"),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(SHORTLIST_TEXT_TOP_RATIO)),
                    "auto",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(TEXT_WIDTH_RATIO)),
                    "#5f5359",
                    ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" },
                    new Object[] { "Helvetica",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(FONT_WIDTH_RATIO)) },
                    new int[] { 0, 0 }, cx, closure) },
                    new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "lblShortText");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lblShortText"), cx, closure);
            // viewSwitch is placed by its bottom edge and not by a top value, so it stays near the
            // bottom of the scroll view's area. Both offsets use 0.021 × height, its left is 0.047
            // × width and its width is 0.91 × width.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "viewSwitch"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createView", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "title", "bottom", "left", "width", "height", "bottom", "borderRadius", "backgroundColor", "borderColor" },
                    new Object[] { "Hello",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(SWITCH_MARGIN_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(SWITCH_VIEW_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(SWITCH_VIEW_WIDTH_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(SWITCH_VIEW_HEIGHT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(SWITCH_MARGIN_RATIO)),
                    BORDER_RADIUS, "white", "#a0a0a0" },
                    new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "viewSwitch");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "scrollView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "viewSwitch"), cx, closure);
            // This label is added to viewSwitch, not to the scroll view, so its left and top are
            // measured from the box's corner.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "lblThisAlert"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createLabel", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "left", "top", "height", "width", "color", "text", "font" },
                    new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(ALERT_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(SWITCH_MARGIN_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(ALERT_WIDTH_RATIO)),
                    "black", "Display this alert?",
                    ScriptRuntime.newObjectLiteral(new Object[] { "fontFamily", "fontSize" },
                    new Object[] { "Helvetica-Bold",
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(FONT_WIDTH_RATIO)) },
                    new int[] { 0, 0 }, cx, closure) },
                    new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "lblThisAlert");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "viewSwitch"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "lblThisAlert"), cx, closure);
            // The switch starts on (true) and is placed inside viewSwitch at 0.56 × width from the
            // box's left edge. A saved preference may replace this starting value below.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "basicSwitch"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Titanium"), "UI", cx, closure), "createSwitch", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx),
                    ScriptRuntime.newObjectLiteral(new Object[] { "value", "left", "top" },
                    new Object[] { Boolean.TRUE,
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformWidth")) * ScriptRuntime.toNumber(SWITCH_LEFT_RATIO)),
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, closure, "platformHeight")) * ScriptRuntime.toNumber(SWITCH_TOP_RATIO)) },
                    new int[] { 0, 0, 0 }, cx, closure), cx, closure), cx, closure, "basicSwitch");
            // The change handler shares the direct-call parent of this function.
            Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "basicSwitch"), "addEventListener", cx, closure);
            // This reads the receiver stored by the getPropFunctionAndThis call on the line
            // before. It must come before any other call of that kind, or the listener would be
            // registered with the wrong "this".
            Scriptable switchThis = ScriptRuntime.lastStoredScriptable(cx);
            // The handler's parent scope is this call's activation, so names it looks up pass
            // through this function's variables before reaching the global scope.
            iJS_include_helpView changeHandler = new iJS_include_helpView(closure, cx, 2);
            changeHandler.outer = self.outer;
            // The listener is attached before the saved value is applied. Setting value in code
            // below can therefore reach this handler, depending on whether Titanium fires "change"
            // for changes made in code.
            OptRuntime.call2(addEventListener, switchThis, "change", changeHandler, cx, closure);
            // Reads the stored "flagHelp" boolean into flagH. The result is checked before use and
            // is not assumed to be a boolean.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, closure, "flagH"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "App", cx, closure), "Properties", cx, closure), "getBool", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), "flagHelp", cx, closure), cx, closure, "flagH");
            Object flagH = ScriptRuntime.name(cx, closure, "flagH");
            // The saved value replaces the switch's default true only when the lookup gave
            // something other than null or undefined. With no usable stored value the switch keeps
            // true.
            if ((flagH != null) && (flagH != Undefined.instance))
            {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, closure, "basicSwitch"), "value",
                        ScriptRuntime.name(cx, closure, "flagH"), cx);
            }
            // The switch goes into viewSwitch only after its value is settled.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "viewSwitch"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "basicSwitch"), cx, closure);
            // The scroll view is attached to the window last, after it holds all its children.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, closure, "winHelpView"), "add", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, closure, "scrollView"), cx, closure);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "API", cx, closure), "info", cx, closure),
                    ScriptRuntime.lastStoredScriptable(cx), "HelpView Created...", cx, closure);
            // Returns the window. Nothing in this function opens it.
            return ScriptRuntime.name(cx, closure, "winHelpView");
        }
        finally
        {
            // Runs on both a normal return and an exception, pairing with enterActivationFunction
            // above.
            ScriptRuntime.exitActivationFunction(cx);
        }
    }

    /**
     * Runs on each switch change. It stores event.value as "flagHelp" and logs it. It creates no
     * activation of its own, so its parameter e is read from args, not looked up by name.
     */
    private static Object anonymousChangeHandler(iJS_include_helpView self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // The parent scope is the activation of the createIphoneHelpView call that registered this
        // handler. Ti resolves through that scope.
        Scriptable closure = self.getParentScope();
        // Pads a call with no arguments with undefined, so args[0] below cannot go past the end of
        // the array.
        if (args.length < 1) args = ScriptRuntime.padArguments(args, 1);
        Object event = args[0];
        // Stores whatever event.value is under "flagHelp". This is the value that a later
        // createIphoneHelpView call reads into flagH.
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "App", cx, closure), "Properties", cx, closure), "setBool", cx, closure),
                ScriptRuntime.lastStoredScriptable(cx), "flagHelp",
                ScriptRuntime.getObjectProp(event, "value", cx, closure), cx, closure);
        // ScriptRuntime.add applies the JavaScript + operator, so a value of false logs "Flag Help
        // : false".
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, closure, "Ti"), "API", cx, closure), "info", cx, closure),
                ScriptRuntime.lastStoredScriptable(cx),
                ScriptRuntime.add("Flag Help : ", ScriptRuntime.getObjectProp(event, "value", cx, closure)), cx, closure);
        return Undefined.instance;
    }

    /**
     * Top-level script body: it defines createIphoneHelpView and builds no UI itself. Scope
     * becomes the function's parent scope.
     */
    private static Object scriptBody( iJS_include_helpView self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // Declares the script's top-level function names in scope before the function object is
        // defined.
        ScriptRuntime.initScript(self, thisObj, cx, scope, false);
        // Id 1 makes call() send invocations of this object to createIphoneHelpViewBody.
        iJS_include_helpView helpViewFunction = new iJS_include_helpView(scope, cx, 1);
        helpViewFunction.outer = self;
        // Type 1 defines the function as a named property of scope, which makes
        // createIphoneHelpView callable from other scripts that share that scope.
        OptRuntime.initFunction(helpViewFunction, 1, scope, cx);
        return Undefined.instance;
    }

    /**
     * Each *_RATIO is multiplied at build time by platformHeight or platformWidth, as the method
     * using it chooses. Changing a ratio moves that element on every screen size.
     */
    private static Double HEADER_HEIGHT_RATIO = OptRuntime.wrapDouble(0.17d);
    private static Double HOW_TOP_RATIO = OptRuntime.wrapDouble(0.183d);
    private static Double LABEL_HEIGHT_RATIO = OptRuntime.wrapDouble(0.052d);
    private static Double HOW_FONT_RATIO = OptRuntime.wrapDouble(0.033d);
    private static Double TEXT_LEFT_RATIO = OptRuntime.wrapDouble(0.031d);
    private static Double CV_TITLE_TOP_RATIO = OptRuntime.wrapDouble(0.26d);
    private static Double FONT_HEIGHT_RATIO = OptRuntime.wrapDouble(0.0292d);
    private static Double HELP_TEXT_TOP_RATIO = OptRuntime.wrapDouble(0.3d);
    private static Double TEXT_WIDTH_RATIO = OptRuntime.wrapDouble(0.94d);
    /**
     * Section tops above 1.0 lie below one screen height and rely on the scroll view's auto
     * content height to be reachable.
     */
    private static Double WATCH_TITLE_TOP_RATIO = OptRuntime.wrapDouble(1.08d);
    private static Double WATCH_TEXT_TOP_RATIO = OptRuntime.wrapDouble(1.125d);
    private static Double SHORTLIST_TITLE_TOP_RATIO = OptRuntime.wrapDouble(1.677d);
    private static Double FONT_WIDTH_RATIO = OptRuntime.wrapDouble(0.044d);
    private static Double SHORTLIST_TEXT_TOP_RATIO = OptRuntime.wrapDouble(1.72d);
    /**
     * Used for viewSwitch's bottom offset and for the alert label's top inside that box.
     */
    private static Double SWITCH_MARGIN_RATIO = OptRuntime.wrapDouble(0.021d);
    private static Double SWITCH_VIEW_LEFT_RATIO = OptRuntime.wrapDouble(0.047d);
    private static Double SWITCH_VIEW_WIDTH_RATIO = OptRuntime.wrapDouble(0.91d);
    private static Double SWITCH_VIEW_HEIGHT_RATIO = OptRuntime.wrapDouble(0.114d);
    /**
     * Corner radius of the switch box. Unlike the ratios it is a fixed number and does not scale
     * with the screen.
     */
    private static Integer BORDER_RADIUS = new Integer(10);
    private static Double ALERT_LEFT_RATIO = OptRuntime.wrapDouble(0.063d);
    private static Double ALERT_WIDTH_RATIO = OptRuntime.wrapDouble(0.625d);
    /**
     * Measured from viewSwitch's left edge, because the switch is a child of that box.
     */
    private static Double SWITCH_LEFT_RATIO = OptRuntime.wrapDouble(0.56d);
    private static Double SWITCH_TOP_RATIO = OptRuntime.wrapDouble(0.017d);
    /**
     * Points to the script instance that defined this function. The change handler receives the
     * same value as its creator.
     */
    private iJS_include_helpView outer;
    private Object[] regExps;
    /**
     * Picks which body call() runs and what the metadata getters report: 0 for the script, 1 for
     * createIphoneHelpView and 2 for the change handler.
     */
    private int functionId;

    /**
     * Builds the top-level script instance (id 0) without initScriptFunction. main() uses this
     * constructor.
     */
    public iJS_include_helpView() { functionId = 0; }

    /**
     * Used for function ids 1 and 2. Scope becomes the parent scope through initScriptFunction.
     */
    public iJS_include_helpView(Scriptable scope, Context cx, int id) {
        functionId = id;
        switch (id) {
            case 2:
                initChangeHandler(cx, scope);
            break;
            default:
                initDefault(cx, scope);
            break;
        }
    }

    private final void initDefault(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void initChangeHandler(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    /**
     * Starts the script through Titanium's runner with a fresh id-0 instance.
     */
    public static void main(String[] args) {
        TiScriptRunner.main(new iJS_include_helpView(), args);
    }

    /**
     * Every body expects a top-level call to be active on the context. If none is, doTopCall sets
     * one up and calls back into this method.
     */
    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        if (!ScriptRuntime.hasTopCall(cx))
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        Object x;
        switch (functionId) {
            case 0:
            default:
                x = scriptBody(this, cx, scope, thisObj, args);
            break;
            case 1:
                x = createIphoneHelpViewBody(this, cx, scope, thisObj, args);
            break;
            case 2:
                x = anonymousChangeHandler(this, cx, scope, thisObj, args);
            break;
        }
        return x;
    }

    /**
     * Runs the script with scope as both scope and this. The null args are never read by
     * scriptBody.
     */
    @Override
    public final Object exec(Context cx, Scriptable scope) {
        return call(cx, scope, scope, null);
    }

    /**
     * The script and the change handler report an empty name because neither is a named function.
     */
    @Override
    public String getFunctionName() {
        String x;
        switch (functionId) {
            case 0:
            default:
                x = "";
            break;
            case 1:
                x = "createIphoneHelpView";
            break;
            case 2:
                x = "";
            break;
        }
        return x;
    }

    /**
     * 0 is Rhino's default language version.
     */
    @Override
    public int getLanguageVersion() {
        return 0;
    }

    /**
     * For id 1, 21 slots are 2 parameters plus 19 variables, matching the indices 0 to 20 that
     * getParamOrVarName names.
     */
    @Override
    public int getParamAndVarCount() {
        int x;
        switch (functionId) {
            case 0:
            default:
                x = 1;
            break;
            case 1:
                x = 21;
            break;
            case 2:
                x = 1;
            break;
        }
        return x;
    }

    /**
     * createIphoneHelpView takes two parameters, viewHeight and viewTop, and the change handler
     * takes one, e.
     */
    @Override
    public int getParamCount() {
        int x;
        switch (functionId) {
            case 0:
            default:
                x = 0;
            break;
            case 1:
                x = 2;
            break;
            case 2:
                x = 1;
            break;
        }
        return x;
    }

    /**
     * No parameter or variable of any function here is declared constant.
     */
    @Override
    public boolean getParamOrVarConst(int index) {
        boolean x;
        switch (functionId) {
            case 0:
            default:
                x = false;
            break;
            case 1:
                switch (index) {
                    default:
                        x = false;
                    break;
                }
            break;
        }
        return x;
    }

    /**
     * For id 1, index 0 falls to the default case and returns "viewHeight", the first parameter.
     * Index 1 is viewTop and the rest are the locals in declaration order. Ids 0 and 2 return one
     * name each, whatever the index.
     */
    @Override
    public String getParamOrVarName(int index) {
        String x;
        switch (functionId) {
            case 0:
            default:
                x = "createIphoneHelpView";
            break;
            case 1:
                switch (index) {
                    case 1:
                        x = "viewTop";
                    break;
                    case 2:
                        x = "winHelpView";
                    break;
                    case 3:
                        x = "scrollView";
                    break;
                    case 4:
                        x = "imgHeaderPath";
                    break;
                    case 5:
                        x = "imgHeader";
                    break;
                    case 6:
                        x = "lblHow";
                    break;
                    case 7:
                        x = "label";
                    break;
                    case 8:
                        x = "txtHelpPath";
                    break;
                    case 9:
                        x = "strHelpContent";
                    break;
                    case 10:
                        x = "lblHelpText";
                    break;
                    case 11:
                        x = "txtWatchPath";
                    break;
                    case 12:
                        x = "strWatchContent";
                    break;
                    case 13:
                        x = "lblWatchText";
                    break;
                    case 14:
                        x = "txtShortPath";
                    break;
                    case 15:
                        x = "strShortContent";
                    break;
                    case 16:
                        x = "lblShortText";
                    break;
                    case 17:
                        x = "viewSwitch";
                    break;
                    case 18:
                        x = "lblThisAlert";
                    break;
                    case 19:
                        x = "basicSwitch";
                    break;
                    case 20:
                        x = "flagH";
                    break;
                    default:
                        x = "viewHeight";
                    break;
                }
            break;
            case 2:
                x = "e";
            break;
        }
        return x;
    }
}
