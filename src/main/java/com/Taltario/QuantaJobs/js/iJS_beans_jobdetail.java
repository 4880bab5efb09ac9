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
 * One class plays two roles chosen by functionId: 0 is the top-level script and 1 is the JobDetail
 * constructor. Every override below switches on functionId, so a new id has to be added to each
 * switch, or it silently takes the script's default branch.
 */
public class iJS_beans_jobdetail extends NativeFunction implements Script {

	// variables declares
		private iJS_beans_jobdetail directCallParent;
		private Object[] regExps;
		private int functionId;
		
		
		// functions
		private static Object jobDetailBody(iJS_beans_jobdetail function, Context cx,
				Scriptable scope, Scriptable thisObj, Object[] args) {
			function.getParentScope();
			// All 64 fields start as empty strings rather than undefined, so code reading a fresh
			// object sees "" for every field. The flags, dates and salaries below are strings too
			// until something assigns them.
			ScriptRuntime.setObjectProp((Object)thisObj, "id", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "title", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "description", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "alternateTitle", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "alternateDescription", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "reference", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "clientID", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "clientSettingsID", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "industrySectorID", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "industrySubSectorID", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "jobLocationID", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "jobSubLocationID", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "jobTypeID", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "startDate", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "duration", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "minimumSalary", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "maximumSalary", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "minimumAnnumSalary", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "maximumAnnumSalary", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "salaryPer", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "salaryExtras", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "salaryCurrency", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "address1", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "address2", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "address3", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "city", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "pc", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "state", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "visibleOnOurPortal", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "publishOnMySite", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "featureOnMySite", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "positionFilled", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "creationDate", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "deleted", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "sectorTitle", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "subSectorTitle", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "locationTitle", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "subLocationTitle", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "jobTypeTitle", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "applyEmail", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "senderTitle", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "jobTime", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "postCode", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "salaryOverride", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "startDateOverride", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "extraField1", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "extraField2", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "extraField3", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "extraField4", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "endDate", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "senderEmail", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "senderFax", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "senderPhone", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "senderCountry", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "senderWWW", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "senderCompany", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "time", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "for_facebook", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "for_mobile", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "for_twitter", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "for_linkedin", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "for_trovit", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "facebook_pageid", (Object)"", cx);
			ScriptRuntime.setObjectProp((Object)thisObj, "joblink", (Object)"", cx);
			return Undefined.instance;
		}

		private static Object scriptBody(iJS_beans_jobdetail function, Context cx,
				Scriptable scope, Scriptable thisObj, Object[] args) {
			// initScript has to run before the inner function is created: it declares the script's
			// names from getParamAndVarCount and getParamOrVarName in scope, and the binding step
			// below fills that name.
			ScriptRuntime.initScript(function, thisObj, cx, scope, false);
			// Id 1 selects the constructor role, and the scope passed here becomes its parent
			// scope.
			iJS_beans_jobdetail innerFunction = new iJS_beans_jobdetail(scope, cx, 1);
			innerFunction.directCallParent = function;
			// The 1 asks for a function statement, so the function is stored in scope under
			// getFunctionName, "JobDetail".
			OptRuntime.initFunction(innerFunction, 1, scope, cx);
			return Undefined.instance;
		}

		// additional functions required to create a top-level function
		public int getLanguageVersion() {
			return 0;
		}

		/**
		 * These counts must match getParamOrVarName: the script declares one name, "JobDetail",
		 * and the constructor has no parameters or locals.
		 */
		public int getParamAndVarCount() {
			switch (functionId) {
				case 1: return 0;
				default: return 1;
			}
		}

		public String getParamOrVarName(int index) {
			switch (functionId) {
				case 1: return null;
				default: return "JobDetail";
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

		/**
		 * The no-argument form is the script role only (id 0) and skips initScriptFunction. main
		 * runs the script through it.
		 */
		public iJS_beans_jobdetail(){
			functionId = 0;
		}

		public iJS_beans_jobdetail(Scriptable scope,
				Context cx,
				int id) {
			functionId = id;
			init(cx, scope);
		}

		private final void init(Context cx,
				Scriptable scope) {
					initScriptFunction(cx, scope);
		}

		public static void main(String[] args) {
			TiScriptRunner.main(new iJS_beans_jobdetail(), args);
		}

		public final Object call(Context cx,
				Scriptable scope,
				Scriptable thisObj,
				Object[] args) {
			// With no top call active, doTopCall sets one up and calls back into this method, so
			// the switch below only runs with a top call in place.
			if (!ScriptRuntime.hasTopCall(cx)) {
				return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
			}
			switch (functionId) {
				case 1: return jobDetailBody(this, cx, scope, thisObj, args);
				default: return scriptBody(this, cx, scope, thisObj, args);
			}
		}

		public final Object exec(Context cx, Scriptable scope) {
					// The scope is also used as this, and args is null. Only the script body
					// receives it, and that body never reads args.
					return call(cx, scope, scope, null);
		}

		public String getFunctionName() {
			switch (functionId) {
				case 1: return "JobDetail";
				default: return "";
			}
		}
}
