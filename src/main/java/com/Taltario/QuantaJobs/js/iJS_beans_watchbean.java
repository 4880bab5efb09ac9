/*
 * Defines a JavaScript constructor named WatchDog for the Rhino engine, in a class that is also
 * the script that installs it. One class plays both roles, selected by functionId: 0 runs the
 * top-level script and 1 is the WatchDog function. The script run declares WatchDog in scope and
 * binds a new id-1 instance to it. A script's new WatchDog() then fills the new object with
 * empty-string fields. Calls arrive through call, which first secures a Rhino top-level call.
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

public class iJS_beans_watchbean extends NativeFunction
    implements Script
{

    /**
     * Id-1 body: new WatchDog() sets nine fields on thisObj, id through enabled, each to the empty
     * string "", including enabled, and returns undefined.
     */
    private static Object watchDogBody(iJS_beans_watchbean function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        function.getParentScope();
        ScriptRuntime.setObjectProp(thisObj, "id", "", context);
        ScriptRuntime.setObjectProp(thisObj, "clientID", "", context);
        ScriptRuntime.setObjectProp(thisObj, "deviceID", "", context);
        ScriptRuntime.setObjectProp(thisObj, "jobTitle", "", context);
        ScriptRuntime.setObjectProp(thisObj, "location", "", context);
        ScriptRuntime.setObjectProp(thisObj, "jobtype", "", context);
        ScriptRuntime.setObjectProp(thisObj, "sector", "", context);
        ScriptRuntime.setObjectProp(thisObj, "description", "", context);
        ScriptRuntime.setObjectProp(thisObj, "enabled", "", context);
		return Undefined.instance;
    }

    private static Object scriptBody(iJS_beans_watchbean function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Declares WatchDog, the script's one variable per getParamOrVarName, in scope before the
        // function is assigned to it below.
        ScriptRuntime.initScript(function, thisObj, context, scope, false);
        iJS_beans_watchbean innerFunction = new iJS_beans_watchbean(scope, context, 1);
        innerFunction.scriptFunction = function;
        // Kind 1 defines the instance in scope as a function statement named by getFunctionName(),
        // here WatchDog.
        OptRuntime.initFunction(innerFunction, 1, scope, context);
        return Undefined.instance;
    }

    public iJS_beans_watchbean()
    {
        functionId = 0;
    }

    /**
     * The id-1 function path; initScriptFunction attaches it to the given scope, which the id-0
     * no-argument form skips.
     */
    public iJS_beans_watchbean(Scriptable scope, Context context, int i)
    {
        functionId = i;
        init(context, scope);
    }

    private final void init(Context context, Scriptable scope)
    {
        initScriptFunction(context, scope);
    }

    public static void main(String args[])
    {
        // Starts a fresh id-0 script object through TiScriptRunner with the command-line
        // arguments.
        TiScriptRunner.main(new iJS_beans_watchbean(), args);
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // If no top-level call is running, doTopCall starts one and calls this method again, so
        // the switch always runs within it.
        if(!ScriptRuntime.hasTopCall(context))
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
        // Ids other than 1, such as the default 0, run the script body.
        switch(functionId)
        {
        default:
            return scriptBody(this, context, scope, thisObj, args);

        case 1:
            return watchDogBody(this, context, scope, thisObj, args);
        }
    }

    @Override
    public final Object exec(Context context, Scriptable scope)
    {
        // Runs the script with the scope as this and null arguments, reaching scriptBody for an
        // id-0 object.
        return call(context, scope, scope, null);
    }

    @Override
    public String getFunctionName()
    {
        switch(functionId)
        {
        default:
            return "";

        case 1:
            return "WatchDog";
        }
    }

    @Override
    public int getLanguageVersion()
    {
        return 0;
    }

    @Override
    public int getParamAndVarCount()
    {
        // The constructor has zero parameters or locals; the script has one, the WatchDog binding.
        switch(functionId)
        {
        case 1:
            return 0;
        }
        return 1;
    }

    @Override
    public int getParamCount()
    {
        switch(functionId)
        {
        default:
            return 0;
        }
    }

    @Override
    public boolean getParamOrVarConst(int i)
    {
        switch(functionId)
        {
        default:
            return false;
        }
    }

    @Override
    public String getParamOrVarName(int i)
    {
        switch(functionId)
        {
        case 1:
            return null;
        }
        // The single variable name of the script, which initScript declares in scope.
        return "WatchDog";
    }

    private iJS_beans_watchbean scriptFunction;
    private Object regExps[];
    private int functionId;
}
