// Stand-in for the runtime's database and result set: execute(sql, values...) binds the values
// as parameters; a query gives a result set read with isValidRow, field and next.
package ti.modules.titanium.database;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.ScriptRuntime;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Titanium's database also reports lastInsertRowId and rowsAffected, which this stub lacks.
 */
public class DBProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;
	private final SQLiteDatabase database;

	public DBProxy(TiContext tiContext, SQLiteDatabase database) {
		super(tiContext);
		this.database = database;
	}

	public ResultSetProxy execute(String sql, Object... values) {
		List<String> args = new ArrayList<String>();
		for (Object value : values) {
			List<String> list = texts(value);
			if (list != null) {
				args.addAll(list);
			} else {
				args.add(value == null ? null : ScriptRuntime.toString(value));
			}
		}
		String verb = sql.trim().toLowerCase();
		if (verb.startsWith("select") || verb.startsWith("pragma")) {
			return new ResultSetProxy(tiContext, database.rawQuery(sql, args.toArray(new String[0])));
		}
		database.execSQL(sql, args.toArray());
		return null;
	}

	public void close() {
		database.close();
	}

	/**
	 * Rows are read only by column index; Titanium's result set also has fieldByName, rowCount and
	 * fieldCount.
	 */
	public static class ResultSetProxy extends KrollProxy {
		private static final long serialVersionUID = 1L;
		private final Cursor cursor;

		public ResultSetProxy(TiContext tiContext, Cursor cursor) {
			super(tiContext);
			this.cursor = cursor;
			cursor.moveToFirst();
		}

		public boolean isValidRow() {
			return !cursor.isClosed() && cursor.getCount() > 0 && !cursor.isAfterLast();
		}

		/** A column's value: numbers as numbers, text as text, NULL as null. */
		public Object field(int index) {
			switch (cursor.getType(index)) {
			case Cursor.FIELD_TYPE_INTEGER:
				return (double) cursor.getLong(index);
			case Cursor.FIELD_TYPE_FLOAT:
				return cursor.getDouble(index);
			case Cursor.FIELD_TYPE_NULL:
				return null;
			default:
				return cursor.getString(index);
			}
		}

		public boolean next() {
			return cursor.moveToNext();
		}

		public void close() {
			cursor.close();
		}
	}
}
