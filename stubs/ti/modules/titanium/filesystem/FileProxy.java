// Stand-in for the runtime's files: a path on the device, or under "app://" a bundled file.
package ti.modules.titanium.filesystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Scriptable;

public class FileProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;
	static final String RESOURCES = "app://";
	private final String path;

	public FileProxy(TiContext tiContext, String path) {
		super(tiContext);
		this.path = path;
	}

	private boolean bundled() {
		return path.startsWith(RESOURCES);
	}

	private String asset() {
		return "Resources/" + path.substring(RESOURCES.length());
	}

	/** The file's bytes; an IOException when it cannot be read. */
	public byte[] bytes() throws IOException {
		try (InputStream in = bundled() ? tiContext.getTiApp().getAssets().open(asset()) : new FileInputStream(path)) {
			return in.readAllBytes();
		}
	}

	/** The contents as text. */
	public String read() throws IOException {
		return new String(bytes(), StandardCharsets.UTF_8);
	}

	public boolean exists() {
		if (!bundled()) {
			return new File(path).exists();
		}
		try {
			bytes();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public FileProxy getParent() {
		String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		return new FileProxy(tiContext, trimmed.substring(0, trimmed.lastIndexOf('/') + 1));
	}

	/** The names in this folder, or null when it is not one. */
	public Scriptable getDirectoryListing() {
		String[] names = new File(path).list();
		if (names == null) {
			return null;
		}
		Arrays.sort(names);
		return newArray(new ArrayList<String>(Arrays.asList(names)));
	}

	/** The size in bytes, 0 for a missing file. */
	public double getSize() {
		if (!bundled()) {
			return new File(path).length();
		}
		try {
			return bytes().length;
		} catch (IOException e) {
			return 0;
		}
	}

	public String getName() {
		String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		return trimmed.substring(trimmed.lastIndexOf('/') + 1);
	}

	public String getNativePath() {
		return bundled() ? "file:///android_asset/" + asset() : "file://" + path;
	}
}
