/*
 * Connects FragmentSettings to its inflated layout. For each of the three count views it looks up
 * the required view by id, casts it to MapsCountView, stores it in the fragment's field and
 * attaches a debounced click listener that calls the matching onGoTo handler. The views are also
 * kept here so unbind can detach those listeners later. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package launcher.mcpe.manager.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.views.MapsCountView;

public class FragmentSettings_ViewBinding implements Unbinder {
  private FragmentSettings target;

  private View viewCountMaps;

  private View viewCountAddonsAndTextures;

  private View viewCountSkins;

  @UiThread
  public FragmentSettings_ViewBinding(final FragmentSettings target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.count_view_maps, "field 'viewMaps' and method 'onGoToMaps'");
    target.viewMaps = Utils.castView(view, R.id.count_view_maps, "field 'viewMaps'", MapsCountView.class);
    viewCountMaps = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoToMaps();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_view_addons_and_textures, "field 'viewAddonsAndTextures' and method 'onGoToTextures'");
    target.viewAddonsAndTextures = Utils.castView(view, R.id.count_view_addons_and_textures, "field 'viewAddonsAndTextures'", MapsCountView.class);
    viewCountAddonsAndTextures = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoToTextures();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_view_skins, "field 'viewSkins' and method 'onGoToSkins'");
    target.viewSkins = Utils.castView(view, R.id.count_view_skins, "field 'viewSkins'", MapsCountView.class);
    viewCountSkins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoToSkins();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMaps = null;
    target.viewAddonsAndTextures = null;
    target.viewSkins = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    viewCountMaps.setOnClickListener(null);
    viewCountMaps = null;
    viewCountAddonsAndTextures.setOnClickListener(null);
    viewCountAddonsAndTextures = null;
    viewCountSkins.setOnClickListener(null);
    viewCountSkins = null;
  }
}
