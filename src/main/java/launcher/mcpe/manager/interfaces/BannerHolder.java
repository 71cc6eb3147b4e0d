/*
 * Declares callbacks to hide or show a banner and update visibility by position.
 */
package launcher.mcpe.manager.interfaces;

public interface BannerHolder {
    void hideBanner();

    void showBanner();

    void updateItemsVisibility(int position);
}
