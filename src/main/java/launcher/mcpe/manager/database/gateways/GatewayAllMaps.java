/*
 * Points GatewayMapsBase's shared schema and row logic at the all_maps table. DatabaseHelper's
 * reflection calls its public SQLiteDatabase constructor.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewayAllMaps extends GatewayMapsBase {

    public static final String TABLE_NAME = "all_maps";

    public GatewayAllMaps(SQLiteDatabase database) {super(database);}

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewayAllMaps.class.getSimpleName();
    }

}
