/*
 * Exposes UrbanAirshipModule to JavaScript through the inherited Kroll binding table: three event
 * constants, four dynamic properties and eight methods. The constructor stores the constants'
 * actual values in bindings and puts a null placeholder under each property and method name.
 * getBinding builds the matching KrollDynamicProperty or KrollMethod the first time a name is
 * looked up. It stores that object back into bindings so later lookups reuse it, and it passes any
 * other name to the superclass. Every property accessor and method casts the invocation's proxy to
 * UrbanAirshipModule and converts values through the KrollConverter singleton; newInstance and
 * getProxyClass tie the binding to that same class.
 */
package ti.modules.titanium.urbanairship;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.util.Log;

/**
 * Kroll bindings for the 'ti.urbanairship' module.
 */
@SuppressWarnings("all")
public class UrbanAirshipModuleBindingGen extends KrollModuleBindingGen {

	/**
	 * Used only as the log tag when a script tries to assign the read-only isFlying property.
	 */
	private static final String TAG = "UrbanAirshipModuleBindingGen";

	// Module ID & API Name constants
	private static final String FULL_API_NAME = "UrbanAirship";
	/**
	 * Identical to the full name, so getAPIName and getShortAPIName return the same string.
	 */
	private static final String SHORT_API_NAME = "UrbanAirship";
	/**
	 * Module identifier returned by getId.
	 */
	private static final String ID = "ti.urbanairship";

	// Dynamic property support
	private static final String DYNPROP_pushEnabled = "pushEnabled";
	/**
	 * Each DYNPROP string serves both as the placeholder key put in the constructor and as the
	 * name getBinding compares against, so the two uses stay in step through the shared constant.
	 */
	private static final String DYNPROP_soundEnabled = "soundEnabled";
	private static final String DYNPROP_vibrateEnabled = "vibrateEnabled";
	private static final String DYNPROP_isFlying = "isFlying";

	// Constants support
	private static final String CONST_EVENT_URBAN_AIRSHIP_ERROR = "EVENT_URBAN_AIRSHIP_ERROR";
	/**
	 * These keys are the names scripts see; the values come from static fields on
	 * UrbanAirshipModule, read once when the binding is constructed.
	 */
	private static final String CONST_EVENT_URBAN_AIRSHIP_CALLBACK = "EVENT_URBAN_AIRSHIP_CALLBACK";
	private static final String CONST_EVENT_URBAN_AIRSHIP_SUCCESS = "EVENT_URBAN_AIRSHIP_SUCCESS";

	// Method name support
	private static final String METHOD_takeOff = "takeOff";
	/**
	 * The explicit getter and setter names call the same module methods as the dynamic properties,
	 * so a script can write module.pushEnabled or module.getPushEnabled() and reach identical
	 * code.
	 */
	private static final String METHOD_getPushEnabled = "getPushEnabled";
	private static final String METHOD_setVibrateEnabled = "setVibrateEnabled";
	private static final String METHOD_setSoundEnabled = "setSoundEnabled";
	private static final String METHOD_getVibrateEnabled = "getVibrateEnabled";
	private static final String METHOD_setPushEnabled = "setPushEnabled";
	private static final String METHOD_getSoundEnabled = "getSoundEnabled";
	private static final String METHOD_getIsFlying = "getIsFlying";


