/*
 * Turns server JSON into MapModel and BannerModel objects. Maps are read key by key. Banners are
 * read by Gson into GsonBanner, and info-type banners also take the nested map object.
 */
package launcher.mcpe.manager.helpers;

import com.google.gson.Gson;

import launcher.mcpe.manager.datamodel.BannerModel;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.gson.GsonBanner;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseHelper {

    public static final String FIELD_MAP = "map";

    /**
     * Returns null for null input or when any listed key is missing or has the wrong type, since
     * getString and getInt throw then, so no half-filled model is returned. Premium means p equals
     * 1, and a premium map starts locked.
     */
    public static MapModel parseMap(JSONObject json, MapModel.MapType type) {
        MapModel mapModel = null;
        if (json != null) {

            try {
                MapModel parsed = new MapModel();
                parsed.setName(json.getString("name"));
                parsed.setImg(json.getString("image"));
                parsed.setMapUrl(json.getString("url"));
                parsed.setType(type);
                parsed.setMapUrlBackup(json.getString("url_b"));
                parsed.setCategory(json.getString("category"));
                parsed.setMapData(json.getString("data"));
                parsed.setDescription(json.getString("description"));
                parsed.setPremium(json.getInt("p") == 1);
                parsed.setLocked(parsed.isPremium());
                mapModel = parsed;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return mapModel;
    }

    public static BannerModel parseBanner(JSONObject banner) {
        GsonBanner gsonBanner = new Gson().fromJson(banner.toString(), GsonBanner.class);
        BannerModel bannerModel = new BannerModel(gsonBanner);
        // If the map key is missing or addMap throws JSONException, the whole banner is dropped
        // and null is returned.
        if (bannerModel.getBannerType().isInfo()) {
            try {
                bannerModel.addMap(banner.getJSONObject(FIELD_MAP));
            } catch (JSONException e) {
                e.printStackTrace();
                bannerModel = null;
            }

        }
        return bannerModel;
    }

}
