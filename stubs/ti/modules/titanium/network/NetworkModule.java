// Stand-in for the runtime's Network module: HTTP clients.
package ti.modules.titanium.network;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class NetworkModule extends KrollModule {
	public NetworkModule(TiContext tiContext) {
		super(tiContext);
	}

	public HTTPClientProxy createHTTPClient(TiContext context, Object dict) {
		return new HTTPClientProxy(context, dict);
	}
}
