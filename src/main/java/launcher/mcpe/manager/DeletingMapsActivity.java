/*
 * Lists Minecraft worlds, skins, or add-ons and textures found in external storage, and lets the
 * user delete them one at a time. The intent extra under BUNDLE_TYPE selects the kind, and an
 * unknown or absent value closes the screen at once. onCreate binds the views and reads the type,
 * then builds the list, the toolbar and the adapter. A click from the adapter goes through
 * getMapAt, then a confirmation dialog, then deleteMap. When write permission is missing,
 * deleteMap asks for it through Nammu first.
 */
package launcher.mcpe.manager;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import launcher.mcpe.manager.adapters.DeleteMapsAdapter;
import launcher.mcpe.manager.helpers.FoldersParseHelper;
import launcher.mcpe.manager.helpers.ListHelper;
import launcher.mcpe.manager.helpers.StringHelper;
import launcher.mcpe.manager.model.DeleteMapModel;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class DeletingMapsActivity extends AppCompatActivity {

    /**
     * Intent extra key whose value must equal one of the MapsType strings, for example "Skins".
     */
    public static final String BUNDLE_TYPE = "folder_path";
    public static final int MAPS_CODE = 1;
    public static final int ADDONS_AND_TEXTURES_CODE = 2;
    public static final int SKINS_CODE = 3;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;
    @BindView(R.id.recycler_maps_list)
    RecyclerView recyclerView;
    List<DeleteMapModel> mapModels;
    private final String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    DeleteMapsAdapter adapter = null;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Kinds of content this screen can delete. Each one pairs a toolbar title, which is also the
     * expected extra value, with a numeric code, and NONE stands for an unusable extra.
     */
    public enum MapsType {
        MAPS ("Maps", MAPS_CODE),
        ADDONS_AND_TEXTURES("Addons&Textures", ADDONS_AND_TEXTURES_CODE),
        SKINS ("Skins", SKINS_CODE),
        NONE ("", 0);

        /**
         * Matches case-sensitively against each constant's string, so "Skins" gives SKINS, while
         * "skins", null or empty gives NONE.
         */
        public static MapsType getTypeByValue(String value){
            if (StringHelper.isNullOrEmpty(value))
                return MapsType.NONE;

            return (value.equals(MAPS.value)) ? MAPS
            : (value.equals(ADDONS_AND_TEXTURES.value)) ? ADDONS_AND_TEXTURES
            : (value.equals(SKINS.value)) ? SKINS
            : NONE;
        }

        private final String value;
        private final int code;
        MapsType(String stringValue, int code){
            this.value = stringValue;
            this.code = code;
        }

        public String getStringValue() { return this.value; }
        public int getCode() { return code; }
    }
    /**
     * Stays NONE unless readMapsType finds a matching extra, and NONE makes onCreate finish.
     */
    private MapsType mapsType = MapsType.NONE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliting_maps);

        ButterKnife.bind(this);
        // Read before any setup, because the toolbar title and the folder to scan both depend on
        // the type.
        readMapsType();

        // Returning after finish skips all setup, so nothing is loaded for NONE.
        if (mapsType == MapsType.NONE){
            finish();
            return;
        }
        setupRecyclerView();
        setupToolbar();
        setupAdapter();
    }

    /**
     * Turns an adapter position into its model; a null result makes the click handler show a toast
     * instead of the delete dialog.
     */
    private DeleteMapModel getMapAt(int index){
        return (!ListHelper.hasItems(mapModels) || index >= mapModels.size())
            ? null
            : mapModels.get(index);
    }

    private void showToast(int resourceId) {
        Toast.makeText(this, resourceId, Toast.LENGTH_SHORT).show();
    }

    private void loadMapModels(){
        // Cleared first, so a type with no branch leaves the list null rather than stale.
        mapModels = null;

        // Each type scans its own folder under the external storage root: world folders, PNG
        // files, or the game's data folder for add-ons and textures.
        if(mapsType == MapsType.MAPS)
            mapModels = FoldersParseHelper.getMapsFromFolder(storagePath + "/games/com.mojang/minecraftWorlds/");
        else if (mapsType == MapsType.SKINS)
            mapModels = FoldersParseHelper.getPngFilesFromFolder(storagePath + "/pictures/MCPE/");
        else if (mapsType == MapsType.ADDONS_AND_TEXTURES)
            mapModels = FoldersParseHelper.getTexturesAndAddons(storagePath + "/games/com.mojang");
    }

    private void setupAdapter() {
        loadMapModels();

        final DeleteMapsAdapter.OnClickListener onClickListener = new DeleteMapsAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {

                final DeleteMapModel model = getMapAt(position);
                if(model == null){
                    DeletingMapsActivity.this.showToast(R.string.no_such_map);
                    return;
                }

                confirmDelete(model, position);
            }
        };
        adapter = new DeleteMapsAdapter(mapModels, onClickListener);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing is deleted until the positive button is pressed; cancelling only closes the dialog.
     */
    private void confirmDelete(final DeleteMapModel model, final int position){
        String message = getString(R.string.alert_delete_map, model.getName());

        AlertDialog.Builder builder = new AlertDialog.Builder(DeletingMapsActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.btn_title_delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteMap(model, position);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.btn_title_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public boolean isStoragePermissionGranted() {
        // Runtime permissions began with Android 6.0 (M); on earlier versions the install-time
        // grant is enough, so this check always passes there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Deletes both paths of the model, removes it from the list at the captured position and
     * redraws every row. Without permission it hands off to a request whose grant calls this
     * method again.
     */
    private void deleteMap(DeleteMapModel model, int position) {
        if (isStoragePermissionGranted()){
            FoldersParseHelper.deleteFile(model.getMainPath());
            FoldersParseHelper.deleteFile(model.getSecondaryPath());

            mapModels.remove(position);
            adapter.notifyDataSetChanged();
        } else {
            this.requestPermissionAndDelete(model, position);
        }
    }

    /**
     * A refusal leaves the files and the list untouched.
     */
    private void requestPermissionAndDelete(final DeleteMapModel model, final int position){
        Nammu.askForPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                DeletingMapsActivity.this.deleteMap(model, position);
            }

            @Override
            public void permissionRefused() {
                //Do nothing
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void readMapsType() {
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            return;

        // A missing key defaults to the empty string, which also maps to NONE.
        mapsType = MapsType.getTypeByValue( extras.getString(BUNDLE_TYPE, ""));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbarView);

        // When no action bar is available, the toolbar is hidden rather than left empty.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mapsType.getStringValue());
        } else {
            toolbarView.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView(){
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in setupToolbar acts like Back, and the call still falls through to
        // the superclass.
        if(item.getItemId() == android.R.id.home )
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
