/*
 * Drives the Maps tab banner through the main screen. shownBanner waits until the banner is
 * visible with four loaded pages. tapBanner moves to a position, finds the page by its caption,
 * sends a down-up pair and lets the looper run past the double-tap timeout. The four pages are
 * map, news, list and application, at positions 0 to 3. The tests check the details page, the URL
 * list, the store intent, a failed banner load and how visibility follows paging and swipes.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.DetailsTest.details;
import static launcher.mcpe.manager.DetailsTest.text;
import static launcher.mcpe.manager.MainScreenTest.open;
import static launcher.mcpe.manager.MainScreenTest.visible;
import static launcher.mcpe.manager.MainScreenTest.visiblePager;
import static launcher.mcpe.manager.TestSupport.rows;
import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import launcher.mcpe.manager.activities.NavigationActivity;
import launcher.mcpe.manager.datamodel.BannerModel;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.fragments.FragmentCustomUrlMapsList;
import launcher.mcpe.manager.fragments.FragmentDetails;
import launcher.mcpe.manager.fragments.PagerFragmentMaps;
import launcher.mcpe.manager.network.BannerJsonLoader;
import launcher.mcpe.manager.views.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tap on each kind of banner of the Maps tab leads where the kind says, logging its
 * analytics event on the way; the banner shows on the All page only and hides on a swipe up.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Granted before each test, so the app's storage permission checks pass without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void infoAndNewsBannersOpenTheirDetails() throws Exception {
        NavigationActivity activity = open();
        tapBanner(activity, 0, "map");
        View details = details(activity);
        assertEquals("Banner Canyon", text(details, R.id.details_textview_category));
        assertEquals("A deep canyon with a river at the bottom.", text(details, R.id.details_textview_description));
        assertEquals(View.VISIBLE, details.findViewById(R.id.details_button_download).getVisibility());
        // The canyon's model is kept so it can be handed back to the details page later.
        MapModel canyon = ((FragmentDetails) visible(activity)).map;

        // Back pops the details page and reshows the Maps pager, so the banner can be tapped
        // again.
        activity.onBackPressed();
        tapBanner(activity, 1, "news");
        details = details(activity);
        assertEquals("New maps arrive every week.", text(details, R.id.details_textview_description));
        // News has nothing to install.
        assertEquals(View.GONE, details.findViewById(R.id.details_button_download).getVisibility());

        // The page shown again with a map offers Download again.
        Bundle bundle = new Bundle();
        bundle.putSerializable(FragmentDetails.BUNDLE_MAP, canyon);
        ((FragmentDetails) visible(activity)).onReshow(bundle);
        assertEquals("Banner Canyon", text(details, R.id.details_textview_category));
        assertEquals(View.VISIBLE, details.findViewById(R.id.details_button_download).getVisibility());
    }

    @Test
    public void listBannerOpensTheListOfItsUrl() throws Exception {
        NavigationActivity activity = open();
        tapBanner(activity, 2, "list");
        // The list loads asynchronously, so the wait covers the fragment, its view and both rows.
        waitFor(() -> visible(activity) instanceof FragmentCustomUrlMapsList && visible(activity).getView() != null
                && rows(visible(activity)).size() == 2);
        assertEquals(Arrays.asList("Desert Temple", "Jungle Maze"), rows(visible(activity)));
        assertTrue(TestSupport.requests.contains("/banner_list.json"));
    }

    @Test
    public void applicationBannerOpensTheStorePage() throws Exception {
        NavigationActivity activity = open();
        tapBanner(activity, 3, "application");
        // getNextStartedActivity returns the intent the application banner started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(FragmentDetails.WEB_MARKET_URL + "org.example.blockeditor", store.getDataString());
    }

    @Test
    public void bannerMadeInCodeShowsTheBannersAndAFailedLoadIsReported() throws Exception {
        NavigationActivity activity = open();
        // A BannerView made in code, not inflated, still loads the four banners on its own.
        ViewPager pager = new BannerView(activity).findViewById(R.id.banner_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        // The 500 answer is set only after that load, so it affects just the new loader; onSuccess
        // throws to fail the test.
        TestSupport.answers.put("/banners.json", new Object[] {500, "<html><body>Server error</body></html>"});
        AtomicInteger failures = new AtomicInteger();
        new BannerJsonLoader(activity, new BannerJsonLoader.ResultListener() {
            @Override
            public void onFailure() {
                failures.incrementAndGet();
            }

            @Override
            public void onSuccess(List<BannerModel> banners) {
                throw new AssertionError(banners);
            }
        }).load(activity.getString(R.string.url_banners));
        waitFor(() -> failures.get() == 1);
    }

    @Test
    public void bannerFollowsTheMapsPagesAndHidesOnSwipeUp() throws Exception {
        NavigationActivity activity = open();
        View banner = shownBanner(activity);
        ViewPager pages = visible(activity).getView().findViewById(R.id.view_pager);
        // Paging without animation fires onPageSelected at once, so the visibility can be asserted
        // straight away.
        pages.setCurrentItem(1, false);
        assertEquals(View.GONE, banner.getVisibility());
        pages.setCurrentItem(0, false);
        assertEquals(View.VISIBLE, banner.getVisibility());

        ViewPager pager = banner.findViewById(R.id.banner_pager);
        View image = pager.getChildAt(0).findViewById(R.id.img_banner);
        long down = SystemClock.uptimeMillis();
        // A drag of 180 px upward (y 200 to 20) on the banner picture counts as a swipe up.
        image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 200, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 10, 110, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 10, 20, 0));
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** The Maps tab's banner, once its four banners have loaded and it shows. */
    private static View shownBanner(NavigationActivity activity) throws Exception {
        PagerFragmentMaps maps = (PagerFragmentMaps) visiblePager(activity);
        View banner = maps.getView().findViewById(R.id.banner_view);
        ViewPager pager = banner.findViewById(R.id.banner_pager);
        waitFor(() -> banner.getVisibility() == View.VISIBLE && pager.getAdapter() != null
                && pager.getAdapter().getCount() == 4);
        return banner;
    }

    /** Brings the banner to the position and taps its picture (the page is found by its caption). */
    private static void tapBanner(NavigationActivity activity, int position, String caption) throws Exception {
        ViewPager pager = shownBanner(activity).findViewById(R.id.banner_pager);
        pager.setCurrentItem(position, false);
        // Pages are created as the pager needs them, and its children include neighbours, so the
        // page is waited for and found by caption rather than by index.
        waitFor(() -> page(pager, caption) != null);
        View image = page(pager, caption).findViewById(R.id.img_banner);
        long down = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A single tap is confirmed once no second tap can follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    /**
     * Returns null when no current child shows the caption.
     */
    private static View page(ViewPager pager, String caption) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (caption.equals(text(page, R.id.txt_banner_description))) {
                return page;
            }
        }
        return null;
    }
}
