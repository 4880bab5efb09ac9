// Stand-in for the runtime's TiProperties: named values kept in the application's
// SharedPreferences, each stored as text.
package org.appcelerator.titanium;

import android.content.Context;
import android.content.SharedPreferences;

public class TiProperties {
	private final SharedPreferences preferences;

	public TiProperties(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String def) {
		return preferences.getString(key, def);
	}

	/** A null value removes the key, so that it reads as missing again. */
	public void setString(String key, String value) {
		if (value == null) {
			preferences.edit().remove(key).apply();
		} else {
			preferences.edit().putString(key, value).apply();
		}
	}

	public int getInt(String key, int def) {
		String value = getString(key, null);
		return value == null ? def : (int) Double.parseDouble(value);
	}

	/**
	 * The runtime's TiProperties keeps ints and booleans as typed preference entries; this stub
	 * writes them as text.
	 */
	public void setInt(String key, int value) {
		setString(key, String.valueOf(value));
	}

	public boolean getBool(String key, boolean def) {
		String value = getString(key, null);
		return value == null ? def : Boolean.parseBoolean(value);
	}

	public void setBool(String key, boolean value) {
		setString(key, String.valueOf(value));
	}

	public boolean hasProperty(String key) {
		return preferences.contains(key);
	}
}
