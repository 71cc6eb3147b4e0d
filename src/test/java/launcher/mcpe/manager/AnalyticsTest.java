/*
 * Runs under Robolectric with RecordingAnalytics shadowing FirebaseAnalytics; instrumenting that
 * package lets the shadow replace logEvent. Each logged event goes into a static list, which setUp
 * empties. The test opens the main screen, clicks the "Castle Keep" row on the first Maps page,
 * waits for an event and checks the name, map name and type.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.MainScreenTest.open;
import static launcher.mcpe.manager.MainScreenTest.page;
import static launcher.mcpe.manager.MainScreenTest.pageRows;
import static launcher.mcpe.manager.MainScreenTest.row;
import static launcher.mcpe.manager.MainScreenTest.visiblePager;
import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.fragments.BasePagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Opening a map's details logs a view_map event through Firebase Analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.RecordingAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // The list is static, so events from an earlier test would otherwise be read as this
        // one's.
        RecordingAnalytics.events.clear();
    }

    @Test
    public void viewingAMapLogsItsNameAndType() throws Exception {
        BasePagerFragment maps = visiblePager(open());
        pageRows(maps, 0, 5);
        // The click reaches the activity's onMapSelect, which logs the event before opening
        // details.
        row(page(maps, 0), "Castle Keep").performClick();
        waitFor(() -> !RecordingAnalytics.events.isEmpty());
        Bundle event = RecordingAnalytics.events.get(0);
        assertEquals("view_map", event.getString("event"));
        assertEquals("Castle Keep", event.getString("map_name"));
        assertEquals("map", event.getString("map_type"));
    }

    /** Records the events the app hands to Firebase Analytics, each with its name under "event". */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        static final List<Bundle> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // The event name is stored in a copy of the params bundle under "event", so one Bundle
            // holds everything the test checks, and the app's bundle is left unchanged.
            Bundle event = new Bundle(params);
            event.putString("event", name);
            events.add(event);
        }
    }
}
