/*
 * Runs a Titanium push-notification setup script on Rhino, with one class standing for the script
 * and for every JavaScript function in it, told apart by functionId and dispatched in call. The
 * script body, id 0, defines the named functions eventCallback, eventSuccess, eventError and
 * openNewJobs in scope. It then stores key properties, configures the module loaded with require,
 * registers the three event functions and calls takeOff. When a push arrives, eventCallback stores
 * its message, and if the notification was clicked it shows a dialog whose View button leads to
 * openNewJobs. openNewJobs opens a job alerts window only while the inNewJob app property is
 * false, and that window's close listener clears it again; otherwise it fires loadNewJobs.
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

@SuppressWarnings("serial")
public class iJS_include_PushNotification extends NativeFunction implements Script
{
    private Object[] regExps;

    /**
     * The script-body instance that created this function, set right after construction; listeners
     * created inside a function copy their creator's value, so every instance points back to the
     * same id-0 instance.
     */
    private iJS_include_PushNotification directCallParent;

    /**
     * Runs the top-level statements in order: function definitions first, then variable setup,
     * module configuration and takeOff. Its return value is the result of takeOff, which becomes
     * the result of exec.
     */
    private static Object scriptBody(iJS_include_PushNotification thisFunction, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // Declares the eight script-level names listed by getParamOrVarName for id 0 in scope
        // before any statement runs; the final false marks this as a script run, not an eval.
        ScriptRuntime.initScript(thisFunction, thisObj, cx, scope, false);
        {
            // initFunction with type 1 defines the new function in scope under getFunctionName,
            // here eventCallback, so the name lookups further down find it even though no
            // assignment statement binds it.
            iJS_include_PushNotification eventCallbackFn = new iJS_include_PushNotification(scope, cx, 1);
            eventCallbackFn.directCallParent = thisFunction;
            OptRuntime.initFunction(eventCallbackFn, 1, scope, cx);
        }
        {
            // Same pattern for id 3, which getFunctionName reports as eventSuccess.
            iJS_include_PushNotification eventSuccessFn = new iJS_include_PushNotification(scope, cx, 3);
            eventSuccessFn.directCallParent = thisFunction;
            OptRuntime.initFunction(eventSuccessFn, 1, scope, cx);
        }
        {
            // Same pattern for id 4, defined in scope as eventError.
            iJS_include_PushNotification eventErrorFn = new iJS_include_PushNotification(scope, cx, 4);
            eventErrorFn.directCallParent = thisFunction;
            OptRuntime.initFunction(eventErrorFn, 1, scope, cx);
        }
        {
            // Same pattern for id 5, defined as openNewJobs so clickHandler can later call it by
            // name.
            iJS_include_PushNotification openNewJobsFn = new iJS_include_PushNotification(scope, cx, 5);
            openNewJobsFn.directCallParent = thisFunction;
            OptRuntime.initFunction(openNewJobsFn, 1, scope, cx);
        }
        // win is bound to Titanium.UI.currentWindow; bind finds the scope that holds the name, so
        // the value lands in the variable declared by initScript.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "win");
        // ua holds whatever require returns for the module name; every later step reads ua by name
        // from scope.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ua"), OptRuntime.callName(new Object[]{"ti.urbanairship"}, "require", cx, scope), cx, scope, "ua");
        // Logs the module through Ti.API.info, using JavaScript string concatenation via
        // ScriptRuntime.add.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), 
            ScriptRuntime.add("module is => ", ScriptRuntime.name(cx, scope, "ua")), cx, scope);
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "options"), ScriptRuntime.newObjectLiteral(new Object[]{"PRODUCTION_APP_KEY", "PRODUCTION_APP_SECRET", "DEVELOPMENT_APP_KEY", "DEVELOPMENT_APP_SECRET", "IN_PRODUCTION", "TRANSPORT", "C2DM_SENDER"}, new Object[]{"", "", "YOUR_DEVELOPMENT_APP_KEY", "YOUR_DEVELOPMENT_APP_SECRET", Boolean.FALSE, "c2dm", "push-sender@mail.example"}, new int[]{0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope, "options");
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "ua_app_key", "YOUR_DEVELOPMENT_APP_KEY", cx, scope);
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "ua_app_secret", "YOUR_DEVELOPMENT_APP_SECRET", cx, scope);
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "ua"), "options", ScriptRuntime.name(cx, scope, "options"), cx);
        // Sets showOnAppClick to true on the module object before takeOff runs.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "ua"), "showOnAppClick", Boolean.TRUE, cx);
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "useCallbacks"), Boolean.FALSE, cx, scope, "useCallbacks");
        Object result;
        {
            Object cond = ScriptRuntime.name(cx, scope, "useCallbacks");
            // On false, events reach the functions through addEventListener; on true, they are
            // passed inside the takeOff argument object.
            if (!ScriptRuntime.toBoolean(cond))
            {
                // Each event constant is read from ua itself, and each handler name resolves to
                // the function defined above: callback to eventCallback, success to eventSuccess,
                // error to eventError.
                OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "ua"), "addEventListener", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "ua"), "EVENT_URBAN_AIRSHIP_CALLBACK", cx, scope), ScriptRuntime.name(cx, scope, "eventCallback"), cx, scope);
                OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "ua"), "addEventListener", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "ua"), "EVENT_URBAN_AIRSHIP_SUCCESS", cx, scope), ScriptRuntime.name(cx, scope, "eventSuccess"), cx, scope);
                OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "ua"), "addEventListener", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "ua"), "EVENT_URBAN_AIRSHIP_ERROR", cx, scope), ScriptRuntime.name(cx, scope, "eventError"), cx, scope);
                // takeOff gets an empty object because the handlers were already registered as
                // listeners.
                result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "ua"), "takeOff", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, new int[0], cx, scope), cx, scope);
            }
            else
            {
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Using callbacks", cx, scope);
                // The three handlers go in as the success, error and callback properties of the
                // takeOff argument.
                result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "ua"), "takeOff", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"success", "error", "callback"}, new Object[]{ScriptRuntime.name(cx, scope, "eventSuccess"), ScriptRuntime.name(cx, scope, "eventError"), ScriptRuntime.name(cx, scope, "eventCallback")}, new int[]{0, 0, 0}, cx, scope), cx, scope);
            }
        }
        return result;
    }

    /**
     * Handles an incoming push event. It needs an activation object because it declares the locals
     * dict, key and c2dmNotifi and reads its parameter e by name.
     */
    private static Object eventCallback(iJS_include_PushNotification thisFunction, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // The activation maps args to the names from getParamOrVarName for id 1, so args[0]
        // becomes e. Its parent is the defining scope, so Ti and JSON resolve through the chain.
        Scriptable activation = ScriptRuntime.createFunctionActivation(thisFunction, thisFunction.getParentScope(), args);
        // Paired with exitActivationFunction in the finally block, so the activation is removed
        // even when a call below throws.
        ScriptRuntime.enterActivationFunction(cx, activation);
        try
        {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("  Message: ", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "message", cx, activation)), cx, activation);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("  Payload: ", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "payload", cx, activation)), cx, activation);
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "setString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "message", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "message", cx, activation), cx, activation);
            // JSON.parse throws on a payload that is not valid JSON; that ends this function
            // before the loop and the dialog.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "dict"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "payload", cx, activation), cx, activation), cx, activation, "dict");
            // for (key in dict): each value is stored under the same "Extra" property
            Object enumeration = ScriptRuntime.enumInit(ScriptRuntime.name(cx, activation, "dict"), cx, 0);
            // For a payload such as {"a":"1","b":"2"}, setString runs twice and Extra holds
            // whichever value was enumerated last.
            while (ScriptRuntime.toBoolean(ScriptRuntime.enumNext(enumeration)))
            {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "key"), ScriptRuntime.enumId(enumeration, cx), cx, activation, "key");
                OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "setString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "Extra", ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "dict"), ScriptRuntime.name(cx, activation, "key"), cx, activation), cx, activation);
            }
            {
                // The NoWarn lookup yields undefined without a strict-mode warning when clicked is
                // absent, and undefined counts as false.
                Object cond = ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, activation, "e"), "clicked", cx);
                // A push that was not clicked is only logged; no dialog is shown.
                if (!ScriptRuntime.toBoolean(cond))
                {
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "Push message received", cx, activation);
                }
                else
                {
                    // The dialog buttons are Close at index 0 and View at index 1, and cancel is
                    // set to 0, so Close is the cancel button. clickHandler acts only on index 1.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "c2dmNotifi"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createAlertDialog", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "message", "buttonNames", "cancel"}, new Object[]{"Career Board Notification", OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "message", cx, activation), OptRuntime.newArrayLiteral(new Object[]{"Close", "View"}, null, 0, cx, activation), OptRuntime.zeroObj}, new int[]{0, 0, 0, 0}, cx, activation), cx, activation), cx, activation, "c2dmNotifi");
                    {
                        Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "c2dmNotifi"), "addEventListener", cx, activation);
                        Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
                        // The click listener is created with this call's activation as its parent
                        // scope, so its name lookups reach the script scope through the activation
                        // chain.
                        iJS_include_PushNotification clickListener = new iJS_include_PushNotification(activation, cx, 2);
                        clickListener.directCallParent = thisFunction.directCallParent;
                        OptRuntime.call2(addListener, listenerThis, "click", clickListener, cx, activation);
                    }
                    // show is called only after the click listener is attached, so a click on the
                    // dialog always finds a listener.
                    OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "c2dmNotifi"), "show", cx, activation);
                }
            }
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(cx);
        }
        return Undefined.instance;
    }

    /**
     * Click listener for the push dialog. Its one argument is the click event, and it reads that
     * event's index property.
     */
    private static Object clickHandler(iJS_include_PushNotification thisFunction, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // Listeners with id 2 and up build no activation, so names resolve from the scope they
        // were created in rather than from the caller's scope.
        scope = thisFunction.getParentScope();
        if (args.length < 1)
        {
            // Pads a call made without arguments to one undefined argument, so args[0] below
            // cannot go out of bounds.
            args = ScriptRuntime.padArguments(args, 1);
        }
        Object val = args[0];
        {
            Object cond = ScriptRuntime.getObjectProp(val, "index", cx, scope);
            // eq is JavaScript loose equality. An index of 1 (View) or the string "1" matches,
            // while 0 (Close) does nothing.
            if (ScriptRuntime.eq(cond, OptRuntime.oneObj))
            {
                // Ti.App.Notifi is set to false before openNewJobs runs, so the flag is already
                // false when the window code starts.
                ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Notifi", Boolean.FALSE, cx);
                OptRuntime.callName0("openNewJobs", cx, scope);
            }
        }
        return Undefined.instance;
    }

    /**
     * Success listener; it stores the event's deviceToken under the deviceid app property. A
     * missing token is read as undefined and passed to setString as is.
     */
    private static Object eventSuccess(iJS_include_PushNotification thisFunction, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        scope = thisFunction.getParentScope();
        if (args.length < 1)
        {
            args = ScriptRuntime.padArguments(args, 1);
        }
        Object e = args[0];
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "deviceid", ScriptRuntime.getObjectProp(e, "deviceToken", cx, scope), cx, scope);
        return Undefined.instance;
    }

    /**
     * Error listener: it logs and then shows the event's error text. For e.error "timeout", the
     * log line is "Error:timeout" and the dialog is titled Error with message timeout.
     */
    private static Object eventError(iJS_include_PushNotification thisFunction, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        scope = thisFunction.getParentScope();
        if (args.length < 1)
        {
            args = ScriptRuntime.padArguments(args, 1);
        }
        Object e = args[0];
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("Error:", ScriptRuntime.getObjectProp(e, "error", cx, scope)), cx, scope);
        // The dialog is created and shown in one expression; no reference to it is kept.
        OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createAlertDialog", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "message"}, new Object[]{"Error", ScriptRuntime.getObjectProp(e, "error", cx, scope)}, new int[]{0, 0}, cx, scope), cx, scope), "show", cx, scope);
        return Undefined.instance;
    }

    /**
     * Opens the job alerts window, or asks an already open one to reload. It builds an activation
     * because winPushJobSearch is a local variable, listed at index 0 for id 5.
     */
    private static Object openNewJobs(iJS_include_PushNotification thisFunction, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation(thisFunction, thisFunction.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(cx, activation);
        Object result;
        try
        {
            {
                // inNewJob works as a once-only guard. It is false or unset until this branch sets
                // it, and closeHandler sets it back to false.
                Object cond = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getBool", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "inNewJob", cx, activation);
                if (!ScriptRuntime.toBoolean(cond))
                {
                    // The flag is set before the window is created, so a second call while the
                    // window exists goes to the loadNewJobs branch instead.
                    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "setBool", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "inNewJob", Boolean.TRUE, cx, activation);
                    // backColor and navColor are looked up by name through the scope chain at call
                    // time. The window content comes from iJS/push/jobsearch.js and is fixed to
                    // portrait.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "winPushJobSearch"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createWindow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "backgroundColor", "url", "barColor", "navBarHidden", "orientationModes", "fullscreen"}, new Object[]{"New Job Alerts", ScriptRuntime.name(cx, activation, "backColor"), "iJS/push/jobsearch.js", ScriptRuntime.name(cx, activation, "navColor"), Boolean.FALSE, OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "PORTRAIT", cx, activation)}, null, 0, cx, activation), Boolean.FALSE}, new int[]{0, 0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation, "winPushJobSearch");
                    // Opens the window as an animated modal before the close and open listeners
                    // are added.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "winPushJobSearch"), "open", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"animated", "modal"}, new Object[]{Boolean.TRUE, Boolean.TRUE}, new int[]{0, 0}, cx, activation), cx, activation);
                    {
                        Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "winPushJobSearch"), "addEventListener", cx, activation);
                        Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
                        // The close listener, id 6, clears inNewJob so that a later openNewJobs
                        // can open a new window.
                        iJS_include_PushNotification closeListener = new iJS_include_PushNotification(activation, cx, 6);
                        closeListener.directCallParent = thisFunction.directCallParent;
                        OptRuntime.call2(addListener, listenerThis, "close", closeListener, cx, activation);
                    }
                    {
                        Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "winPushJobSearch"), "addEventListener", cx, activation);
                        Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
                        // The open listener, id 7, fires loadNewJobs once the window reports it is
                        // open.
                        iJS_include_PushNotification openListener = new iJS_include_PushNotification(activation, cx, 7);
                        openListener.directCallParent = thisFunction.directCallParent;
                        OptRuntime.call2(addListener, listenerThis, "open", openListener, cx, activation);
                    }
                    result = Undefined.instance;
                }
                else
                {
                    // When the window is already open, only the app-level loadNewJobs event is
                    // fired and no window is created.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "fireEvent", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "loadNewJobs", cx, activation);
                    result = Undefined.instance;
                }
            }
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(cx);
        }
        return result;
    }

    /**
     * Close listener for the job alerts window. It sets inNewJob back to false, reopening the
     * guard in openNewJobs.
     */
    private static Object closeHandler(iJS_include_PushNotification thisFunction, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        scope = thisFunction.getParentScope();
        if (args.length < 1)
        {
            args = ScriptRuntime.padArguments(args, 1);
        }
        Object e = args[0];
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "setBool", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "inNewJob", Boolean.FALSE, cx, scope);
        return Undefined.instance;
    }

    /**
     * Open listener for the job alerts window. It fires the app-level loadNewJobs event, the same
     * event openNewJobs fires when the window is already open.
     */
    private static Object openHandler(iJS_include_PushNotification thisFunction, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        scope = thisFunction.getParentScope();
        if (args.length < 1)
        {
            args = ScriptRuntime.padArguments(args, 1);
        }
        Object e = args[0];
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "fireEvent", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "loadNewJobs", cx, scope);
        return Undefined.instance;
    }

    // Selects which compiled function of the script this instance runs.
    private int functionId;

    /**
     * This form gets functionId 0, the script body, and is the one main uses.
     */
    public iJS_include_PushNotification() {
        functionId = 0;
    }

    /**
     * Id 1 falls to the default case. Every init method makes the same initScriptFunction call, so
     * the id matters only through functionId.
     */
    public iJS_include_PushNotification(Scriptable scope, Context cx, int id) {
        functionId = id;
        switch (id) {
          case 2: initClickHandler(cx, scope); break;
          case 3: initEventSuccess(cx, scope); break;
          case 4: initEventError(cx, scope); break;
          case 5: initOpenNewJobs(cx, scope); break;
          case 6: initCloseHandler(cx, scope); break;
          case 7: initOpenHandler(cx, scope); break;
          default: initEventCallback(cx, scope); break;
        }
    }

    /**
     * initScriptFunction sets this function's parent scope to the given scope and takes its
     * prototype from it; the handlers later read that scope back through getParentScope.
     */
    private final void initEventCallback(Context cx, Scriptable scope) {
        
        initScriptFunction(cx, scope);
        
    }
    private final void initClickHandler(Context cx, Scriptable scope) {
        
        initScriptFunction(cx, scope);
        
    }
    private final void initEventSuccess(Context cx, Scriptable scope) {
        
        initScriptFunction(cx, scope);
        
    }
    private final void initEventError(Context cx, Scriptable scope) {
        
        initScriptFunction(cx, scope);
        
    }
    private final void initOpenNewJobs(Context cx, Scriptable scope) {
        
        initScriptFunction(cx, scope);
        
    }
    private final void initCloseHandler(Context cx, Scriptable scope) {
        
        initScriptFunction(cx, scope);
        
    }
    private final void initOpenHandler(Context cx, Scriptable scope) {
        
        initScriptFunction(cx, scope);
        
    }


    /**
     * Starts the script through TiScriptRunner with an id-0 instance, which runs scriptBody.
     */
    public static void main(String[] args) {
                TiScriptRunner.main(new iJS_include_PushNotification(), args);
    }

    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Without a top call in progress, doTopCall sets one up and re-enters this method, so the
        // dispatch below always runs inside a top call.
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        // Dispatch on functionId: 1 is eventCallback, 2 the dialog click listener, 3 eventSuccess, 4
        // eventError, 5 openNewJobs, 6 the window close listener and 7 the window open listener.
        // Id 0 and any other value run the script body. These ids must match the ones passed to
        // the constructor and the per-id tables below.
        switch (functionId) {
          case 1: 
            {
            return eventCallback(this, cx, scope, thisObj, args);
            }
          case 2: 
            {
            return clickHandler(this, cx, scope, thisObj, args);
            }
          case 3: 
            {
            return eventSuccess(this, cx, scope, thisObj, args);
            }
          case 4: 
            {
            return eventError(this, cx, scope, thisObj, args);
            }
          case 5: 
            {
            return openNewJobs(this, cx, scope, thisObj, args);
            }
          case 6: 
            {
            return closeHandler(this, cx, scope, thisObj, args);
            }
          case 7: 
            {
            return openHandler(this, cx, scope, thisObj, args);
            }
        }
        return scriptBody(this, cx, scope, thisObj, args);
    }

    @Override
    public final Object exec(Context cx, Scriptable scope) {
        // Runs the instance as a script, with scope also used as this and with null args; for id 0
        // the switch in call reaches scriptBody.
        return call(cx, scope, scope, null);
    }

    @Override
    public String getFunctionName() {
        // initFunction uses these names to define functions in scope. Ids 2, 6 and 7 return the
        // empty string because they are unnamed listeners passed straight to addEventListener.
        switch (functionId) {
          case 1: return "eventCallback";
          case 2: return "";
          case 3: return "eventSuccess";
          case 4: return "eventError";
          case 5: return "openNewJobs";
          case 6: return "";
          case 7: return "";
        }
        return "";
    }

    @Override
    public int getLanguageVersion() {
        // 0 is Context.VERSION_DEFAULT, Rhino's default language version.
        return 0;
    }

    @Override
    public int getParamAndVarCount() {
        // Each count is parameters plus locals. For id 1 that is e, dict, key and c2dmNotifi,
        // which makes 4; the body returns 8 for its eight script-level names.
        switch (functionId) {
          case 1: return 4;
          case 2: return 1;
          case 3: return 1;
          case 4: return 2;
          case 5: return 1;
          case 6: return 1;
          case 7: return 1;
        }
        return 8;
    }

    @Override
    public int getParamCount() {
        // Id 5 takes no parameters, so its index 0 is the local winPushJobSearch and not an
        // argument.
        switch (functionId) {
          case 1: return 1;
          case 2: return 1;
          case 3: return 1;
          case 4: return 1;
          case 5: return 0;
          case 6: return 1;
          case 7: return 1;
        }
        return 0;
    }

    @Override
    public boolean getParamOrVarConst(int index) {
        // Every path returns false, so no parameter or variable of any function is treated as
        // const.
        switch (functionId) {
          case 1: 
            switch (index) {
              case 0: return false;
              case 1: return false;
              case 2: return false;
              case 3: return false;
            }
          case 2: 
            switch (index) {
              case 0: return false;
            }
          case 3: 
            switch (index) {
              case 0: return false;
            }
          case 4: 
            switch (index) {
              case 0: return false;
              case 1: return false;
            }
          case 5: 
            switch (index) {
              case 0: return false;
            }
          case 6: 
            switch (index) {
              case 0: return false;
            }
          case 7: 
            switch (index) {
              case 0: return false;
            }
        }
        switch (index) {
          case 0: return false;
          case 1: return false;
          case 2: return false;
          case 3: return false;
          case 4: return false;
          case 5: return false;
          case 6: return false;
          case 7: return false;
        }
        return false;
    }

    @Override
    public String getParamOrVarName(int index) {
        // Index order must match the counts from getParamAndVarCount and getParamCount, since the
        // activation binds args by these positions. For id 1, index 0 is the parameter e and 1 to
        // 3 are its locals.
        switch (functionId) {
          case 1: 
            switch (index) {
              case 1: return "dict";
              case 2: return "key";
              case 3: return "c2dmNotifi";
              default: return "e";
            }
          case 2: 
            switch (index) {
              default: return "e";
            }
          case 3: 
            switch (index) {
              default: return "e";
            }
          case 4: 
            switch (index) {
              case 1: return "alert";
              default: return "e";
            }
          case 5: 
            switch (index) {
              default: return "winPushJobSearch";
            }
          case 6: 
            switch (index) {
              default: return "e";
            }
          case 7: 
            switch (index) {
              default: return "e";
            }
        }
        // Script-body names used by initScript: index 0 is win and 1 to 7 follow the order shown,
        // eight in all.
        switch (index) {
          case 1: return "ua";
          case 2: return "options";
          case 3: return "eventCallback";
          case 4: return "eventSuccess";
          case 5: return "eventError";
          case 6: return "useCallbacks";
          case 7: return "openNewJobs";
          default: return "win";
        }
    }

}
