/*
 * Connects FragmentDetails to its inflated layout. The constructor looks up each view by id, casts
 * it into the fragment's field, and attaches debounced click listeners that call onPromotion and
 * onDownloadButtonClicked. unbind reverses this by nulling the fields and removing the listeners,
 * and it may run only once.
 */
package launcher.mcpe.manager.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import launcher.mcpe.manager.R;

public class FragmentDetails_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private FragmentDetails target;

  /**
   * The views that received click listeners are kept so unbind can remove those listeners.
   */
  private View promotionView;

  private View downloadView;

  @UiThread
  public FragmentDetails_ViewBinding(final FragmentDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // views must exist in fragment_details.
    target.textviewCategory = Utils.findRequiredViewAsType(source, R.id.details_textview_category, "field 'textviewCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_promotion, "field 'buttonPromotion' and method 'onPromotion'");
    target.buttonPromotion = Utils.castView(view, R.id.btn_promotion, "field 'buttonPromotion'", Button.class);
    promotionView = view;
    // The debouncing listener drops a rapid repeat click instead of calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPromotion();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.details_imageview, "field 'imageView'", ImageView.class);
    target.textviewDescription = Utils.findRequiredViewAsType(source, R.id.details_textview_description, "field 'textviewDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_button_download, "field 'buttonDownload' and method 'onDownloadButtonClicked'");
    target.buttonDownload = Utils.castView(view, R.id.details_button_download, "field 'buttonDownload'", Button.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDownloadButtonClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetails target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewCategory = null;
    target.buttonPromotion = null;
    target.imageView = null;
    target.textviewDescription = null;
    target.buttonDownload = null;
    target.scrollView = null;

    // Listeners are removed so the views no longer refer to the fragment through them.
    promotionView.setOnClickListener(null);
    promotionView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
