// Stand-in for the runtime's JSONModule: booted with the others; no script calls into it.
package ti.modules.titanium.json;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class JSONModule extends KrollModule {
	public JSONModule(TiContext tiContext) {
		super(tiContext);
	}
}
