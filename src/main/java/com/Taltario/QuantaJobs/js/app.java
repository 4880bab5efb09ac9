/*
 * Runs the start script under Rhino: it records the OS name in a scope variable, writes the
 * display width and height as portrait_width and portrait_height app properties according to the
 * current gesture orientation, then includes a platform-specific script. call is the entry point
 * for both exec and the Rhino runtime, and it makes sure a top-level call is active before running
 * the static script body. The metadata methods describe the single top-level variable platform,
 * which initScript uses to declare that variable in the scope.
 */
package com.Taltario.QuantaJobs.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Compiled form of the application's start script; it can be run directly:
 *
 *   java -cp . com.Taltario.QuantaJobs.js.app 
 */
public class app extends NativeFunction implements Script {
    /**
     * Compared with Ti.Gesture.orientation by JavaScript loose equality, so this boxed Integer 2
     * matches a numeric orientation value of 2.
     */
    private static Integer landscapeOrientation = new Integer(2);


    private static Object script(app enclosingScript,
                                 Context _cx, Scriptable _dynamicScope,
                                 Scriptable thisObj, Object[] args)
    {
        // initScript reads getParamAndVarCount and getParamOrVarName, so platform is declared in
        // the scope before it is assigned below.
        ScriptRuntime.initScript(enclosingScript, thisObj, _cx, _dynamicScope, false);
        Object result = Undefined.instance;
        // bind finds the scope that holds platform, and setName assigns Ti.Platform.osname to it;
        // the name is read back later to choose which script to include.
        ScriptRuntime.setName(ScriptRuntime.bind(_cx, _dynamicScope, "platform"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "Platform", _cx, _dynamicScope), "osname", _cx, _dynamicScope), _cx, _dynamicScope, "platform");
            // Orientation equal to OptRuntime.oneObj (the number 1) stores platformWidth as
            // portrait_width and platformHeight as portrait_height; each getPropFunctionAndThis
            // call must be followed directly by lastStoredScriptable, which returns the this
            // object that call saved.
            if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "Gesture", _cx, _dynamicScope), "orientation", _cx, _dynamicScope), OptRuntime.oneObj)) {
        result = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Titanium"), "App", _cx, _dynamicScope), "Properties", _cx, _dynamicScope), "setInt", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), "portrait_width", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "Platform", _cx, _dynamicScope), "displayCaps", _cx, _dynamicScope), "platformWidth", _cx, _dynamicScope), _cx, _dynamicScope);
            result = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Titanium"), "App", _cx, _dynamicScope), "Properties", _cx, _dynamicScope), "setInt", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), "portrait_height", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "Platform", _cx, _dynamicScope), "displayCaps", _cx, _dynamicScope), "platformHeight", _cx, _dynamicScope), _cx, _dynamicScope);
    } else {
        // Orientation 2 swaps the pair: with platformWidth 480 and platformHeight 320,
        // portrait_width becomes 320 and portrait_height 480; any other orientation writes neither
        // property.
        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "Gesture", _cx, _dynamicScope), "orientation", _cx, _dynamicScope), landscapeOrientation)) {
        result = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Titanium"), "App", _cx, _dynamicScope), "Properties", _cx, _dynamicScope), "setInt", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), "portrait_width", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "Platform", _cx, _dynamicScope), "displayCaps", _cx, _dynamicScope), "platformHeight", _cx, _dynamicScope), _cx, _dynamicScope);
            result = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Titanium"), "App", _cx, _dynamicScope), "Properties", _cx, _dynamicScope), "setInt", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), "portrait_height", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "Platform", _cx, _dynamicScope), "displayCaps", _cx, _dynamicScope), "platformWidth", _cx, _dynamicScope), _cx, _dynamicScope);
        }
    }
        // Only an osname loosely equal to iphone includes appIphone.js; every other value,
        // including an undefined one, includes appAndroid.js.
        if(ScriptRuntime.eq(ScriptRuntime.name(_cx, _dynamicScope, "platform"), "iphone")) {
        result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "include", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), "appIphone.js", _cx, _dynamicScope);
    } else {
        result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _dynamicScope, "Ti"), "include", _cx, _dynamicScope), ScriptRuntime.lastStoredScriptable(_cx), "appAndroid.js", _cx, _dynamicScope);
        }
        // The value returned is whatever the last include call returned.
        return result;
    }


    /**
     * Main entry point; hands the script to TiScriptRunner.
     */
    public static void main(String args[]) {
        app main = new com.Taltario.QuantaJobs.js.app();
        TiScriptRunner.main(main, args);
    }

    /**
     * Runs the script, starting a top-level call first if none is active.
     */
    public final Object call(Context _cx, Scriptable _dynamicScope,
                             Scriptable thisObj, Object[] args)
    {
        // With no active top call, doTopCall sets one up and calls back into this method, which
        // then reaches the script body.
        if (!ScriptRuntime.hasTopCall(_cx)) {
            return ScriptRuntime.doTopCall(this, _cx, _dynamicScope, thisObj, args);
        }
        return script(this, _cx, _dynamicScope, thisObj, args);
    }

    /**
     * Runs the script with the given scope as both scope and this.
     */
    public final Object exec(Context cx, Scriptable scope) {
        // args is null here, which is harmless because the script body never reads its arguments.
        return call(cx, scope, scope, null);
    }

    public boolean getParamOrVarConst(int varNum) {
        return false;
    }

    public String getFunctionName() {
        return "";
    }

    public int getParamCount() {
        return 0;
    }

    /**
     * There is one variable, so every index maps to platform and none is marked constant.
     */
    public int getParamAndVarCount() {
        return 1;
    }

    public String getParamOrVarName(int index) {
        return "platform";
    }

    public int getLanguageVersion() {
        return 0;
    }


} // class app
