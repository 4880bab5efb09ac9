// Stand-in for the runtime's MediaModule: booted with the others; no script calls into it.
package ti.modules.titanium.media;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class MediaModule extends KrollModule {
	public MediaModule(TiContext tiContext) {
		super(tiContext);
	}
}
