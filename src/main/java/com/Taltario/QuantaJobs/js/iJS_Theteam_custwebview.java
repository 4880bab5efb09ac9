/*
 * Runs a window script that shows a loading indicator, loads the URL stored in the window's
 * param_url into a new web view, hides the indicator after a delay chosen from the window title,
 * and forces portrait mode when the window opens. One class serves as three functions selected by
 * functionId: 0 is the top-level script, 1 is the timer callback that fires hide_indicator, and 2
 * is the open listener. The script creates ids 1 and 2 with its own scope as their parent, so
 * their bodies resolve win and Ti from that scope. The metadata methods describe each id's
 * parameters and variables to the Rhino runtime.
 */
package com.Taltario.QuantaJobs.js;

import org.appcelerator.titanium.TiScriptRunner;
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
 * Compiled form of the team web view script; it can be run directly:
 *
 *   java -cp . com.Taltario.QuantaJobs.js.iJS_Theteam_custwebview 
 */
public class iJS_Theteam_custwebview extends NativeFunction implements Script {
    /**
     * Delays passed to setTimeout for the hide callback: 10000 for the Twitter title and for any
     * unmatched title, 6000 for Facebook; setTimeout conventionally reads them as milliseconds.
     */
    private static Integer defaultDelay = new Integer(10000);
    private static Integer facebookDelay = new Integer(6000);


