/*
 * Base for SQLite table classes: subclasses supply the full CREATE statement, often assembled from
 * the static SQL fragment helpers, and createTable executes it on the shared database before
 * calling the overridable hook.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseTable {
	public static final long EMPTY_ID = -1L;

	protected final SQLiteDatabase database;

	protected DatabaseTable (SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Builds a placeholder clause for selection arguments, e.g. whereEquals("name") gives "name =
	 * ? ".
	 */
	protected static String whereEquals (String key) {
		return key + " = ? ";
	}

	protected static String createTableStart (String tableName) {
		return "CREATE TABLE " + tableName + "(";
	}

	// Full CREATE TABLE statement executed by createTable().
	protected abstract String getCreateSql ();

	protected static String primaryKeyColumn () {
		return "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
	}

	protected static String tableEnd () {
		return ");";
	}

	protected static String createIndexSql (String indexName, String tableName, String columns) {
		return String.format("CREATE INDEX %s ON %s(%s) ", indexName, tableName, columns);
	}

	/**
	 * The hook runs only after the CREATE succeeds, so subclasses can add indexes to an existing
	 * table there.
	 */
	public void createTable () {
		database.execSQL(getCreateSql());

		onAfterCreateTable();
	}

	public void onAfterCreateTable () {}

	public static void addColumn (SQLiteDatabase database, String table, String column, String type, String value) {
		// The type is appended directly after the column name and the value verbatim, so the
		// caller supplies the leading space and any quotes: ("maps", "rating", " INTEGER", "0")
		// gives "ALTER TABLE maps ADD COLUMN rating INTEGER DEFAULT 0;".
		database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + type + " DEFAULT " + value + ";");
	}

	protected static String idEquals () {
		return "_id = ? ";
	}

	protected static String orderBy (String columnName, boolean isDescending) {
		// orderBy("date", true) gives "date DESC"; false leaves the column bare, which SQLite
		// sorts ascending.
		return isDescending ? columnName + " DESC" : columnName;
	}

	protected String emptyOrValue (String value) {
		return value == null ? "" : value;
	}
}
