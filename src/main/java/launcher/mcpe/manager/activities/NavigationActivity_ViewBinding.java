/*
 * Looks up the bottom navigation bar, search box and toolbar of NavigationActivity and assigns
 * them to its fields, then nulls those fields in unbind. By default the lookups search under the
 * decor view, and they fail when an id is missing or a view has the wrong type.
 */
package launcher.mcpe.manager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import launcher.mcpe.manager.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    this.target = target;

    // The target's fields are assigned directly, so they cannot be private in NavigationActivity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'tabLayout'", BottomNavigationBar.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchText'", EditText.class);
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    // Unbinding twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.searchText = null;
    target.mToolbarView = null;
  }
}
