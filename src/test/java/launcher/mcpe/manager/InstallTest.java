/*
 * Checks each install path that Download on the details page starts. Each test gets a freshly
 * built NavigationActivity with storage read and write granted. download opens a tab, taps the
 * named row and presses Download, and chooseButton answers the latest dialog. Results are checked
 * as files under the game folder or pictures/MCPE on external storage, and as toasts and started
 * activities. Maps go to minecraftWorlds, add-ons to the pack folders of the game or of a chosen
 * world, textures to resource_packs, and skins to pictures or to the game's custom skin file.
 */
package launcher.mcpe.manager;

import static launcher.mcpe.manager.TestSupport.find;
import static launcher.mcpe.manager.TestSupport.rows;
import static launcher.mcpe.manager.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import launcher.mcpe.manager.activities.NavigationActivity;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.fragments.FragmentAllMaps;
import launcher.mcpe.manager.fragments.FragmentDetails;
import launcher.mcpe.manager.helpers.JsonParseHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Download on the details page installs the item into the game's folders on external storage. */
@RunWith(RobolectricTestRunner.class)
public class InstallTest {

    /**
     * Bottom-bar tab indices; 0 is the maps tab, which is shown from the start.
     */
    private static final int TAB_ADDONS = 1;
    private static final int TAB_TEXTURES = 2;
    private static final int TAB_SKINS = 3;

    private File games;
    private NavigationActivity navigation;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Root folder under which the installs write.
        games = new File(Environment.getExternalStorageDirectory(), "games/com.mojang");
        NavigationActivity.comingFromSplashScreen = true;
        navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    @Test
    public void mapFromBackupUrlThenOpenGameDialog() throws Exception {
        // With the game registered, the next started activity after a map install is
        // OpenAppDialogActivity.
        installGame();
        download(0, "River Valley");
        File world = new File(games, "minecraftWorlds/RiverValley");
        waitFor(() -> new File(world, "levelname.txt").isFile());
        assertTrue(new File(world, "level.dat").isFile());
        // The primary URL, a missing file, was requested, yet the world arrived, so it came from
        // the backup URL.
        assertTrue(TestSupport.requests.contains("/files/worlds/river_valley_missing.zip"));
        Intent next = shadowOf(navigation).getNextStartedActivity();
        assertEquals(OpenAppDialogActivity.class.getName(), next.getComponent().getClassName());
        // The temporary download zip no longer exists in the working folder after unpacking.
        assertFalse(new File("zipFile.zip").exists());
    }

