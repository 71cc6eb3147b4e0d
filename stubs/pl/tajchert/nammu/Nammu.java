/*
 * Stand-in for the Nammu permission library: askForPermission reports permissionGranted() at once
 * when the permission is held, otherwise asks the system for it; the answer reaches the callback
 * when the activity passes its onRequestPermissionsResult on to Nammu.onRequestPermissionsResult.
 */
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

public class Nammu {
    /** Request codes stay within the lower 16 bits that FragmentActivity accepts. */
    private static final int FIRST_REQUEST_CODE = 0x4E00;
    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    private Nammu() {
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
            return;
        }
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode == FIRST_REQUEST_CODE + 0xFF ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Asks through the fragment's activity, so the answer arrives at that activity. */
    public static void askForPermission(Fragment fragment, String permission, PermissionCallback callback) {
        askForPermission(fragment.getActivity(), permission, callback);
    }

    /**
     * Reports the system's answer to the callback waiting on requestCode; an empty answer (the
     * request was interrupted) counts as refused. Codes Nammu did not hand out are ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
