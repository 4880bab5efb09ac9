// Stand-in for the runtime's App module: application events (Ti.App.addEventListener and
// fireEvent, from KrollProxy) and Ti.App.Properties.
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProperties;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class AppModule extends KrollModule {
	public AppModule(TiContext tiContext) {
		super(tiContext);
		defineProperty("Properties", new PropertiesProxy(tiContext), READONLY);
	}

	/**
	 * Ti.App.Properties: values kept in SharedPreferences. A missing key reads as null; lists
	 * and objects are kept as JSON.
	 */
	public static class PropertiesProxy extends KrollProxy {
		private static final long serialVersionUID = 1L;
		private final TiProperties properties;

		public PropertiesProxy(TiContext tiContext) {
			super(tiContext);
			properties = new TiProperties(tiContext.getTiApp(), "titanium");
		}

		public String getString(String key) {
			return properties.getString(key, null);
		}

		public void setString(String key, String value) {
			properties.setString(key, value);
		}

		public Object getInt(String key) {
			return properties.hasProperty(key) ? (Object) properties.getInt(key, 0) : null;
		}

		public void setInt(String key, int value) {
			properties.setInt(key, value);
		}

		public Object getBool(String key) {
			return properties.hasProperty(key) ? (Object) properties.getBool(key, false) : null;
		}

		public void setBool(String key, boolean value) {
			properties.setBool(key, value);
		}

		public Object getList(String key) {
			String json = properties.getString(key, null);
			return json == null ? null : json("parse", json);
		}

		public void setList(String key, Object value) {
			properties.setString(key, ScriptRuntime.toString(json("stringify", value)));
		}

		private Object json(String method, Object value) {
			Scriptable json = (Scriptable) ScriptableObject.getProperty(getParentScope(), "JSON");
			return ScriptableObject.callMethod(Context.getCurrentContext(), json, method, new Object[] { value });
		}
	}
}
