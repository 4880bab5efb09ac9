// Stand-in for the runtime's Platform module: the OS name, the display size and openURL, which
// starts an Android view intent.
package ti.modules.titanium.platform;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

public class PlatformModule extends KrollModule {
	public PlatformModule(TiContext tiContext) {
		super(tiContext);
		defineProperty("osname", "android", READONLY);
		defineProperty("displayCaps", new DisplayCapsProxy(tiContext), READONLY);
	}

	public void openURL(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tiContext.getTiApp().startActivity(intent);
	}

	/**
	 * Only platformWidth and platformHeight are given; Titanium's displayCaps also reports dpi and
	 * density.
	 */
	public static class DisplayCapsProxy extends KrollProxy {
		private static final long serialVersionUID = 1L;

		public DisplayCapsProxy(TiContext tiContext) {
			super(tiContext);
		}

		private DisplayMetrics metrics() {
			return tiContext.getTiApp().getResources().getDisplayMetrics();
		}

		public int getPlatformWidth() {
			return metrics().widthPixels;
		}

		public int getPlatformHeight() {
			return metrics().heightPixels;
		}
	}
}
