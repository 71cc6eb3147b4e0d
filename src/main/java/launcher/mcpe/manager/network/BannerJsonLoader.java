/*
 * Fetches a JSON array through BaseJsonLoader, turns each element into a BannerModel on a
 * background thread, and reports the list or a failure to its ResultListener. onParse fills the
 * banners field, and onComplete then reads it, so onComplete must follow onParse; with a null
 * listener neither outcome is reported.
 */
package launcher.mcpe.manager.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.datamodel.BannerModel;
import launcher.mcpe.manager.helpers.JsonParseHelper;

import org.json.JSONException;

public class BannerJsonLoader extends BaseJsonLoader {

    private ResultListener listener;
    private List<BannerModel> banners;

    public BannerJsonLoader(Context context, ResultListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onFail() {
        if (listener != null) {
            listener.onFailure();
        }
    }

    /**
     * A list that failed to parse is reported here, on the main thread, as a failure alone.
     */
    @Override
    public void onComplete() {
        if (banners == null) {
            onFail();
        } else if (listener != null) {
            listener.onSuccess(banners);
        }
    }

    @Override
    public void onParse() {
        // Reset on every parse, so an absent or empty array yields an empty list and onComplete
        // reports success.
        banners = new ArrayList<>();
        if (responseJsonArray != null) {
            try {
                for (int i = 0; i < responseJsonArray.length(); i++) {
                    BannerModel currentBanner = JsonParseHelper.parseBanner(responseJsonArray.getJSONObject(i));
                    // Elements for which parseBanner returns null are skipped without failing the
                    // whole list.
                    if (currentBanner != null) {
                        banners.add(currentBanner);
                    }
                }
            } catch (JSONException e) {
                // The banners parsed so far are dropped, and onComplete reports the failure.
                banners = null;
                e.printStackTrace();
            }
        }
    }

    public interface ResultListener {

        void onFailure();

        void onSuccess(List<BannerModel> banners);
    }
}
