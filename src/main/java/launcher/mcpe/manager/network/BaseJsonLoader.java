/*
 * Base for loaders that fetch JSON over HTTP and parse it off the UI thread. The success handler
 * matching the body type stores it in one of three protected fields, and startParse then launches
 * a ParseResultTask whose background step calls the subclass's onParse and whose completion step
 * calls onComplete. A later load on the same instance writes only the field for its own body type,
 * so the other two keep values from earlier loads. cancelAllRequests stops pending HTTP requests
 * and the latest parse task.
 */
package launcher.mcpe.manager.network;

import android.os.AsyncTask;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flow: load stores the response, then onParse runs on a pool thread, then onComplete runs via
 * onPostExecute. HTTP failures are logged and reported through onFail.
 */
public abstract class BaseJsonLoader {

    /**
     * Holds only the latest task; each startParse replaces it, so cancelAllRequests cancels only
     * that one.
     */
    private ParseResultTask parseTask;
    private AsyncHttpClient httpClient;
    /**
     * Set by the String success callback; subclasses read whichever of these three fields matches
     * the response they expect.
     */
    protected String responseString;
    protected JSONObject responseJsonObject;
    protected JSONArray responseJsonArray;

    public BaseJsonLoader() {
        httpClient = new AsyncHttpClient();
    }

    public void cancelAllRequests() {
        if (httpClient != null) {
            httpClient.cancelAllRequests(true);
        }
        // With cancel(true) the running onParse may be interrupted, and a cancelled AsyncTask
        // skips onPostExecute, so onComplete is not called.
        if (parseTask != null) {
            parseTask.cancel(true);
        }
    }

    private void startParse() {
        parseTask = new ParseResultTask(new ParseResultTask.OnParseListener() {
            @Override
            public void onParseComplete() {
                onComplete();
            }

            @Override
            public void onParseStart() {
                onParse();
            }
        });
        // THREAD_POOL_EXECUTOR lets parses run in parallel instead of queuing on AsyncTask's
        // default serial executor.
        parseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on a background thread; it should read the response fields and store its results for
     * onComplete.
     */
    public abstract void onParse();

    public abstract void onComplete();

    /**
     * Called only from the HTTP failure callbacks; a parse error must be reported by the subclass
     * itself, as in onComplete.
     */
    public abstract void onFail();

    /**
     * Uses the runtime class name, so a BannerJsonLoader logs under BannerJsonLoader, not
     * BaseJsonLoader.
     */
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public void load(String requestURL) {
        httpClient.get(requestURL, new JsonHttpResponseHandler() {

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                responseJsonObject = response;
                super.onSuccess(statusCode, headers, response);
                // Comes after the field is set, so onParse always sees this response.
                startParse();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                BaseJsonLoader.this.responseString = responseString;
                super.onSuccess(statusCode, headers, responseString);
                startParse();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                responseJsonArray = response;
                super.onSuccess(statusCode, headers, response);
                startParse();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                logError(throwable);
                onFail();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                logError(throwable);
                onFail();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                logError(throwable);
                onFail();
            }
        });
    }

    /**
     * A null throwable logs a fixed text; one with a null message is logged whole, so its stack
     * trace still appears.
     */
    private void logError(Throwable throwable) {
        if (throwable == null) {
            Log.w(getLogTag(), "Something went wrong");
        } else if (throwable.getLocalizedMessage() != null) {
            Log.w(getLogTag(), throwable.getLocalizedMessage());
        } else {
            Log.w(getLogTag(), throwable);
        }
    }

    static class ParseResultTask extends AsyncTask<Void, Void, Boolean> {

        private OnParseListener listener;

        public ParseResultTask(OnParseListener listener) {
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return parseInBackground(params);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            handleResult(aBoolean);
        }

        /**
         * Always returns null, so handleResult gets null and onParseComplete runs whatever onParse
         * did.
         */
        protected Boolean parseInBackground(Void... params) {
            if (listener != null) {
                listener.onParseStart();
            }
            return null;
        }

        protected void handleResult(Boolean aBoolean) {
            // Calls AsyncTask's own onPostExecute, not the override, so this does not recurse into
            // handleResult.
            super.onPostExecute(aBoolean);
            if (listener != null) {
                listener.onParseComplete();
            }
        }

        public interface OnParseListener {
            void onParseStart();

            void onParseComplete();
        }
    }
}
