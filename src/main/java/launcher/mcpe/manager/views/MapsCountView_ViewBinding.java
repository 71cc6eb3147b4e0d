/*
 * Connects MapsCountView's title and count text fields to the views with matching ids inside a
 * source view, and sets them back to null on unbind. The one-argument constructor uses the view
 * itself as the source. findRequiredViewAsType fails if either id is absent or does not refer to a
 * TextView.
 */
package launcher.mcpe.manager.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import launcher.mcpe.manager.R;

public class MapsCountView_ViewBinding implements Unbinder {
  private MapsCountView target;

  @UiThread
  public MapsCountView_ViewBinding(MapsCountView target) {
    this(target, target);
  }

  @UiThread
  public MapsCountView_ViewBinding(MapsCountView target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapsCountView target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCount = null;
  }
}
