/*
 * Points GatewayMapsBase's shared schema and row logic at the skins table. DatabaseHelper's
 * reflection calls its public SQLiteDatabase constructor.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewaySkins extends GatewayMapsBase {

    public static final String TABLE_NAME = "skins";

    public GatewaySkins(SQLiteDatabase database) {
        super(database);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewaySkins.class.getSimpleName();
    }
}
