// Stand-in for the runtime's Filesystem module: bundled files under resourcesDirectory (the
// assets' Resources/ folder) and Android's external storage.
package ti.modules.titanium.filesystem;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.os.Environment;

public class FilesystemModule extends KrollModule {
	public FilesystemModule(TiContext tiContext) {
		super(tiContext);
		defineProperty("resourcesDirectory", FileProxy.RESOURCES, READONLY);
	}

	public String getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	public boolean isExternalStoragePresent() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The file whose path is the parts joined with "/". */
	public FileProxy getFile(TiContext context, Object... parts) {
		StringBuilder path = new StringBuilder();
		for (Object part : parts) {
			String text = String.valueOf(part);
			if (path.length() > 0 && path.charAt(path.length() - 1) != '/' && !text.startsWith("/")) {
				path.append('/');
			}
			path.append(text);
		}
		return new FileProxy(context, path.toString());
	}
}
