/*
 * Provides a JavaScript constructor, JobType, through a Rhino function class that doubles as its
 * own script. Running an instance built with functionId 0 executes scriptBody, which creates a
 * functionId 1 instance in the same scope. Calling that instance runs jobTypeBody to seed id, name
 * and code on the new object.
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

public class iJS_beans_jobtyep extends NativeFunction implements Script {

	// variables declares
		private iJS_beans_jobtyep directCallParent;
		private Object[] regExps;
		/**
		 * Set once by a constructor and read by every switch here, so one class can report
		 * metadata for either the script (0) or the JobType constructor (1).
		 */
		private int functionId;
		
		
		// functions
		private static Object jobTypeBody(iJS_beans_jobtyep function, Context cx,
				Scriptable scope, Scriptable thisObj, Object[] args) {
			// All three fields start as empty strings, not undefined, so a check like obj.name ===
			// "" holds on a fresh JobType.
			function.getParentScope();
			ScriptRuntime.setObjectProp(thisObj, "id", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "name", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "code", "", cx);
			return Undefined.instance;
		}

		private static Object scriptBody(iJS_beans_jobtyep function, Context cx,
				Scriptable scope, Scriptable thisObj, Object[] args) {
			ScriptRuntime.initScript(function, thisObj, cx, scope, false);
			iJS_beans_jobtyep innerFunction = new iJS_beans_jobtyep(scope, cx, 1);
			innerFunction.directCallParent = function;
			OptRuntime.initFunction(innerFunction, 1, scope, cx);
			return Undefined.instance;
		}

		// additional functions required to create a top-level function
		public int getLanguageVersion() {
			return 0;
		}

		public int getParamAndVarCount() {
			switch (functionId) {
				case 1: return 0;
				default: return 1;
			}
		}

		public String getParamOrVarName(int index) {
			switch (functionId) {
				case 1: return null;
				default: return "JobType";
			}
		}

		public int getParamCount() {
			switch (functionId) {
				default: return 0;
			}
		}

		public boolean getParamOrVarConst(int index) {
			switch (functionId) {
				default: return false;
			}
		}

		public iJS_beans_jobtyep(){
			functionId = 0;
		}

		public iJS_beans_jobtyep(Scriptable scope,
				Context cx,
				int id) {
			// functionId is assigned before init so the instance already answers as the
			// constructor form when it is attached to scope.
			functionId = id;
			init(cx, scope);
		}

		private final void init(Context cx,
				Scriptable scope) {
					initScriptFunction(cx, scope);
		}

		public static void main(String[] args) {
			TiScriptRunner.main(new iJS_beans_jobtyep(), args);
		}

		public final Object call(Context cx,
				Scriptable scope,
				Scriptable thisObj,
				Object[] args) {
			if (!ScriptRuntime.hasTopCall(cx)) {
				return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
			}
			switch (functionId) {
				case 1: return jobTypeBody(this, cx, scope, thisObj, args);
				default: return scriptBody(this, cx, scope, thisObj, args);
			}
		}

		/**
		 * Runs the script with the scope itself as this and no arguments; scriptBody does not read
		 * args, so the null array is harmless there.
		 */
		public final Object exec(Context cx, Scriptable scope) {
					return call(cx, scope, scope, null);
		}

		public String getFunctionName() {
			switch (functionId) {
				case 1: return "JobType";
				default: return "";
			}
		}
}
