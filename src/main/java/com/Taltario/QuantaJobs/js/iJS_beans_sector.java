/*
 * Defines a JavaScript constructor named Sector for the Rhino engine, in a class that is also the
 * script that installs it. functionId 0 marks the top-level script and functionId 1 the Sector
 * function. Running the script prepares the scope, creates an id-1 instance and binds it as
 * Sector. A script's new Sector() then gives the new object an empty id and name. Every entry
 * passes through call, which ensures a Rhino top-level call is active before dispatching.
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

public class iJS_beans_sector extends NativeFunction
    implements Script
{

    /**
     * Id-1 body: new Sector() sets id and name on the new object to "" and the call returns
     * undefined.
     */
    private static Object sectorBody(iJS_beans_sector function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        function.getParentScope();
        ScriptRuntime.setObjectProp(thisObj, "id", "", context);
        ScriptRuntime.setObjectProp(thisObj, "name", "", context);
		return Undefined.instance;
    }

    private static Object scriptBody(iJS_beans_sector function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Declares the script's single variable, Sector, in scope before initFunction below stores
        // the function into it.
        ScriptRuntime.initScript(function, thisObj, context, scope, false);
        iJS_beans_sector innerFunction = new iJS_beans_sector(scope, context, 1);
        innerFunction.scriptFunction = function;
        // Kind 1 is a function statement, so the instance is defined in scope under the name
        // getFunctionName() returns for id 1.
        OptRuntime.initFunction(innerFunction, 1, scope, context);
        return Undefined.instance;
    }

    public iJS_beans_sector()
    {
        functionId = 0;
    }

    /**
     * Used for the id-1 function; initScriptFunction attaches it to the given scope.
     */
    public iJS_beans_sector(Scriptable scope, Context context, int i)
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
        TiScriptRunner.main(new iJS_beans_sector(), args);
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Without an active top-level call, doTopCall establishes one and re-enters call, so the
        // dispatch happens inside it.
        if(!ScriptRuntime.hasTopCall(context))
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
        switch(functionId)
        {
        default:
            return scriptBody(this, context, scope, thisObj, args);

        case 1:
            return sectorBody(this, context, scope, thisObj, args);
        }
    }

    @Override
    public final Object exec(Context context, Scriptable scope)
    {
        // Script entry: the scope doubles as this and args is null, which for the id-0 object
        // leads to scriptBody.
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
            return "Sector";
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
        // Id 1 takes no parameters or locals; the script reports one slot, its Sector variable.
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
        // The script's only variable name, used by initScript to declare Sector in scope.
        return "Sector";
    }

    private iJS_beans_sector scriptFunction;
    private Object regExps[];
    private int functionId;
}
