// Stand-in for the runtime's Utils module: base64 of a string, or of a file's contents.
package ti.modules.titanium.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.ScriptRuntime;

import ti.modules.titanium.filesystem.FileProxy;

public class UtilsModule extends KrollModule {
	public UtilsModule(TiContext tiContext) {
		super(tiContext);
	}

	public String base64encode(Object data) throws java.io.IOException {
		byte[] bytes = data instanceof FileProxy ? ((FileProxy) data).bytes()
				: ScriptRuntime.toString(data).getBytes(StandardCharsets.UTF_8);
		return Base64.getEncoder().encodeToString(bytes);
	}
}
