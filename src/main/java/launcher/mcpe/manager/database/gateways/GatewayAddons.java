/*
 * Points GatewayMapsBase's shared schema and row logic at the addons table. DatabaseHelper's
 * reflection calls its public SQLiteDatabase constructor.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewayAddons extends GatewayMapsBase {

    public static final String TABLE_NAME = "addons";

    public GatewayAddons(SQLiteDatabase database) {
        super(database);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewayAddons.class.getSimpleName();
    }
}
