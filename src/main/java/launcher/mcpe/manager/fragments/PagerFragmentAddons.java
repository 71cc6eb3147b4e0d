/*
 * Supplies the add-on browser tabs: All, Categories and UI add-ons. All and Categories use the
 * ADDONS download type and the UI tab a filtered ADDONS_UI list, and each is given the shared maps
 * provider. updateCategories sets the tab order, and afterCreateView needs no extra setup.
 */
package launcher.mcpe.manager.fragments;

import launcher.mcpe.manager.helpers.Enums;

public class PagerFragmentAddons extends BasePagerFragment {

    @Override
    public BaseFragment createFragment(FragmentTypes type) {
        BaseFragmentMapList fragment = null;

        if(type == FragmentTypes.ALL){
            fragment = FragmentAllMaps.newInstance(Enums.DownloadFileType.ADDONS, mapSelectListener);
        } else if (type == FragmentTypes.CATEGORIES) {
            fragment = FragmentCategories.newInstance(Enums.DownloadFileType.ADDONS, categoriesSelectListener);
        } else if (type == FragmentTypes.UI_ADDONS){
            fragment = FragmentFilteredMaps.newInstance(Enums.DownloadFileType.ADDONS_UI, mapSelectListener);
        }

        fragment.setMapsProvider(mapsProvider);

        return fragment;
    }

    @Override
    protected FragmentTypes[] updateCategories() {
        return new FragmentTypes[]{
                FragmentTypes.ALL,
                FragmentTypes.CATEGORIES,
                FragmentTypes.UI_ADDONS
        };
    }

    @Override
    protected void afterCreateView() {

    }
}
