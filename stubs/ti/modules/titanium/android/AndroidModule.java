// Stand-in for the runtime's Android module: Ti.Android.currentActivity, whose finish() closes
// the window of the script context that calls it.
package ti.modules.titanium.android;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class AndroidModule extends KrollModule {
	public AndroidModule(TiContext tiContext) {
		super(tiContext);
	}

	public static class ActivityProxy extends KrollProxy {
		private static final long serialVersionUID = 1L;

		public ActivityProxy(TiContext tiContext) {
			super(tiContext);
		}

		public void finish() {
			if (tiContext.getWindow() != null) {
				tiContext.getWindow().close();
			}
		}
	}
}