	/**
	 * Constructor.
	 */
	public UrbanAirshipModuleBindingGen() {
		// bindings is not declared in this class, so it comes from KrollModuleBindingGen and is
		// available once super() has run.
		super();

		// Constant support
	
		bindings.put(CONST_EVENT_URBAN_AIRSHIP_ERROR, ti.modules.titanium.urbanairship.UrbanAirshipModule.EVENT_URBAN_AIRSHIP_ERROR);
		bindings.put(CONST_EVENT_URBAN_AIRSHIP_CALLBACK, ti.modules.titanium.urbanairship.UrbanAirshipModule.EVENT_URBAN_AIRSHIP_CALLBACK);
		bindings.put(CONST_EVENT_URBAN_AIRSHIP_SUCCESS, ti.modules.titanium.urbanairship.UrbanAirshipModule.EVENT_URBAN_AIRSHIP_SUCCESS);

		// Property and method support, created lazily in getBinding
		bindings.put(DYNPROP_vibrateEnabled, null);
		bindings.put(DYNPROP_isFlying, null);
		bindings.put(DYNPROP_pushEnabled, null);
		bindings.put(DYNPROP_soundEnabled, null);
		bindings.put(METHOD_takeOff, null);
		bindings.put(METHOD_getPushEnabled, null);
		bindings.put(METHOD_setVibrateEnabled, null);
		bindings.put(METHOD_setSoundEnabled, null);
		bindings.put(METHOD_getVibrateEnabled, null);
		bindings.put(METHOD_setPushEnabled, null);
		bindings.put(METHOD_getSoundEnabled, null);
		bindings.put(METHOD_getIsFlying, null);
	}

