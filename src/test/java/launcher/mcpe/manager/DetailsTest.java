/*
 * Drives the details page opened from NavigationActivity's map list, using MainScreenTest's list
 * helpers and polling with waitFor. The first test checks that the page shows the row's name and
 * description and that its promotion button opens a store link, alternating between two promoted
 * apps across several pages. The second checks that PromotionsDownloader calls onFailure for an
 * error page and for a body that is no list. The last unlocks a premium row, downloads it, and
 * checks that the row loses its unlock button.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.MainScreenTest.open;
import static launcher.mcpe.manager.MainScreenTest.page;
import static launcher.mcpe.manager.MainScreenTest.pageRows;
import static launcher.mcpe.manager.MainScreenTest.row;
import static launcher.mcpe.manager.MainScreenTest.visible;
import static launcher.mcpe.manager.MainScreenTest.visiblePager;
import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import launcher.mcpe.manager.activities.NavigationActivity;
import launcher.mcpe.manager.database.DatabaseHelper;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.fragments.BasePagerFragment;
import launcher.mcpe.manager.fragments.FragmentDetails;
import launcher.mcpe.manager.fragments.PagerFragmentMaps;
import launcher.mcpe.manager.gson.GsonPromotion;
import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.network.PromotionsDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A row's details page, its promotion, and unlocking a premium item. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Write permission is granted up front so the unlock test's download can write the world
        // to external storage without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void rowOpensDetailsWhosePromotionOpensTheStore() throws Exception {
        NavigationActivity activity = open();
        BasePagerFragment maps = visiblePager(activity);
        pageRows(maps, 0, 5);
        row(page(maps, 0), "Castle Keep").performClick();

        View details = details(activity);
        // details_textview_category carries the item's name, not a category.
        assertEquals("Castle Keep", text(details, R.id.details_textview_category));
        assertEquals("Explore an old castle and find its hidden keep.", text(details, R.id.details_textview_description));

        // Each page, the later ones too, names a promoted app; a tap opens its store page and names the next one.
        for (String name : new String[] {"Sky Island", "River Valley"}) {
            // tapPromotion returns the name the button showed before the tap.
            String shown = tapPromotion(activity, details);
            // The two promoted apps alternate: after "Block Editor" the button names "Seed
            // Finder", and after anything else it names "Block Editor".
            assertEquals(shown.equals("Block Editor") ? "Seed Finder" : "Block Editor", text(details, R.id.btn_promotion));
            // Back from the details page returns to the maps pager, where the next row is opened.
            activity.onBackPressed();
            waitFor(() -> visible(activity) instanceof PagerFragmentMaps);
            row(page(maps, 0), name).performClick();
            details = details(activity);
            assertEquals(name, text(details, R.id.details_textview_category));
        }
        // The third page, River Valley's, is tapped as well, so the rotation is checked there too.
        tapPromotion(activity, details);

        // Back shows the list again; Back on the list leaves.
        activity.onBackPressed();
        waitFor(() -> visible(activity) instanceof PagerFragmentMaps);
        // The first Back only pops the details page; the second, on the list, finishes the
        // activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promotionsThatAreNoListReportAFailure() throws Exception {
        AtomicInteger failures = new AtomicInteger();
        // Counts failures. A success fails the test, since neither answer below is a list.
        PromotionsDownloader downloader = new PromotionsDownloader(new PromotionsDownloader.ResultListener() {
            @Override
            public void onFailure() {
                failures.incrementAndGet();
            }

            @Override
            public void onSuccess(List<GsonPromotion> promotions) {
                throw new AssertionError(promotions);
            }
        }, RuntimeEnvironment.getApplication());
        // An error page, then an object where the list belongs.
        TestSupport.answers.put("/promotions.json", new Object[] {500, "<html><body>Server error</body></html>"});
        // Each loadPromotions call is one request, so each bad answer must add exactly one
        // failure.
        downloader.loadPromotions();
        waitFor(() -> failures.get() == 1);
        // "{}" is valid JSON but an object, so it can't be read as a list of promotions.
        TestSupport.answers.put("/promotions.json", new Object[] {200, "{}"});
        downloader.loadPromotions();
        waitFor(() -> failures.get() == 2);
    }

    /** Waits for the page's promotion button to name an app, taps it and checks the store page is that app's. */
    private static String tapPromotion(NavigationActivity activity, View details) throws InterruptedException {
        TextView promotion = details.findViewById(R.id.btn_promotion);
        // The wait ends once the button shows anything other than "More apps", that is, a promoted
        // app's name.
        waitFor(() -> !promotion.getText().toString().equals("More apps"));
        String shown = promotion.getText().toString();
        promotion.performClick();
        // The tap must start a VIEW intent whose data is WEB_MARKET_URL plus the package that
        // belongs to the shown name.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(FragmentDetails.WEB_MARKET_URL + (shown.equals("Block Editor") ? "org.example.blockeditor" : "org.example.seedfinder"),
                store.getDataString());
        return shown;
    }

    @Test
    public void unlockMakesTheItemDownloadableAndDropsItsUnlockButton() throws Exception {
        NavigationActivity activity = open();
        BasePagerFragment maps = visiblePager(activity);
        pageRows(maps, 0, 5);
        // Tapping the row's own button, not the row itself, also opens the details page.
        row(page(maps, 0), "Golden City").findViewById(R.id.button).performClick();

        View details = details(activity);
        assertEquals("Golden City", text(details, R.id.details_textview_category));
        Button download = details.findViewById(R.id.details_button_download);
        // While the item is locked, Download asks the unlock question instead of downloading.
        download.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unlock this premium item?", ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the database rather than the view, so it passes once the unlock is stored.
        waitFor(() -> !cached("Golden City").isLocked());

        // Download now downloads the world instead of asking again.
        download.performClick();
        // The second press goes straight to a progress dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Dialog progress = ShadowDialog.getLatestDialog();
        File world = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/GoldenCity");
        // The world's folder name is the item name without spaces, "Golden City" becoming
        // "GoldenCity". The wait also needs the progress dialog dismissed.
        waitFor(() -> new File(world, "levelname.txt").isFile() && !progress.isShowing());

        activity.onBackPressed();
        // After Back, the row shows the unlock: its button is GONE.
        waitFor(() -> visible(activity) instanceof PagerFragmentMaps
                && row(page(maps, 0), "Golden City").findViewById(R.id.button).getVisibility() == View.GONE);
        // No dialog was shown after the progress dialog, so the unlock question was not asked
        // again.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    /**
     * Waits until the visible fragment is the details page and its view exists, then returns that
     * view; other test classes use it too.
     */
    static View details(NavigationActivity activity) throws InterruptedException {
        waitFor(() -> visible(activity) instanceof FragmentDetails && visible(activity).getView() != null);
        return visible(activity).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the cached MAPS list by name. Checked exceptions are wrapped in AssertionError so
     * it can be called from the waitFor lambda without a throws clause.
     */
    private static MapModel cached(String name) {
        try {
            for (MapModel map : DatabaseHelper.shared(RuntimeEnvironment.getApplication()).loadMaps(Enums.DownloadFileType.MAPS)) {
                if (map.getName().equals(name)) {
                    return map;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("not cached: " + name);
    }
}
