/*
 * Builds a scrolling team-member list from records the opening window stores in win.arrRec, and
 * wires taps on each row to phone, email and web actions. One class serves as both the top-level
 * Rhino script and each of its eight inner functions. functionId chooses the body that call runs,
 * the parameter counts and names reported, and the function name that is bound. runScript creates
 * one table row per record and a new handler instance for each listener. Handlers do not hold
 * references to the row they belong to. They read the phone number, address or link from
 * properties stored on the tapped view, reached through event.source.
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
 * Rhino runs an instance as a Script through exec, or as a function through call. The no-argument
 * constructor makes the top-level script, with functionId 0. The id constructor makes one inner
 * function with the given id. Its body is picked by the switch in call.
 */
public class iJS_Theteam_teammember extends NativeFunction implements Script
{
	/**
	 * These are layout ratios. Each one is multiplied by platformWidth or platformHeight at its
	 * point of use, and some, such as FONT_SIZE_RATIO, are shared by several views.
	 */
	private static Double RECRUITER_LEFT_RATIO;
    
    private static Double RECRUITER_TOP_RATIO;
    
    private static Double RECRUITER_WIDTH_RATIO;
    
    private static Double RECRUITER_HEIGHT_RATIO;
    
    private static Double FONT_SIZE_RATIO;
    
    private static Double PHONE_TOP_RATIO;
    
    private static Double PHONE_HEIGHT_RATIO;
    
    private static Double EMAIL_TOP_RATIO;
    
    private static Double EMAIL_LEFT_RATIO;
    
    private static Double EMAIL_WIDTH_RATIO;
    
    private static Double EMAIL_HEIGHT_RATIO;
    
    private static Double EMAIL_ICON_TOP_RATIO;
    
    private static Double EMAIL_ICON_WIDTH_RATIO;
    
    private static Double EMAIL_ICON_HEIGHT_RATIO;
    
    private static Double EMAIL_LABEL_LEFT_RATIO;
    
    private static Double EMAIL_LABEL_WIDTH_RATIO;
    
    private static Double SOCIAL_TOP_RATIO;
    
    private static Double SOCIAL_WIDTH_RATIO;
    
    private static Double SOCIAL_HEIGHT_RATIO;
    
    private static Double FACEBOOK_LEFT_RATIO;
    
    private static Double TWITTER_LEFT_RATIO;
    
    private static Double DESC_LEFT_RATIO;
    
    private static Double DESC_TOP_RATIO;
    
    private static Double DESC_WIDTH_RATIO;
    
    private static Double DESC_BOTTOM_RATIO;
    
    private static Double PIC_LEFT_RATIO;
    
    private static Double PIC_WIDTH_RATIO;
    
    private static Double PIC_HEIGHT_RATIO;
    
    /**
     * The top-level script instance that created this function object. Every handler resolves
     * global names such as Titanium, Ti and callWebview through its own parent scope, not through
     * the scope passed to call.
     */
    private iJS_Theteam_teammember directCallParent;
    
    private Object[] regExps;
    
    /**
     * Selects which body, name and parameter table the instance uses. 0 is the top-level script. 1
     * is callWebview, 2 to 6 are the phone, email, LinkedIn, Facebook and Twitter click handlers,
     * 7 is the table click handler and 8 is the window open handler. Any other value also falls to
     * the script branch in call and getParamOrVarName.
     */
    private int functionId;
    
