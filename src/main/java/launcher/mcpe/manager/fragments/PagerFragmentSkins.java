/*
 * Skin browser pager with All, Categories and Packs tabs. All and Categories use the SKINS
 * download type, and Packs shows a filtered SKINPACKS list. Each fragment is wired to the shared
 * maps provider and to the pager's selection listeners, and no extra setup is needed after the
 * view is created.
 */
package launcher.mcpe.manager.fragments;

import launcher.mcpe.manager.helpers.Enums;

public class PagerFragmentSkins extends BasePagerFragment {

    @Override
    public BaseFragment createFragment(FragmentTypes type) {
        BaseFragmentMapList fragment = null;

        if(type == FragmentTypes.ALL){
            fragment = FragmentAllMaps.newInstance(Enums.DownloadFileType.SKINS, mapSelectListener);
        } else if (type == FragmentTypes.CATEGORIES) {
            fragment = FragmentCategories.newInstance(Enums.DownloadFileType.SKINS, categoriesSelectListener);
        } else if (type == FragmentTypes.PACKS){
            fragment = FragmentFilteredMaps.newInstance(Enums.DownloadFileType.SKINPACKS, mapSelectListener);
        }

        fragment.setMapsProvider(mapsProvider);

        return fragment;
    }

    @Override
    protected void afterCreateView() {

    }

    @Override
    protected FragmentTypes[] updateCategories() {
        return new FragmentTypes[]{
                FragmentTypes.ALL,
                FragmentTypes.CATEGORIES,
                FragmentTypes.PACKS
        };
    }
}
