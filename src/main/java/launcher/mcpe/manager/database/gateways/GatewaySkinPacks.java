/*
 * Points GatewayMapsBase's shared schema and row logic at the skin_packs table. DatabaseHelper's
 * reflection calls its public SQLiteDatabase constructor.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewaySkinPacks extends GatewayMapsBase {

    public static final String TABLE_NAME = "skin_packs";

    public GatewaySkinPacks(SQLiteDatabase database) {
        super(database);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewaySkinPacks.class.getSimpleName();
    }
}
