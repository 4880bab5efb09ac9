// Stand-in for the runtime's LocaleModule: booted with the others; no script calls into it.
package ti.modules.titanium.locale;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class LocaleModule extends KrollModule {
	public LocaleModule(TiContext tiContext) {
		super(tiContext);
	}
}
