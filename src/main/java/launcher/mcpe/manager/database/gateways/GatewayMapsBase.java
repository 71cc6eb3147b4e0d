/*
 * Gives every category table the same schema and row handling. That means ten NOT NULL columns
 * plus the base key, an index on name, and conversion between cursor rows, SqlMap entities and
 * MapModel objects. Subclasses supply only the table name and log tag. Writes go through
 * update(list), which inserts names not yet stored inside one transaction, and through unlock,
 * which rewrites a row found by name. Reads go through getAllEntriesList and getEntryByName, and
 * name serves as the key for finding existing rows.
 */
package launcher.mcpe.manager.database.gateways;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.database.entities.SqlMap;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.helpers.StringHelper;

import unnamed.DatabaseTable;

public abstract class GatewayMapsBase extends DatabaseTable {

    protected static final String COLUMN_NAME = "name";
    private static final String COLUMN_CATEGORY = "category";
    private static final String COLUMN_IMAGE_URL = "image_url";
    private static final String COLUMN_MAP_URL = "map_url";
    private static final String COLUMN_BACKUP_URL = "backup_url";
    private static final String COLUMN_DATA = "data";
    private static final String COLUMN_DESCRIPTION = "description";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_PREMIUM = "premium";
    private static final String COLUMN_LOCKED = "locked";

    GatewayMapsBase(SQLiteDatabase database) {
        super(database);
    }

    protected abstract String getTableName();

    protected abstract String getTag();

    @Override
    public void onAfterCreateTable() {
        super.onAfterCreateTable();
        // Indexes the name column, which getEntryByName queries before every insert and unlock.
        database.execSQL(createIndexSql("index_name_" + getTableName(), getTableName(), COLUMN_NAME));
    }

    @Override
    protected String getCreateSql() {
        // ON CONFLICT FAIL on each column means a null in any field aborts the insert with a
        // constraint error, which insertOrThrow raises.
        return createTableStart(getTableName()) +
                primaryKeyColumn() +
                COLUMN_NAME + " TEXT NOT NULL ON CONFLICT FAIL, " +
                COLUMN_CATEGORY + " TEXT NOT NULL ON CONFLICT FAIL, " +
                COLUMN_IMAGE_URL + " TEXT NOT NULL ON CONFLICT FAIL, " +
                COLUMN_MAP_URL + " TEXT NOT NULL ON CONFLICT FAIL, " +
                COLUMN_BACKUP_URL + " TEXT NOT NULL ON CONFLICT FAIL, " +
                COLUMN_DATA + " TEXT NOT NULL ON CONFLICT FAIL, " +
                COLUMN_TYPE + " TEXT NOT NULL ON CONFLICT FAIL, " +
                COLUMN_DESCRIPTION + " TEXT NOT NULL ON CONFLICT FAIL, " +
                COLUMN_PREMIUM + " INTEGER NOT NULL ON CONFLICT FAIL, " +
                COLUMN_LOCKED + " INTEGER NOT NULL ON CONFLICT FAIL" +
                tableEnd();
    }

