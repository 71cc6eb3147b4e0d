/*
 * Downloads a URL to a temporary file with AsyncHttpClient, copies it to a given directory and
 * file name, then deletes the temporary file. A ProgressDialog is shown on start, tracks percent
 * progress and is hidden on finish. The ResultListener, when set, gets onSuccess only when the
 * copy completed and onFailure for HTTP or copy errors. Each download call builds its own client,
 * so the class keeps no request state between calls.
 */
package launcher.mcpe.manager.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileLoader {
    private static final String logTag = FileLoader.class.getSimpleName();
    private Context context;
    private ResultListener listener;

    public FileLoader(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    static String getTag() {
        return logTag;
    }

    /**
     * Copies in 1 KB chunks; try-with-resources closes both streams even if a read or write fails,
     * and the exception goes on to the caller.
     */
    private void copyFile(File sourceFile, File destinationFile) throws IOException {

        try (InputStream bufferedInputStream = new FileInputStream(sourceFile);
             OutputStream bufferedOutputStream = new FileOutputStream(destinationFile)) {

            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of file, which ends the loop.
            while ((length = bufferedInputStream.read(buffer)) > 0){
                bufferedOutputStream.write(buffer, 0, length);
            }
        }
    }

    public void download(final String dirPath, final String fileName, String downloadURL, final ProgressDialog progressDialog) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(downloadURL, new FileAsyncHttpResponseHandler(context) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                File newFileDir = new File(dirPath);
                // mkdirs creates any missing parent directories too; its result is ignored, so a
                // failure shows up later as an IOException from the copy.
                if (!newFileDir.exists()) {
                    newFileDir.mkdirs();
                }
                File newFile = new File(newFileDir, fileName);
                boolean copied = false;
                try {
                    // If the copy below then fails, the file created here stays behind, empty or
                    // partly written.
                    if (!newFile.exists()) {
                        newFile.createNewFile();
                    }
                    // Writes over any earlier content; an IOException is printed and reported as
                    // a failure.
                    copyFile(file, newFile);
                    copied = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The temporary download is deleted whether or not the copy succeeded.
                file.delete();

                if (listener != null) {
                    if (copied) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                Log.w(FileLoader.getTag(), throwable.toString());
                // Hidden here before the listener runs, ahead of onFinish.
                progressDialog.hide();

                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Percent of totalSize, for example 512 of 2048 bytes gives 25; a zero totalSize
                // gives Infinity, which the int cast turns into Integer.MAX_VALUE.
                progressDialog.setProgress((int) (((double) bytesWritten / totalSize) * 100));
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onStart() {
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

    /**
     * onSuccess means the file now exists at dirPath/fileName with the downloaded bytes.
     */
    public interface ResultListener {

        void onFailure();

        void onSuccess();
    }
}
