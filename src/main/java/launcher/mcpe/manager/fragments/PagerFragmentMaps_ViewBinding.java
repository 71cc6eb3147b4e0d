/*
 * Extends the base pager binding by also binding the required banner view. The super constructor
 * binds the base fields first. unbind clears bannerView before delegating to the base unbind, and
 * throws IllegalStateException on a second call.
 */
package launcher.mcpe.manager.fragments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.views.BannerView;

public class PagerFragmentMaps_ViewBinding extends BasePagerFragment_ViewBinding {
  private PagerFragmentMaps target;

  @UiThread
  public PagerFragmentMaps_ViewBinding(PagerFragmentMaps target, View source) {
    super(target, source);

    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    PagerFragmentMaps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;

    super.unbind();
  }
}
