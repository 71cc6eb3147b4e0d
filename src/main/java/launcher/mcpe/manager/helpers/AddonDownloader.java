/*
 * Downloads skins and addons through FileLoader and ArchiveDownloader and passes success or
 * failure on to an OnResultListener. An addon comes in two steps chained by callbacks. The main
 * URL unpacks into the behavior packs folder, and only after that finishes does the backup URL, if
 * it has characters, unpack into the resource packs folder. When updateVersions is set, each
 * finished step records its pack version through VersionWriter, and one ProgressDialog spans both
 * steps.
 */
package launcher.mcpe.manager.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.URLUtil;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.network.ArchiveDownloader;
import launcher.mcpe.manager.network.FileLoader;
import launcher.mcpe.manager.network.LoadingListener;

public class AddonDownloader {
    /**
     * These are appended straight to a base path, so the leading and trailing slashes give
     * basePath/resource_packs/ with no separator added elsewhere; FoldersParseHelper builds its
     * paths with them too.
     */
    public static final String RESOURCE_PACKS = "/resource_packs/";
    public static final String BEHAVIOR_PACKS = "/behavior_packs/";
    private final String destinationDir;

    private Context context;
    private MapModel mapModel;

    public AddonDownloader(Context context, MapModel mapModel, String destinationDir){
        this.context = context;
        this.mapModel = mapModel;
        this.destinationDir = destinationDir;
    }

    /**
     * Here listener may be null, unlike in downloadAddon. The dialog is made non-cancelable and
     * given its title before loading starts.
     */
    public void downloadSkin(String dirPath, String fileName, String downloadUrl, ProgressDialog progressDialog, final OnResultListener listener) {
        FileLoader loader = new FileLoader(context, new FileLoader.ResultListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure() {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });

        progressDialog.setCancelable(false);
        progressDialog.setTitle(progressDialog.getContext().getString(R.string.progress_dialog_map_download_title));

        loader.download(dirPath, fileName, downloadUrl, progressDialog);
    }

    public interface OnResultListener {
        public void onSuccess();

        public void onFailure();
    }

    /**
     * listener must not be null, because every callback calls it without a check. The last
     * argument to each downloadMap call is destinationDir joined to a file name that URLUtil
     * guesses from that URL as application/zip.
     */
    public void downloadAddon(final String basePath, final boolean updateVersions, final ProgressDialog progressDialog, final OnResultListener listener) {

        final String mapUrl = mapModel.getMapUrl();
        final String mapUrlBackup = mapModel.getMapUrlBackup();
        final String name = mapModel.getName();

        // Handles the behavior pack step, and its inner field handles the resource pack step that
        // follows.
        LoadingListener loadingListener = new LoadingListener() {

            // Created along with the outer listener so the second step reuses the same basePath,
            // name and listener.
            final LoadingListener loadingListener = new LoadingListener() {
                @Override
                public void loadingFinished() {
                    if (updateVersions) {
                        updateVersion(basePath, name, VersionWriter.JsonType.RESOURCE);
                    }
                    listener.onSuccess();
                }

                @Override
                public void onFailure() {
                    listener.onFailure();
                }
            };

            @Override
            public void loadingFinished() {
                if (updateVersions) {
                    updateVersion(basePath, name, VersionWriter.JsonType.BEHAVIOUR);
                }
                // The backup URL serves as the resource pack source. When it is null or empty, the
                // addon counts as done after the behavior pack alone.
                if(StringHelper.hasChars(mapUrlBackup)) {
                    new ArchiveDownloader().downloadMap(basePath + RESOURCE_PACKS, context, name, mapUrlBackup, MapModel.MapType.ADDON,
                            progressDialog, loadingListener, destinationDir + URLUtil.guessFileName(mapUrlBackup, null, "application/zip"));
                } else {
                    listener.onSuccess();
                }

            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        };
        // Starts the first step; everything after this runs from loadingListener callbacks.
        new ArchiveDownloader().downloadMap(basePath + BEHAVIOR_PACKS, context, name, mapUrl, MapModel.MapType.ADDON,
                progressDialog, loadingListener, destinationDir + URLUtil.guessFileName(mapUrl, null, "application/zip"));
    }

    /**
     * worldPath is the basePath given to downloadAddon, and VersionWriter builds all its file
     * paths from it, the type and the map name.
     */
    private void updateVersion(String worldPath, String mapName, VersionWriter.JsonType type) {
        new VersionWriter(context, worldPath, type, mapName).update();
    }


}
