/*
 * Shows one catalogue entry (image, name, description) and installs its file into a folder under
 * external storage. The entry arrives serialized in the arguments; onCreateView binds the views,
 * reads it, and builds the progress dialog and AddonDownloader that the downloads share. A
 * download click either asks the container activity to unlock a premium locked entry or branches
 * on the entry's type to a fixed folder, a choice dialog or a directory chooser, which reports
 * back through onSelectDirectory. A finished download may open OpenAppDialogActivity, and a
 * failure shows a toast. Separately, a promotions subscription fills a button that moves to the
 * next promotion on each click.
 */
package launcher.mcpe.manager.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.lfo.directorychooser.DirectoryChooserConfig;
import com.lfo.directorychooser.DirectoryChooserFragment;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import launcher.mcpe.manager.OpenAppDialogActivity;
import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.datamodel.MapModel.MapType;
import launcher.mcpe.manager.gson.GsonPromotion;
import launcher.mcpe.manager.helpers.AddonDownloader;
import launcher.mcpe.manager.helpers.CommonHelper;
import launcher.mcpe.manager.helpers.ListHelper;
import launcher.mcpe.manager.network.ArchiveDownloader;
import launcher.mcpe.manager.network.LoadingListener;
import launcher.mcpe.manager.singletons.MapsProvider;

/**
 * Fragment to display detailed information about one map
 * <p>
 * Use the {@link FragmentDetails#newInstance} factory method to
 * create an instance of this fragment.
 */

public class FragmentDetails extends BaseFragment implements DirectoryChooserFragment.OnFragmentInteractionListener {

    /**
     * Log tag for the storage permission messages.
     */
    public static final String TAG = FragmentDetails.class.getSimpleName();

    /**
     * Arguments key under which the MapModel is stored as a Serializable; read in parseBundle.
     */
    public static final String BUNDLE_MAP = "map";

    public static final String MINECRAFT_FOLDER = "Minecraft Folder";
    /**
     * The path constants here are relative and are appended to externalStoragePath, e.g. MAPS_PATH
     * gives the storage root followed by /games/com.mojang/minecraftWorlds/.
     */
    public static final String MAPS_PATH = "/games/com.mojang/minecraftWorlds/";
    public static final String WEB_MARKET_URL = "https://play.google.com/store/apps/details?id=";
    public static final String DEFAULT_PATH = "/games/com.mojang";
    /**
     * Fixed file name used when a skin is saved to the skins folder rather than the pictures
     * folder.
     */
    public static final String MAP_SKIN_NAME = "custom.png";
    public static final String PICTURES_FOLDER = "/pictures/MCPE/";
    public static final String SKINS_DIRECTORY = "/minecraftpe";
    /**
     * Fallback MIME type passed to URLUtil.guessFileName when naming temporary download files.
     */
    public static final String MIME_TYPE_APP_ZIP = "application/zip";
    public static final String DIRECTORY_CHOOSER_FRAGMENT_TAG = "DirectoryChooserFragment";

    /**
     * Created once in onCreateView and handed to every downloader, so all downloads report
     * progress into the same dialog.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.details_button_download)
    Button buttonDownload;
    @BindView(R.id.btn_promotion)
    Button buttonPromotion;
    @BindView(R.id.details_textview_category)
    TextView textviewCategory;
    @BindView(R.id.details_imageview)
    ImageView imageView;
    @BindView(R.id.details_textview_description)
    TextView textviewDescription;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    /**
     * Resolved once when the fragment is constructed; each install target is built by appending a
     * path constant to it.
     */
    private final String externalStoragePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * Static, so the promotion rotation is shared by all instances and carries on when a new
     * details screen opens; it is reduced modulo the list size only when read.
     */
    private static int promotionIndex = 0;
    @NonNull
    private MapModel.MapType mapType = MapType.NONE;
    /**
     * Current promotions subscription; disposed before a resubscribe and in onDestroyView.
     */
    private Disposable disposable;
    public MapModel map;
    /**
     * Absolute cache directory path, set in onCreateView before the AddonDownloader is built with
     * it, and used to name temporary download files.
     */
    private String cacheDirPath;
    /**
     * Null until the promotions observable first emits; once it holds items, further subscriptions
     * are skipped.
     */
    private List<GsonPromotion> promotions;
    @NonNull
    private AddonDownloader addonDownloader;

    public FragmentDetails() {
    }

