/*
 * Defines a JavaScript constructor named Recruiter for the Rhino engine, in a class that is also
 * the script that installs it. The int functionId picks the role: 0 is the top-level script, 1 is
 * the Recruiter function. Running the script initialises the scope, builds an id-1 instance and
 * binds it in scope. A script's new Recruiter() then fills the new object with empty-string
 * fields. Both roles enter through call, which first makes sure a Rhino top-level call is active.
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

public class iJS_beans_recruiter extends NativeFunction
    implements Script
{

    /**
     * Id-1 body: each property is written onto thisObj as "", so new Recruiter() yields an object
     * whose eight fields all hold empty strings, and the call itself returns undefined.
     */
    private static Object recruiterBody(iJS_beans_recruiter function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        function.getParentScope();
        ScriptRuntime.setObjectProp(thisObj, "recruiter", "", context);
        ScriptRuntime.setObjectProp(thisObj, "pic", "", context);
        ScriptRuntime.setObjectProp(thisObj, "phone", "", context);
        ScriptRuntime.setObjectProp(thisObj, "email", "", context);
        ScriptRuntime.setObjectProp(thisObj, "linkedin", "", context);
        ScriptRuntime.setObjectProp(thisObj, "facebook", "", context);
        ScriptRuntime.setObjectProp(thisObj, "twitter", "", context);
        ScriptRuntime.setObjectProp(thisObj, "description", "", context);
		return Undefined.instance;
    }

    private static Object scriptBody(iJS_beans_recruiter function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // initScript declares each name reported by getParamOrVarName (here Recruiter) in scope if
        // it is absent, so the binding exists before initFunction assigns the real function to it.
        ScriptRuntime.initScript(function, thisObj, context, scope, false);
        iJS_beans_recruiter innerFunction = new iJS_beans_recruiter(scope, context, 1);
        innerFunction.scriptFunction = function;
        // Kind 1 is Rhino's function-statement type, so the new function is defined in scope under
        // its getFunctionName() value, Recruiter.
        OptRuntime.initFunction(innerFunction, 1, scope, context);
        return Undefined.instance;
    }

    public iJS_beans_recruiter()
    {
        // The no-argument form is the top-level script (id 0) and does no scope setup, unlike the
        // id-1 constructor below.
        functionId = 0;
    }

    public iJS_beans_recruiter(Scriptable scope, Context context, int i)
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
        TiScriptRunner.main(new iJS_beans_recruiter(), args);
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // When no top-level call is active, doTopCall sets one up and calls this method again, so
        // the switch below always runs inside one.
        if(!ScriptRuntime.hasTopCall(context))
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
        // Any id other than 1, including the default 0, runs the script body.
        switch(functionId)
        {
        default:
            return scriptBody(this, context, scope, thisObj, args);

        case 1:
            return recruiterBody(this, context, scope, thisObj, args);
        }
    }

    @Override
    public final Object exec(Context context, Scriptable scope)
    {
        // Running as a script passes the scope as this and passes no arguments; for an id-0 object
        // this reaches scriptBody.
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
            return "Recruiter";
        }
    }

    @Override
    public int getLanguageVersion()
    {
        // 0 is Rhino's default language version.
        return 0;
    }

    @Override
    public int getParamAndVarCount()
    {
        // The script has one variable slot, the Recruiter binding; the constructor has no
        // parameters or variables.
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
        return "Recruiter";
    }

    /**
     * On the id-1 instance this is set to the script object that created it.
     */
    private iJS_beans_recruiter scriptFunction;
    private Object regExps[];
    private int functionId;
}
