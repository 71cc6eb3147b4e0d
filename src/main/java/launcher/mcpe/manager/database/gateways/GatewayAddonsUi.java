/*
 * Points GatewayMapsBase's shared schema and row logic at the addons_ui table. DatabaseHelper's
 * reflection calls its public SQLiteDatabase constructor.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewayAddonsUi extends GatewayMapsBase {

    public static final String TABLE_NAME = "addons_ui";

    public GatewayAddonsUi(SQLiteDatabase database) {
        super(database);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewayAddonsUi.class.getSimpleName();
    }
}
