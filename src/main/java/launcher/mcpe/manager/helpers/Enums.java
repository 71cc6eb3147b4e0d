/*
 * Maps each downloadable content category to three things: its server URL part, the MapModel type
 * its entries parse as, and the database gateway class that stores them. getFullUrl builds a
 * category's JSON address, and getByResId turns a stored resource id back into a category.
 */
package launcher.mcpe.manager.helpers;

import android.content.Context;
import android.support.annotation.StringRes;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.database.gateways.GatewayAddons;
import launcher.mcpe.manager.database.gateways.GatewayAddonsUi;
import launcher.mcpe.manager.database.gateways.GatewayAllMaps;
import launcher.mcpe.manager.database.gateways.GatewayExclusiveMaps;
import launcher.mcpe.manager.database.gateways.GatewayRussianMaps;
import launcher.mcpe.manager.database.gateways.GatewayShaders;
import launcher.mcpe.manager.database.gateways.GatewaySkinPacks;
import launcher.mcpe.manager.database.gateways.GatewaySkins;
import launcher.mcpe.manager.database.gateways.GatewayTextures;
import launcher.mcpe.manager.database.gateways.GatewayTop10Maps;
import launcher.mcpe.manager.datamodel.MapModel;

public class Enums {

    /**
     * Several categories share a MapType: UI addons, textures, shaders and skin packs all parse as
     * TEXTURE, so mapType alone can't tell them apart.
     */
    public enum DownloadFileType {
        MAPS(R.string.url_part_maps, MapModel.MapType.MAP, GatewayAllMaps.class),
        MAPS_TOP10(R.string.url_part_maps_top_10, MapModel.MapType.MAP, GatewayTop10Maps.class),
        ADDONS(R.string.url_part_addons, MapModel.MapType.ADDON, GatewayAddons.class),
        ADDONS_UI(R.string.url_part_ui_addons, MapModel.MapType.TEXTURE, GatewayAddonsUi.class),
        TEXTURES(R.string.url_part_textures, MapModel.MapType.TEXTURE, GatewayTextures.class),
        SHADERS(R.string.url_part_shaders, MapModel.MapType.TEXTURE, GatewayShaders.class),
        SKINS(R.string.url_part_skins, MapModel.MapType.SKIN, GatewaySkins.class),
        SKINPACKS(R.string.url_part_skin_packs, MapModel.MapType.TEXTURE, GatewaySkinPacks.class),
        RUSSIAN(R.string.url_part_russian, MapModel.MapType.MAP, GatewayRussianMaps.class),
        EXCLUSIVE(R.string.url_part_exclusive_ru, MapModel.MapType.MAP, GatewayExclusiveMaps.class);

        private MapModel.MapType mapType;
        /**
         * Kept as a raw Class, and nothing here creates an instance from it.
         */
        private Class gatewayClass;
        private int urlPartResId;

        private DownloadFileType(@StringRes int urlPartResId, MapModel.MapType mapType, Class gatewayClass) {
            this.urlPartResId = urlPartResId;
            this.mapType = mapType;
            this.gatewayClass = gatewayClass;
        }

        public MapModel.MapType getMapType() {
            return mapType;
        }

        /**
         * The result is the url_server string, then the category part, then ".json". No separator
         * is added between the two strings, so any slash must already be in the resources.
         */
        public String getFullUrl(Context context) {
            return context.getString(R.string.url_server) + context.getString(urlPartResId) + ".json";
        }

        public int getUrlPartResId() {
            return urlPartResId;
        }

        public Class getGatewayClass() {
            return gatewayClass;
        }

        /**
         * Compares ids in declaration order and returns MAPS for any id that matches none, so an
         * unknown id gives maps rather than an error. A newly added constant must also be added to
         * this chain, or its id falls through to MAPS.
         */
        public static DownloadFileType getByResId(int urlPartResId) {
            return urlPartResId == MAPS.urlPartResId ? MAPS :
                    urlPartResId == MAPS_TOP10.urlPartResId ? MAPS_TOP10 :
                            urlPartResId == ADDONS.urlPartResId ? ADDONS :
                                    urlPartResId == ADDONS_UI.urlPartResId ? ADDONS_UI :
                                            urlPartResId == TEXTURES.urlPartResId ? TEXTURES :
                                                    urlPartResId == SHADERS.urlPartResId ? SHADERS :
                                                            urlPartResId == SKINS.urlPartResId ? SKINS:
                                                                    urlPartResId == SKINPACKS.urlPartResId ? SKINPACKS:
                                                                        urlPartResId == RUSSIAN.urlPartResId ? RUSSIAN :
                                                                                urlPartResId == EXCLUSIVE.urlPartResId ? EXCLUSIVE : MAPS;
        }

    }

}
