/*
 * Hooks InstallModeView's play button to its onPlay method through a debouncing click listener,
 * and keeps the button so that unbind can remove the listener. The one-argument constructor uses
 * the view itself as the root for the lookup. findRequiredView fails if no view with the play id
 * exists.
 */
package launcher.mcpe.manager.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import launcher.mcpe.manager.R;

public class InstallModeView_ViewBinding implements Unbinder {
  private InstallModeView target;

  private View playButton;

  @UiThread
  public InstallModeView_ViewBinding(InstallModeView target) {
    this(target, target);
  }

  @UiThread
  public InstallModeView_ViewBinding(final InstallModeView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'onPlay'");
    playButton = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one already handled, so
    // a quick double tap starts onPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallModeView target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    playButton.setOnClickListener(null);
    playButton = null;
  }
}
