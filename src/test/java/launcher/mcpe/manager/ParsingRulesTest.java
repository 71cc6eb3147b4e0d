/*
 * Checks JsonParseHelper on hand-written JSON. parseMap turns one item object into a MapModel
 * under a MapType that the caller passes in. parseBanner reads a banner whose type key decides
 * which other keys are read, giving info and news banners a MapModel of their own. ITEM is the one
 * full item, copied fresh for each case and edited with put or remove to probe one rule at a time.
 * The last block checks the two string lookups the parsers rely on.
 */
package launcher.mcpe.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import launcher.mcpe.manager.datamodel.BannerModel;
import launcher.mcpe.manager.datamodel.BannerModel.BannerType;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.datamodel.MapModel.MapType;
import launcher.mcpe.manager.helpers.JsonParseHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading items and banners from the server's JSON. */
@RunWith(RobolectricTestRunner.class)
public class ParsingRulesTest {

    /**
     * Holds every key parseMap requires; "p" set to 1 marks the item as premium.
     */
    private static final String ITEM = "{\"name\":\"Golden City\",\"image\":\"i.png\",\"url\":\"a.zip\",\"url_b\":\"b.zip\","
            + "\"category\":\"city\",\"data\":\"2017-06-01\",\"description\":\"Gold\",\"p\":1}";

    @Test
    public void anItemNeedsEveryKey() throws Exception {
        MapModel map = JsonParseHelper.parseMap(new JSONObject(ITEM), MapType.ADDON);
        assertEquals("Golden City", map.getName());
        assertEquals("i.png", map.getImg());
        assertEquals("a.zip", map.getMapUrl());
        assertEquals("b.zip", map.getMapUrlBackup());
        assertEquals("city", map.getCategory());
        assertEquals("2017-06-01", map.getMap_data());
        assertEquals("Gold", map.getDescription());
        assertEquals(MapType.ADDON, map.getType());
        // A "p" of 1 sets both premium and locked, and the 0 below clears both, so both flags
        // follow that one key.
        assertTrue(map.isPremium() && map.isLocked());

        // put replaces "p" in a fresh copy; the type comes from the second argument, since the
        // item JSON carries no type key.
        MapModel free = JsonParseHelper.parseMap(new JSONObject(ITEM).put("p", 0), MapType.MAP);
        assertFalse(free.isPremium() || free.isLocked());

        // Each pass removes one key from a fresh copy and expects null, so no key is optional; the
        // key doubles as the assertion message, so a failure names it.
        for (String key : new String[]{"name", "image", "url", "url_b", "category", "data", "description", "p"}) {
            JSONObject json = new JSONObject(ITEM);
            json.remove(key);
            assertNull(key, JsonParseHelper.parseMap(json, MapType.MAP));
        }
        // A null object also gives null rather than an exception.
        assertNull(JsonParseHelper.parseMap(null, MapType.MAP));
    }

    @Test
    public void bannersTakeTheirKindAndMapFromTheirKeys() throws Exception {
        // The "map" key nests the whole ITEM, and the item's type is taken from the banner's
        // map_type "addon".
        BannerModel info = JsonParseHelper.parseBanner(new JSONObject(
                "{\"type\":\"info\",\"map_type\":\"addon\",\"image\":\"b.png\",\"map\":" + ITEM + "}"));
        assertEquals(BannerType.INFO, info.getBannerType());
        assertEquals("Golden City", info.getMap().getName());
        assertEquals(MapType.ADDON, info.getMap().getType());
        // For an info banner the display type is its map_type, while the news and list banners
        // below report their own kind.
        assertEquals("addon", info.getDisplayType());
        // An info banner without its map is dropped.
        assertNull(JsonParseHelper.parseBanner(new JSONObject("{\"type\":\"info\",\"map_type\":\"map\"}")));

        // A news banner has no "map" key; its MapModel is built from the banner's own image and
        // description and is typed NEWS.
        BannerModel news = JsonParseHelper.parseBanner(new JSONObject(
                "{\"type\":\"news\",\"image\":\"n.png\",\"description\":\"New\",\"description_ru\":\"Novoe\"}"));
        assertEquals(MapType.NEWS, news.getMap().getType());
        assertEquals("n.png", news.getMap().getImg());
        assertEquals("New", news.getMap().getDescription());
        assertEquals("news", news.getDisplayType());

        // "Texture" with a capital letter still gives TEXTURE, and "url" becomes the list URL
        // rather than an item URL.
        BannerModel list = JsonParseHelper.parseBanner(new JSONObject("{\"type\":\"list\",\"map_type\":\"Texture\",\"url\":\"l.json\"}"));
        assertEquals("l.json", list.getListUrl());
        assertEquals(MapType.TEXTURE, list.getMapType());
        assertEquals("list", list.getDisplayType());

        // An application banner needs only its kind and application_id.
        BannerModel application = JsonParseHelper.parseBanner(new JSONObject("{\"type\":\"application\",\"application_id\":\"org.example.a\"}"));
        assertEquals(BannerType.APPLICATION, application.getBannerType());
        assertEquals("org.example.a", application.getApplicationId());

        // Banner kinds match exactly; item types ignore case, and "news" is no item type.
        assertEquals(BannerType.UNKNOWN, BannerType.getTypeByString("Info"));
        // null gives UNKNOWN rather than an exception.
        assertEquals(BannerType.UNKNOWN, BannerType.getTypeByString(null));
        assertEquals(MapType.SKIN, MapType.getMapType("SKIN"));
        assertEquals(MapType.MAP, MapType.getMapType("map"));
        // NEWS is a MapType constant, yet getMapType("news") gives NONE, so an item reaches NEWS
        // only through a news banner.
        assertEquals(MapType.NONE, MapType.getMapType("news"));
        assertEquals(MapType.NONE, MapType.getMapType(null));
    }
}
