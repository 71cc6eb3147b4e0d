/*
 * Creates files under games/com.mojang and pictures/MCPE in the emulated external storage and
 * opens the My files tab, the fifth bottom-bar item. It checks that the counts appear only after
 * read permission is granted and that tapping a nonzero count starts DeletingMapsActivity for its
 * kind. Deleting must ask first and remove nothing until write permission is granted; the row then
 * goes, and My files recounts on return. Also checks the MapsType string lookup and codes, and how
 * FoldersParseHelper pairs behavior and resource packs by folder name.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import launcher.mcpe.manager.activities.NavigationActivity;
import launcher.mcpe.manager.fragments.FragmentSettings;
import launcher.mcpe.manager.helpers.FoldersParseHelper;
import launcher.mcpe.manager.model.DeleteMapModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** My files counts and deleting, from the main screen's My files tab; the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MyFilesTest {

    /**
     * Root of the game folder in external storage, reset before each test.
     */
    private File mojang;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        mojang = new File(Environment.getExternalStorageDirectory(), "games/com.mojang");
    }

    @Test
    public void myFilesCountsInstalledItemsAndOpensDeleteScreenOfKind() throws Exception {
        // Two worlds; "Robot Pets" has both a behavior and a resource pack, and "Stone Age" has
        // only a resource pack.
        make(mojang, "minecraftWorlds/Old Farm/level.dat", "minecraftWorlds/Sky Island/level.dat",
                "behavior_packs/Robot Pets/manifest.json", "resource_packs/Robot Pets/manifest.json",
                "resource_packs/Stone Age/manifest.json");
        // One picture and one text file; only the picture is expected to count as a skin.
        make(new File(Environment.getExternalStorageDirectory(), "pictures/MCPE"), "Blue Miner.png", "notes.txt");
        NavigationActivity navigation = openMyFiles();
        FragmentSettings settings = TestSupport.find(navigation, FragmentSettings.class);
        // Before read permission is granted the counts stay at 0.
        assertEquals("0", count(settings, R.id.count_view_maps));
        // The screen must have asked for read permission; granting it lets the counts fill in.
        grantAsked(navigation, Manifest.permission.READ_EXTERNAL_STORAGE);

        assertEquals("2", count(settings, R.id.count_view_maps));
        // Two, not three: the Robot Pets behavior and resource packs count as one item, and Stone
        // Age is the other.
        assertEquals("2", count(settings, R.id.count_view_addons_and_textures));
        assertEquals("1", count(settings, R.id.count_view_skins));

        // click() idles the looper after clicking, so a later click is not swallowed by the
        // debounce.
        click(settings.getView().findViewById(R.id.count_view_addons_and_textures));
        Intent started = shadowOf(navigation).getNextStartedActivity();
        assertEquals(DeletingMapsActivity.class.getName(), started.getComponent().getClassName());
        // The kind is passed as its string value, the same one MapsType.getTypeByValue reads.
        assertEquals("Addons&Textures", started.getStringExtra(DeletingMapsActivity.BUNDLE_TYPE));
    }

    @Test
    public void zeroCountOpensNothingAndDeleteAsksRemovesFilesAndRowAndMyFilesRecounts() throws Exception {
        make(mojang, "minecraftWorlds/Old Farm/level.dat", "minecraftWorlds/Sky Island/level.dat");
        // Read permission is granted before opening, so the counts fill in without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        NavigationActivity navigation = openMyFiles();
        FragmentSettings settings = TestSupport.find(navigation, FragmentSettings.class);
        assertEquals("0", count(settings, R.id.count_view_skins));
        // Tapping a zero count starts no activity.
        click(settings.getView().findViewById(R.id.count_view_skins));
        assertNull(shadowOf(navigation).getNextStartedActivity());
        click(settings.getView().findViewById(R.id.count_view_maps));
        // The maps count starts the delete screen for a result, so My files hears when it closes.
        ShadowActivity.IntentForResult request = shadowOf(navigation).getNextStartedActivityForResult();

        DeletingMapsActivity deleting = Robolectric.buildActivity(DeletingMapsActivity.class, request.intent).setup().get();
        assertEquals("Maps", deleting.getSupportActionBar().getTitle());
        // One row for each of the two worlds.
        assertEquals(2, rows(deleting).size());

        // Tapping a row's delete button asks first with a dialog.
        rows(deleting).get("Old Farm").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Old Farm?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Choosing the negative button leaves both the file and the row in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(mojang, "minecraftWorlds/Old Farm/level.dat").exists());
        assertEquals(2, rows(deleting).size());

        rows(deleting).get("Old Farm").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming alone does not delete while write permission is missing.
        assertTrue(new File(mojang, "minecraftWorlds/Old Farm").exists());
        // The delete screen must have asked for write permission; once it is granted, the pending
        // delete runs.
        grantAsked(deleting, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        // The whole world folder is removed, while the other world is untouched.
        assertFalse(new File(mojang, "minecraftWorlds/Old Farm").exists());
        assertTrue(new File(mojang, "minecraftWorlds/Sky Island").exists());
        // Only the remaining world is still listed.
        assertEquals("[Sky Island]", rows(deleting).keySet().toString());

        deleting.onBackPressed();
        assertTrue(deleting.isFinishing());
        // Even a cancelled result makes My files recount, from two worlds to one.
        shadowOf(navigation).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", count(settings, R.id.count_view_maps));

        // A kind string that matches no MapsType value makes the delete screen finish at once.
        Intent unknownKind = new Intent(navigation, DeletingMapsActivity.class).putExtra(DeletingMapsActivity.BUNDLE_TYPE, "Worlds");
        assertTrue(Robolectric.buildActivity(DeletingMapsActivity.class, unknownKind).setup().get().isFinishing());
    }

    @Test
    public void mapsTypeValuesAndCodes() {
        assertEquals(DeletingMapsActivity.MapsType.MAPS, DeletingMapsActivity.MapsType.getTypeByValue("Maps"));
        assertEquals(DeletingMapsActivity.MapsType.ADDONS_AND_TEXTURES, DeletingMapsActivity.MapsType.getTypeByValue("Addons&Textures"));
        assertEquals(DeletingMapsActivity.MapsType.SKINS, DeletingMapsActivity.MapsType.getTypeByValue("Skins"));
        // The lookup is case-sensitive; a wrong case, an empty string and null all give NONE.
        assertEquals(DeletingMapsActivity.MapsType.NONE, DeletingMapsActivity.MapsType.getTypeByValue("skins"));
        assertEquals(DeletingMapsActivity.MapsType.NONE, DeletingMapsActivity.MapsType.getTypeByValue(""));
        assertEquals(DeletingMapsActivity.MapsType.NONE, DeletingMapsActivity.MapsType.getTypeByValue(null));
        // Each kind's code equals the activity's matching request code constant.
        assertEquals(DeletingMapsActivity.MAPS_CODE, DeletingMapsActivity.MapsType.MAPS.getCode());
        assertEquals(DeletingMapsActivity.ADDONS_AND_TEXTURES_CODE, DeletingMapsActivity.MapsType.ADDONS_AND_TEXTURES.getCode());
        assertEquals(DeletingMapsActivity.SKINS_CODE, DeletingMapsActivity.MapsType.SKINS.getCode());
    }

    @Test
    public void texturesAndAddonsPairBehaviourAndResourcePacks() throws Exception {
        // Robot Pets has both packs, Fast Carts only a behavior pack, and Stone Age only a
        // resource pack.
        make(mojang, "behavior_packs/Robot Pets/manifest.json", "resource_packs/Robot Pets/manifest.json",
                "behavior_packs/Fast Carts/manifest.json", "resource_packs/Stone Age/manifest.json");
        // Models are keyed by name, so the size check below shows one model per pack name.
        Map<String, DeleteMapModel> items = new HashMap<>();
        for (DeleteMapModel model : FoldersParseHelper.getTexturesAndAddons(mojang.getPath())) {
            items.put(model.getName(), model);
        }

        // Three entries means the two Robot Pets folders became a single model.
        assertEquals(3, items.size());
        // For a pair, the resource pack is the main path and the behavior pack the secondary one.
        assertEquals(path("resource_packs/Robot Pets"), items.get("Robot Pets").getMainPath());
        assertEquals(path("behavior_packs/Robot Pets"), items.get("Robot Pets").getSecondaryPath());
        assertEquals(path("behavior_packs/Fast Carts"), items.get("Fast Carts").getMainPath());
        // A behavior-only pack has its behavior path as main and a null secondary path.
        assertNull(items.get("Fast Carts").getSecondaryPath());
        assertEquals(path("resource_packs/Stone Age"), items.get("Stone Age").getMainPath());
        // A resource-only pack gets a secondary path that is not null but does not exist on disk.
        assertFalse(new File(items.get("Stone Age").getSecondaryPath()).exists());
    }

    private static void make(File base, String... paths) throws Exception {
        for (String path : paths) {
            File file = new File(base, path);
            // mkdirs makes the folders; createNewFile must return true, so each path must not
            // exist yet.
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
    }

    private String path(String relative) {
        // Absolute path, matched against the paths the models return.
        return new File(mojang, relative).getAbsolutePath();
    }

    private static NavigationActivity openMyFiles() throws Exception {
        NavigationActivity.comingFromSplashScreen = true;
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The bottom bar's item container holds one view per tab; child 4 is My files.
        ViewGroup tabs = navigation.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(4).performClick();
        // Waits until the settings fragment has been added.
        waitFor(() -> TestSupport.find(navigation, FragmentSettings.class) != null);
        return navigation;
    }

    /** The user grants the permission the activity asked for, and the system answers the activity. */
    private static void grantAsked(Activity activity, String permission) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Checks only the first requested permission.
        assertEquals(permission, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The grant is both recorded in the app and delivered to the activity, as the system
        // would.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
    }

    private static String count(FragmentSettings settings, int countViewId) {
        View countView = settings.getView().findViewById(countViewId);
        // Each count view holds its number in a txt_count text view.
        return ((TextView) countView.findViewById(R.id.txt_count)).getText().toString();
    }

    /** Clicks, then lets the debounced click listener take the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The delete buttons of the shown rows by row name, after laying the list out. */
    private static Map<String, View> rows(DeletingMapsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_maps_list);
        // The list is measured and laid out at 1080 by 1920 by hand so the RecyclerView creates
        // its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The map holds each row's delete button by the row's name; a repeated name keeps only
            // the last row.
            rows.put(((TextView) row.findViewById(R.id.txt_name)).getText().toString(), row.findViewById(R.id.btn_delete));
        }
        return rows;
    }
}
