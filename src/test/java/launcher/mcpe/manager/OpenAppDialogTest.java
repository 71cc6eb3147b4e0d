/*
 * Robolectric tests for OpenAppDialogActivity. Each test builds the activity through setup, clicks
 * one of its buttons and drains the main looper through waitFor. It then checks the intent that
 * was started, the toast shown, or whether the activity is finishing. Appodeal is replaced by the
 * RecordingAppodeal shadow named in @Config, and com.appodeal.ads is listed as instrumented so
 * that Robolectric can apply a shadow to it. The shadow logs each isLoaded argument, which lets
 * the last test see on which showings the dialog asks about an ad.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The open-game dialog shown after an install. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OpenAppDialogTest.RecordingAppodeal.class, instrumentedPackages = "com.appodeal.ads")
public class OpenAppDialogTest {

    @Test
    public void openLaunchesInstalledGameAndCloses() throws Exception {
        // The click is expected to launch com.mojang.minecraftpe only after
        // InstallTest.installGame has run; the next test covers the same click without it.
        InstallTest.installGame();
        OpenAppDialogActivity dialog = Robolectric.buildActivity(OpenAppDialogActivity.class).setup().get();
        dialog.findViewById(R.id.btn_open_app).performClick();
        // The condition already holds, so waitFor idles the main looper exactly once, which runs
        // anything the click posted before the checks below.
        waitFor(() -> true);
        // Pops the first intent the activity started; the next test expects null here when nothing
        // was launched.
        Intent launch = shadowOf(dialog).getNextStartedActivity();
        assertEquals("com.mojang.minecraftpe", launch.getComponent().getPackageName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void openWithoutGameToastsAndStays() throws Exception {
        OpenAppDialogActivity dialog = Robolectric.buildActivity(OpenAppDialogActivity.class).setup().get();
        dialog.findViewById(R.id.btn_open_app).performClick();
        waitFor(() -> true);
        assertEquals(dialog.getString(R.string.alert_message_minecraft_missing), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void cancelCloses() throws Exception {
        OpenAppDialogActivity dialog = Robolectric.buildActivity(OpenAppDialogActivity.class).setup().get();
        dialog.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> true);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void interstitialAskedOnEverySecondShowing() {
        List<Boolean> asked = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Cleared before each build so that each entry reflects one showing only; each pass
            // builds a new activity, so whatever alternates must outlive a single instance.
            RecordingAppodeal.asked.clear();
            Robolectric.buildActivity(OpenAppDialogActivity.class).setup();
            asked.add(RecordingAppodeal.asked.contains(3));
        }
        // Passes for either false, true, false, true or true, false, true, false: the test fixes a
        // period of two, not which showing asks first.
        assertTrue(asked.get(0) != asked.get(1));
        assertEquals(asked.get(0), asked.get(2));
        assertEquals(asked.get(1), asked.get(3));
    }

    /** Records which ad types the app asks about; as in the stand-in, no ad is ever loaded. */
    @Implements(Appodeal.class)
    public static class RecordingAppodeal {
        /**
         * Static because the shadowed method is static; it is shared by every test in the class
         * and is cleared only by the loop above.
         */
        static final List<Integer> asked = new ArrayList<>();

        /**
         * Returning false means the app never sees an ad as ready; each call appends its argument,
         * repeats included.
         */
        @Implementation
        protected static boolean isLoaded(int adTypes) {
            asked.add(adTypes);
            return false;
        }
    }
}
