/*
 * Points GatewayMapsBase's shared schema and row logic at the russian_maps table. Reflection in
 * DatabaseHelper uses its public constructor taking SQLiteDatabase.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewayRussianMaps extends GatewayMapsBase {

    public static final String TABLE_NAME = "russian_maps";

    public GatewayRussianMaps(SQLiteDatabase database) {
        super(database);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewayRussianMaps.class.getSimpleName();
    }
}
