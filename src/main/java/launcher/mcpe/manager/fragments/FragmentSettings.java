/*
 * Shows how many map folders, add-on/texture entries and skin images exist on external storage,
 * and opens the deletion screen for a category when its count is above zero. Counts are read only
 * after read-storage permission is confirmed. checkStoragePermission either refreshes all three
 * counters or, on API 23 and up, asks for the permission and runs again when it is granted. Each
 * count is cached in a field beside its view so the click handlers can ignore empty categories. A
 * result from the deletion screen refreshes only the category whose request code comes back, while
 * back-stack pops and bundle refreshes reload all three.
 */
package launcher.mcpe.manager.fragments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.InputStream;

import launcher.mcpe.manager.DeletingMapsActivity;
import launcher.mcpe.manager.R;
import launcher.mcpe.manager.helpers.FoldersParseHelper;
import launcher.mcpe.manager.views.MapsCountView;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class FragmentSettings extends BaseFragment{

    /**
     * View showing the number of maps.
     */
    @BindView(R.id.count_view_maps)
    MapsCountView viewMaps;
    /**
     * View showing the number of addons and textures.
     */
    @BindView(R.id.count_view_addons_and_textures)
    MapsCountView viewAddonsAndTextures;
    /**
     * View showing the number of skins.
     */
    @BindView(R.id.count_view_skins)
    MapsCountView viewSkins;

    /**
     * Last counts pushed to the views. They stay 0 until a permission check succeeds, so clicks
     * before then do nothing.
     */
    private int mapsCount;
    private int addonsAndTexturesCount;
    private int skinsCount;

    /**
     * Root of external storage, read once when the fragment is constructed. All three count paths
     * are built on top of it.
     */
    private final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Go to maps editing list.
     */
    @OnClick(R.id.count_view_maps)
    void onGoToMaps(){
        // Opens the editor only when the last refreshed count is positive, so a zero or
        // not-yet-loaded count makes the click a no-op.
        if(mapsCount > 0) goToEditingPage(DeletingMapsActivity.MapsType.MAPS);
    }

    /**
     * Go to textures editing list.
     */
    @OnClick(R.id.count_view_addons_and_textures)
    void onGoToTextures(){
        if(addonsAndTexturesCount > 0) goToEditingPage(DeletingMapsActivity.MapsType.ADDONS_AND_TEXTURES);
    }

    /**
     * Go to skins editing list.
     */
    @OnClick(R.id.count_view_skins)
    void onGoToSkins(){
        if(skinsCount > 0) goToEditingPage(DeletingMapsActivity.MapsType.SKINS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup inflatedView = (ViewGroup) inflater.inflate(R.layout.fragment_game_settings, container, false);
        // Binding has to happen before setViewTitles, which uses the bound count views.
        ButterKnife.bind(this,inflatedView);

        setViewTitles();

        return inflatedView;
    }

    private void setViewTitles(){
        viewMaps.setTitle(R.string.my_maps);
        viewAddonsAndTextures.setTitle(R.string.my_addon_and_textures);
        viewSkins.setTitle(R.string.my_skins);

        // Counts load right after the titles are set, so the first display already shows numbers
        // when permission is held.
        checkStoragePermission();
    }

    /**
     * Below API 23 the permission counts as granted, so the request branch only runs on API 23 and
     * up. A refused request leaves the counts as they were.
     */
    private void checkStoragePermission() {
        if(isStoragePermissionGranted()) {
            updateMapsCount();
            updateAddonsAndTexturesCount();
            updateSkinsCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        }

    }

    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses a runtime check because from API 23 on, a permission declared in the manifest
            // can still be denied at run time.
            return (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } else return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void requestStoragePermission() {
        // Nammu delivers the result to this callback. On a grant the check runs again, so the
        // counts load without another user action.
        Nammu.askForPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                checkStoragePermission();
            }

            @Override
            public void permissionRefused() {
                //Ignore permission refused
            }
        });
    }

    /**
     * True only when all three conditions hold: API 23 or higher, READ_EXTERNAL_STORAGE not
     * granted, and opening the URI fails. Because of short-circuiting, the URI is opened only when
     * the first two conditions are already true.
     */
    public static boolean isReadExternalStoragePermissionsRequired(@NonNull Context context, @NonNull Uri uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && isUriRequiresPermissions(context, uri);
    }

    /**
     * Tests access by actually opening the URI. Any exception is reported as needing permission,
     * while a null stream still counts as readable.
     */
    public static boolean isUriRequiresPermissions(@NonNull Context context, @NonNull Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            InputStream stream = resolver.openInputStream(uri);
            if (stream != null) {
                // The stream is closed at once, because only whether opening succeeded matters.
                stream.close();
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The type's string value is passed as an extra, and its code doubles as the request code that
     * onActivityResult matches against the MAPS, ADDONS_AND_TEXTURES and SKINS constants.
     */
    public void goToEditingPage(DeletingMapsActivity.MapsType mapsType){
        Bundle bundle = new Bundle();
        bundle.putString(DeletingMapsActivity.BUNDLE_TYPE,mapsType.getStringValue());
        Intent mapsIntent = new Intent(getActivity(), DeletingMapsActivity.class);
        mapsIntent.putExtras(bundle);
        startActivityForResult(mapsIntent,mapsType.getCode());
    }

    public int getMapsCount(){
        return FoldersParseHelper.getAmountOfDirsInAFolder(externalStoragePath + "/games/com.mojang/minecraftWorlds/");
    }

    public int getSkinsCount(){
        return FoldersParseHelper.getAmountOfPngFilesInAFolder(externalStoragePath + "/pictures/MCPE/");
    }

    public int getAddonsAndTexturesCount(){
        return FoldersParseHelper.getAddonsAndTexturesCount(externalStoragePath + "/games/com.mojang");
    }

    private void updateAddonsAndTexturesCount() {
        // The field is stored before the view is updated, so later clicks see the same number the
        // view shows.
        addonsAndTexturesCount = getAddonsAndTexturesCount();
        viewAddonsAndTextures.setCount(addonsAndTexturesCount);
    }

    private void updateSkinsCount() {
        skinsCount = getSkinsCount();
        viewSkins.setCount(skinsCount);
    }

    private void updateMapsCount() {
        mapsCount = getMapsCount();
        viewMaps.setCount(mapsCount);
    }

    @Override
    protected void refreshAfterBundle(){
        // Runs the whole permission check again, which reloads every count when access is held.
        checkStoragePermission();
    }

    @Override
    protected void onPopBackStack(){
        super.onPopBackStack();
        // Coming back to this fragment reloads all counts, because files may have changed while it
        // was hidden.
        checkStoragePermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {
        // The result code is ignored, so a return from the editor refreshes the matching count
        // whether or not anything was deleted. Request codes that match none of the cases cause no
        // refresh.
        super.onActivityResult(requestCode, resultCode);
        // Request codes come from DeletingMapsActivity.MapsType.getCode()
        switch (requestCode){
            case DeletingMapsActivity.MAPS_CODE:
                updateMapsCount();
                break;
            case DeletingMapsActivity.ADDONS_AND_TEXTURES_CODE:
                updateAddonsAndTexturesCount();
                break;
            case DeletingMapsActivity.SKINS_CODE:
                updateSkinsCount();
                break;
        }
    }
}
