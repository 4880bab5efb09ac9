// Stand-in for the runtime's TiRootActivity: the launcher activity; it runs the start script,
// app.js, in the root context.
package org.appcelerator.titanium;

import org.appcelerator.titanium.util.Log;
import org.mozilla.javascript.RhinoException;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity {
	private static final String TAG = "TiRootActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		try {
			TiScriptRunner.run(app.getRootContext(), "app.js");
		} catch (RhinoException e) {
			Log.e(TAG, "Start script failed: " + e.details() + "\n" + e.getScriptStackTrace());
		}
	}
}
