// Stand-in for the runtime's AnalyticsModule: booted with the others; no script calls into it.
package ti.modules.titanium.analytics;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AnalyticsModule extends KrollModule {
	public AnalyticsModule(TiContext tiContext) {
		super(tiContext);
	}
}
