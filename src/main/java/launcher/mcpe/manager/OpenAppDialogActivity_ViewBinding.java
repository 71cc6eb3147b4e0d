/*
 * Wires the two buttons of OpenAppDialogActivity to its onOpenApp and onCancel handlers, and
 * undoes that in unbind. The constructor finds each view under the given root, keeps it in a field
 * and sets a debouncing click listener on it; unbind clears the target, the listeners and the
 * fields.
 */
package launcher.mcpe.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenAppDialogActivity_ViewBinding implements Unbinder {
  private OpenAppDialogActivity target;

  private View openAppButton;

  private View cancelButton;

  @UiThread
  public OpenAppDialogActivity_ViewBinding(OpenAppDialogActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAppDialogActivity_ViewBinding(final OpenAppDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_open_app, "method 'onOpenApp'");
    openAppButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    openAppButton.setOnClickListener(null);
    openAppButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
