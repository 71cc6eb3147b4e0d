/*
 * Stores, per request id, the time it was last stamped in a private SharedPreferences file,
 * reached through one shared instance.
 */
package launcher.mcpe.manager.singletons;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class LoadingSharedPrefs {
    
    private final SharedPreferences prefs;
    private static LoadingSharedPrefs instance = null;
    private static String prefsFileName = "LoadingSharedPrefs";

    /**
     * The first call creates the instance; later calls ignore app and return that same object.
     */
    @NonNull
    public static LoadingSharedPrefs getInstance(Application app) {
        if (instance == null) {
            instance = new LoadingSharedPrefs(app);
        }
        return instance;
    }
    
    private LoadingSharedPrefs(Application app) {
        prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }
    
    /**
     * Milliseconds since the epoch; an id that was never stamped reads 0.
     */
    public long getLastRequestTime(String requestId) {
        return prefs.getLong(requestId, 0);
    }
    
    /**
     * Stamps the current time; apply changes the in-memory value at once and writes it to disk in
     * the background.
     */
    public void updateLastRequestTime(String requestId) {
        SharedPreferences.Editor editor = prefs.edit();
        final long currentTime = System.currentTimeMillis();
        editor.putLong(requestId, currentTime);
        editor.apply();
    }
}
