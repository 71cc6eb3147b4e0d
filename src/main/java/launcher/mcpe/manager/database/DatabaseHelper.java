/*
 * Keeps one SQLite database for the app and sends catalog records to one table per category, each
 * handled by a gateway class. onCreate builds the ten tables, and an upgrade from any version
 * below 3 drops and rebuilds them all. Callers take the shared instance, then save, load or unlock
 * records. Each of those calls picks a gateway class, builds it by reflection around an open
 * database, and hands the work to GatewayMapsBase. Keep the drop list and the create list on the
 * same ten gateways.
 */
package launcher.mcpe.manager.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import launcher.mcpe.manager.database.gateways.GatewayAddons;
import launcher.mcpe.manager.database.gateways.GatewayAddonsUi;
import launcher.mcpe.manager.database.gateways.GatewayAllMaps;
import launcher.mcpe.manager.database.gateways.GatewayExclusiveMaps;
import launcher.mcpe.manager.database.gateways.GatewayMapsBase;
import launcher.mcpe.manager.database.gateways.GatewayRussianMaps;
import launcher.mcpe.manager.database.gateways.GatewayShaders;
import launcher.mcpe.manager.database.gateways.GatewaySkinPacks;
import launcher.mcpe.manager.database.gateways.GatewaySkins;
import launcher.mcpe.manager.database.gateways.GatewayTextures;
import launcher.mcpe.manager.database.gateways.GatewayTop10Maps;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.Enums;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final long EMPTY_ID = -1;
    private static final String DATABASE_NAME = "mcpe_manager_database.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs. Going from 3 to 4
     * would reach upgradeFromVersion with oldVersion 3, which changes nothing there.
     */
    private final static int DATABASE_VERSION = 3;

    private static DatabaseHelper sharedInstance;

    private static final String logTag = DatabaseHelper.class.getSimpleName();

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates the helper on the first call and returns that same object afterwards, so only the
     * first caller's context is used.
     */
    public static DatabaseHelper shared(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new DatabaseHelper(context);
        }
        return sharedInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // An exception stops the remaining creates and is only printed, so a failure part way
        // leaves the later tables uncreated.
        try {
            new GatewayRussianMaps(sqLiteDatabase).createTable();
            new GatewayAllMaps(sqLiteDatabase).createTable();
            new GatewayTop10Maps(sqLiteDatabase).createTable();
            new GatewayAddons(sqLiteDatabase).createTable();
            new GatewayAddonsUi(sqLiteDatabase).createTable();
            new GatewaySkins(sqLiteDatabase).createTable();
            new GatewaySkinPacks(sqLiteDatabase).createTable();
            new GatewayTextures(sqLiteDatabase).createTable();
            new GatewayShaders(sqLiteDatabase).createTable();
            new GatewayExclusiveMaps(sqLiteDatabase).createTable();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // If the upgrade throws, one more drop-and-rebuild is tried. The first exception is
        // printed after that attempt.
        try {
            upgradeFromVersion(sqLiteDatabase, oldVersion, newVersion);
        } catch (Exception ex) {
            try {
                dropAndRecreateTables(sqLiteDatabase);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ex.printStackTrace();
        }
    }

    private void upgradeFromVersion(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // An upgrade that crosses version 3, for example 2 to 3, recreates all ten tables empty,
        // losing stored entries and their unlocked flags.
        if (oldVersion < 3 && newVersion >= 3) {
            dropAndRecreateTables(sqLiteDatabase);
        }
    }

    private void dropAndRecreateTables(SQLiteDatabase sqLiteDatabase) {
        dropAllTables(sqLiteDatabase);
        onCreate(sqLiteDatabase);
    }

    /**
     * IF EXISTS lets the drop succeed for tables that were never created.
     */
    private static String tableDropSql(String tableName) {
        return "DROP TABLE IF EXISTS " + tableName;
    }

    private void dropAllTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(tableDropSql(GatewayAllMaps.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewayTop10Maps.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewayAddons.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewayAddonsUi.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewayTextures.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewayShaders.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewaySkins.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewaySkinPacks.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewayExclusiveMaps.TABLE_NAME));
        sqLiteDatabase.execSQL(tableDropSql(GatewayRussianMaps.TABLE_NAME));
    }

    /**
     * The class needs a public constructor taking SQLiteDatabase, or the reflection exceptions
     * reach the caller. The result is the gateway's insert count, which is -1 for a rolled-back
     * batch, or 0 for a class outside GatewayMapsBase.
     */
    public int saveMaps(List<MapModel> maps, Class gateway) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        SQLiteDatabase database = getWritableDatabase();

        Constructor constructor = gateway.getConstructor(SQLiteDatabase.class);
        Object object = constructor.newInstance(database);

        if (object instanceof GatewayMapsBase) {
            GatewayMapsBase gatewayMapsBase = (GatewayMapsBase) object;
            return gatewayMapsBase.update(maps);
        } else {
            return 0;
        }
    }

    /**
     * Uses the same reflective build as saveMaps on a readable database, with the class taken from
     * the download type. That type also tags each MapModel built. Returns null for a class outside
     * GatewayMapsBase.
     */
    public List<MapModel> loadMaps(Enums.DownloadFileType downloadFileType) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {

        Class gateway = downloadFileType.getGatewayClass();
        SQLiteDatabase database = getReadableDatabase();
        Constructor constructor = gateway.getConstructor(SQLiteDatabase.class);
        Object object = constructor.newInstance(database);

        if (object instanceof GatewayMapsBase) {
            GatewayMapsBase gatewayMapsBase = (GatewayMapsBase) object;
            return gatewayMapsBase.getAllEntriesList(downloadFileType);
        } else {
            return null;
        }
    }

    /**
     * Picks the table from the map's own download type. Gives true only when a row changed, so a
     * map that was never stored gives false, because unlock returns -1.
     */
    public boolean unlockMap(MapModel map) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {

        Class gateway = map.getDownloadFileType().getGatewayClass();
        SQLiteDatabase database = getWritableDatabase();
        Constructor constructor = gateway.getConstructor(SQLiteDatabase.class);
        Object object = constructor.newInstance(database);

        if (object instanceof GatewayMapsBase) {
            GatewayMapsBase gatewayMapsBase = (GatewayMapsBase) object;
            return gatewayMapsBase.unlock(map) > 0;
        } else {
            return false;
        }
    }
}
