/*
 * Builds the splash screen under Robolectric and advances the main looper to check that it starts
 * the navigation screen between 2900 and 3000 ms and finishes itself. It then builds that screen
 * from the started intent and waits for the all-maps list to show five rows. Those rows must
 * include one known name, and the shared request log must show /maps.json was fetched.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.TestSupport.rows;
import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import launcher.mcpe.manager.activities.NavigationActivity;
import launcher.mcpe.manager.activities.SplashScreenActivity;
import launcher.mcpe.manager.fragments.FragmentAllMaps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts at the splash screen and opens the main screen on the Maps list from the server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Shared setup from TestSupport runs before each test; the request log checked at the end
        // is read from TestSupport.
        TestSupport.setUp();
    }

    @Test
    public void splashOpensMapsListFromServer() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Idling 2900 ms and then another 100 ms brackets the splash delay: nothing may start
        // before 2900 ms, and the next activity must have started by 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The navigation screen is built from the exact intent the splash sent, so whatever it
        // carries reaches the screen.
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        FragmentAllMaps all = TestSupport.find(navigation, FragmentAllMaps.class);
        // waitFor polls, since the rows come from a server answer that arrives after setup
        // returns.
        waitFor(() -> rows(all).size() == 5);
        List<String> rows = rows(all);
        System.out.println("Maps list from " + TestSupport.SERVER + ": " + rows);
        assertTrue(rows.contains("Sky Island"));
        // The request log must hold /maps.json, showing the list was asked of the server.
        assertTrue(TestSupport.requests.contains("/maps.json"));
    }
}
