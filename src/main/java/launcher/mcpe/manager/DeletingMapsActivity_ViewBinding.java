/*
 * Connects the deleting screen's toolbar and list fields to views found in its layout, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Either throws if a required view is missing or has the
 * wrong type.
 */
package launcher.mcpe.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeletingMapsActivity_ViewBinding implements Unbinder {
  private DeletingMapsActivity target;

  @UiThread
  public DeletingMapsActivity_ViewBinding(DeletingMapsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeletingMapsActivity_ViewBinding(DeletingMapsActivity target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_maps_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void  unbind() {
    DeletingMapsActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.recyclerView = null;
  }
}