    @Test
    public void mapWithBothUrlsFailingToastsError() throws Exception {
        installGame();
        // Reads the stub server's map list to rebuild River Valley with a changed backup URL.
        JSONArray maps = new JSONArray(read(new File("stubs/server/maps.json")));
        JSONObject item = null;
        for (int i = 0; i < maps.length(); i++) {
            if (maps.getJSONObject(i).getString("name").equals("River Valley")) {
                item = maps.getJSONObject(i);
            }
        }
        // url_b now also names a missing file, so both URLs fail.
        item.put("url_b", TestSupport.SERVER + "files/worlds/river_valley_gone.zip");
        // onMapSelect opens the details page for the parsed item without going through the list.
        navigation.onMapSelect(JsonParseHelper.parseMap(item, MapModel.MapType.MAP));
        waitFor(() -> find(navigation, FragmentDetails.class) != null);
        find(navigation, FragmentDetails.class).getView().findViewById(R.id.details_button_download).performClick();
        String error = navigation.getString(R.string.toast_error_map_download);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.requests.contains("/files/worlds/river_valley_gone.zip"));
        // Nothing was unpacked; minecraftWorlds is not even created.
        assertFalse(new File(games, "minecraftWorlds").exists());
        // The game is installed, so the missing open-game dialog shows that the failure stopped
        // the flow.
        assertNull(shadowOf(navigation).getNextStartedActivity());
    }

    @Test
    public void skinThatFailsToDownloadOrToSaveToastsErrorOnly() throws Exception {
        installGame();
        JSONObject skin = new JSONArray(read(new File("stubs/server/skins.json"))).getJSONObject(0);
        // The skin's url now names a missing file.
        skin.put("url", TestSupport.SERVER + "files/skins/gone.png");
        navigation.onMapSelect(JsonParseHelper.parseMap(skin, MapModel.MapType.SKIN));
        waitFor(() -> find(navigation, FragmentDetails.class) != null);
        find(navigation, FragmentDetails.class).getView().findViewById(R.id.details_button_download).performClick();
        // Positive picks saving to the pictures folder, which the failed download never reaches.
        chooseButton(AlertDialog.BUTTON_POSITIVE);
        String error = navigation.getString(R.string.toast_error_map_download);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(navigation).getNextStartedActivity());

        // A file stands where the pictures folder belongs: the skin arrives but can't be saved.
        navigation.onBackPressed();
        File pictures = new File(Environment.getExternalStorageDirectory(), "pictures/MCPE");
        // A plain file at pictures/MCPE means no folder can be made there, so saving fails after
        // the download succeeds.
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());
        download(TAB_SKINS, "Blue Miner");
        chooseButton(AlertDialog.BUTTON_POSITIVE);
        // A second toast appears, with the same error text as the first.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(navigation).getNextStartedActivity());
    }

    @Test
    public void addonToGameFolder() throws Exception {
        download(TAB_ADDONS, "Friendly Zombies");
        // Positive installs the add-on into the game's own pack folders rather than into a world.
        chooseButton(AlertDialog.BUTTON_POSITIVE);
        // Both halves arrive, resource pack and behavior pack, each under the name without spaces.
        waitFor(() -> new File(games, "resource_packs/FriendlyZombies/manifest.json").isFile());
        assertTrue(new File(games, "behavior_packs/FriendlyZombies/manifest.json").isFile());
        assertTrue(new File(games, "behavior_packs/FriendlyZombies/entities/friendly_zombies.json").isFile());
        assertTrue(new File(games, "resource_packs/FriendlyZombies/textures/entity/friendly_zombies.png").isFile());
    }

    @Test
    public void addonIntoChosenWorld() throws Exception {
        File world = new File(games, "minecraftWorlds/MyWorld");
        // Two worlds, so the chooser lists two rows.
        assertTrue(new File(games, "minecraftWorlds/AnotherWorld").mkdirs());
        assertTrue(world.mkdirs());
        // MyWorld already lists one behavior pack.
        Files.write(new File(world, "world_behavior_packs.json").toPath(),
                "[{\"pack_id\":\"other\",\"version\":[2,0,0]}]".getBytes(StandardCharsets.UTF_8));
        download(TAB_ADDONS, "Flying Pigs");
        // Negative opens the world chooser instead of installing into the game's folders.
        chooseButton(AlertDialog.BUTTON_NEGATIVE);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getCount());
        // Row 1 picks MyWorld; the checks below find the packs there.
        chooser.getListView().performItemClick(null, 1, 1);
        File resourceJson = new File(world, "world_resource_packs.json");
        // world_resource_packs.json did not exist before, so its appearance marks the end of the
        // install.
        waitFor(resourceJson::isFile);
        assertTrue(new File(world, "behavior_packs/FlyingPigs/manifest.json").isFile());
        assertTrue(new File(world, "resource_packs/FlyingPigs/manifest.json").isFile());
        JSONArray behaviour = new JSONArray(read(new File(world, "world_behavior_packs.json")));
        assertEquals(2, behaviour.length());
        // The new pack's entry comes first, taking its pack_id from its own manifest's uuid, with
        // version [1,0,0].
        assertEquals(uuid(new File(world, "behavior_packs/FlyingPigs/manifest.json")),
                behaviour.getJSONObject(0).getString("pack_id"));
        assertEquals("[1,0,0]", behaviour.getJSONObject(0).getJSONArray("version").toString());
        assertEquals("other", behaviour.getJSONObject(1).getString("pack_id"));
        JSONArray resource = new JSONArray(read(resourceJson));
        assertEquals(1, resource.length());
        assertEquals(uuid(new File(world, "resource_packs/FlyingPigs/manifest.json")),
                resource.getJSONObject(0).getString("pack_id"));
        // Choosing a world also closes the chooser.
        assertFalse(chooser.isShowing());
    }

    @Test
    public void textureToResourcePacks() throws Exception {
        download(TAB_TEXTURES, "Bright Blocks");
        chooseButton(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> new File(games, "resource_packs/BrightBlocks/manifest.json").isFile());
        assertTrue(new File(games, "resource_packs/BrightBlocks/textures/blocks/stone.png").isFile());
    }

    @Test
    public void skinToPicturesAndToGameSkinSlot() throws Exception {
        // The stub server's copy of the skin, kept for a byte-for-byte comparison.
        byte[] png = Files.readAllBytes(new File("stubs/server/files/skins/blue_miner.png").toPath());
        download(TAB_SKINS, "Blue Miner");
        chooseButton(AlertDialog.BUTTON_POSITIVE);
        File picture = new File(Environment.getExternalStorageDirectory(), "pictures/MCPE/Blue Miner.png");
        // Waits on the full length so the comparison never reads a half-written file.
        waitFor(() -> picture.length() == png.length);
        assertArrayEquals(png, Files.readAllBytes(picture.toPath()));

        // Download again on the same page; Negative this time writes to the game's custom.png skin
        // slot.
        find(navigation, FragmentDetails.class).getView().findViewById(R.id.details_button_download).performClick();
        chooseButton(AlertDialog.BUTTON_NEGATIVE);
        File custom = new File(games, "minecraftpe/custom.png");
        waitFor(() -> custom.length() == png.length);
        assertArrayEquals(png, Files.readAllBytes(custom.toPath()));
    }

    /** Opens the tab, taps the row of that name and then Download on the details page. */
    private void download(int tab, String name) throws Exception {
        // Tab 0 is already shown, so only other tabs are selected.
        if (tab != 0) {
            ((BottomNavigationBar) navigation.findViewById(R.id.bottom_bar)).selectTab(tab);
        }
        waitFor(() -> {
            FragmentAllMaps all = find(navigation, FragmentAllMaps.class);
            return all != null && all.getView() != null && rows(all).contains(name);
        });
        FragmentAllMaps all = find(navigation, FragmentAllMaps.class);
        RecyclerView list = all.getView().findViewById(R.id.list_view);
        // rows(all) gives the names in list order; the same index picks the row's child view.
        list.getChildAt(rows(all).indexOf(name)).performClick();
        waitFor(() -> find(navigation, FragmentDetails.class) != null);
        FragmentDetails details = find(navigation, FragmentDetails.class);
        assertEquals(name, ((TextView) details.getView().findViewById(R.id.details_textview_category)).getText().toString());
        details.getView().findViewById(R.id.details_button_download).performClick();
        waitFor(() -> true);
    }

    private static void chooseButton(int which) throws Exception {
        // The latest dialog is cast to AlertDialog, so the download must have shown a choice
        // dialog just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        waitFor(() -> true);
    }

    /** The game as the host has it: an installed package with a launcher activity. */
    static void installGame() {
        // Registers a package with a MAIN/LAUNCHER activity, so package manager lookups find the
        // game installed and launchable.
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.sourceDir = "/data/app/com.mojang.minecraftpe/base.apk";
        game.applicationInfo.publicSourceDir = game.applicationInfo.sourceDir;
        packageManager.installPackage(game);
        ComponentName main = new ComponentName(game.packageName, "com.mojang.minecraftpe.MainActivity");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Reads header.uuid, the value VersionWriter stores as pack_id.
     */
    private static String uuid(File manifest) throws Exception {
        return new JSONObject(read(manifest)).getJSONObject("header").getString("uuid");
    }
}
