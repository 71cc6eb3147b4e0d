/*
 * Application subclass whose onCreate only defers to the framework's default.
 */
package launcher.mcpe.manager;

import android.app.Application;

public class MapsApplication extends Application {

    @Override public void onCreate() {
        super.onCreate();
    }
}
