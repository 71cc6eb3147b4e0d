/*
 * Reports the name of the first process ActivityManager lists as running on API levels above
 * KITKAT_WATCH, or the package of the top task on older ones. A SecurityException is logged and
 * gives an empty string.
 */
package launcher.mcpe.manager.helpers;

import android.app.ActivityManager;
import android.os.Build;
import android.util.Log;

public class SystemHelper {

    private static final String logTag = SystemHelper.class.getSimpleName();

    public static String getRunningProcessPackageName(ActivityManager activityManager) {
        String packageName = "";
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {

                packageName = activityManager.getRunningAppProcesses().get(0).processName;
            } else {
                packageName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.w(logTag, "getRunningProcessPackageName");
        }
        return packageName;
    }
}
