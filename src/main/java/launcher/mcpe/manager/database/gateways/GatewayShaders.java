/*
 * Points GatewayMapsBase's shared schema and row logic at the shaders table. DatabaseHelper's
 * reflection calls its public SQLiteDatabase constructor.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewayShaders extends GatewayMapsBase {

    public static final String TABLE_NAME = "shaders";

    public GatewayShaders(SQLiteDatabase database) {
        super(database);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewayShaders.class.getSimpleName();
    }
}
