/*
 * Drives NavigationActivity through its bottom bar, the tab strip of each pager, the search box
 * and pull-to-refresh, checking the rows each page shows. open() builds the screen, visiblePager
 * waits for the pager fragment in fragment_container, and pageRows taps a tab and waits for its
 * cached page to hold a given row count. row() finds one row view by its text. Server answers are
 * changed through TestSupport.answers, and calls are counted from TestSupport.requests.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.TestSupport.rows;
import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import launcher.mcpe.manager.activities.NavigationActivity;
import launcher.mcpe.manager.database.DatabaseHelper;
import launcher.mcpe.manager.fragments.BasePagerFragment;
import launcher.mcpe.manager.fragments.FragmentFilteredMaps;
import launcher.mcpe.manager.fragments.PagerFragmentMaps;
import launcher.mcpe.manager.helpers.Enums;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen's tabs, pages, categories, search and refresh, and its help entry. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the shared TestSupport state.
        TestSupport.setUp();
    }

    @Test
    public void everyTabShowsItsPagesFromTheServer() throws Exception {
        // The bottom bar starts on its first tab, which shows the maps pager.
        NavigationActivity activity = open();
        BasePagerFragment maps = visiblePager(activity);
        // Page 0 lists all five maps in the order the server gave them.
        assertEquals(Arrays.asList("Sky Island", "Castle Keep", "River Valley", "Snow Race", "Golden City"),
                pageRows(maps, 0, 5));
        // The premium row is locked and offers Unlock; a free row has no button.
        assertEquals(View.VISIBLE, row(page(maps, 0), "Golden City").findViewById(R.id.button).getVisibility());
        assertEquals(null, row(page(maps, 0), "Sky Island").findViewById(R.id.button));
        // Category pages list names in alphabetical order ignoring case, as "winter" after
        // "Survival" here and "heroes" before "Horror" below show.
        assertEquals(Arrays.asList("Adventure", "Cities", "Survival", "winter"), pageRows(maps, 1, 4));
        assertEquals(Arrays.asList("Lava Parkour", "Redstone Lab", "Floating Islands"), pageRows(maps, 2, 3));
        // The rows went through the SQLite cache.
        assertEquals(5, DatabaseHelper.shared(RuntimeEnvironment.getApplication()).loadMaps(Enums.DownloadFileType.MAPS).size());

        // Bottom tab indices follow the bar's view order: 0 maps, 1 addons, 2 textures, 3 skins, 4
        // my files, 5 help.
        tapBottomTab(activity, 1);
        BasePagerFragment addons = visiblePager(activity);
        // Without the Russian locale each pager has three tabs; the third tab's title depends on
        // the kind.
        assertEquals(Arrays.asList("All", "Categories", "UI addons"), tabTitles(addons));
        assertEquals(Arrays.asList("Friendly Zombies", "Flying Pigs", "Robot Pets"), pageRows(addons, 0, 3));
        assertEquals(Arrays.asList("Adventure", "mobs", "Survival"), pageRows(addons, 1, 3));
        assertEquals(Arrays.asList("Clean Inventory", "Dark Menu"), pageRows(addons, 2, 2));

        tapBottomTab(activity, 2);
        BasePagerFragment textures = visiblePager(activity);
        assertEquals(Arrays.asList("Bright Blocks", "Stone Age", "Smooth Lines"), pageRows(textures, 0, 3));
        assertEquals(Arrays.asList("Castles", "Houses", "realistic"), pageRows(textures, 1, 3));
        assertEquals(Arrays.asList("Sunny Shader", "Night Glow"), pageRows(textures, 2, 2));

        tapBottomTab(activity, 3);
        BasePagerFragment skins = visiblePager(activity);
        assertEquals(Arrays.asList("Blue Miner", "Ghost Knight", "Cat Hero"), pageRows(skins, 0, 3));
        assertEquals(Arrays.asList("heroes", "Horror", "PvP"), pageRows(skins, 1, 3));
        assertEquals(Arrays.asList("Knights Pack", "Heroes Pack"), pageRows(skins, 2, 2));

        // Going back to tab 0 must show the maps pager again with its five rows.
        tapBottomTab(activity, 0);
        assertEquals(5, pageRows(visiblePager(activity), 0, 5).size());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleAddsRussianAndExclusivePages() throws Exception {
        NavigationActivity activity = open();
        BasePagerFragment maps = visiblePager(activity);
        // Under the "ru" qualifier the maps pager gains two tabs, making five.
        assertEquals(Arrays.asList("All", "Categories", "Top 10", "Russian", "Exclusive"), tabTitles(maps));
        // The five tabs keep their own widths instead of being spread evenly.
        assertEquals(0f, ((LinearLayout.LayoutParams) tabStrip(maps).getChildAt(0).getLayoutParams()).weight, 0f);
        // Pages 3 and 4 are the Russian and Exclusive lists, each with three rows.
        assertEquals(Arrays.asList("Taiga Village", "Hide and Seek Town", "Winter Fortress"), pageRows(maps, 3, 3));
        assertEquals(Arrays.asList("Haunted Manor", "Rail Rush", "Mystery Cave"), pageRows(maps, 4, 3));
    }

    @Test
    public void categoryOpensItsFilteredListAndBackReturns() throws Exception {
        NavigationActivity activity = open();
        BasePagerFragment maps = visiblePager(activity);
        // The categories page is opened first so its rows exist before one is looked up.
        pageRows(maps, 1, 4);
        // Clicking a category's image, not the row, opens the filtered list.
        row(page(maps, 1), "Survival").findViewById(R.id.imageView).performClick();

        // Waits for the fragment in the container to be replaced and for the filtered list to
        // finish loading its two rows.
        waitFor(() -> visible(activity) instanceof FragmentFilteredMaps && visible(activity).getView() != null
                && rows(visible(activity)).size() == 2);
        // Only the two maps in the Survival category remain, in their server order.
        assertEquals(Arrays.asList("Sky Island", "River Valley"), rows(visible(activity)));

        // Back pops the filtered list and the maps pager returns with all its rows.
        activity.onBackPressed();
        waitFor(() -> visible(activity) instanceof PagerFragmentMaps && visible(activity).getView() != null);
        assertEquals(5, pageRows(visiblePager(activity), 0, 5).size());
    }

    @Test
    public void searchNarrowsTheListsAndAnEmptySearchShowsAll() throws Exception {
        NavigationActivity activity = open();
        BasePagerFragment maps = visiblePager(activity);
        pageRows(maps, 0, 5);
        EditText search = activity.findViewById(R.id.searchEditText);

        // The mixed-case query still matches "Castle Keep", so the search ignores case.
        search.setText("CaStLe");
        // The keyboard's search action runs the search without a key event.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(page(maps, 0)).size() == 1);
        assertEquals(Collections.singletonList("Castle Keep"), rows(page(maps, 0)));

        // Enter on the hardware keyboard searches as well.
        search.setText("");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // An empty query restores all five rows.
        waitFor(() -> rows(page(maps, 0)).size() == 5);
    }

    @Test
    public void pullingDownReloadsTheListFromTheServerAfterFailedPulls() throws Exception {
        NavigationActivity activity = open();
        BasePagerFragment maps = visiblePager(activity);
        pageRows(maps, 0, 5);
        // The refresh layout belongs to page 0, the all-maps list.
        SwipeRefreshLayout swipe = page(maps, 0).getView().findViewById(R.id.swipe_refresh);

        // An error page, then no body: each failed pull stops its spinner and keeps the rows.
        TestSupport.answers.put("/maps.json", new Object[] {404, "<html><body>Not found</body></html>"});
        // First failure: a 404 with an HTML body.
        pull(swipe);
        TestSupport.answers.put("/maps.json", new Object[] {404, ""});
        pull(swipe);
        // After both failed pulls the five earlier rows are still shown.
        assertEquals(5, rows(page(maps, 0)).size());

        // The next pull asks the server again and shows its new rows.
        TestSupport.answers.put("/maps.json", new Object[] {200, "[{\"name\": \"Lava Lake\", \"image\": \"" + TestSupport.SERVER + "img/sky_island.png\", \"url\": \"\", "
                + "\"url_b\": \"\", \"category\": \"survival\", \"data\": \"2017-06-01\", \"description\": \"Hot.\", \"p\": 0}]"});
        // This answer holds a single map.
        pull(swipe);
        // The list grows to six, so the five earlier rows stay beside the new one, which is listed
        // first.
        waitFor(() -> rows(page(maps, 0)).size() == 6);
        assertEquals("Lava Lake", rows(page(maps, 0)).get(0));
    }

    /** A finished pull calls the layout's refresh listener (its end animation needs a drawn frame,
     * which Robolectric does not make); waits until the server was asked and the spinner stopped. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The count before the pull lets the wait below detect exactly one new request.
        int before = requestsOf("/maps.json");
        // Reads the listener the page registered through the layout's private mListener field, so
        // it can be called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Calling onRefresh directly does not set the layout's refreshing state, so true here
        // shows the page's listener turned the spinner on.
        assertTrue(swipe.isRefreshing());
        // Done only when one more /maps.json request was logged and the spinner is off again.
        waitFor(() -> requestsOf("/maps.json") == before + 1 && !swipe.isRefreshing());
    }

    @Test
    public void helpEntryOpensTheHelpScreen() {
        NavigationActivity activity = open();
        // Index 5 is the help entry, which starts HelpActivity instead of switching the shown
        // fragment.
        tapBottomTab(activity, 5);
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_bar);
        // The bar stays on the maps tab, the maps pager stays shown, and the main screen is not
        // closed.
        assertEquals(0, bar.getCurrentSelectedPosition());
        assertTrue(visible(activity) instanceof PagerFragmentMaps);
        assertFalse(activity.isFinishing());
    }

    static NavigationActivity open() {
        // The flag is set before building, as it is when the splash screen opens the main screen.
        NavigationActivity.comingFromSplashScreen = true;
        return Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    static Fragment visible(NavigationActivity activity) {
        // May return null while a fragment transaction is still pending.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static BasePagerFragment visiblePager(NavigationActivity activity) throws InterruptedException {
        // Waits until the container holds a pager fragment whose view exists.
        waitFor(() -> visible(activity) instanceof BasePagerFragment && visible(activity).getView() != null);
        return (BasePagerFragment) visible(activity);
    }

    private static int requestsOf(String path) {
        // Counts every occurrence, so repeated requests for the same path each add one.
        return Collections.frequency(TestSupport.requests, path);
    }

    private static void tapBottomTab(NavigationActivity activity, int index) {
        List<View> tabs = new ArrayList<>();
        // Collects tabs depth-first, so list indices follow the bar's view order.
        collectTabs(activity.findViewById(R.id.bottom_bar), tabs);
        tabs.get(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectTabs(View view, List<View> tabs) {
        // Matches by class name, so any view whose class name contains BottomNavigationTab counts
        // and its children are not searched.
        if (view.getClass().getName().contains("BottomNavigationTab")) {
            tabs.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }

    private static ViewGroup tabStrip(BasePagerFragment pager) {
        // The tab strip is the first child of the sliding_tabs view; its children are the tab
        // views.
        return (ViewGroup) ((ViewGroup) pager.getView().findViewById(R.id.sliding_tabs)).getChildAt(0);
    }

    private static List<String> tabTitles(BasePagerFragment pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabStrip(pager).getChildCount(); i++) {
            // Each tab in the strip is cast to a TextView to read its title.
            titles.add(((TextView) tabStrip(pager).getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** The page at the position of the pager (made once its tab was tapped). */
    static Fragment page(BasePagerFragment pager, int position) {
        ViewPager viewPager = pager.getView().findViewById(R.id.view_pager);
        // getItemAt returns the page the adapter has cached, or null if it has not been made yet.
        return ((CacheFragmentStatePagerAdapter) viewPager.getAdapter()).getItemAt(position);
    }

    /** Taps the page's tab and returns the rows it shows once it holds the given count. */
    static List<String> pageRows(BasePagerFragment pager, int position, int count) throws InterruptedException {
        // Clicking the tab makes the pager create the page if needed.
        tabStrip(pager).getChildAt(position).performClick();
        waitFor(() -> page(pager, position) != null && page(pager, position).getView() != null
                && rows(page(pager, position)).size() == count);
        return rows(page(pager, position));
    }

    /** The row view showing the name, in a list laid out by rows(). */
    static View row(Fragment list, String name) {
        // The returned rows are ignored; the call lays out the list so its row views exist.
        rows(list);
        ViewGroup listView = list.getView().findViewById(R.id.list_view);
        for (int i = 0; i < listView.getChildCount(); i++) {
            View row = listView.getChildAt(i);
            // Exact, case-sensitive match on the row text; the first matching row is returned.
            if (((TextView) row.findViewById(R.id.textView)).getText().toString().equals(name)) {
                return row;
            }
        }
        // No row with that name fails the test with the name in the message.
        throw new AssertionError("no row " + name);
    }
}