	/**
	 * Empty: nothing in this module is bound per bridge or per proxy.
	 */
	@Override
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxyObject) {}


	@Override
	public Object getBinding(String name)
	{
		// A null result covers both an unbuilt placeholder and a name this class never registered;
		// both fall into the chain below, which builds the object or defers to the superclass.
		Object result = bindings.get(name);
		if (result == null) {
			// Only the first lookup of a name reaches its branch; after the object is cached, the
			// map lookup above returns it directly.
			if (name.equals(DYNPROP_vibrateEnabled)) {
				// Kroll property: vibrateEnabled (Java property: boolean getVibrateEnabled / setVibrateEnabled)
				final String __propertyName = "vibrateEnabled";
				boolean __readable = true;
				boolean __writable = true;
				// The fourth constructor argument follows writability in this file: true for the
				// three writable properties and false for isFlying.
				KrollDynamicProperty __property = new KrollDynamicProperty(__propertyName, __readable, __writable, true) {

					@Override
		            public Object dynamicGet(KrollInvocation __invocation)
					{
						// Invoke getVibrateEnabled()
						KrollConverter __getVibrateEnabled_converter = KrollConverter.getInstance();
						// The proxy is cast to UrbanAirshipModule, so the property only works when
						// the invocation's proxy is of that class; any other type throws
						// ClassCastException.
						boolean __retVal = ((UrbanAirshipModule) __invocation.getProxy()).getVibrateEnabled();
						// The primitive boolean is autoboxed and handed to convertNative, which
						// turns it into the value returned to the script.
						return __getVibrateEnabled_converter.convertNative(__invocation, __retVal);
					}

					@Override
		            public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						// The argument record is built as a required argument named enabled and
						// attached to the invocation before the module setter runs.
						KrollArgument __enabled_argument = new KrollArgument("enabled");
						__enabled_argument.setOptional(false);
						// The converted Boolean is unboxed into a primitive, so a null conversion
						// result would throw NullPointerException before the setter is called.
						boolean enabled = (Boolean) KrollConverter.getInstance().convertJavascript(__invocation, __value, Boolean.class);
						__enabled_argument.setValue(enabled);
						__invocation.addArgument(__enabled_argument);
						// Invoke setVibrateEnabled()
						((UrbanAirshipModule) __invocation.getProxy()).setVibrateEnabled(enabled);
					}
				};
				// Both directions use the same converter singleton that the getter and setter
				// bodies fetch themselves.
				__property.setJavascriptConverter(KrollConverter.getInstance());
				__property.setNativeConverter(KrollConverter.getInstance());
				// Overwriting the null placeholder with the built property is what keeps this
				// branch from running again for the same name.
				bindings.put(__propertyName, __property);
				result = __property;
			}

			else if (name.equals(DYNPROP_isFlying)) {
				// Kroll property: isFlying (read-only, Java property: boolean getIsFlying)
				final String __propertyName = "isFlying";
				boolean __readable = true;
				boolean __writable = false;
				// Built as read-only, but dynamicSet is still overridden so that assignments land
				// in the warning below.
				KrollDynamicProperty __property = new KrollDynamicProperty(__propertyName, __readable, __writable, false) {

					@Override
		            public Object dynamicGet(KrollInvocation __invocation)
					{
						// Invoke getIsFlying()
						KrollConverter __getIsFlying_converter = KrollConverter.getInstance();
						boolean __retVal = ((UrbanAirshipModule) __invocation.getProxy()).getIsFlying();
						return __getIsFlying_converter.convertNative(__invocation, __retVal);
					}

					@Override
		            public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						// An assignment from script is logged and otherwise ignored: no exception
						// is raised and the module value does not change.
						Log.w(TAG, "Property UrbanAirship.isFlying isn't writable");
					}
				};
				__property.setJavascriptConverter(KrollConverter.getInstance());
				__property.setNativeConverter(KrollConverter.getInstance());
				bindings.put(__propertyName, __property);
				result = __property;
			}

			else if (name.equals(DYNPROP_pushEnabled)) {
				// Kroll property: pushEnabled (Java property: boolean getPushEnabled / setPushEnabled)
				final String __propertyName = "pushEnabled";
				boolean __readable = true;
				boolean __writable = true;
				// Same shape as vibrateEnabled: the getter returns the converted boolean and the
				// setter converts the value, records it as the enabled argument, then calls
				// setPushEnabled.
				KrollDynamicProperty __property = new KrollDynamicProperty(__propertyName, __readable, __writable, true) {

					@Override
		            public Object dynamicGet(KrollInvocation __invocation)
					{
						// Invoke getPushEnabled()
						KrollConverter __getPushEnabled_converter = KrollConverter.getInstance();
						boolean __retVal = ((UrbanAirshipModule) __invocation.getProxy()).getPushEnabled();
						return __getPushEnabled_converter.convertNative(__invocation, __retVal);
					}

					@Override
		            public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						KrollArgument __enabled_argument = new KrollArgument("enabled");
						__enabled_argument.setOptional(false);
						boolean enabled = (Boolean) KrollConverter.getInstance().convertJavascript(__invocation, __value, Boolean.class);
						__enabled_argument.setValue(enabled);
						__invocation.addArgument(__enabled_argument);
						// Invoke setPushEnabled()
						((UrbanAirshipModule) __invocation.getProxy()).setPushEnabled(enabled);
					}
				};
				__property.setJavascriptConverter(KrollConverter.getInstance());
				__property.setNativeConverter(KrollConverter.getInstance());
				bindings.put(__propertyName, __property);
				result = __property;
			}

			else if (name.equals(DYNPROP_soundEnabled)) {
				// Kroll property: soundEnabled (Java property: boolean getSoundEnabled / setSoundEnabled)
				final String __propertyName = "soundEnabled";
				boolean __readable = true;
				boolean __writable = true;
				// Same shape as the other writable properties, routed to getSoundEnabled and
				// setSoundEnabled.
				KrollDynamicProperty __property = new KrollDynamicProperty(__propertyName, __readable, __writable, true) {

					@Override
		            public Object dynamicGet(KrollInvocation __invocation)
					{
						// Invoke getSoundEnabled()
						KrollConverter __getSoundEnabled_converter = KrollConverter.getInstance();
						boolean __retVal = ((UrbanAirshipModule) __invocation.getProxy()).getSoundEnabled();
						return __getSoundEnabled_converter.convertNative(__invocation, __retVal);
					}

					@Override
		            public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						KrollArgument __enabled_argument = new KrollArgument("enabled");
						__enabled_argument.setOptional(false);
						boolean enabled = (Boolean) KrollConverter.getInstance().convertJavascript(__invocation, __value, Boolean.class);
						__enabled_argument.setValue(enabled);
						__invocation.addArgument(__enabled_argument);
						// Invoke setSoundEnabled()
						((UrbanAirshipModule) __invocation.getProxy()).setSoundEnabled(enabled);
					}
				};
				__property.setJavascriptConverter(KrollConverter.getInstance());
				__property.setNativeConverter(KrollConverter.getInstance());
				bindings.put(__propertyName, __property);
				result = __property;
			}

			else if (name.equals(METHOD_takeOff)) {
				final String __methodName = "takeOff";
				KrollMethod __method = new KrollMethod(__methodName) {
					@Override
		            public Object invoke(KrollInvocation __invocation, Object[] __args)
		                throws Exception
		            {
						// Fails before __args[0] is read when no argument is supplied, so the
						// index below cannot go out of range; any extra arguments are ignored.
						KrollBindingUtils.assertRequiredArgs(__args, 1, "takeOff");
						KrollArgument __args_argument = new KrollArgument("args");
						__args_argument.setOptional(false);
						// The single argument is converted to a KrollDict and passed along with
						// the invocation itself, so takeOff receives both the options and the
						// calling context.
						org.appcelerator.kroll.KrollDict args = (org.appcelerator.kroll.KrollDict) KrollConverter.getInstance().convertJavascript(__invocation, __args[0], org.appcelerator.kroll.KrollDict.class);
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						// Invoke takeOff()
						((UrbanAirshipModule) __invocation.getProxy()).takeOff(__invocation, args);
						// takeOff returns nothing to the script, so the call evaluates to
						// undefined.
						return KrollProxy.UNDEFINED;
					}
				};
				// Cached the same way as the properties, so the method object is built once per
				// binding instance.
				bindings.put(__methodName, __method);
				result = __method;
			}


			else if (name.equals(METHOD_getPushEnabled)) {
				final String __methodName = "getPushEnabled";
				KrollMethod __method = new KrollMethod(__methodName) {
					@Override
		            public Object invoke(KrollInvocation __invocation, Object[] __args)
		                throws Exception
		            {
						// Accepts and ignores any arguments, and calls the same module getter as
						// the pushEnabled property.
						KrollConverter __getPushEnabled_converter = KrollConverter.getInstance();
						boolean __retVal = ((UrbanAirshipModule) __invocation.getProxy()).getPushEnabled();
						return __getPushEnabled_converter.convertNative(__invocation, __retVal);
					}
				};
				bindings.put(__methodName, __method);
				result = __method;
			}


			else if (name.equals(METHOD_setVibrateEnabled)) {
				final String __methodName = "setVibrateEnabled";
				KrollMethod __method = new KrollMethod(__methodName) {
					@Override
		            public Object invoke(KrollInvocation __invocation, Object[] __args)
		                throws Exception
		            {
						// Exactly one boolean is required; for example setVibrateEnabled(true) is
						// converted, recorded as the enabled argument, and forwarded, while a call
						// with no argument fails here.
						KrollBindingUtils.assertRequiredArgs(__args, 1, "setVibrateEnabled");
						KrollArgument __enabled_argument = new KrollArgument("enabled");
						__enabled_argument.setOptional(false);
						boolean enabled = (Boolean) KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Boolean.class);
						__enabled_argument.setValue(enabled);
						__invocation.addArgument(__enabled_argument);
						// Invoke setVibrateEnabled()
						((UrbanAirshipModule) __invocation.getProxy()).setVibrateEnabled(enabled);
						// Setters give back undefined, not the new value.
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(__methodName, __method);
				result = __method;
			}


			else if (name.equals(METHOD_setSoundEnabled)) {
				final String __methodName = "setSoundEnabled";
				KrollMethod __method = new KrollMethod(__methodName) {
					@Override
		            public Object invoke(KrollInvocation __invocation, Object[] __args)
		                throws Exception
		            {
						// Same check and conversion as setVibrateEnabled, forwarded to
						// setSoundEnabled.
						KrollBindingUtils.assertRequiredArgs(__args, 1, "setSoundEnabled");
						KrollArgument __enabled_argument = new KrollArgument("enabled");
						__enabled_argument.setOptional(false);
						boolean enabled = (Boolean) KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Boolean.class);
						__enabled_argument.setValue(enabled);
						__invocation.addArgument(__enabled_argument);
						// Invoke setSoundEnabled()
						((UrbanAirshipModule) __invocation.getProxy()).setSoundEnabled(enabled);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(__methodName, __method);
				result = __method;
			}


			else if (name.equals(METHOD_getVibrateEnabled)) {
				final String __methodName = "getVibrateEnabled";
				KrollMethod __method = new KrollMethod(__methodName) {
					@Override
		            public Object invoke(KrollInvocation __invocation, Object[] __args)
		                throws Exception
		            {
						// Same call as the vibrateEnabled property getter, reached through an
						// explicit method.
						KrollConverter __getVibrateEnabled_converter = KrollConverter.getInstance();
						boolean __retVal = ((UrbanAirshipModule) __invocation.getProxy()).getVibrateEnabled();
						return __getVibrateEnabled_converter.convertNative(__invocation, __retVal);
					}
				};
				bindings.put(__methodName, __method);
				result = __method;
			}


			else if (name.equals(METHOD_setPushEnabled)) {
				final String __methodName = "setPushEnabled";
				KrollMethod __method = new KrollMethod(__methodName) {
					@Override
		            public Object invoke(KrollInvocation __invocation, Object[] __args)
		                throws Exception
		            {
						// Same check and conversion as the other setters, forwarded to
						// setPushEnabled.
						KrollBindingUtils.assertRequiredArgs(__args, 1, "setPushEnabled");
						KrollArgument __enabled_argument = new KrollArgument("enabled");
						__enabled_argument.setOptional(false);
						boolean enabled = (Boolean) KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Boolean.class);
						__enabled_argument.setValue(enabled);
						__invocation.addArgument(__enabled_argument);
						// Invoke setPushEnabled()
						((UrbanAirshipModule) __invocation.getProxy()).setPushEnabled(enabled);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(__methodName, __method);
				result = __method;
			}


			else if (name.equals(METHOD_getSoundEnabled)) {
				final String __methodName = "getSoundEnabled";
				KrollMethod __method = new KrollMethod(__methodName) {
					@Override
		            public Object invoke(KrollInvocation __invocation, Object[] __args)
		                throws Exception
		            {
						// Same call as the soundEnabled property getter.
						KrollConverter __getSoundEnabled_converter = KrollConverter.getInstance();
						boolean __retVal = ((UrbanAirshipModule) __invocation.getProxy()).getSoundEnabled();
						return __getSoundEnabled_converter.convertNative(__invocation, __retVal);
					}
				};
				bindings.put(__methodName, __method);
				result = __method;
			}


			else if (name.equals(METHOD_getIsFlying)) {
				final String __methodName = "getIsFlying";
				KrollMethod __method = new KrollMethod(__methodName) {
					@Override
		            public Object invoke(KrollInvocation __invocation, Object[] __args)
		                throws Exception
		            {
						// Explicit method form of the read-only isFlying property; there is no
						// matching setter method.
						KrollConverter __getIsFlying_converter = KrollConverter.getInstance();
						boolean __retVal = ((UrbanAirshipModule) __invocation.getProxy()).getIsFlying();
						return __getIsFlying_converter.convertNative(__invocation, __retVal);
					}
				};
				bindings.put(__methodName, __method);
				result = __method;
			}


			else {
				// Names not handled above, including ones never registered, are resolved by the
				// superclass, and nothing is cached in this class for them.
				result = super.getBinding(name);
			}
		}
		// Holds the cached object, the newly built one, or whatever the superclass returned.
		return result;
	}

	@Override
	public String getAPIName() {
		// Full API name, identical to the short name in this binding.
		return FULL_API_NAME;
	}

	@Override
	public String getShortAPIName() {
		// Same string as getAPIName.
		return SHORT_API_NAME;
	}

	@Override
	public String getId() {
		// Identifier of the module, distinct from its API name.
		return ID;
	}

	@Override
	public KrollModule newInstance(TiContext tiContext)
	{
		// Creates a fresh module for each TiContext passed in; the binding itself holds no module
		// instance.
		return new UrbanAirshipModule(tiContext);
	}

	@Override
	public Class<? extends KrollProxy> getProxyClass() {
		// Must stay the class the property and method bodies cast the proxy to, or those casts
		// fail at call time.
		return ti.modules.titanium.urbanairship.UrbanAirshipModule.class;
	}

	@Override
	public boolean isModule() {
		// Marks this binding as describing a module rather than a plain proxy.
		return true;
	}
}
