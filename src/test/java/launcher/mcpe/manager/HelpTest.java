/*
 * Opens the help screen through the sixth tab of NavigationActivity's bottom bar and checks its
 * four sections. Each button shows only its own section and marks only itself selected, and the
 * play button in each of three sections starts exactly one VIEW intent. All clicks go through
 * click, which idles the main looper after each one.
 */
package launcher.mcpe.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import launcher.mcpe.manager.activities.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help screen from the main screen's Help tab, its sections and videos. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * BUTTONS and SECTIONS are matched by index: BUTTONS[i] shows SECTIONS[i].
     */
    private static final int[] BUTTONS = {R.id.btn_install_map, R.id.btn_install_addon, R.id.btn_faq, R.id.btn_send_map};
    private static final int[] SECTIONS = {R.id.view_install_map, R.id.view_install_addon, R.id.view_faq, R.id.view_send_map};

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void helpTabOpensInstallMapSectionAndPlaysSectionVideos() {
        HelpActivity help = openHelp();
        // The screen opens on section 0, the install-map section.
        assertShown(help, 0);

        click(help.findViewById(R.id.view_install_map).findViewById(R.id.btn_play));
        assertVideo(help);
        click(help.findViewById(R.id.btn_install_addon));
        click(help.findViewById(R.id.view_install_addon).findViewById(R.id.btn_play));
        assertVideo(help);
        click(help.findViewById(R.id.btn_send_map));
        click(help.findViewById(R.id.view_send_map).findViewById(R.id.btn_play));
        assertVideo(help);
    }

    @Test
    public void eachButtonShowsItsSectionOnly() {
        HelpActivity help = openHelp();
        // The order repeats section 3 to check that a second click keeps it shown, then ends back
        // on 0.
        for (int shown : new int[] {2, 1, 3, 3, 0}) {
            click(help.findViewById(BUTTONS[shown]));
            assertShown(help, shown);
        }
    }

    private static HelpActivity openHelp() {
        NavigationActivity.comingFromSplashScreen = true;
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ViewGroup tabs = navigation.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Child 5 of the bar's item container is the Help tab.
        tabs.getChildAt(5).performClick();
        Intent started = shadowOf(navigation).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());
        // The help activity is built from the very intent the tab started.
        return Robolectric.buildActivity(HelpActivity.class, started).setup().get();
    }

    private static void assertShown(HelpActivity help, int shown) {
        for (int i = 0; i < SECTIONS.length; i++) {
            assertEquals(i == shown ? View.VISIBLE : View.GONE, help.findViewById(SECTIONS[i]).getVisibility());
            assertEquals(i == shown, help.findViewById(BUTTONS[i]).isSelected());
        }
    }

    private static void assertVideo(HelpActivity help) {
        Intent video = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().contains("pmafkBPrHMI"));
        // Exactly one intent per play tap: nothing else was started after it.
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    /** Clicks, then lets the debounced click listener take the next click. */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