    private ContentValues toContentValues(SqlMap map) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_NAME, map.getName());
        contentValues.put(COLUMN_CATEGORY, map.getCategory());
        contentValues.put(COLUMN_IMAGE_URL, map.getImageUrl());
        contentValues.put(COLUMN_MAP_URL, map.getMapUrl());
        contentValues.put(COLUMN_BACKUP_URL, map.getBackupMapUrl());
        contentValues.put(COLUMN_DATA, map.getData());
        // A null type throws here, before any SQL runs. Inside update(list) that ends the batch
        // with -1.
        contentValues.put(COLUMN_TYPE, map.getType().getTypeString());
        contentValues.put(COLUMN_DESCRIPTION, map.getDescription());
        // Booleans are stored as 1 or 0 and read back as getInt > 0.
        contentValues.put(COLUMN_PREMIUM, map.isPremium());
        contentValues.put(COLUMN_LOCKED, map.isLocked());
        return contentValues;
    }

    private SqlMap cursorToEntry(Cursor cursor) {

        SqlMap map = new SqlMap();

        try {

            // A missing column gives index -1, and any exception while reading lands in the catch.
            // There the row becomes null, which readEntries skips.
            int idIndex = cursor.getColumnIndex("_id"),
                    nameIndex = cursor.getColumnIndex(COLUMN_NAME),
                    categoryIndex = cursor.getColumnIndex(COLUMN_CATEGORY),
                    imageUrlIndex = cursor.getColumnIndex(COLUMN_IMAGE_URL),
                    mapUrlIndex = cursor.getColumnIndex(COLUMN_MAP_URL),
                    backupUrlIndex = cursor.getColumnIndex(COLUMN_BACKUP_URL),
                    dataIndex = cursor.getColumnIndex(COLUMN_DATA),
                    typeIndex = cursor.getColumnIndex(COLUMN_TYPE),
                    descriptionIndex = cursor.getColumnIndex(COLUMN_DESCRIPTION),
                    premiumIndex = cursor.getColumnIndex(COLUMN_PREMIUM),
                    lockedIndex = cursor.getColumnIndex(COLUMN_LOCKED);

            long id = cursor.getLong(idIndex);
            String name = cursor.getString(nameIndex),
                    category = cursor.getString(categoryIndex),
                    imageUrl = cursor.getString(imageUrlIndex),
                    mapUrl = cursor.getString(mapUrlIndex),
                    backupUrl = cursor.getString(backupUrlIndex),
                    data = cursor.getString(dataIndex),
                    type = cursor.getString(typeIndex),
                    description = cursor.getString(descriptionIndex);
            boolean premium = cursor.getInt(premiumIndex) > 0,
                    locked = cursor.getInt(lockedIndex) > 0;
            MapModel.MapType mapType = MapModel.MapType.getMapType(type);

            map.setId(id);
            map.setName(name);
            map.setCategory(category);
            map.setImageUrl(imageUrl);
            map.setMapUrl(mapUrl);
            map.setBackupMapUrl(backupUrl);
            map.setData(data);
            map.setDescription(description);
            map.setPremium(premium);
            map.setLocked(locked);
            map.setType(mapType);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.w(getTag(), "getEntryFromCursor ", ex);
            map = null;
        }

        return map;
    }

    public SqlMap getEntryByName(String name) {
        return readFirstEntry(queryByName(name));
    }

    /**
     * String.valueOf turns a null name into the text "null", so no null argument is bound.
     */
    private Cursor queryByName(String name) {
        String whereClause = whereEquals(COLUMN_NAME);
        String[] whereArgs = new String[]{String.valueOf(name)};
        return database.query(getTableName(), null, whereClause, whereArgs, null, null, null);
    }

    /**
     * Builds a MapModel from every readable row, in queryAllOrdered's _id order. An empty table
     * gives an empty list.
     */
    public List<MapModel> getAllEntriesList(Enums.DownloadFileType downloadFileType) {
        List<MapModel> items = new ArrayList<>();
        for (SqlMap map : getAllSqlEntriesList()) {
            MapModel mapModel = new MapModel(map, downloadFileType);
            items.add(mapModel);
        }
        return items;
    }

    public List<SqlMap> getAllSqlEntriesList() {
        return readEntries(queryAllOrdered());
    }

    private Cursor queryAllOrdered() {
        return database.query(getTableName(), null, null, null, null, null, orderBy("_id", true));
    }

    /**
     * Returns null for a null cursor and for no matching row, and closes any non-null cursor.
     */
    private SqlMap readFirstEntry(Cursor cursor) {
        if (cursor != null) {
            SqlMap map = null;
            if (cursor.moveToFirst()) {
                map = cursorToEntry(cursor);
            }
            cursor.close();
            return map;
        }
        return null;
    }

    protected long insertEntry(SqlMap map) {
        ContentValues contentValues = toContentValues(map);
        return database.insertOrThrow(getTableName(), null, contentValues);
    }

    /**
     * Returns 0 when the name is already stored, otherwise the id from insertOrThrow.
     * insertIfValid counts only ids above 0.
     */
    public long insert(SqlMap map) {
        SqlMap entryByName = getEntryByName(map.getName());
        return entryByName == null ? insertEntry(map) : 0;
    }

    private List<SqlMap> readEntries(Cursor cursor) {
        List<SqlMap> mapList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SqlMap map = cursorToEntry(cursor);
                if (map != null) {
                    mapList.add(map);
                }
            }
            cursor.close();
        }
        return mapList;
    }

    /**
     * Walks the list from last to first, so for [A, B, C] C is inserted first. If two items share
     * a name, only the later one in the list is kept. Any exception skips
     * setTransactionSuccessful, so endTransaction rolls back the whole batch and the result is -1.
     */
    public int update(List<MapModel> list) {
        int count = 0;

        database.beginTransaction();
        try {
            for (int i = list.size() - 1; i >= 0; i--) {
                MapModel mapModel = list.get(i);
                if (insertIfValid(mapModel)) {
                    count++;
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            count = -1;
        } finally {
            database.endTransaction();
        }

        return count;
    }

    /**
     * The && short-circuits, so a model whose name fails StringHelper.hasChars never reaches the
     * database.
     */
    private boolean insertIfValid(MapModel model) {
        return StringHelper.hasChars(model.getName()) &&
                insertModel(model) > 0;
    }

    private long insertModel(MapModel model) {
        SqlMap map = new SqlMap(model);
        return insert(map);
    }

    /**
     * Gives -1 when no row has the name, otherwise the rows changed. The entry is re-read first so
     * the other columns are written back unchanged.
     */
    public long unlock(MapModel map) {
        SqlMap entryByName = getEntryByName(map.getName());
        if (entryByName != null) {
            entryByName.setLocked(false);
            return update(entryByName, entryByName.getId());
        }
        return -1;
    }

    /**
     * Rewrites every column of the row with this id from the entity's fields and returns how many
     * rows changed.
     */
    private long update(SqlMap map, long id) {
        String whereClause = idEquals();
        String[] whereArgs = new String[]{String.valueOf(id)};
        ContentValues contentValues = toContentValues(map);
        return database.update(getTableName(), contentValues, whereClause, whereArgs);
    }

}
