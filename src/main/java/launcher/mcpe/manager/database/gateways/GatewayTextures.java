/*
 * Points GatewayMapsBase's shared schema and row logic at the textures table. DatabaseHelper's
 * reflection calls its public SQLiteDatabase constructor.
 */
package launcher.mcpe.manager.database.gateways;

import android.database.sqlite.SQLiteDatabase;

public class GatewayTextures extends GatewayMapsBase {

    public static final String TABLE_NAME = "textures";

    public GatewayTextures(SQLiteDatabase database) {
        super(database);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getTag() {
        return GatewayTextures.class.getSimpleName();
    }
}
