// Stand-in for the runtime's Gesture module: the device orientation, 1 portrait, 2 landscape.
package ti.modules.titanium.gesture;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.content.res.Configuration;

public class GestureModule extends KrollModule {
	public GestureModule(TiContext tiContext) {
		super(tiContext);
	}

	public int getOrientation() {
		int orientation = tiContext.getTiApp().getResources().getConfiguration().orientation;
		return orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
	}
}
