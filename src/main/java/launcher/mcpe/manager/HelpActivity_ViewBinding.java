/*
 * Wires the help screen's four buttons and four sections to the activity's fields, and routes each
 * button's clicks to the matching handler. Each button is looked up, cast to Button, stored both
 * on the activity and in a private field, and given a debouncing click listener. unbind clears the
 * activity's fields and removes the listeners, and it can run only once.
 */
package launcher.mcpe.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import launcher.mcpe.manager.views.FAQView;
import launcher.mcpe.manager.views.InstallAddonView;
import launcher.mcpe.manager.views.InstallMapView;
import launcher.mcpe.manager.views.SendMapView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Private copies of the button views outlive unbind setting the activity's fields to null, so
   * their listeners can still be removed.
   */
  private View installMapView;
  private View installAddonView;
  private View faqView;
  private View sendMapView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_install_map, "field 'btnInstallMap' and method 'onMap'");
    target.btnInstallMap = Utils.castView(view, R.id.btn_install_map, "field 'btnInstallMap'", Button.class);
    installMapView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so a rapid double tap calls onMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_install_addon, "field 'btnInstallAddon' and method 'onAddon'");
    target.btnInstallAddon = Utils.castView(view, R.id.btn_install_addon, "field 'btnInstallAddon'", Button.class);
    installAddonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq' and method 'onFaq'");
    target.btnFaq = Utils.castView(view, R.id.btn_faq, "field 'btnFaq'", Button.class);
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_map, "field 'btnSendMap' and method 'onSendMap'");
    target.btnSendMap = Utils.castView(view, R.id.btn_send_map, "field 'btnSendMap'", Button.class);
    sendMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendMap();
      }
    });
    // The section views need no listeners, so they are found and cast in one step.
    target.viewInstallMap = Utils.findRequiredViewAsType(source, R.id.view_install_map, "field 'viewInstallMap'", InstallMapView.class);
    target.viewInstallAddon = Utils.findRequiredViewAsType(source, R.id.view_install_addon, "field 'viewInstallAddon'", InstallAddonView.class);
    target.viewFaq = Utils.findRequiredViewAsType(source, R.id.view_faq, "field 'viewFaq'", FAQView.class);
    target.viewSendMap = Utils.findRequiredViewAsType(source, R.id.view_send_map, "field 'viewSendMap'", SendMapView.class);
  }

  @Override
  @CallSuper
    public void  unbind() {
    HelpActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInstallMap = null;
    target.btnInstallAddon = null;
    target.btnFaq = null;
    target.btnSendMap = null;
    target.viewInstallMap = null;
    target.viewInstallAddon = null;
    target.viewFaq = null;
    target.viewSendMap = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    installMapView.setOnClickListener(null);
    installMapView = null;
    installAddonView.setOnClickListener(null);
    installAddonView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    sendMapView.setOnClickListener(null);
    sendMapView = null;
  }
}