    /**
     * Opens the given URL in a modal window titled winTitle. The window loads custwebview.js and
     * receives the URL through a custom param_url property. Globals are resolved through the
     * function's parent scope, which the id constructor set through initScriptFunction, not
     * through the _scope that was passed in. Because of this, a call from any context still sees
     * the script's Titanium and navColor.
     */
    private static Object callWebview(final iJS_Theteam_teammember function, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        final Scriptable scriptParentScope = function.getParentScope();
        // padArguments fills missing slots with undefined. A call with only a URL therefore gets
        // an undefined title instead of an array-index failure. getParamCount reports 2 for this
        // id to match.
        final Object[] _args = (scriptArgs.length < 2) ? ScriptRuntime.padArguments(scriptArgs, 2) : scriptArgs;
        final Object url = _args[0];
        final Object winTitle = _args[1];
        // getPropFunctionAndThis stores the receiver, which is Titanium.UI here, in the context,
        // and lastStoredScriptable takes it back as this. The two calls must stay next to each
        // other with no other property-function lookup between them. navColor is read from the
        // parent scope at call time, so it takes its value when the window opens, not when the
        // script loaded.
        final Object webview = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, scriptParentScope, "Titanium"), "UI", _cont, scriptParentScope), "createWindow", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "url", "barColor", "title" }, new Object[] { "custwebview.js", ScriptRuntime.name(_cont, scriptParentScope, "navColor"), winTitle }, new int[] { 0, 0, 0 }, _cont, scriptParentScope), _cont, scriptParentScope);
        // The URL is attached after creation as an ad hoc property, so the page running
        // custwebview.js must read it as param_url on its window.
        ScriptRuntime.setObjectProp(webview, "param_url", url, _cont);
        // The window opens as modal, so it sits over the team list until it is closed.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(webview, "open", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "modal" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, _cont, scriptParentScope), _cont, scriptParentScope);
        return Undefined.instance;
    }
    
    /**
     * Dials the number shown on the tapped phone label. The handler reads event.source.text, which
     * is the recruiter's phone field that runScript put into the label. It then normalizes the
     * text and passes it to Titanium.Platform.openURL with a tel: prefix.
     */
    private static Object onPhoneClick(final iJS_Theteam_teammember function, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        final Scriptable scriptParentScope = function.getParentScope();
        final Object event = ((scriptArgs.length < 1) ? ScriptRuntime.padArguments(scriptArgs, 1) : scriptArgs)[0];
        // turn the label text into a dialable number: "+" becomes "00", "(0" and ") " are dropped
        final Object phone = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "source", _cont, scriptParentScope), "text", _cont, scriptParentScope), "replace", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), "+", "00", _cont, scriptParentScope), "replace", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), "(0", "", _cont, scriptParentScope), "replace", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), ") ", "", _cont, scriptParentScope);
        // A string pattern given to JavaScript replace changes only its first match. The three
        // earlier replaces therefore each change only one occurrence. This RegExp with the g flag
        // removes every space. Example: "+44 (0) 12 34" becomes "0044 (0) 12 34", then "0044 ) 12
        // 34", then "0044 12 34", and here "00441234".
        final Scriptable registryExp = ScriptRuntime.newObject(ScriptRuntime.name(_cont, scriptParentScope, "RegExp"), _cont, scriptParentScope, new Object[] { " ", "gi" });
        final Object telNo = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(phone, "replace", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), registryExp, "", _cont, scriptParentScope);
        // Logs the final number through Ti.API.info before dialing. The log shows exactly the
        // string that follows tel: in the next call.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, scriptParentScope, "Ti"), "API", _cont, scriptParentScope), "info", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.add("telNo:", telNo), _cont, scriptParentScope);
        // The tel: URL is built by string concatenation with ScriptRuntime.add. An empty label
        // therefore produces a bare "tel:" URL.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, scriptParentScope, "Titanium"), "Platform", _cont, scriptParentScope), "openURL", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.add("tel:", telNo), _cont, scriptParentScope);
        return Undefined.instance;
    }
    
    /**
     * Opens the platform email composer addressed to the tapped record. The address comes from
     * event.source.strEmail, which runScript sets on the email view, its icon and its label. A tap
     * on any of the three therefore carries the same address.
     */
    private static Object onEmailClick(final iJS_Theteam_teammember function, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        final Scriptable scriptParentScope = function.getParentScope();
        final Object event = ((scriptArgs.length < 1) ? ScriptRuntime.padArguments(scriptArgs, 1) : scriptArgs)[0];
        final Object emailDialog = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, scriptParentScope, "Titanium"), "UI", _cont, scriptParentScope), "createEmailDialog", _cont, scriptParentScope);
        ScriptRuntime.setObjectProp(emailDialog, "subject", "", _cont);
        // toRecipients takes an array, so the single address is wrapped in a one-element array
        // literal. If the tapped view had no strEmail, the array holds undefined.
        ScriptRuntime.setObjectProp(emailDialog, "toRecipients", OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "source", _cont, scriptParentScope), "strEmail", _cont, scriptParentScope) }, null, 0, _cont, scriptParentScope), _cont);
        ScriptRuntime.setObjectProp(emailDialog, "messageBody", "", _cont);
        // The subject and body are set to empty strings before open, so the composer starts blank
        // apart from the recipient.
        OptRuntime.callProp0(emailDialog, "open", _cont, scriptParentScope);
        return Undefined.instance;
    }
    
    /**
     * Opens the record's LinkedIn link in the in-app web window. The link is read from
     * event.source.linkedinLink, which is set only on the LinkedIn image view in runScript.
     */
    private static Object onLinkedinClick(final iJS_Theteam_teammember function, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        final Scriptable scriptParentScope = function.getParentScope();
        final Object event = ((scriptArgs.length < 1) ? ScriptRuntime.padArguments(scriptArgs, 1) : scriptArgs)[0];
        // callName looks up callWebview by name in the parent scope at tap time. This works
        // because runScript bound it there through initFunction before any row existed. The
        // arguments are the link and the fixed title "Linkedin".
        OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "source", _cont, scriptParentScope), "linkedinLink", _cont, scriptParentScope), "Linkedin" }, "callWebview", _cont, scriptParentScope);
        return Undefined.instance;
    }
    
    /**
     * Same path as the LinkedIn handler, but reads event.source.facebookLink and passes the window
     * title "Facebook" to callWebview.
     */
    private static Object onFacebookClick(final iJS_Theteam_teammember function, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        final Scriptable scriptParentScope = function.getParentScope();
        final Object event = ((scriptArgs.length < 1) ? ScriptRuntime.padArguments(scriptArgs, 1) : scriptArgs)[0];
        OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "source", _cont, scriptParentScope), "facebookLink", _cont, scriptParentScope), "Facebook" }, "callWebview", _cont, scriptParentScope);
        return Undefined.instance;
    }
    
    /**
     * Unlike LinkedIn and Facebook, the Twitter link skips callWebview. It goes straight to
     * Ti.Platform.openURL, so it opens outside the app instead of in a modal window.
     */
    private static Object onTwitterClick(final iJS_Theteam_teammember function, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        final Scriptable scriptParentScope = function.getParentScope();
        final Object event = ((scriptArgs.length < 1) ? ScriptRuntime.padArguments(scriptArgs, 1) : scriptArgs)[0];
        // The URL is event.source.twitLink, which is set only on the Twitter image view. A tap
        // that reaches this handler from another view would pass undefined to openURL.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, scriptParentScope, "Ti"), "Platform", _cont, scriptParentScope), "openURL", _cont, scriptParentScope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "source", _cont, scriptParentScope), "twitLink", _cont, scriptParentScope), _cont, scriptParentScope);
        return Undefined.instance;
    }
    
    /**
     * Registered on the whole table. It pads its single event argument and returns undefined. No
     * row action depends on it, because every per-row action is wired to that row's own views.
     */
    private static Object onTableClick(final iJS_Theteam_teammember function, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        final Scriptable scriptParentScope = function.getParentScope();
        final Object event = ((scriptArgs.length < 1) ? ScriptRuntime.padArguments(scriptArgs, 1) : scriptArgs)[0];
        // the event's index, section, row and rowData are read but not used
        ScriptRuntime.getObjectProp(event, "index", _cont, scriptParentScope);
        ScriptRuntime.getObjectProp(event, "section", _cont, scriptParentScope);
        ScriptRuntime.getObjectProp(event, "row", _cont, scriptParentScope);
        ScriptRuntime.getObjectProp(event, "rowData", _cont, scriptParentScope);
        return Undefined.instance;
    }
    
    /**
     * Runs when the window fires open and sets its orientationModes to portrait only. The
     * portrait-only mode is set on open, after runScript has finished building the table.
     */
    private static Object onWindowOpen(final iJS_Theteam_teammember function, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        final Scriptable scriptParentScope = function.getParentScope();
        final Object event = ((scriptArgs.length < 1) ? ScriptRuntime.padArguments(scriptArgs, 1) : scriptArgs)[0];
        // win is resolved through the parent scope, where runScript bound it to
        // Titanium.UI.currentWindow. The property gets a one-element array holding
        // Titanium.UI.PORTRAIT.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(_cont, scriptParentScope, "win"), "orientationModes", OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, scriptParentScope, "Titanium"), "UI", _cont, scriptParentScope), "PORTRAIT", _cont, scriptParentScope) }, null, 0, _cont, scriptParentScope), _cont);
        return Undefined.instance;
    }
    
    /**
     * Top-level body. It sets up the script scope, binds callWebview and loads the shared include.
     * It then turns win.arrRec into table rows and attaches the table and listeners to the current
     * window. Every script-level name (win, arrData, data, c, row, the labels and views) is bound
     * with bind/setName in _scope. Each loop pass therefore overwrites the previous pass's row and
     * label names.
     */
    private static Object runScript(final iJS_Theteam_teammember script, final Context _cont, final Scriptable _scope, final Scriptable _thisObj, final Object[] scriptArgs) {
        // initScript declares the script's top-level names in the scope before any of them is
        // assigned. The later bind calls depend on those declarations.
        ScriptRuntime.initScript(script, _thisObj, _cont, _scope, false);
        // The function gets id 1 so that call routes to callWebview and getFunctionName reports
        // "callWebview". Its constructor gives it this scope as parent.
        iJS_Theteam_teammember callWebviewFn = new iJS_Theteam_teammember(_scope, _cont, 1);
        callWebviewFn.directCallParent = script;
        // Declaration type 1 binds the function in _scope under the name from getFunctionName. The
        // LinkedIn and Facebook handlers can find callWebview by name only if that function name
        // stays "callWebview".
        OptRuntime.initFunction(callWebviewFn, 1, _scope, _cont);
        // Loads the shared include through Ti.include before anything reads platformWidth,
        // platformHeight or navColor. This script reads those names but does not assign them.
        // ScriptRuntime.name throws a ReferenceError for any name that is not bound when read.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "Ti"), "include", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), "../include/common.js", _cont, _scope);
        // win is the window this script runs in. Its arrRec property is the input data, and the
        // table is added to it at the end.
        ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Titanium"), "UI", _cont, _scope), "currentWindow", _cont, _scope), _cont, _scope, "win");
        ScriptRuntime.setObjectProp(ScriptRuntime.name(_cont, _scope, "win"), "backgroundColor", "#ffffff", _cont);
        // arrData must be an array-like value with a length. The loop reads arrData.length, and
        // reading a property of undefined throws. The opening code must therefore set win.arrRec
        // before this script runs.
        ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "arrData"), ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "win"), "arrRec", _cont, _scope), _cont, _scope, "arrData");
        // data collects one row per record at the same index as the record. The empty literal
        // means an empty arrRec produces an empty table, not an error.
        ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, _cont, _scope), _cont, _scope, "data");
        ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "c"), OptRuntime.zeroObj, _cont, _scope, "c");
        // c starts at 0 and is compared with arrData.length on every pass, using JavaScript
        // less-than. A record list of length 3 builds rows 0, 1 and 2, then stops.
        while (ScriptRuntime.cmp_LT(ScriptRuntime.name(_cont, _scope, "c"), ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "arrData"), "length", _cont, _scope))) {
            // Each record is expected to carry recruiter, phone, email, linkedin, facebook,
            // twitter, description and pic. Missing fields read as undefined.
            ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "objRec"), ScriptRuntime.getObjectElem(ScriptRuntime.name(_cont, _scope, "arrData"), ScriptRuntime.name(_cont, _scope, "c"), _cont, _scope), _cont, _scope, "objRec");
            // The row's height is "auto", so it grows to fit its children, mainly the description
            // label, which has auto height. Selection is disabled through
            // Ti.UI.iPhone.TableViewCellSelectionStyle.NONE, and the background stays white.
            ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createTableViewRow", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundColor", "backgroundSelectedColor", "selectionStyle" }, new Object[] { "auto", "#ffffff", "transparent", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "iPhone", _cont, _scope), "TableViewCellSelectionStyle", _cont, _scope), "NONE", _cont, _scope) }, new int[] { 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "row");
            // Sizes scale with the screen. With platformWidth 320 and platformHeight 480, left is
            // 320 × 0.022 = 7.04, top is 480 × 0.021 = 10.08, width is 136.64 and fontSize is 320
            // × 0.040 = 12.8. FONT_SIZE_RATIO is the font size for every label in the row.
            ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "lblRecruiter"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createLabel", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "color", "left", "top", "width", "height", "font" }, new Object[] { "#9f0d0c", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.RECRUITER_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.RECRUITER_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.RECRUITER_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.RECRUITER_HEIGHT_RATIO)), ScriptRuntime.newObjectLiteral(new Object[] { "fontWeight", "fontSize" }, new Object[] { "bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.FONT_SIZE_RATIO)) }, new int[] { 0, 0 }, _cont, _scope) }, new int[] { 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "lblRecruiter");
            // The record's recruiter value becomes the bold heading. The same value is split later
            // for the email label.
            ScriptRuntime.setObjectProp(ScriptRuntime.name(_cont, _scope, "lblRecruiter"), "text", ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "recruiter", _cont, _scope), _cont);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "row"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "lblRecruiter"), _cont, _scope);
            // This uses the same left ratio as the recruiter label, so the two line up. A changed
            // RECRUITER_LEFT_RATIO moves both.
            ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "lblPhone"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createLabel", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "color", "left", "width", "top", "height", "font" }, new Object[] { "blue", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.RECRUITER_LEFT_RATIO)), "auto", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.PHONE_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.PHONE_HEIGHT_RATIO)), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.FONT_SIZE_RATIO)) }, new int[] { 0 }, _cont, _scope) }, new int[] { 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "lblPhone");
            // The label's text is the only place the phone number is stored. onPhoneClick reads it
            // back from event.source.text and rewrites it for dialing.
            ScriptRuntime.setObjectProp(ScriptRuntime.name(_cont, _scope, "lblPhone"), "text", ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "phone", _cont, _scope), _cont);
            // The receiver is saved in a local right after getPropFunctionAndThis. The handler
            // construction in between could disturb the context's stored this. This keeps
            // addEventListener bound to lblPhone.
            Callable addPhoneListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "lblPhone"), "addEventListener", _cont, _scope);
            Scriptable phoneListenerThis = ScriptRuntime.lastStoredScriptable(_cont);
            // Each row gets its own handler instance, but every instance has id 2 and the same
            // parent scope. Only the tapped label, passed as event.source, tells the instances
            // apart.
            iJS_Theteam_teammember phoneClickFn = new iJS_Theteam_teammember(_scope, _cont, 2);
            phoneClickFn.directCallParent = script;
            OptRuntime.call2(addPhoneListener, phoneListenerThis, "click", phoneClickFn, _cont, _scope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "row"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "lblPhone"), _cont, _scope);
            // viewEmail holds the email icon and label. The address is copied into strEmail so
            // that a tap on the view itself also works. With a 320 by 480 screen it sits at top
            // 49.92 and left 6.08, and is 200 wide and 15.84 high. The view is always created, but
            // it is added to the row only inside the email branch.
            ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "viewEmail"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createView", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "top", "left", "width", "height", "strEmail" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_HEIGHT_RATIO)), ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "email", _cont, _scope) }, new int[] { 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "viewEmail");
            // Logs the address read back from the view, once per record, whether or not the
            // address is empty.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "API", _cont, _scope), "info", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.add("Email:", ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "viewEmail"), "strEmail", _cont, _scope)), _cont, _scope);
            // The branch uses JavaScript loose equality with "". An empty string or 0 skips the
            // icon, label and email listener, and the row then shows no email line. An undefined
            // email is not loosely equal to "", so it still builds the block.
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "email", _cont, _scope), "")) {
                // The icon path is resolved against Titanium.Filesystem.resourcesDirectory through
                // Ti.Filesystem.getFile. The result is a file object, not a string, and it is
                // passed as the image.
                ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgMailPath"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "Filesystem", _cont, _scope), "getFile", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Titanium"), "Filesystem", _cont, _scope), "resourcesDirectory", _cont, _scope), "images/email.png", _cont, _scope), _cont, _scope, "imgMailPath");
                // The icon is placed inside viewEmail, so its left of 0 and its top are relative
                // to that view. With 320 by 480 the icon is at top 2.016, 11.84 wide and 11.04
                // high. Its strEmail repeats the address so that a tap on the icon also reaches
                // onEmailClick.
                ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgEmail"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createImageView", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "image", "top", "left", "width", "height", "strEmail" }, new Object[] { ScriptRuntime.name(_cont, _scope, "imgMailPath"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_ICON_TOP_RATIO)), OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_ICON_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_ICON_HEIGHT_RATIO)), ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "email", _cont, _scope) }, new int[] { 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "imgEmail");
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "viewEmail"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "imgEmail"), _cont, _scope);
                // The label starts at left 15.04 inside the view (320 × 0.047), clear of the
                // 11.84-wide icon. Its top is 0 and its height is the view's 15.84. strEmail is
                // copied here as well, for taps on the text.
                ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "lblEmail"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createLabel", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "color", "left", "width", "top", "height", "font", "strEmail" }, new Object[] { "#af2f2d", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_LABEL_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_LABEL_WIDTH_RATIO)), OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_HEIGHT_RATIO)), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.FONT_SIZE_RATIO)) }, new int[] { 0 }, _cont, _scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "email", _cont, _scope) }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "lblEmail");
                // The visible text is "Email " plus the first space-separated word of recruiter.
                // For example, recruiter "Team Lead" shows "Email Team". The address itself is not
                // shown. If recruiter is not a string, the split call fails.
                ScriptRuntime.setObjectProp(ScriptRuntime.name(_cont, _scope, "lblEmail"), "text", ScriptRuntime.add("Email ", ScriptRuntime.getObjectElem(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "recruiter", _cont, _scope), "split", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), " ", _cont, _scope), OptRuntime.zeroObj, _cont, _scope)), _cont);
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "viewEmail"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "lblEmail"), _cont, _scope);
                // The listener goes on the container view. Taps on the icon or label inside it
                // still carry strEmail, because all three hold the address.
                Callable addEmailListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "viewEmail"), "addEventListener", _cont, _scope);
                Scriptable emailListenerThis = ScriptRuntime.lastStoredScriptable(_cont);
                iJS_Theteam_teammember emailClickFn = new iJS_Theteam_teammember(_scope, _cont, 3);
                emailClickFn.directCallParent = script;
                OptRuntime.call2(addEmailListener, emailListenerThis, "click", emailClickFn, _cont, _scope);
                // The view is added to the row only here, so a record with an empty email has no
                // email area at all.
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "row"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "viewEmail"), _cont, _scope);
            }
            // The LinkedIn image path is resolved for every record, even when the record has no
            // LinkedIn link. Only the image view and its listener depend on the check that
            // follows.
            ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgLinkedinPath"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "Filesystem", _cont, _scope), "getFile", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Titanium"), "Filesystem", _cont, _scope), "resourcesDirectory", _cont, _scope), "images/linkedin.png", _cont, _scope), _cont, _scope, "imgLinkedinPath");
            // Same loose-equality check as for email. Only a value equal to "" drops the icon. The
            // icon's left uses EMAIL_LEFT_RATIO, so it lines up with the email row above.
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "linkedin", _cont, _scope), "")) {
                // All three social icons share SOCIAL_TOP_RATIO, SOCIAL_WIDTH_RATIO and
                // SOCIAL_HEIGHT_RATIO, and differ only in left. With platformWidth 320 they sit at 6.08, 56 and
                // 105.6, each 39.04 wide, so they never overlap.
                ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgLinkedin"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createImageView", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "image", "top", "left", "width", "height", "linkedinLink" }, new Object[] { ScriptRuntime.name(_cont, _scope, "imgLinkedinPath"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.EMAIL_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_HEIGHT_RATIO)), ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "linkedin", _cont, _scope) }, new int[] { 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "imgLinkedin");
                // The image is added to the row before its listener is attached. The listener's
                // handler later reads linkedinLink from this same view.
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "row"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "imgLinkedin"), _cont, _scope);
                Callable addLinkedinListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "imgLinkedin"), "addEventListener", _cont, _scope);
                Scriptable linkedinListenerThis = ScriptRuntime.lastStoredScriptable(_cont);
                iJS_Theteam_teammember linkedinClickFn = new iJS_Theteam_teammember(_scope, _cont, 4);
                linkedinClickFn.directCallParent = script;
                OptRuntime.call2(addLinkedinListener, linkedinListenerThis, "click", linkedinClickFn, _cont, _scope);
            }
            // The Facebook icon is built only when the facebook field is not loosely equal to "".
            // Its image path is resolved inside the branch, unlike the LinkedIn path.
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "facebook", _cont, _scope), "")) {
                ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgFBPath"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "Filesystem", _cont, _scope), "getFile", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Titanium"), "Filesystem", _cont, _scope), "resourcesDirectory", _cont, _scope), "images/facebook.png", _cont, _scope), _cont, _scope, "imgFBPath");
                // facebookLink holds the record's URL on the image view itself. onFacebookClick
                // reads it back from event.source and opens it with callWebview.
                ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgFB"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createImageView", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "image", "top", "left", "width", "height", "facebookLink" }, new Object[] { ScriptRuntime.name(_cont, _scope, "imgFBPath"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.FACEBOOK_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_HEIGHT_RATIO)), ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "facebook", _cont, _scope) }, new int[] { 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "imgFB");
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "row"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "imgFB"), _cont, _scope);
                Callable addFacebookListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "imgFB"), "addEventListener", _cont, _scope);
                Scriptable facebookListenerThis = ScriptRuntime.lastStoredScriptable(_cont);
                iJS_Theteam_teammember facebookClickFn = new iJS_Theteam_teammember(_scope, _cont, 5);
                facebookClickFn.directCallParent = script;
                OptRuntime.call2(addFacebookListener, facebookListenerThis, "click", facebookClickFn, _cont, _scope);
            }
            // The Twitter icon is built only when the twitter field is not loosely equal to "". An
            // absent Twitter link leaves a gap at 105.6, and the other icons do not move.
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "twitter", _cont, _scope), "")) {
                ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgTwitPath"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "Filesystem", _cont, _scope), "getFile", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Titanium"), "Filesystem", _cont, _scope), "resourcesDirectory", _cont, _scope), "images/twitter.png", _cont, _scope), _cont, _scope, "imgTwitPath");
                // twitLink is stored on the view for onTwitterClick, which opens it with
                // Ti.Platform.openURL instead of the modal web window.
                ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgTwit"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createImageView", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "image", "top", "left", "width", "height", "twitLink" }, new Object[] { ScriptRuntime.name(_cont, _scope, "imgTwitPath"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.TWITTER_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.SOCIAL_HEIGHT_RATIO)), ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "twitter", _cont, _scope) }, new int[] { 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "imgTwit");
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "row"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "imgTwit"), _cont, _scope);
                Callable addTwitterListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "imgTwit"), "addEventListener", _cont, _scope);
                Scriptable twitterListenerThis = ScriptRuntime.lastStoredScriptable(_cont);
                iJS_Theteam_teammember twitterClickFn = new iJS_Theteam_teammember(_scope, _cont, 6);
                twitterClickFn.directCallParent = script;
                OptRuntime.call2(addTwitterListener, twitterListenerThis, "click", twitterClickFn, _cont, _scope);
            }
            // The description fills almost the full width below the icons. With 320 by 480 it sits
            // at left 9.92, top 124.8, is 300.8 wide and has a bottom margin of 4.8. The height
            // "auto" lets long text grow the row, which itself has height "auto".
            ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "lblDesc"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createLabel", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "color", "left", "top", "width", "bottom", "height", "font" }, new Object[] { "#766e70", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.DESC_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.DESC_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.DESC_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.DESC_BOTTOM_RATIO)), "auto", ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.FONT_SIZE_RATIO)) }, new int[] { 0 }, _cont, _scope) }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "lblDesc");
            ScriptRuntime.setObjectProp(ScriptRuntime.name(_cont, _scope, "lblDesc"), "text", ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "description", _cont, _scope), _cont);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "row"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "lblDesc"), _cont, _scope);
            // The photo reuses RECRUITER_TOP_RATIO, so it lines up with the heading at 10.08. With
            // 320 by 480 it is at left 206.08 and is 93.76 by 108, ending at 299.84. The heading
            // ends at 143.68, so the two do not overlap. pic is passed through unchanged as the
            // image source, with a 1-wide white border.
            ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "imgPic"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Ti"), "UI", _cont, _scope), "createImageView", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "image", "top", "left", "width", "height", "borderColor", "borderWidth" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "objRec"), "pic", _cont, _scope), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.RECRUITER_TOP_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.PIC_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformWidth")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.PIC_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(_cont, _scope, "platformHeight")) * ScriptRuntime.toNumber(iJS_Theteam_teammember.PIC_HEIGHT_RATIO)), "#fff", OptRuntime.oneObj }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "imgPic");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "row"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "imgPic"), _cont, _scope);
            // The row is stored at index c, so data and arrData stay in the same order with one
            // row per record.
            ScriptRuntime.setObjectElem(ScriptRuntime.name(_cont, _scope, "data"), ScriptRuntime.name(_cont, _scope, "c"), ScriptRuntime.name(_cont, _scope, "row"), _cont);
            // Increments c in the scope. The next check of the while condition reads the new
            // value.
            ScriptRuntime.nameIncrDecr(_scope, "c", _cont, 2);
        }
        // The table is created after the loop with the finished data array at top 0, left 0. Rows
        // added to data after this point would not be passed in here.
        ScriptRuntime.setName(ScriptRuntime.bind(_cont, _scope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cont, _scope, "Titanium"), "UI", _cont, _scope), "createTableView", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.newObjectLiteral(new Object[] { "top", "left", "data" }, new Object[] { OptRuntime.zeroObj, OptRuntime.zeroObj, ScriptRuntime.name(_cont, _scope, "data") }, new int[] { 0, 0, 0 }, _cont, _scope), _cont, _scope), _cont, _scope, "tableview");
        // Same save-receiver-then-build-handler order as the row listeners. The id 7 handler is
        // registered once for the whole table.
        Callable addTableListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "tableview"), "addEventListener", _cont, _scope);
        Scriptable tableListenerThis = ScriptRuntime.lastStoredScriptable(_cont);
        iJS_Theteam_teammember tableClickFn = new iJS_Theteam_teammember(_scope, _cont, 7);
        tableClickFn.directCallParent = script;
        OptRuntime.call2(addTableListener, tableListenerThis, "click", tableClickFn, _cont, _scope);
        // The table becomes visible only when it is added to win, after all rows exist.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "win"), "add", _cont, _scope), ScriptRuntime.lastStoredScriptable(_cont), ScriptRuntime.name(_cont, _scope, "tableview"), _cont, _scope);
        // The open listener is registered last. It only restricts orientation and does not touch
        // the table.
        Callable addWindowListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cont, _scope, "win"), "addEventListener", _cont, _scope);
        Scriptable windowListenerThis = ScriptRuntime.lastStoredScriptable(_cont);
        iJS_Theteam_teammember windowOpenFn = new iJS_Theteam_teammember(_scope, _cont, 8);
        windowOpenFn.directCallParent = script;
        // The script's result is whatever addEventListener returns. The earlier statements run
        // only for their side effects on win.
        return OptRuntime.call2(addWindowListener, windowListenerThis, "open", windowOpenFn, _cont, _scope);
    }
    
    /**
     * Creates the top-level script instance, with functionId 0. No parent scope is set here. Rhino
     * supplies the scope when exec or call runs it.
     */
    public iJS_Theteam_teammember() {
        this.functionId = 0;
    }
    
    /**
     * Creates one inner function for the given id. Every case calls initScriptFunction, which sets
     * this function's parent scope to scope. The handlers rely on that through getParentScope.
     */
    public iJS_Theteam_teammember(final Scriptable scope, final Context cx, final int id) {
        this.functionId = id;
        // Ids 2 to 8 each have a named initializer. Id 1, and any other id, goes to
        // initCallWebview. All of them do the same thing.
        switch (id) {
            case 2: {
                initPhoneClick(cx, scope);
                break;
            }
            case 3: {
                initEmailClick(cx, scope);
                break;
            }
            case 4: {
                initLinkedinClick(cx, scope);
                break;
            }
            case 5: {
                initFacebookClick(cx, scope);
                break;
            }
            case 6: {
                initTwitterClick(cx, scope);
                break;
            }
            case 7: {
                initTableClick(cx, scope);
                break;
            }
            case 8: {
                initWindowOpen(cx, scope);
                break;
            }
            // Reached by id 1, which runScript uses for callWebview, and by any id without its own
            // case.
            default: {
                initCallWebview(cx, scope);
                break;
            }
        }
    }
    
    /**
     * Gives the function its parent scope and prototype through NativeFunction.initScriptFunction.
     * The init methods that follow make the same single call for their ids.
     */
    private final void initCallWebview(final Context cx, final Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    
    private final void initPhoneClick(final Context cx, final Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    
    private final void initEmailClick(final Context cx, final Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    
    private final void initLinkedinClick(final Context cx, final Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    
    private final void initFacebookClick(final Context cx, final Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    
    private final void initTwitterClick(final Context cx, final Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    
    private final void initTableClick(final Context cx, final Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    
    private final void initWindowOpen(final Context cx, final Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    
    /**
     * Passes a fresh top-level instance and the command-line arguments to Titanium's
     * TiScriptRunner.main.
     */
    public static void main(final String[] args) {
        TiScriptRunner.main(new iJS_Theteam_teammember(), args);
    }
    
    /**
     * Entry point for the script and for every inner function. The body is chosen only by
     * functionId, never by arguments or this.
     */
    @Override
    public final Object call(final Context context, final Scriptable scope, final Scriptable thisObject, final Object[] args) {
        // Without an active top-level call, Rhino's doTopCall sets one up and calls back into this
        // method. The second pass then takes the switch below.
        if (!ScriptRuntime.hasTopCall(context)) {
            return ScriptRuntime.doTopCall(this, context, scope, thisObject, args);
        }
        // The scope and this received here are passed to the bodies. The handlers and callWebview
        // resolve names through getParentScope instead, while runScript uses the passed scope
        // directly.
        switch (this.functionId) {
            case 1: {
                return callWebview(this, context, scope, thisObject, args);
            }
            case 2: {
                return onPhoneClick(this, context, scope, thisObject, args);
            }
            case 3: {
                return onEmailClick(this, context, scope, thisObject, args);
            }
            case 4: {
                return onLinkedinClick(this, context, scope, thisObject, args);
            }
            case 5: {
                return onFacebookClick(this, context, scope, thisObject, args);
            }
            case 6: {
                return onTwitterClick(this, context, scope, thisObject, args);
            }
            case 7: {
                return onTableClick(this, context, scope, thisObject, args);
            }
            case 8: {
                return onWindowOpen(this, context, scope, thisObject, args);
            }
            // functionId 0, from the no-argument constructor, and any id without a case run the
            // top-level script.
            default: {
                return runScript(this, context, scope, thisObject, args);
            }
        }
    }
    
    /**
     * Runs the instance with the scope as both scope and this, and with null arguments. runScript,
     * the body for id 0, never reads its arguments.
     */
    @Override
    public final Object exec(final Context context, final Scriptable scope) {
        return call(context, scope, scope, null);
    }
    
    /**
     * Only id 1 has a name. initFunction binds callWebview under this string, so renaming it
     * breaks the LinkedIn and Facebook handlers. Every other id, including the handlers, is
     * anonymous.
     */
    @Override
    public String getFunctionName() {
        switch (this.functionId) {
            case 1: {
                return "callWebview";
            }
            default: {
                return "";
            }
        }
    }
    
    /**
     * 0 reports Rhino's default language version.
     */
    @Override
    public int getLanguageVersion() {
        return 0;
    }
    
    /**
     * Number of parameters plus local variables per id, matching the name table in
     * getParamOrVarName. For example, id 2 has e, phone, registryExp and telNo, which is 4. The
     * script has 21 names, indices 0 to 20.
     */
    @Override
    public int getParamAndVarCount() {
        switch (this.functionId) {
            case 1: {
                return 3;
            }
            case 2: {
                return 4;
            }
            case 3: {
                return 2;
            }
            case 4:
            case 5:
            case 6:
            case 8: {
                return 1;
            }
            case 7: {
                return 5;
            }
            default: {
                return 21;
            }
        }
    }
    
    /**
     * Declared parameters only. callWebview takes url and winTitle. Each handler takes one event.
     * The top-level script takes none.
     */
    @Override
    public int getParamCount() {
        switch (this.functionId) {
            case 1: {
                return 2;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * No parameter or variable of any id is declared const.
     */
    @Override
    public boolean getParamOrVarConst(final int index) {
        return false;
    }
    
    /**
     * Index 0 is the first parameter, or for the script its first variable. The default branches
     * return the index-0 name, so any index past the table repeats that name. For id 1, index 2 is
     * winWebView, while the body of callWebview stores its window in a Java local instead.
     */
    @Override
    public String getParamOrVarName(final int index) {
        switch (this.functionId) {
            case 1: {
                switch (index) {
                    case 1: {
                        return "winTitle";
                    }
                    case 2: {
                        return "winWebView";
                    }
                    default: {
                        return "url";
                    }
                }
            }
            case 2: {
                switch (index) {
                    case 1: {
                        return "phone";
                    }
                    case 2: {
                        return "registryExp";
                    }
                    case 3: {
                        return "telNo";
                    }
                    default: {
                        return "e";
                    }
                }
            }
            case 3: {
                switch (index) {
                    case 1: {
                        return "emailDialog";
                    }
                    default: {
                        return "e";
                    }
                }
            }
            case 4:
            case 5:
            case 6:
            case 8: {
                return "e";
            }
            case 7: {
                switch (index) {
                    case 1: {
                        return "index";
                    }
                    case 2: {
                        return "section";
                    }
                    case 3: {
                        return "row";
                    }
                    case 4: {
                        return "rowdata";
                    }
                    default: {
                        return "e";
                    }
                }
            }
            // Variable table for the top-level script. win takes index 0 and every index above 20
            // through the inner default. Indices 1 to 20 follow the list below.
            default: {
                switch (index) {
                    case 1: {
                        return "arrData";
                    }
                    case 2: {
                        return "data";
                    }
                    case 3: {
                        return "callWebview";
                    }
                    case 4: {
                        return "objRec";
                    }
                    case 5: {
                        return "row";
                    }
                    case 6: {
                        return "lblRecruiter";
                    }
                    case 7: {
                        return "lblPhone";
                    }
                    case 8: {
                        return "viewEmail";
                    }
                    case 9: {
                        return "imgMailPath";
                    }
                    case 10: {
                        return "imgEmail";
                    }
                    case 11: {
                        return "lblEmail";
                    }
                    case 12: {
                        return "imgLinkedinPath";
                    }
                    case 13: {
                        return "imgLinkedin";
                    }
                    case 14: {
                        return "imgFBPath";
                    }
                    case 15: {
                        return "imgFB";
                    }
                    case 16: {
                        return "imgTwitPath";
                    }
                    case 17: {
                        return "imgTwit";
                    }
                    case 18: {
                        return "lblDesc";
                    }
                    case 19: {
                        return "imgPic";
                    }
                    case 20: {
                        return "tableview";
                    }
                    default: {
                        return "win";
                    }
                }
            }
        }
    }
    
    static {
        // Runs once at class load, before any instance exists. Every row of every screen this
        // class builds reads the same values. With a 320-wide screen, RECRUITER_LEFT_RATIO gives
        // 7.04 and FONT_SIZE_RATIO gives 12.8.
        iJS_Theteam_teammember.RECRUITER_LEFT_RATIO = OptRuntime.wrapDouble(0.022);
        iJS_Theteam_teammember.RECRUITER_TOP_RATIO = OptRuntime.wrapDouble(0.021);
        iJS_Theteam_teammember.RECRUITER_WIDTH_RATIO = OptRuntime.wrapDouble(0.427);
        iJS_Theteam_teammember.RECRUITER_HEIGHT_RATIO = OptRuntime.wrapDouble(0.062);
        iJS_Theteam_teammember.FONT_SIZE_RATIO = OptRuntime.wrapDouble(0.040);
        iJS_Theteam_teammember.PHONE_TOP_RATIO = OptRuntime.wrapDouble(0.058);
        iJS_Theteam_teammember.PHONE_HEIGHT_RATIO = OptRuntime.wrapDouble(0.042);
        iJS_Theteam_teammember.EMAIL_TOP_RATIO = OptRuntime.wrapDouble(0.104);
        iJS_Theteam_teammember.EMAIL_LEFT_RATIO = OptRuntime.wrapDouble(0.019);
        iJS_Theteam_teammember.EMAIL_WIDTH_RATIO = OptRuntime.wrapDouble(0.625);
        iJS_Theteam_teammember.EMAIL_HEIGHT_RATIO = OptRuntime.wrapDouble(0.033);
        iJS_Theteam_teammember.EMAIL_ICON_TOP_RATIO = OptRuntime.wrapDouble(0.0042);
        iJS_Theteam_teammember.EMAIL_ICON_WIDTH_RATIO = OptRuntime.wrapDouble(0.037);
        iJS_Theteam_teammember.EMAIL_ICON_HEIGHT_RATIO = OptRuntime.wrapDouble(0.023);
        iJS_Theteam_teammember.EMAIL_LABEL_LEFT_RATIO = OptRuntime.wrapDouble(0.047);
        iJS_Theteam_teammember.EMAIL_LABEL_WIDTH_RATIO = OptRuntime.wrapDouble(0.590);
        // The social icons share one top, width and height. With 320 by 480 they are at top 77.76,
        // 39.04 wide and 38.88 high. Their lefts come from EMAIL_LEFT_RATIO, FACEBOOK_LEFT_RATIO
        // and TWITTER_LEFT_RATIO.
        iJS_Theteam_teammember.SOCIAL_TOP_RATIO = OptRuntime.wrapDouble(0.162);
        iJS_Theteam_teammember.SOCIAL_WIDTH_RATIO = OptRuntime.wrapDouble(0.122);
        iJS_Theteam_teammember.SOCIAL_HEIGHT_RATIO = OptRuntime.wrapDouble(0.081);
        iJS_Theteam_teammember.FACEBOOK_LEFT_RATIO = OptRuntime.wrapDouble(0.175);
        iJS_Theteam_teammember.TWITTER_LEFT_RATIO = OptRuntime.wrapDouble(0.330);
        iJS_Theteam_teammember.DESC_LEFT_RATIO = OptRuntime.wrapDouble(0.031);
        iJS_Theteam_teammember.DESC_TOP_RATIO = OptRuntime.wrapDouble(0.260);
        iJS_Theteam_teammember.DESC_WIDTH_RATIO = OptRuntime.wrapDouble(0.940);
        iJS_Theteam_teammember.DESC_BOTTOM_RATIO = OptRuntime.wrapDouble(0.010);
        // Photo placement on the right. 0.644 plus 0.293 is 0.937 of the width, so with 320 the
        // photo ends at 299.84, inside the screen.
        iJS_Theteam_teammember.PIC_LEFT_RATIO = OptRuntime.wrapDouble(0.644);
        iJS_Theteam_teammember.PIC_WIDTH_RATIO = OptRuntime.wrapDouble(0.293);
        iJS_Theteam_teammember.PIC_HEIGHT_RATIO = OptRuntime.wrapDouble(0.225);
    }
}