    private static Object script(iJS_Theteam_custwebview enclosingScript,
                                 Context _cx, Scriptable _dynamicScope,
                                 Scriptable thisObj, Object[] args)
    {
        // initScript declares win, webview and loading_indicator in the scope, using
        // getParamAndVarCount and getParamOrVarName, before anything is assigned.
        ScriptRuntime.initScript(enclosingScript, thisObj, _cx, _dynamicScope, false);
        Object x = Undefined.instance;
        // win is read by every later step and by both inner functions, so it must be bound first.
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _dynamicScope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "UI", _cx, _dynamicScope), "currentWindow", _cx, _dynamicScope), _cx, _dynamicScope, "win");
        // show_indicator is fired with a title object before the web view exists; function 1 later
        // fires the matching hide_indicator event.
        x = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "App", _cx, _dynamicScope), "fireEvent", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), "show_indicator", ScriptRuntime.newObjectLiteral(new Object[] {"title"}, new Object[] {"Loading..."}, new int[] {0}, _cx, _dynamicScope), _cx, _dynamicScope);
        // If win.param_url is undefined, the object literal still carries url as undefined; an
        // error of any of the three caught types during creation or add ends the block early.
        try {ScriptRuntime.setName(ScriptRuntime.bind(_cx, _dynamicScope, "webview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Titanium"), "UI", _cx, _dynamicScope), "createWebView", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.newObjectLiteral(new Object[] {"url"}, new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "win"), "param_url", _cx, _dynamicScope)}, new int[] {0}, _cx, _dynamicScope), _cx, _dynamicScope), _cx, _dynamicScope, "webview");
            x = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _dynamicScope, "win"), "add", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, _dynamicScope, "webview"), _cx, _dynamicScope);
        } catch(JavaScriptException e) {
            // Each catch binds the error to e in a new catch scope that is entered and left at
            // once, so the error is dropped and _dynamicScope ends up as it was; the script then
            // still schedules the hide callback, so the indicator is hidden even when the web view
            // failed.
            _dynamicScope = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", _cx, _dynamicScope), _cx, _dynamicScope));
        } catch(EvaluatorException e) {
            _dynamicScope = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", _cx, _dynamicScope), _cx, _dynamicScope));
        } catch(EcmaError e) {
            _dynamicScope = ScriptRuntime.leaveWith(ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", _cx, _dynamicScope), _cx, _dynamicScope));
        }
        // Function 1 is built with the current scope as its parent and bound to loading_indicator,
        // so setTimeout can be handed it by name.
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _dynamicScope, "loading_indicator"), (new iJS_Theteam_custwebview(_dynamicScope, _cx, 1)).setEnclosingScript(enclosingScript), _cx, _dynamicScope, "loading_indicator");
// Worked case: a Facebook title fails this test and the next one schedules the hide after 6000; a
// Twitter title or any other title, including none, uses 10000.
if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "win"), "title", _cx, _dynamicScope), "Twitter")) {
        x = OptRuntime.callName(new Object[] {ScriptRuntime.name(_cx, _dynamicScope, "loading_indicator"), defaultDelay}, "setTimeout", _cx, _dynamicScope);
    } else {
if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "win"), "title", _cx, _dynamicScope), "Facebook")) {
        x = OptRuntime.callName(new Object[] {ScriptRuntime.name(_cx, _dynamicScope, "loading_indicator"), facebookDelay}, "setTimeout", _cx, _dynamicScope);
    } else {
        x = OptRuntime.callName(new Object[] {ScriptRuntime.name(_cx, _dynamicScope, "loading_indicator"), defaultDelay}, "setTimeout", _cx, _dynamicScope);
        }
        }
        // Function 2 is registered for the open event; the return value of addEventListener is
        // what the script returns.
        x = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _dynamicScope, "win"), "addEventListener", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), "open", (new iJS_Theteam_custwebview(_dynamicScope, _cx, 2)).setEnclosingScript(enclosingScript), _cx, _dynamicScope);
        return x;
    }

    /**
     * functionId 1 fires hide_indicator, which pairs with the show_indicator event fired by the
     * script. Names are looked up in the function's own parent scope, not the caller's scope.
     */
    private static Object hideIndicator(iJS_Theteam_custwebview function,
                                        Context _cx, Scriptable _dynamicScope,
                                        Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = function.getParentScope();
        // Fires hide_indicator with no data object, unlike show_indicator; the function then
        // always returns undefined.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, parentScope, "Ti"), "App", _cx, parentScope), "fireEvent", _cx, parentScope), ScriptRuntime.lastStoredScriptable(_cx), "hide_indicator", _cx, parentScope);
        return Undefined.instance;
    }

    private static Object setOrientationModes(iJS_Theteam_custwebview function,
                                              Context _cx, Scriptable _dynamicScope,
                                              Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = function.getParentScope();
        // Pads to one argument so the declared parameter e exists even when the listener is called
        // with none; the body never reads e.
        if(args.length < 1) args = ScriptRuntime.padArguments(args, 1);
        // Replaces win.orientationModes with a one-element array holding Titanium.UI.PORTRAIT each
        // time open fires.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, parentScope, "win"), "orientationModes", OptRuntime.newArrayLiteral(new Object[] {ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, parentScope, "Titanium"), "UI", _cx, parentScope), "PORTRAIT", _cx, parentScope)}, null, 0, _cx, parentScope), _cx);
        return Undefined.instance;
    }


    /**
     * Main entry point; hands the script to TiScriptRunner.
     */
    public static void main(String args[]) {
        iJS_Theteam_custwebview main = new com.Taltario.QuantaJobs.js.iJS_Theteam_custwebview();
        TiScriptRunner.main(main, args);
    }

    /**
     * Runs the script or one of its inner functions, starting a top-level
     * call first if none is active.
     */
    public final Object call(Context _cx, Scriptable _dynamicScope,
                             Scriptable thisObj, Object[] args)
    {
        // With no active top call, doTopCall sets one up and re-enters call, which then dispatches
        // on functionId.
        if (!ScriptRuntime.hasTopCall(_cx)) {
            return ScriptRuntime.doTopCall(this, _cx, _dynamicScope, thisObj, args);
        }
        // Ids 1 and 2 run the inner bodies; 0 and any unlisted id run the top-level script.
        switch (functionId) {
          case 1: return hideIndicator(this, _cx, _dynamicScope, thisObj, args);
          case 2: return setOrientationModes(this, _cx, _dynamicScope, thisObj, args);
          default: return script(this, _cx, _dynamicScope, thisObj, args);
        }
    }

    /**
     * Runs the script with the given scope as both scope and this.
     */
    public final Object exec(Context cx, Scriptable scope) {
        // args is null; only function 2 pads its arguments, and the top-level script never reads
        // them.
        return call(cx, scope, scope, null);
    }

    public boolean getParamOrVarConst(int varNum) {
        // Every branch falls through to false, so no parameter or variable is constant for any id.
        switch (functionId) {
          case 1: case 2: break;
          default:
                switch (varNum) {
                  case 0: break;
                  case 1: break;
                  case 2: break;
                }
                break;
        }
        return false;
    }

    public String getFunctionName() {
        // Every id returns the empty name, so all three functions are anonymous to the runtime.
        switch (functionId) {
          case 0: break;
          case 1: break;
          case 2: break;
        }
        return "";
    }

    public int getParamCount() {
        switch (functionId) {
          case 0: return 0;
          case 1: return 0;
          // Function 2 declares the single parameter e; the others take none.
          case 2: return 1;
        }
        return 0;
    }

    public int getParamAndVarCount() {
        switch (functionId) {
          case 1: return 0;
          case 2: return 1;
        }
        // The top-level script has three variables, win, webview and loading_indicator; function 1
        // has none, and function 2 has only e.
        return 3;
    }

    public String getParamOrVarName(int index) {
        String result = null;
        switch (functionId) {
        case 1:
            break;
        case 2:
            result = "e";
            break;
        default:
            // Index 0 and any out-of-range index map to win; function 1 returns null because it
            // has no names.
            switch (index) {
              case 1: result = "webview";  break;
              case 2: result = "loading_indicator";  break;
              default: result = "win";  break;
            }
            break;
        }
        return result;
    }

    public int getLanguageVersion() {
        return 0;
    }

    /**
     * Constructor for the inner functions. Both init paths call initScriptFunction the same way.
     * setEnclosingScript records the script that made the function; the inner bodies resolve
     * names through their own getParentScope().
     */
    public iJS_Theteam_custwebview(Scriptable _dynamicScope, Context _cx, int functionId) {
        this.functionId = functionId;
        switch (functionId) {
          case 2: initCallback(_cx, _dynamicScope); break;
          default: init(_cx, _dynamicScope);
        }
    }
    /**
     * Fixed at construction: 0 from the no-argument constructor, 1 or 2 from the inner-function
     * constructor.
     */
    private int functionId;
        /**
         * Set through setEnclosingScript when the script creates each inner function; the
         * top-level instance leaves it null.
         */
        private iJS_Theteam_custwebview enclosingScript;
    /**
     * Returns this so that creating, linking and binding a function happen in one expression.
     */
    public iJS_Theteam_custwebview setEnclosingScript(iJS_Theteam_custwebview x) { enclosingScript = x; return this; }

    private void init(Context _cx, Scriptable _dynamicScope) {
        initScriptFunction(_cx, _dynamicScope);
    }

    private void initCallback(Context _cx, Scriptable _dynamicScope) {
        initScriptFunction(_cx, _dynamicScope);
    }

    /**
     * Used by main; it skips initScriptFunction, and since functionId is 0, calling this instance
     * runs the top-level script.
     */
    public iJS_Theteam_custwebview() {
        this.functionId = 0;
    }


} // class iJS_Theteam_custwebview
