/*
 * Defines a JavaScript constructor, JobDetail, for a job record, built as a Rhino function that is
 * also a runnable script. The instance with functionId 0 is the script; running it goes through
 * call to scriptBody, which creates a functionId 1 instance in the same scope. Calling that
 * instance runs jobDetailBody, which gives the new object a fixed set of job fields, all empty
 * strings. The fields cover identifiers, titles and descriptions, salary figures, address parts,
 * sender contact details, posting-channel flags and a job link.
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

public class iJS_beans_jobdetail extends NativeFunction implements Script {

	// variables declares
		private iJS_beans_jobdetail directCallParent;
		private Object[] regExps;
		/**
		 * Picks the role of this instance: 1 makes call run jobDetailBody and the getters describe
		 * the JobDetail constructor, and every other value means the top-level script.
		 */
		private int functionId;
		
		
		// functions
		private static Object jobDetailBody(iJS_beans_jobdetail function, Context cx,
				Scriptable scope, Scriptable thisObj, Object[] args) {
			// Flags such as deleted, positionFilled and for_mobile also start as empty strings
			// rather than booleans, so a fresh object tests falsy on each of them. Code that fills
			// the object must assign real values, since nothing here reads args.
			function.getParentScope();
			ScriptRuntime.setObjectProp(thisObj, "id", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "title", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "description", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "alternateTitle", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "alternateDescription", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "reference", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "clientID", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "clientSettingsID", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "industrySectorID", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "industrySubSectorID", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "jobLocationID", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "jobSubLocationID", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "jobTypeID", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "startDate", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "duration", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "minimumSalary", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "maximumSalary", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "minimumAnnumSalary", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "maximumAnnumSalary", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "salaryPer", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "salaryExtras", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "salaryCurrency", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "address1", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "address2", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "address3", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "city", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "pc", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "state", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "visibleOnOurPortal", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "publishOnMySite", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "featureOnMySite", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "positionFilled", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "creationDate", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "deleted", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "sectorTitle", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "subSectorTitle", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "locationTitle", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "subLocationTitle", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "jobTypeTitle", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "applyEmail", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "senderTitle", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "jobTime", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "postCode", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "salaryOverride", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "startDateOverride", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "extraField1", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "extraField2", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "extraField3", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "extraField4", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "endDate", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "senderEmail", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "senderFax", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "senderPhone", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "senderCountry", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "senderWWW", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "senderCompany", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "time", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "for_facebook", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "for_mobile", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "for_twitter", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "for_linkedin", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "for_trovit", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "facebook_pageid", "", cx);
			ScriptRuntime.setObjectProp(thisObj, "joblink", "", cx);
			return Undefined.instance;
		}

		private static Object scriptBody(iJS_beans_jobdetail function, Context cx,
				Scriptable scope, Scriptable thisObj, Object[] args) {
			// The runtime prepares the script's declared names in scope first, so the JobDetail
			// name reported by getParamOrVarName exists before the constructor is created.
			ScriptRuntime.initScript(function, thisObj, cx, scope, false);
			iJS_beans_jobdetail innerFunction = new iJS_beans_jobdetail(scope, cx, 1);
			// The inner function is linked back to this script before initFunction exposes it, so
			// the link is in place once it becomes callable.
			innerFunction.directCallParent = function;
			OptRuntime.initFunction(innerFunction, 1, scope, cx);
			return Undefined.instance;
		}

		// additional functions required to create a top-level function
		public int getLanguageVersion() {
			return 0;
		}

		/**
		 * Counts come from functionId: the script declares one name, JobDetail, and the
		 * constructor has none. getParamCount agrees by reporting zero parameters for both.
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
		 * The no-argument form is the script instance, with functionId 0 and no scope attached;
		 * main relies on it.
		 */
		public iJS_beans_jobdetail(){
			functionId = 0;
		}

		public iJS_beans_jobdetail(Scriptable scope,
				Context cx,
				int id) {
			// functionId is set before init so the instance answers as the constructor from the
			// moment it is attached to scope.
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
			// Outside an active top-level call, doTopCall sets one up and calls back into call, so
			// the switch below runs only with a top call in place.
			if (!ScriptRuntime.hasTopCall(cx)) {
				return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
			}
			switch (functionId) {
				case 1: return jobDetailBody(this, cx, scope, thisObj, args);
				default: return scriptBody(this, cx, scope, thisObj, args);
			}
		}

		/**
		 * Runs the script with the scope doubling as this and a null argument array, which
		 * scriptBody never reads.
		 */
		public final Object exec(Context cx, Scriptable scope) {
					return call(cx, scope, scope, null);
		}

		/**
		 * The script reports an empty name, and the constructor reports JobDetail.
		 */
		public String getFunctionName() {
			switch (functionId) {
				case 1: return "JobDetail";
				default: return "";
			}
		}
}