    public static FragmentDetails newInstance() {
        return new FragmentDetails();
    }

    @Override
    protected void refreshAfterBundle() {
        // Re-renders the views for the current map and scrolls back to the top.
        refreshDetails();
    }

    @OnClick(R.id.btn_promotion)
    void onPromotion() {
        // promotionUrl also advances the rotation, so the URL opened belongs to the promotion the
        // button showed, and the button then shows the next one.
        Uri uri = Uri.parse(promotionUrl());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    @OnClick(R.id.details_button_download)
    void onDownloadButtonClicked() {
        // Clicks before a map is set are ignored. A premium entry that is still locked goes to the
        // container activity to be unlocked instead of being downloaded.
        if (map != null) {
            if (map.isPremium() && map.isLocked()) {
                unlockMap();
            } else {
                onDownloadRequested();
            }
        }
    }

    @Override
    public void onSelectDirectory(@NonNull String path) {
        // The chooser is closed first. An addon goes through AddonDownloader with selectResultName
        // true because the user picked the folder, and every other type goes through
        // downloadMapFile into the chosen path.
        dismissChooser();
        if (isAddonType()) {
            downloadAddonFile(path, true);
        } else {
            downloadMapFile(path);
        }
    }

    @Override
    public void onCancelChooser() {
        dismissChooser();
    }

    private void dismissChooser() {
        // Finds the chooser by the tag it was shown with in showDirectoryChooser.
        DirectoryChooserFragment chooserFragment = (DirectoryChooserFragment) getFragmentManager().findFragmentByTag(DIRECTORY_CHOOSER_FRAGMENT_TAG);
        chooserFragment.dismiss();
    }

    private boolean isAddonType() {
        return mapType == MapType.ADDON;
    }

    private boolean isMapType() {
        return mapType == MapType.MAP;
    }

    private boolean isTextureType() {
        return mapType == MapType.TEXTURE;
    }

    private boolean isSkinType() {
        return mapType == MapType.SKIN;
    }


    @Override
    protected void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // A missing entry falls back to a fixed error MapModel, so map is non-null when this
        // method returns and mapType can be read from it.
        map = (MapModel) bundle.getSerializable(BUNDLE_MAP);
        if (map != null) {
            Log.e("oncreateview", map.toString());
        } else {
            map = new MapModel("testmap", "http://images.example/error_map.jpg", "s", "error map", "error");
        }
        mapType = map.getType();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // Horizontal style with a maximum of 100, so progress is shown on a 0 to 100 scale.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
    }

