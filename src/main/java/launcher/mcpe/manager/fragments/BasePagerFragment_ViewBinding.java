/*
 * Connects a BasePagerFragment to its inflated layout. The constructor looks up the four views by
 * id and stores them in the fragment's fields, and unbind clears those fields again. Each lookup
 * throws if its view is missing or has another type.
 */
package launcher.mcpe.manager.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.toolbar.SlidingTabLayout;

public class BasePagerFragment_ViewBinding implements Unbinder {
  private BasePagerFragment target;

  @UiThread
  public BasePagerFragment_ViewBinding(BasePagerFragment target, View source) {
    this.target = target;

    target.loadingPanel = Utils.findRequiredViewAsType(source, R.id.loading_panel, "field 'loadingPanel'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePagerFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingPanel = null;
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.progressBar = null;
  }
}
