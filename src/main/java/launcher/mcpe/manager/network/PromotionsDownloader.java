/*
 * Reads the promotions URL from a string resource, fetches it with AsyncHttpClient and maps each
 * object of the returned JSON array to a GsonPromotion via Gson. The listener gets onSuccess with
 * the full list, or onFailure for an HTTP error, a JSON object body or a JSONException.
 * loadPromotions makes a new client on each call and keeps only the latest in the field, so
 * cancelAllRequests reaches only the latest call's requests.
 */
package launcher.mcpe.manager.network;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.gson.GsonPromotion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionsDownloader {

    private final String promotionsUrl;
    private AsyncHttpClient client;
    private ResultListener listener;
    private final String nameKey = "name";
    private final String packageKey = "package";

    /**
     * listener must be non-null, since every callback below calls it without a check.
     */
    public PromotionsDownloader(ResultListener listener, Context context) {
        this.listener = listener;
        promotionsUrl = context.getString(R.string.url_promotions);
    }

    /**
     * Before the first loadPromotions, client is null and this does nothing.
     */
    public void cancelAllRequests() {
        if (client != null) {
            client.cancelAllRequests(true);
        }
    }

    public void loadPromotions() {
        client = new AsyncHttpClient();
        client.get(promotionsUrl, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // An empty array gives an empty list, still reported through onSuccess.
                List<GsonPromotion> promotions = new ArrayList<>();
                Gson gson = new Gson();
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // Each object is turned back into a string and parsed by Gson; Gson's own
                        // parse errors are unchecked and are not caught by the catch below.
                        promotions.add(gson.fromJson(jsonObject.toString(), GsonPromotion.class));
                    }
                    // Runs only after every element converted, so a JSONException midway leads to
                    // onFailure alone, with no partial list.
                    listener.onSuccess(promotions);
                } catch (JSONException e) {
                    listener.onFailure();
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                listener.onFailure();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                listener.onFailure();
            }

            // A body that is no JSON array holds no promotions, whatever the status.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                listener.onFailure();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                listener.onFailure();
            }
        });
    }


    public interface ResultListener {

        void onFailure();

        void onSuccess(List<GsonPromotion> promotions);
    }
}
