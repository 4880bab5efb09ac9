// Stand-in for the runtime's KrollProxy: a native object that scripts see as a JavaScript object.
// A script's read of a name goes to the object's own properties, then to the binding generated
// for its class (<Class>BindingGen) when there is one, then to the public methods of its class
// (x.open(...)) and their zero-argument getters (x.size reads getSize()). Scripts may store any
// property on it; what they store reads back as the same value.
package org.appcelerator.kroll;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.util.Log;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class KrollProxy extends ScriptableObject {
	private static final long serialVersionUID = 1L;
	private static final String TAG = "KrollProxy";

	public static final Object UNDEFINED = Undefined.instance;

	/** Of the base classes' own public methods, only these are seen by scripts. */
	private static final Set<String> BASE_METHODS = new HashSet<String>(
			Arrays.asList("addEventListener", "removeEventListener", "fireEvent"));
	/** Names of the host object's own methods (get, put, ...) never reach scripts. */
	private static final Set<String> HOST_METHODS = new HashSet<String>();
	static {
		for (Method m : ScriptableObject.class.getMethods()) {
			HOST_METHODS.add(m.getName());
		}
	}
	private static final Map<Class<?>, Map<String, Method>> methodTables = new HashMap<Class<?>, Map<String, Method>>();
	private static final Map<Class<?>, KrollModuleBindingGen> bindingTables = new HashMap<Class<?>, KrollModuleBindingGen>();

	protected final TiContext tiContext;
	private final Map<String, List<Function>> listeners = new HashMap<String, List<Function>>();
	private final Map<String, Object> functions = new HashMap<String, Object>();

	public KrollProxy(TiContext tiContext) {
		this.tiContext = tiContext;
		Scriptable scope = TiApplication.getInstance().getSharedScope();
		setParentScope(scope);
		setPrototype(ScriptableObject.getObjectPrototype(scope));
	}

	public TiContext getTiContext() {
		return tiContext;
	}

	@Override
	public String getClassName() {
		return getClass().getSimpleName();
	}

	@Override
	public Object get(String name, Scriptable start) {
		Object value = super.get(name, start);
		if (value != NOT_FOUND) {
			return value;
		}
		KrollModuleBindingGen binding = getBinding(getClass());
		Object bound = binding == null ? null : binding.getBinding(name);
		if (bound instanceof KrollDynamicProperty) {
			return ((KrollDynamicProperty) bound).dynamicGet(new KrollInvocation(this));
		}
		if (bound instanceof KrollMethod) {
			return function(name, bound);
		}
		if (bound != null) {
			return bound;
		}
		Map<String, Method> methods = methods(getClass());
		Method method = methods.get(name);
		if (method != null) {
			return function(name, method);
		}
		if (name.isEmpty()) {
			return NOT_FOUND;
		}
		// Reading a name as a call to its zero-argument getter exists only in this stub; in the
		// runtime a property reaches native code only through an annotated getter served by the
		// binding. For example, x.size calls getSize(), while a getter that takes arguments, or an
		// empty name, reads as not found.
		Method getter = methods.get("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
		if (getter != null && getter.getParameterTypes().length == 0) {
			return invokeJava(getter, tiContext, ScriptRuntime.emptyArgs);
		}
		return NOT_FOUND;
	}

	@Override
	public void put(String name, Scriptable start, Object value) {
		KrollModuleBindingGen binding = getBinding(getClass());
		Object bound = binding == null ? null : binding.getBinding(name);
		if (bound instanceof KrollDynamicProperty) {
			((KrollDynamicProperty) bound).dynamicSet(new KrollInvocation(this), value);
		} else {
			// Without a dynamic property the value is simply kept on this object and nothing is
			// told of the change, whereas the runtime's proxy also reports property changes to its
			// model listener.
			super.put(name, start, value);
		}
	}

	/** Copies the properties of a script object (a creation dictionary) onto this proxy. */
	protected void setProperties(Object dict) {
		if (dict instanceof Scriptable) {
			Scriptable object = (Scriptable) dict;
			for (Object id : object.getIds()) {
				put(String.valueOf(id), this, object.get(String.valueOf(id), object));
			}
		}
	}

	/** A property as scripts see it, or null when it is missing or undefined. */
	public Object property(String name) {
		Object value = ScriptableObject.getProperty(this, name);
		return value == NOT_FOUND || value instanceof Undefined ? null : value;
	}

	/** A property as text, or null when it is missing, undefined or null. */
	public String text(String name) {
		Object value = property(name);
		return value == null ? null : ScriptRuntime.toString(value);
	}

	public void addEventListener(String name, Function listener) {
		List<Function> list = listeners.get(name);
		if (list == null) {
			listeners.put(name, list = new ArrayList<Function>());
		}
		list.add(listener);
	}

	public void removeEventListener(String name, Function listener) {
		List<Function> list = listeners.get(name);
		if (list != null) {
			list.remove(listener);
		}
	}

	/** Script form: the listeners get a copy of data's properties with type and source added. */
	public void fireEvent(String name, Object data) {
		fire(name, newEvent(data));
	}

	/** A new event object holding the properties of data (a script object or a map). */
	public Scriptable newEvent(Object data) {
		Context cx = Context.enter();
		try {
			Scriptable event = cx.newObject(getParentScope());
			if (data instanceof Scriptable) {
				Scriptable object = (Scriptable) data;
				for (Object id : object.getIds()) {
					event.put(String.valueOf(id), event, object.get(String.valueOf(id), object));
				}
			} else if (data instanceof Map) {
				for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
					event.put(String.valueOf(e.getKey()), event, e.getValue());
				}
			}
			return event;
		} finally {
			Context.exit();
		}
	}

	/** Calls each listener of type in turn, this proxy being the source unless event names one. */
	public void fire(String type, Scriptable event) {
		List<Function> list = listeners.get(type);
		if (!event.has("type", event)) {
			event.put("type", event, type);
		}
		if (!event.has("source", event)) {
			event.put("source", event, this);
		}
		if (list != null) {
			for (Function listener : new ArrayList<Function>(list)) {
				call(listener, this, event);
			}
		}
	}

	/** Runs a script function from native code; a script error is logged, as the runtime does. */
	public static Object call(Function function, Scriptable thisObj, Object... args) {
		Context cx = Context.enter();
		try {
			return function.call(cx, ScriptableObject.getTopLevelScope(function), thisObj, args);
		} catch (RhinoException e) {
			Log.e(TAG, "Script error: " + e.details() + "\n" + e.getScriptStackTrace());
			return null;
		} finally {
			Context.exit();
		}
	}

	/** A new script array in this proxy's scope. */
	protected Scriptable newArray(List<?> items) {
		Context cx = Context.enter();
		try {
			return cx.newArray(getParentScope(), items.toArray());
		} finally {
			Context.exit();
		}
	}

	/** The items of a script array as text, or null when the value is not one. */
	public static List<String> texts(Object value) {
		if (!(value instanceof NativeArray)) {
			return null;
		}
		NativeArray array = (NativeArray) value;
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < array.getLength(); i++) {
			items.add(ScriptRuntime.toString(ScriptableObject.getProperty(array, i)));
		}
		return items;
	}

	/** The binding generated for a proxy class, or null when it has none. */
	public static KrollModuleBindingGen getBinding(Class<?> type) {
		synchronized (bindingTables) {
			if (!bindingTables.containsKey(type)) {
				KrollModuleBindingGen binding = null;
				try {
					binding = (KrollModuleBindingGen) Class.forName(type.getName() + "BindingGen", true,
							type.getClassLoader()).getDeclaredConstructor().newInstance();
				} catch (ClassNotFoundException e) {
					// a proxy without a generated binding is served by its methods alone
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				bindingTables.put(type, binding);
			}
			return bindingTables.get(type);
		}
	}

	/**
	 * Unlike the runtime, where scripts reach only members annotated for them and served by the
	 * generated binding, this stub exposes every public instance method of a proxy's own classes.
	 * Names of the host object's methods are dropped, and of this package's classes only the three
	 * event methods pass.
	 */
	private static Map<String, Method> methods(Class<?> type) {
		synchronized (methodTables) {
			Map<String, Method> table = methodTables.get(type);
			if (table == null) {
				table = new HashMap<String, Method>();
				for (Method m : type.getMethods()) {
					Class<?> owner = m.getDeclaringClass();
					if (!KrollProxy.class.isAssignableFrom(owner) || java.lang.reflect.Modifier.isStatic(m.getModifiers())
							|| HOST_METHODS.contains(m.getName())
							|| (owner.getPackage() == KrollProxy.class.getPackage() && !BASE_METHODS.contains(m.getName()))) {
						continue;
					}
					table.put(m.getName(), m);
				}
				methodTables.put(type, table);
			}
			return table;
		}
	}

	private Object function(String name, Object member) {
		Object f = functions.get(name);
		if (f == null) {
			functions.put(name, f = new Bridged(this, name, member));
		}
		return f;
	}

	/** Calls a Java method with script arguments converted to its parameter types. */
	private Object invokeJava(Method method, TiContext context, Object[] args) {
		Class<?>[] types = method.getParameterTypes();
		Object[] values = new Object[types.length];
		int next = 0;
		for (int i = 0; i < types.length; i++) {
			if (types[i] == TiContext.class) {
				values[i] = context;
			} else if (method.isVarArgs() && i == types.length - 1) {
				Object[] rest = new Object[Math.max(0, args.length - next)];
				for (int j = 0; j < rest.length; j++) {
					rest[j] = args[next + j] instanceof Undefined ? null : args[next + j];
				}
				values[i] = rest;
			} else {
				values[i] = convert(next < args.length ? args[next] : null, types[i]);
				next++;
			}
		}
		try {
			Object result = method.invoke(this, values);
			return method.getReturnType() == void.class ? Undefined.instance : result;
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RhinoException) {
				throw (RhinoException) cause;
			}
			throw ScriptRuntime.constructError("Error", method.getName() + ": " + cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object convert(Object value, Class<?> type) {
		if (value instanceof Undefined) {
			value = null;
		}
		if (type == String.class) {
			return value == null ? null : ScriptRuntime.toString(value);
		}
		if (type == double.class) {
			return value == null ? 0.0 : ScriptRuntime.toNumber(value);
		}
		if (type == int.class) {
			return value == null ? 0 : ScriptRuntime.toInt32(value);
		}
		if (type == boolean.class) {
			return value != null && ScriptRuntime.toBoolean(value);
		}
		return type.isInstance(value) ? value : null;
	}

	/** A proxy member as a script function; the target stays the proxy whatever this is. */
	private static final class Bridged extends BaseFunction {
		private static final long serialVersionUID = 1L;
		private final KrollProxy target;
		private final String name;
		private final Object member;

		Bridged(KrollProxy target, String name, Object member) {
			this.target = target;
			this.name = name;
			this.member = member;
			ScriptRuntime.setFunctionProtoAndParent(this, target.getParentScope());
		}

		@Override
		public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
			TiContext context = TiContext.fromScope(scope);
			if (context == null) {
				context = target.tiContext;
			}
			if (member instanceof Method) {
				return target.invokeJava((Method) member, context, args);
			}
			try {
				return ((KrollMethod) member).invoke(new KrollInvocation(target), args);
			} catch (RhinoException e) {
				throw e;
			} catch (Exception e) {
				throw ScriptRuntime.constructError("Error", name + ": " + e);
			}
		}

		@Override
		public String getFunctionName() {
			return name;
		}
	}
}
