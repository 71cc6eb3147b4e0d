/*
 * Points GatewayMapsBase's shared schema and row logic at the top_10_maps table. DatabaseHelper's
 * reflection calls its public SQLiteDatabase constructor.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewayTop10Maps extends GatewayMapsBase {

    public static final String TABLE_NAME = "top_10_maps";

    public GatewayTop10Maps(SQLiteDatabase database) {super(database);}

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewayTop10Maps.class.getSimpleName();
    }

}
