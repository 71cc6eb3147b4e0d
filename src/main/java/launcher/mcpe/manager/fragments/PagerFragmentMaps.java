/*
 * Map browser pager with a banner above its tabs. The tab set depends on isRussian: five unevenly
 * distributed tabs or three evenly spread ones. Only the All tab registers this fragment as banner
 * holder, and the banner is shown only while page 0 is current. The banner listener is handed to
 * the banner view once, in afterCreateView, so a listener set after that point is not passed on.
 */
package launcher.mcpe.manager.fragments;

import android.support.annotation.LayoutRes;

import butterknife.BindView;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.interfaces.BannerHolder;
import launcher.mcpe.manager.views.BannerView;

public class PagerFragmentMaps extends BasePagerFragment implements BannerHolder{

    @BindView(R.id.banner_view)
    BannerView bannerView;
    BannerView.BannerListener bannerListener;

    @Override
    public BaseFragment createFragment(FragmentTypes type) {
        BaseFragmentMapList fragment;

        if(type == FragmentTypes.ALL){
            fragment = FragmentAllMaps.newInstance(Enums.DownloadFileType.MAPS, mapSelectListener);
            // Only the All list can ask this pager to show or hide the banner.
            fragment.setBannerHolder(this);
        } else if (type == FragmentTypes.CATEGORIES) {
            fragment = FragmentCategories.newInstance(Enums.DownloadFileType.MAPS, categoriesSelectListener);
        } else if (type == FragmentTypes.RUSSIAN) {
            fragment = FragmentAllMaps.newInstance(Enums.DownloadFileType.RUSSIAN, mapSelectListener);
        } else {
            // The remaining tabs become filtered lists typed by getDownloadFileType, for example
            // TOP_10 gives a MAPS_TOP10 list.
            fragment = FragmentFilteredMaps.newInstance(getDownloadFileType(type), mapSelectListener);
        }

        fragment.setMapsProvider(mapsProvider);

        return fragment;
    }

    public void setBannerListener(BannerView.BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    private Enums.DownloadFileType getDownloadFileType(FragmentTypes type){
         // Chained ternary: TOP_10 gives MAPS_TOP10, RUSSIAN gives RUSSIAN, EXCLUSIVE gives
         // EXCLUSIVE, and any other type falls back to MAPS.
         return type == FragmentTypes.TOP_10 ? Enums.DownloadFileType.MAPS_TOP10 : (
                 type == FragmentTypes.RUSSIAN ? Enums.DownloadFileType.RUSSIAN : (
                         type == FragmentTypes.EXCLUSIVE ? Enums.DownloadFileType.EXCLUSIVE : Enums.DownloadFileType.MAPS
                 )
         );
    }

    @Override
    protected
    @LayoutRes
    int getViewId() {
        // This layout has to contain banner_view, which PagerFragmentMaps_ViewBinding binds as
        // required.
        return R.layout.fragment_pager_with_banner;
    }

    @Override
    protected void afterCreateView() {
        setupBanner();
    }

    /**
     * Registers this fragment as the tab layout's banner holder
     * and passes the banner listener to the banner view.
     */
    private void setupBanner(){
        // The tab layout also gets this fragment as banner holder, alongside the All list.
        slidingTabLayout.setBannerHolder(this);
        bannerView.setListener(bannerListener);
    }

    @Override
    protected FragmentTypes[] updateCategories() {
        FragmentTypes[] categories;

        if(isRussian()){
            // Even distribution is turned off for the five-tab set and on for the three-tab set.
            slidingTabLayout.setDistributeEvenly(false);
            categories = new FragmentTypes[]{
                    FragmentTypes.ALL,
                    FragmentTypes.CATEGORIES,
                    FragmentTypes.TOP_10,
                    FragmentTypes.RUSSIAN,
                    FragmentTypes.EXCLUSIVE
            };
        } else {
            slidingTabLayout.setDistributeEvenly(true);
            categories = new FragmentTypes[]{
                    FragmentTypes.ALL,
                    FragmentTypes.CATEGORIES,
                    FragmentTypes.TOP_10
            };
        }

        return categories;
    }

    @Override
    public void showBanner() {
        // viewPager may still be null before the pager is set up. The banner appears only on page
        // index 0, the All tab.
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            bannerView.showBanner();
        }
    }

    @Override
    public void hideBanner() {
        bannerView.hideBanner();
    }

    @Override
    public void updateItemsVisibility(int position) {
        // Receives the new page position: page 0 shows the banner and any other page hides it.
        if(position == 0) showBanner();
        else hideBanner();
    }
}
