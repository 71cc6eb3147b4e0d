/*
 * Caches one list of MapModel items per download type and publishes it through a BehaviorSubject
 * that replays the latest list to new subscribers. The first request for a type reads the
 * database, and downloads the type's JSON array when the last save is over a week old or the
 * database returns nothing. Downloaded items are saved to the database and then read back, so
 * these subjects are fed only from database reads. Database work runs on the io scheduler, and its
 * results are handled on the Android main thread. Promotions, unlocking and uncached custom-URL
 * downloads go through the same object.
 */
package launcher.mcpe.manager.singletons;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.mcpe.manager.database.DatabaseHelper;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.gson.GsonPromotion;
import launcher.mcpe.manager.helpers.CommonHelper;
import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.helpers.JsonParseHelper;
import launcher.mcpe.manager.network.PromotionsDownloader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapsProvider {

    private static MapsProvider sharedInstance;
    /**
     * There is one replaying subject per download type, and initDownloadTasks and getSubject map
     * each type to the same object, so an emission through either path reaches the same
     * subscribers.
     */
    @NonNull
    private BehaviorSubject<List<MapModel>> mapsSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> top10MapsSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> addonsSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> addonsUiSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> skinsSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> skinPacksSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> texturesSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> shadersSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> russianSubject = BehaviorSubject.create();
    @NonNull
    private BehaviorSubject<List<MapModel>> exclusiveSubject = BehaviorSubject.create();
    /**
     * Filled in initDownloadTasks; each entry holds its type's URL, its subject and its loading
     * flags.
     */
    @NonNull
    private HashMap<Enums.DownloadFileType, DownloadTask> downloadTasks;

    @NonNull
    private BehaviorSubject<List<GsonPromotion>> promotionsSubject = BehaviorSubject.create();

    /**
     * Gets a message when a database read or write fails; network failures go to the log or to the
     * caller's resultSubject instead.
     */
    @NonNull
    private PublishSubject<String> errorSubject = PublishSubject.create();

    @NonNull
    private LoadingSharedPrefs prefs;
    @NonNull
    private DatabaseHelper databaseHelper;
    private PromotionsDownloader promotionsDownloader;
    /**
     * Set only after a promotions download succeeds, so a failed download is tried again on the
     * next getPromotionsObservable call.
     */
    private boolean promotionsLoaded = false;

    @NonNull
    public static MapsProvider instance(Application app) {
        if (sharedInstance == null) {
            sharedInstance = new MapsProvider(app);
        }
        return sharedInstance;
    }

    /**
     * initDownloadTasks must run before loadMapsIfNeeded, which looks up the task map. Only MAPS
     * starts loading here; every other type waits for its first getMapsObservable call.
     */
    public MapsProvider(Application app) {
        this.prefs = LoadingSharedPrefs.getInstance(app);
        this.databaseHelper = DatabaseHelper.shared(app.getApplicationContext());

        promotionsDownloader = new PromotionsDownloader(new PromotionsDownloader.ResultListener() {
            @Override
            public void onSuccess(List<GsonPromotion> promotions) {
                promotionsLoaded = true;
                promotionsSubject.onNext(promotions);
            }

            // Leaves promotionsLoaded false, so the next request tries again.
            @Override
            public void onFailure() {
            }
        }, app.getApplicationContext());

        initDownloadTasks(app);
        loadMapsIfNeeded(Enums.DownloadFileType.MAPS);
    }

    @NonNull
    private DownloadTask getDownloadTask(Enums.DownloadFileType fileType) {
        return downloadTasks.get(fileType);
    }

    private void initDownloadTasks(Application app) {
        downloadTasks = new HashMap<>();
        downloadTasks.put(Enums.DownloadFileType.MAPS, new DownloadTask(Enums.DownloadFileType.MAPS.getFullUrl(app), mapsSubject));
        downloadTasks.put(Enums.DownloadFileType.MAPS_TOP10, new DownloadTask(Enums.DownloadFileType.MAPS_TOP10.getFullUrl(app), top10MapsSubject));
        downloadTasks.put(Enums.DownloadFileType.ADDONS, new DownloadTask(Enums.DownloadFileType.ADDONS.getFullUrl(app), addonsSubject));
        downloadTasks.put(Enums.DownloadFileType.ADDONS_UI, new DownloadTask(Enums.DownloadFileType.ADDONS_UI.getFullUrl(app), addonsUiSubject));
        downloadTasks.put(Enums.DownloadFileType.TEXTURES, new DownloadTask(Enums.DownloadFileType.TEXTURES.getFullUrl(app), texturesSubject));
        downloadTasks.put(Enums.DownloadFileType.SHADERS, new DownloadTask(Enums.DownloadFileType.SHADERS.getFullUrl(app), shadersSubject));
        downloadTasks.put(Enums.DownloadFileType.SKINS, new DownloadTask(Enums.DownloadFileType.SKINS.getFullUrl(app), skinsSubject));
        downloadTasks.put(Enums.DownloadFileType.SKINPACKS, new DownloadTask(Enums.DownloadFileType.SKINPACKS.getFullUrl(app), skinPacksSubject));
        downloadTasks.put(Enums.DownloadFileType.RUSSIAN, new DownloadTask(Enums.DownloadFileType.RUSSIAN.getFullUrl(app), russianSubject));
        downloadTasks.put(Enums.DownloadFileType.EXCLUSIVE, new DownloadTask(Enums.DownloadFileType.EXCLUSIVE.getFullUrl(app), exclusiveSubject));
    }

    private void loadPromotionsIfNeeded() {

        if (!promotionsLoaded) {
            promotionsDownloader.loadPromotions();
        }
    }


    /**
     * Runs once per type, because loaded is set right after the asynchronous database read starts,
     * so later calls skip both the read and the expiry check. A download can start here when the
     * cache has expired and again from onMapsLoaded when the database is empty; the loading flag
     * in refresh makes that second call return while the first is still running.
     */
    private void loadMapsIfNeeded(Enums.DownloadFileType type) {

        DownloadTask task = getDownloadTask(type);
        if (!task.loaded) {
            loadMapsFromDatabase(type);
            if (isCacheExpired(type)) {
                refresh(type, null);
            }
            task.loaded = true;
        }
    }

    /**
     * Triggers the first load for the type if needed. The subject replays its latest list and
     * delivers it on the computation scheduler, so subscriber code runs off the main thread.
     */
    public Observable<List<MapModel>> getMapsObservable(Enums.DownloadFileType type) {

        loadMapsIfNeeded(type);

        return getDownloadTask(type).subject.observeOn(Schedulers.computation());
    }

    /**
     * Asks for promotions until one download succeeds; the subject replays the last list on the
     * computation scheduler.
     */
    public Observable<List<GsonPromotion>> getPromotionsObservable() {

        loadPromotionsIfNeeded();

        return promotionsSubject.observeOn(Schedulers.computation());
    }

    /**
     * Compares the last successful save with one week. Example: a save 8 days ago gives 8 days > 7
     * days, so the type is expired; a save exactly 7 days ago is not, since the test is strictly
     * greater. A type never saved reads 0, and now minus 0 exceeds a week, so it counts as
     * expired.
     */
    private boolean isCacheExpired(Enums.DownloadFileType type) {
        long lastLoad = prefs.getLastRequestTime(type.name());
        return System.currentTimeMillis() - lastLoad > DateUtils.WEEK_IN_MILLIS;
    }


    /**
     * Starts an asynchronous GET and returns the client at once; the listener is called later from
     * the response handler.
     */
    private AsyncHttpClient downloadMaps(String url,
                                         final MapModel.MapType type,
                                         final MapsDownloadListener listener) {

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new JsonHttpResponseHandler() {

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                ArrayList<MapModel> maps = new ArrayList<>();
                // An element that is no JSON object fails the whole response, so the listener
                // sees onFailure once and no loadingFinished.
                for (int i = 0; i < response.length(); ++i) {
                    try {
                        MapModel map = JsonParseHelper.parseMap(response.getJSONObject(i), type);
                        // Elements that parseMap returns null for are dropped without failing the
                        // response.
                        if (map != null) {
                            maps.add(map);
                        }
                    } catch (JSONException e) {
                        listener.onFailure();
                        e.printStackTrace();
                        return;
                    }
                }

                listener.loadingFinished(maps);
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                listener.onFailure();
            }

            // A JSON object or no body (no connection) fails here, a text body such as an error page below.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                listener.onFailure();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                listener.onFailure();
            }

        });
        return client;
    }

    /**
     * Allows at most one download per type at a time: a call made while task.loading is true
     * returns, and its resultSubject gets nothing. resultSubject may be null; otherwise it gets
     * "Finish" or "Error". "Finish" is sent as soon as the save is queued, before the database
     * write and read-back complete.
     */
    public void refresh(final Enums.DownloadFileType type, final PublishSubject<String> resultSubject) {
        final DownloadTask task = getDownloadTask(type);
        if (task.loading) return;
        task.loading = true;
        task.client = downloadMaps(task.url, type.getMapType(), new MapsDownloadListener() {

            @Override
            public void loadingFinished(ArrayList<MapModel> maps) {
                // Subscribers see the new items only after saveMapsAsync writes them and
                // onMapsSaved reads the database again.
                saveMapsAsync(maps, type);
                task.loading = false;
                if (resultSubject != null) {
                    resultSubject.onNext("Finish");
                }
            }

            @Override
            public void onFailure() {
                // The save time stays unchanged on failure, so isCacheExpired still reports the
                // type as expired.
                Log.w(getTag(), "Couldn't load ");
                task.loading = false;
                if (resultSubject != null) {
                    resultSubject.onNext("Error");
                }
            }
        });
    }

    /**
     * Maps each of the ten types to the same subject that initDownloadTasks gives its task; any
     * other type yields null.
     */
    private BehaviorSubject<List<MapModel>> getSubject(Enums.DownloadFileType type) {
        BehaviorSubject<List<MapModel>> subject = null;
        switch (type) {
            case MAPS:
                subject = mapsSubject;
                break;
            case MAPS_TOP10:
                subject = top10MapsSubject;
                break;
            case ADDONS:
                subject = addonsSubject;
                break;
            case ADDONS_UI:
                subject = addonsUiSubject;
                break;
            case SKINS:
                subject = skinsSubject;
                break;
            case SKINPACKS:
                subject = skinPacksSubject;
                break;
            case TEXTURES:
                subject = texturesSubject;
                break;
            case SHADERS:
                subject = shadersSubject;
                break;
            case RUSSIAN:
                subject = russianSubject;
                break;
            case EXCLUSIVE:
                subject = exclusiveSubject;
                break;
        }
        return subject;
    }

    /**
     * Returns the class's simple name, which is used as the log tag.
     */
    static String getTag() {
        return tag;
    }


    // WORK WITH DATABASE

    private void saveMapsAsync(ArrayList<MapModel> maps,
                               Enums.DownloadFileType type) {

        // Writes on the io scheduler and handles the result on the main thread, where onMapsSaved
        // touches the subjects and prefs. A write failure goes to onSaveError instead and leaves
        // the save time unchanged.
        Observable.fromCallable(() -> saveMaps(maps, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatedCount -> onMapsSaved(type, updatedCount), this::onSaveError);
    }

    private Integer saveMaps(ArrayList maps,
                             Enums.DownloadFileType type) throws Exception {
        // Returns the count from DatabaseHelper; onMapsSaved treats any value above zero as a
        // change.
        return databaseHelper.saveMaps(maps, type.getGatewayClass());
    }

    /**
     * Reads the database again only when the count is above zero, so an unchanged download emits
     * nothing new. The save time is stamped either way, which restarts the one-week expiry even
     * when no row changed.
     */
    private void onMapsSaved(Enums.DownloadFileType type, Integer updatedCount) throws Exception {

        if (updatedCount > 0) {
            loadMapsFromDatabase(type);
        }

        prefs.updateLastRequestTime(type.name());
    }

    private void onSaveError(Throwable error) throws Exception {
        errorSubject.onNext("Couldn't write maps to database");
    }

    private void loadMapsFromDatabase(Enums.DownloadFileType type) {

        // Reads on the io scheduler and delivers on the main thread; each call either pushes a
        // fresh list to the type's subject or, if the list is empty, starts a download.
        Observable.fromCallable(() -> loadMaps(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(maps -> onMapsLoaded(type, maps), this::onLoadError);
    }

    private List loadMaps(Enums.DownloadFileType type) throws Exception {
        return databaseHelper.loadMaps(type);
    }

    private void onMapsLoaded(Enums.DownloadFileType type, List<MapModel> maps) throws Exception {
        // An empty database result starts a download instead of being emitted, so the subject
        // never gets an empty list from here.
        if (maps.size() == 0) {
            refresh(type, null);
        } else {
            getSubject(type).onNext(maps);
        }
    }

    private void onLoadError(Throwable error) throws Exception {
        errorSubject.onNext("Couldn't read maps from database");
    }


    private Boolean unlockMapInDatabase(MapModel map) throws Exception {
        return databaseHelper.unlockMap(map);
    }

    /**
     * Updates the map in the database off the main thread. When the helper reports a change,
     * onMapUnlocked reloads the map's type so its subject emits the updated list; errors are only
     * logged.
     */
    public void unlockMap(MapModel map) {
        Observable.fromCallable(() -> unlockMapInDatabase(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> onMapUnlocked(map, updated), MapsProvider::logError);
    }

    private void onMapUnlocked(MapModel map, Boolean updated) throws Exception {
        if (updated) {
            loadMapsFromDatabase(map.getDownloadFileType());
        }
    }

    /**
     * Logs under the class tag and does nothing else with the error.
     */
    private static void logError(Throwable ex) throws Exception {
        Log.w(tag, ex);
    }


    // WORK WITHOUT DATABASE

    public interface MapsDownloadListener {

        /**
         * Receives the parsed items of a successful download, with the rejected elements already
         * removed.
         */
        void loadingFinished(ArrayList<MapModel> maps);

        /**
         * Called when the request fails or when an array element is not a JSON object.
         */
        void onFailure();
    }

    /**
     * Holds per-type state: url and subject are fixed at creation, loaded marks that
     * loadMapsIfNeeded has run, loading marks a download in progress, and client keeps the client
     * of the last request.
     */
    class DownloadTask {
        public DownloadTask(@NonNull String url, @NonNull BehaviorSubject<List<MapModel>> subject) {
            this.url = url;
            this.subject = subject;
        }

        @NonNull
        String url;
        Boolean loading = false;
        Boolean loaded = false;
        AsyncHttpClient client;
        @NonNull
        BehaviorSubject<List<MapModel>> subject;
    }

    /**
     * Downloads a URL outside the cache: nothing is saved, no task flags are checked, and each
     * call sends a new request. A failure emits an empty list, so subscribers get a value then
     * too.
     */
    public BehaviorSubject<List<MapModel>> getCustomUrlMapsSubject (String url, MapModel.MapType type) {
        BehaviorSubject<List<MapModel>> subject = BehaviorSubject.create();
        downloadMaps(url, type, new MapsDownloadListener() {
            @Override
            public void loadingFinished(ArrayList<MapModel> maps) {
                subject.onNext(maps);
            }

            @Override
            public void onFailure() {
                subject.onNext(new ArrayList<MapModel>());
            }
        });
        return subject;
    }

    /**
     * Read by getTag and logError.
     */
    private static final String tag = MapsProvider.class.getSimpleName();

    /** Static accessors used by the lambda classes to reach the private members. */

    public static Integer callSaveMaps(MapsProvider provider, ArrayList maps, Enums.DownloadFileType type) {
        // Each static call helper forwards to one private method and passes any Throwable to
        // CommonHelper.sneakyThrow, throwing what that returns, so no helper declares a checked
        // exception.
        try {
            return provider.saveMaps(maps, type);
        } catch (Throwable error) {
            throw CommonHelper.sneakyThrow(error);
        }
    }

    public static void callOnMapsSaved(MapsProvider provider, Enums.DownloadFileType type, Integer updatedCount) {
        try {
            provider.onMapsSaved(type, updatedCount);
        } catch (Throwable error) {
            throw CommonHelper.sneakyThrow(error);
        }
    }

    public static void callOnSaveError(MapsProvider provider, Throwable error) {
        try {
            provider.onSaveError(error);
        } catch (Throwable thrown) {
            throw CommonHelper.sneakyThrow(thrown);
        }
    }

    public static List callLoadMaps(MapsProvider provider, Enums.DownloadFileType type) {
        try {
            return provider.loadMaps(type);
        } catch (Throwable error) {
            throw CommonHelper.sneakyThrow(error);
        }
    }

    public static void callOnMapsLoaded(MapsProvider provider, Enums.DownloadFileType type, List<MapModel> maps) {
        try {
            provider.onMapsLoaded(type, maps);
        } catch (Throwable error) {
            throw CommonHelper.sneakyThrow(error);
        }
    }

    public static void callOnLoadError(MapsProvider provider, Throwable error) {
        try {
            provider.onLoadError(error);
        } catch (Throwable thrown) {
            throw CommonHelper.sneakyThrow(thrown);
        }
    }

    /**
     * Returns the Boolean from unlockMapInDatabase unchanged; onMapUnlocked reloads only when it
     * is true.
     */
    public static Boolean callUnlockMap(MapsProvider provider, MapModel map) {
        try {
            return provider.unlockMapInDatabase(map);
        } catch (Throwable error) {
            throw CommonHelper.sneakyThrow(error);
        }
    }

    public static void callOnMapUnlocked(MapsProvider provider, MapModel map, Boolean updated) {
        try {
            provider.onMapUnlocked(map, updated);
        } catch (Throwable error) {
            throw CommonHelper.sneakyThrow(error);
        }
    }

}
