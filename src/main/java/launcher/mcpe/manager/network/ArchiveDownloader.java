package launcher.mcpe.manager.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.MapModel;

import org.apache.http.util.ByteArrayBuffer;

public class ArchiveDownloader {
    private static final String logTag = ArchiveDownloader.class.getSimpleName();
    private MapModel.MapType mapType = MapModel.MapType.NONE;
    private File mapFile;

    public void downloadMap(final String basePath, Context context, final String mapName, final String mapUrl, MapModel.MapType mapType, final ProgressDialog progressDialog, final LoadingListener finishedCallBack, final String cacheFilePath) {
        this.mapType = mapType;
        // Only ADDON and TEXTURE get their own folder. Other types keep "/", so dirName is "//"
        // and files land in basePath itself, because File collapses repeated separators. "My
        // Map" as an addon gives "MyMap/".
        String folderName = "/";

        if (this.mapType == MapModel.MapType.ADDON) {
            folderName = mapName.replace(" ","");
        }
        else if (this.mapType == MapModel.MapType.TEXTURE) {
            folderName = mapName.replace(" ", "");
        }
        // Spaces are stripped, so "Cool Skin" is saved as "CoolSkin.png".
        final String fileName = mapName.replace(" ", "");
        final String dirName = folderName + "/";

        // The back key cannot dismiss the dialog; it stays up until onFinish hides it.
        progressDialog.setCancelable(false);
        mapFile = new File(cacheFilePath);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(mapUrl, new FileAsyncHttpResponseHandler(context) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                try {
                    // For skins the URL is fetched a second time by downloadFile, and the file
                    // from this response is not read.
                    if (ArchiveDownloader.this.mapType == MapModel.MapType.SKIN) {
                        downloadFile(mapUrl, basePath + dirName, fileName + ".png");
                        finishedCallBack.loadingFinished();
                    } else {
                        File targetDir = new File(basePath + dirName);
                        unzip(renameToZip(file), targetDir, finishedCallBack);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    finishedCallBack.onFailure();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                finishedCallBack.onFailure();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // 512 of 2048 bytes gives 25. With totalSize 0 the double division yields infinity
                // or NaN, which casts to Integer.MAX_VALUE or 0.
                progressDialog.setProgress((int) (((double) bytesWritten / totalSize) * 100));
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onStart() {
                progressDialog.setProgress(0);
                progressDialog.setTitle(progressDialog.getContext().getString(R.string.progress_dialog_map_download_title));
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onFinish() {
                progressDialog.hide();
                super.onFinish();
            }
        });
    }

    public void downloadFile(String link, String pathToWrite, String newFileName) throws IOException {
        // permitAll lifts the policy so blocking network and disk I/O on the calling thread is not
        // flagged. It stays lifted for that thread afterwards.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        try {

            File file = new File(pathToWrite);

            if (!file.exists()) {
                file.mkdirs();
            }

            URL url = new URL(link);

            File outputFile = new File(file, newFileName);

            URLConnection connection = url.openConnection();

            // The whole body is held in memory before writing; 20000 is only the starting capacity
            // and the buffer grows as needed.
            ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(20000);
            try (InputStream inputStream = connection.getInputStream();
                 BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
                int current = 0;
                while ((current = bufferedInputStream.read()) != -1) {
                    byteArrayBuffer.append((byte) current);
                }
            }

            // Overwrites any existing file of that name. Any IOException is printed and passed on,
            // and a failure before this point leaves no file.
            try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                fileOutputStream.write(byteArrayBuffer.toByteArray());
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }


    public static File renameToZip(File zipFile) {


        File newFile = new File(zipFile.getParentFile(), "zipFile.zip");

        return zipFile.renameTo(newFile) ? newFile : zipFile;

    }

    public static void unzip(File zipFile, File targetLocation, LoadingListener finishedCallBack) throws IOException{


        // Opened outside the try, so if the file cannot be opened the exception propagates to the
        // caller and no listener method is called here.
        ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        boolean extracted = false;
        try {
            ZipEntry entry = null;
            int size;
            byte[] buffer = new byte[8192];
            // The trailing separator makes the prefix test match whole path segments: "/a/maps/"
            // is not a prefix of "/a/maps2/x/".
            String targetPath = targetLocation.getCanonicalPath() + File.separator;
            while ((entry = zipStream.getNextEntry()) != null) {
                File unzipFile = new File(targetLocation, entry.getName());
                // reject entries that would be written outside the target directory
                if (!(unzipFile.getCanonicalPath() + File.separator).startsWith(targetPath)) {
                    // Caught below and reported as a failure; entries extracted before this one
                    // stay on disk.
                    throw new IOException("Entry is outside of the target directory: " + entry.getName());
                }
                // A file entry may come before any entry for its folder, so the parent is created
                // on demand.
                File dir = entry.isDirectory() ? unzipFile : unzipFile.getParentFile();

                // isDirectory is checked first because mkdirs returns false for a folder that
                // already exists.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                }

                if (entry.isDirectory()) {
                    continue;
                }

                FileOutputStream stream = new FileOutputStream(unzipFile);
                try {
                    // read returns -1 at the end of the current entry, not the end of the archive.
                    while ((size = zipStream.read(buffer)) != -1) {
                        stream.write(buffer, 0, size);
                    }
                } finally {
                    // A failed read or write goes on to the catch below and ends the extraction as
                    // a failure.
                    stream.close();
                }
            }
            extracted = true;
        } catch (Exception e) {
            Log.w(logTag, e);
        }
        finally {
            // Exactly one of the two runs: loadingFinished after every entry was written,
            // onFailure after a rejected entry or an error.
            if (extracted) {
                finishedCallBack.loadingFinished();
            } else {
                finishedCallBack.onFailure();
            }
            zipStream.close();
        }
    }
}
