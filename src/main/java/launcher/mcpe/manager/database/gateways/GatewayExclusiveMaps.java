/*
 * Points GatewayMapsBase's shared schema and row logic at the exclusive_maps table. Reflection in
 * DatabaseHelper uses its public constructor taking SQLiteDatabase.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewayExclusiveMaps extends GatewayMapsBase {

    public static final String TABLE_NAME = "exclusive_maps";

    public GatewayExclusiveMaps(SQLiteDatabase database) {
        super(database);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewayExclusiveMaps.class.getSimpleName();
    }
}
