/*
 * Stand-in for the Appodeal ad service: no ad is ever loaded here, so isLoaded is always false and
 * show shows nothing.
 */
package com.appodeal.ads;

import android.app.Activity;

public final class Appodeal {
    private Appodeal() {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
