// Stand-in for the runtime's API module: Ti.API logging to Android's log.
package ti.modules.titanium.api;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.util.Log;

public class APIModule extends KrollModule {
	private static final String TAG = "TiAPI";

	public APIModule(TiContext tiContext) {
		super(tiContext);
	}

	/**
	 * Only info is offered in this stub, while Titanium's Ti.API also has debug, warn and error.
	 */
	public void info(String message) {
		Log.i(TAG, message);
	}
}
