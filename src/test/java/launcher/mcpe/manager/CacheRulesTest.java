/*
 * Checks the SQLite cache behind the item lists and when the provider asks the server instead of
 * relying on it. The first test drives DatabaseHelper directly: saveMaps returns how many rows it
 * added, loadMaps reads one list type back, and unlockMap clears a premium row's lock, which a
 * later save must keep. The second test seeds the cache and the last-request times in shared
 * preferences. It then subscribes to MapsProvider for three list types, counting how many lists
 * each emits and which paths the stub server was asked for.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.TestSupport.names;
import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import launcher.mcpe.manager.database.DatabaseHelper;
import launcher.mcpe.manager.database.entities.SqlMap;
import launcher.mcpe.manager.database.gateways.GatewayAddons;
import launcher.mcpe.manager.database.gateways.GatewayAllMaps;
import launcher.mcpe.manager.database.gateways.GatewayTextures;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.Enums.DownloadFileType;
import launcher.mcpe.manager.singletons.LoadingSharedPrefs;
import launcher.mcpe.manager.singletons.MapsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SQLite cache of the lists and its weekly refresh from the server. */
@RunWith(RobolectricTestRunner.class)
public class CacheRulesTest {

    /**
     * Milliseconds in one day, used to age the stored request times.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void cacheAddsNewNamesFirstSkipsKnownOnesAndUnlocks() throws Exception {
        DatabaseHelper db = DatabaseHelper.shared(app);
        // Both names are new, so both rows are added; B is saved as premium.
        assertEquals(2, db.saveMaps(Arrays.asList(map("A", false), map("B", true)), GatewayAllMaps.class));
        // A known name is skipped; a new one comes before the older rows.
        assertEquals(1, db.saveMaps(Arrays.asList(map("C", false), map("A", false)), GatewayAllMaps.class));
        List<MapModel> cached = db.loadMaps(DownloadFileType.MAPS);
        assertEquals(Arrays.asList("C", "A", "B"), names(cached));
        // Rows saved through GatewayAllMaps are read back under MAPS only, so the ADDONS list
        // stays empty.
        assertEquals(0, db.loadMaps(DownloadFileType.ADDONS).size());

        // Index 2 is B, the premium row, and the cache hands it back locked.
        MapModel premium = cached.get(2);
        assertTrue(premium.isPremium() && premium.isLocked());
        assertEquals(DownloadFileType.MAPS, premium.getDownloadFileType());
        // unlockMap returns true because it found the row by name and changed it.
        assertTrue(db.unlockMap(premium));
        assertFalse(db.loadMaps(DownloadFileType.MAPS).get(2).isLocked());
        // Saving the list again keeps the unlock.
        db.saveMaps(Arrays.asList(map("B", true)), GatewayAllMaps.class);
        // The row is still at index 2, because the save added no new name.
        assertFalse(db.loadMaps(DownloadFileType.MAPS).get(2).isLocked());

        // This name was never saved, so unlockMap has no row to change and returns false.
        SqlMap unknown = new SqlMap();
        unknown.setName("Z");
        assertFalse(db.unlockMap(new MapModel(unknown, DownloadFileType.MAPS)));
    }

    @Test
    public void listsComeFromTheServerWhenTheCacheIsEmptyOrAWeekOld() throws Exception {
        DatabaseHelper db = DatabaseHelper.shared(app);
        // Add-ons and textures are seeded in the cache; skins get no rows at all.
        db.saveMaps(Collections.singletonList(map("Cached Addon", false)), GatewayAddons.class);
        db.saveMaps(Collections.singletonList(map("Cached Texture", false)), GatewayTextures.class);
        long now = System.currentTimeMillis();
        // Writes the last-request times straight into the "LoadingSharedPrefs" file under each
        // type's name: add-ons 6 days back, textures 8 days back. Only textures are past the
        // one-week limit.
        app.getSharedPreferences("LoadingSharedPrefs", Context.MODE_PRIVATE).edit()
                .putLong("ADDONS", now - 6 * DAY).putLong("TEXTURES", now - 8 * DAY).commit();
        // Skins get a current request time, so their empty cache, not their age, is what must send
        // them to the server.
        LoadingSharedPrefs.getInstance(app).updateLastRequestTime("SKINS");
        MapsProvider provider = MapsProvider.instance(app);

        // Six days old: the cache alone.
        List<List<MapModel>> addons = collect(provider, DownloadFileType.ADDONS);
        waitFor(() -> addons.size() == 1);
        assertEquals(Collections.singletonList("Cached Addon"), names(addons.get(0)));

        // Eight days old: the cache, then the server's items added to it.
        List<List<MapModel>> textures = collect(provider, DownloadFileType.TEXTURES);
        // Two emissions: the cached list first, then the merged one.
        waitFor(() -> textures.size() == 2);
        assertEquals(Collections.singletonList("Cached Texture"), names(textures.get(0)));
        // The server's three items come ahead of the cached row, the same new-before-old order
        // that the first test shows for saveMaps.
        assertEquals(Arrays.asList("Bright Blocks", "Stone Age", "Smooth Lines", "Cached Texture"), names(textures.get(1)));
        // A fetch also stores a fresh request time, so the next week is counted from now.
        assertTrue(LoadingSharedPrefs.getInstance(app).getLastRequestTime("TEXTURES") >= now);

        // Fresh but empty: the server.
        List<List<MapModel>> skins = collect(provider, DownloadFileType.SKINS);
        waitFor(() -> skins.size() == 1);
        // The empty cache gives a single emission, the server's list, with no empty cached list
        // before it.
        assertEquals(Arrays.asList("Blue Miner", "Ghost Knight", "Cat Hero"), names(skins.get(0)));

        // The six-day-old add-ons were never fetched; the stale textures and the empty skins both
        // were.
        assertFalse(TestSupport.requests.contains("/addons.json"));
        assertTrue(TestSupport.requests.containsAll(Arrays.asList("/textures.json", "/skins.json")));
    }

    /**
     * Subscribes to one type's observable and returns the list that gathers every emission. It is
     * a CopyOnWriteArrayList so emissions can be added while the test polls its size.
     */
    private static List<List<MapModel>> collect(MapsProvider provider, DownloadFileType type) {
        List<List<MapModel>> lists = new CopyOnWriteArrayList<>();
        provider.getMapsObservable(type).subscribe(lists::add);
        return lists;
    }

    /**
     * Builds a MAP-type model with fixed stub-server URLs; only the name, the description and the
     * premium flag differ between calls.
     */
    private static MapModel map(String name, boolean premium) {
        MapModel map = new MapModel();
        map.setName(name);
        map.setImg(TestSupport.SERVER + "img/sky_island.png");
        map.setMapUrl(TestSupport.SERVER + "files/worlds/sky_island.zip");
        map.setMapUrlBackup("");
        map.setCategory("survival");
        map.setMapData("2017-06-01");
        map.setDescription("About " + name);
        map.setType(MapModel.MapType.MAP);
        map.setPremium(premium);
        return map;
    }
}
