/*
 * Callback pair an adapter uses to report button and card clicks by position.
 */
package launcher.mcpe.manager;

import android.view.View;

public interface AllMapsAdapterListener {
    void onButtonClicked(View view, int position);
    void onCardClicked(View view, int position);
}