    private void setupScrollListener() {
        scrollView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // Parallax effect: the header image moves down by half the scroll offset, so it
                // appears to scroll at half speed; e.g. a scroll of 200 px shifts it by 100 px,
                // and 201 also gives 100 through integer division.
                imageView.setTranslationY(scrollView.getCurrentScrollY() / 2);
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
            }
        });
    }

    private void updateDetailsViews() {
        // News entries have nothing to install, so the download button is hidden for them and
        // shown again for the next entry that has.
        buttonDownload.setVisibility(map.getType().isNews() ? View.GONE : View.VISIBLE);
        textviewDescription.setText(map.getDescription());
        textviewCategory.setText(map.getName());
        Picasso.with(getActivity()).load(map.getImg()).into(imageView);
    }


    private void initAddonDownloader() {
        // Must run after parseBundle and after cacheDirPath is set, since both map and
        // cacheDirPath are captured here.
        addonDownloader = new AddonDownloader(getContext(), map, cacheDirPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_details, container, false);
        // Views are bound before anything touches them, and parseBundle must run before the
        // downloader is built and the views are refreshed, because both read map.
        ButterKnife.bind(this, rootView);
        parseBundle(getArguments());
        cacheDirPath = getActivity().getCacheDir().getAbsolutePath();
        setupScrollListener();
        initProgressDialog();
        initAddonDownloader();
        // Prompts for storage write access up front, before any download can be started.
        isStoragePermissionGranted();
        refreshDetails();
        return rootView;
    }

    private void refreshDetails() {
        updateDetailsViews();
        // Scrolls back to the top so that a newly shown entry starts at its image.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void setMapsProvider(MapsProvider mapsProvider) {
        // The provider may be set after onStart, so a subscription is attempted here as well as in
        // onStart.
        super.setMapsProvider(mapsProvider);
        subscribeToPromotions();
    }

    @Override
    public void onStart() {
        super.onStart();
        subscribeToPromotions();
    }

    /**
     * A new subscription disposes the one before it; the last is disposed in onDestroyView.
     */
    private void subscribeToPromotions() {
        // Subscribes only when a provider exists and no promotions have been loaded yet; after a
        // non-empty list arrives, later calls do nothing.
        if (mapsProvider != null && !ListHelper.hasItems(promotions)) {
            CommonHelper.unsubscribeDisposable(disposable);
            disposable = mapsProvider.getPromotionsObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPromotionsLoaded);
        }
    }

    private void onPromotionsLoaded(List<GsonPromotion> promotions) {
        this.promotions = promotions;
        // The result can arrive after the fragment is detached, so the button is updated only
        // while an activity is attached and the list has items.
        if (getActivity() != null && !ListHelper.isNullOrEmpty(this.promotions)) {
            showPromotion();
        }
    }

    private void showPromotion() {
        GsonPromotion promotion = currentPromotion();
        buttonPromotion.setText(promotion.getName());
    }

    private GsonPromotion currentPromotion() {
        // Modulo maps the shared index onto the list; e.g. with 3 promotions, index 4 selects
        // element 1.
        return promotions.get(promotionIndex % promotions.size());
    }

    private String promotionUrl() {
        String url;
        // With no promotions loaded, the click opens a default URL from resources and the rotation
        // does not advance.
        if (ListHelper.isNullOrEmpty(promotions)) {
            url = getString(R.string.url_default_promotion);
        } else {
            GsonPromotion promotion = currentPromotion();
            // The index advances after the promotion is read, so the URL matches the name the user
            // clicked while the button moves on to the next name.
            advancePromotion();
            url = getString(R.string.url_promotion, promotion.getApplication_id());
        }
        return url;
    }

    private void advancePromotion() {
        promotionIndex++;
        showPromotion();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops promotion emissions once the views are gone, since onPromotionsLoaded writes to
        // buttonPromotion.
        CommonHelper.unsubscribeDisposable(disposable);
    }

    public boolean isStoragePermissionGranted() {
        boolean granted = true;
        // The runtime check applies from API 23. When the permission is not held, it is requested
        // with request code 1 and false is returned at once, without waiting for the user's
        // answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
            } else {
                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                granted = false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
        }
        return granted;
    }

    private void unlockMap() {
        // Unlocking is left to the container activity; with none attached, the click does nothing.
        if (containerActivity != null) {
            containerActivity.unlock(map);
        }
    }

    private void onDownloadRequested() {
        // Routing by type: maps go straight to the worlds folder, addons and skins get a
        // two-button dialog, textures get a one-button dialog, and any other type opens the
        // directory chooser at DEFAULT_PATH.
        if (isMapType()) {
            downloadMapToWorlds();
        } else if (isAddonType()) {
            showAddonInstallDialog(this);
        } else if (isTextureType()) {
            showTextureInstallDialog(this);
        } else if (isSkinType()) {
            showSkinInstallDialog();
        } else {
            showDirectoryChooser(this, DEFAULT_PATH);
        }
    }

    private void showDirectoryChooser(Fragment fragment, String subPath) {
        // The chooser starts at externalStoragePath plus subPath and offers an editable new folder
        // name. Because of the target fragment it reports back through onSelectDirectory or
        // onCancelChooser, and both of those find it again by the tag set here.
        final DirectoryChooserConfig config = new DirectoryChooserConfig();
        config.newDirectoryName = MINECRAFT_FOLDER;
        config.initialDirectory = externalStoragePath + subPath;
        config.allowNewDirectoryNameModification = true;
        final DirectoryChooserFragment chooserFragment = DirectoryChooserFragment.newInstance(config);
        chooserFragment.setTargetFragment(fragment, 0);
        chooserFragment.show(getFragmentManager(), DIRECTORY_CHOOSER_FRAGMENT_TAG);
    }

    /**
     * Both buttons share the install-folder title and message; only the button labels and the
     * callback differ per type.
     */
    private void showFolderChoiceDialog(@StringRes int positiveButtonResId, @StringRes int negativeButtonResId, FolderChoiceCallback folderChoiceCallback) {
        String dialogTitle = getString(R.string.choosing_install_folder_title);
        String dialogMessage = getString(R.string.choosing_install_folder_message);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(dialogTitle);
        alertDialog.setMessage(dialogMessage);
        alertDialog.setPositiveButton(positiveButtonResId, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                folderChoiceCallback.onPositiveChoice();
            }
        });
        alertDialog.setNegativeButton(negativeButtonResId, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                folderChoiceCallback.onNegativeChoice();
            }
        });
        alertDialog.show();
    }

    /**
     * Only a positive button is set, so the callback's onNegativeChoice is never called from here.
     */
    private void showSingleChoiceDialog(@StringRes int positiveButtonResId, FolderChoiceCallback folderChoiceCallback) {
        String dialogTitle = getString(R.string.choosing_install_folder_title);
        String dialogMessage = getString(R.string.choosing_install_folder_message);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(dialogTitle);
        alertDialog.setMessage(dialogMessage);
        alertDialog.setPositiveButton(positiveButtonResId, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                folderChoiceCallback.onPositiveChoice();
            }
        });
        alertDialog.show();
    }

    /**
     * Receives the button choice from the install dialogs; each install type supplies its own pair
     * of actions.
     */
    interface FolderChoiceCallback {
        void onPositiveChoice();

        void onNegativeChoice();
    }

    private void downloadMapToWorlds() {
        // Worlds are installed directly into the minecraftWorlds folder without asking the user.
        downloadMapFile(externalStoragePath + MAPS_PATH);
    }

    private void showAddonInstallDialog(final Fragment fragment) {
        // The positive button installs into the DEFAULT_PATH folder with selectResultName false.
        // The negative button lets the user pick a folder, starting in minecraftWorlds, and the
        // install continues in onSelectDirectory.
        showFolderChoiceDialog(R.string.choosing_install_folder_button, R.string.choosing_install_custom_map_button, new FolderChoiceCallback() {
            @Override
            public void onPositiveChoice() {
                downloadAddonFile(externalStoragePath + DEFAULT_PATH, false);
            }

            @Override
            public void onNegativeChoice() {
                showDirectoryChooser(fragment, MAPS_PATH);
            }
        });
    }

    private void showSkinInstallDialog() {
        // URL and name are captured now, so the dialog callbacks use this entry even if map
        // changes before a button is pressed.
        final String mapUrl = map.getMapUrl();
        final String mapName = map.getName();
        showFolderChoiceDialog(R.string.choosing_install_folder_pictures, R.string.choosing_install_folder_skins, new FolderChoiceCallback() {
            @Override
            public void onPositiveChoice() {
                // The pictures folder keeps the entry's name; e.g. a skin named Knight is saved as
                // Knight.png.
                loadSkin(mapName + ".png", externalStoragePath + PICTURES_FOLDER, mapUrl);
            }

            @Override
            public void onNegativeChoice() {
                // The skins folder uses the file name custom.png under
                // games/com.mojang/minecraftpe.
                loadSkin(MAP_SKIN_NAME, externalStoragePath + DEFAULT_PATH + SKINS_DIRECTORY, mapUrl);
            }
        });
    }

    private void showTextureInstallDialog(final Fragment fragment) {
        showSingleChoiceDialog(R.string.choosing_install_folder_button, new FolderChoiceCallback() {
            @Override
            public void onPositiveChoice() {
                downloadResourcePack();
            }

            @Override
            public void onNegativeChoice() {
            }
        });
    }

    private void downloadMapFile(@NonNull final String path) {
        final String mapUrl = map.getMapUrl();
        final String mapUrlBackup = map.getMapUrlBackup();
        final String mapName = map.getName();
        // listener for the download from the backup url
        final LoadingListener backupListener = new LoadingListener() {
            @Override
            public void loadingFinished() {
                onDownloadFinished();
            }

            @Override
            public void onFailure() {
                showErrorToast(R.string.toast_error_map_download);
            }
        };
        // The temporary file is named from the URL through URLUtil.guessFileName, with zip as the
        // fallback MIME type; e.g. a URL ending in world.zip gives world.zip.
        final String cacheFilePath = cacheDirPath + URLUtil.guessFileName(mapUrl, null, MIME_TYPE_APP_ZIP);

        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void loadingFinished() {
                onDownloadFinished();
            }

            @Override
            public void onFailure() {
                // The first failure retries once from the backup URL into the same path, with a
                // cache name taken from that URL, and the backup listener does not retry again. An
                // empty backup URL shows the error toast, and nothing is attempted while the
                // fragment is detached.
                if (getActivity() != null && mapUrlBackup != null) {
                    if (!mapUrlBackup.isEmpty()) {
                        String cacheFilePath = cacheDirPath + URLUtil.guessFileName(mapUrlBackup, null, MIME_TYPE_APP_ZIP);
                        new ArchiveDownloader().downloadMap(path, getContext(), mapName, mapUrlBackup, mapType, progressDialog, backupListener, cacheFilePath);
                    } else {
                        showErrorToast(R.string.toast_error_map_download);
                    }
                }
            }
        };
        new ArchiveDownloader().downloadMap(path, getContext(), mapName, mapUrl, mapType, progressDialog, loadingListener, cacheFilePath);
    }

    private void downloadAddonFile(String path, boolean selectResultName) {
        // selectResultName is passed through unchanged; it is true only when the folder came from
        // the chooser.
        addonDownloader.downloadAddon(path, selectResultName, progressDialog, new AddonDownloader.OnResultListener() {
            @Override
            public void onSuccess() {
                onDownloadFinished();
            }

            @Override
            public void onFailure() {
                showErrorToast(R.string.toast_error_map_download);
            }
        });
    }

    public void loadSkin(String fileName, String path, String mapUrl) {
        // Skin downloads use the shared AddonDownloader and end the same way as the other
        // downloads.
        addonDownloader.downloadSkin(path, fileName, mapUrl, progressDialog, new AddonDownloader.OnResultListener() {
            @Override
            public void onSuccess() {
                onDownloadFinished();
            }

            @Override
            public void onFailure() {
                showErrorToast(R.string.toast_error_map_download);
            }
        });
    }

    /**
     * Same primary-then-backup flow as downloadMapFile, but the target here is the resource_packs
     * folder.
     */
    private void downloadResourcePack() {
        final String mapUrl = map.getMapUrl();
        final String mapUrlBackup = map.getMapUrlBackup();
        final String mapName = map.getName();
        // listener for the download from the backup url
        final LoadingListener backupListener = new LoadingListener() {
            @Override
            public void loadingFinished() {
                onDownloadFinished();
            }

            @Override
            public void onFailure() {
                showErrorToast(R.string.toast_error_map_download);
            }
        };
        String cacheFilePath = cacheDirPath + URLUtil.guessFileName(mapUrl, null, MIME_TYPE_APP_ZIP);
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void loadingFinished() {
                onDownloadFinished();
            }

            @Override
            public void onFailure() {
                if (getActivity() != null && mapUrlBackup != null) {
                    if (!mapUrlBackup.isEmpty()) {
                        String cacheFilePath = cacheDirPath + URLUtil.guessFileName(mapUrlBackup, null, MIME_TYPE_APP_ZIP);
                        new ArchiveDownloader().downloadMap(externalStoragePath + "/games/com.mojang/resource_packs/", getContext(), mapName, mapUrlBackup, mapType, progressDialog, backupListener, cacheFilePath);
                    } else {
                        showErrorToast(R.string.toast_error_map_download);
                    }
                }
            }
        };
        new ArchiveDownloader().downloadMap(externalStoragePath + "/games/com.mojang/resource_packs/", getContext(), mapName, mapUrl, mapType, progressDialog, loadingListener, cacheFilePath);
    }

    private void onDownloadFinished() {
        // Opens the follow-up activity only while the host activity is alive and canAccessMCPE
        // returns true; otherwise a finished download shows nothing.
        if (getActivity() != null && !getActivity().isFinishing() && canAccessMCPE()) {
            Intent dialogIntent = new Intent(getActivity(), OpenAppDialogActivity.class);
            startActivity(dialogIntent);
        }
    }

    public boolean canAccessMCPE() {
        try {
            // Returns true only when the package named here is installed and its sourceDir equals
            // its publicSourceDir, ignoring case; a missing package returns false.
            ApplicationInfo appInfo = getActivity().getPackageManager().getApplicationInfo("com.mojang.minecraftpe", 0);
            return appInfo.sourceDir.equalsIgnoreCase(appInfo.publicSourceDir);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showErrorToast(int errorTextResId) {
        // Download callbacks can fire after detach, so the toast is skipped when there is no
        // activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorTextResId, Toast.LENGTH_LONG).show();
        }
    }

    /** Static accessor used by the lambda classes to reach the private member. */
    public static void loadPromotions(FragmentDetails details, List<GsonPromotion> promotions) {
        // Routes into onPromotionsLoaded, so the promotions field and the button update exactly as
        // they do from the subscription.
        details.onPromotionsLoaded(promotions);
    }
}
