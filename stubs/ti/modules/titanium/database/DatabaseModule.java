// Stand-in for the runtime's Database module: SQLite databases in the application's database
// folder; install copies a bundled file there first.
package ti.modules.titanium.database;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseModule extends KrollModule {
	public DatabaseModule(TiContext tiContext) {
		super(tiContext);
	}

	/** Copies a bundled database (its path resolved like a window url) unless one of that name exists, then opens it. */
	public DBProxy install(TiContext context, String path, String name) throws IOException {
		File file = context.getTiApp().getDatabasePath(name);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = context.getTiApp().getAssets().open("Resources/" + context.resolve(path, false))) {
				Files.copy(in, file.toPath());
			}
		}
		return open(context, name);
	}

	public DBProxy open(TiContext context, String name) {
		File file = context.getTiApp().getDatabasePath(name);
		file.getParentFile().mkdirs();
		return new DBProxy(context, SQLiteDatabase.openOrCreateDatabase(file, null));
	}
}
