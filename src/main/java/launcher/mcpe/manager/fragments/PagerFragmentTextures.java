/*
 * Texture browser pager with All, Categories and Shaders tabs. All and Categories use the TEXTURES
 * download type, and the Shaders tab shows a filtered SHADERS list. Every created fragment gets
 * the shared maps provider, and the tab order comes from updateCategories with no extra setup
 * after view creation.
 */
package launcher.mcpe.manager.fragments;

import launcher.mcpe.manager.helpers.Enums;

public class PagerFragmentTextures extends BasePagerFragment {

    @Override
    public BaseFragment createFragment(FragmentTypes type) {
        BaseFragmentMapList fragment = null;

        if(type == FragmentTypes.ALL){
            fragment = FragmentAllMaps.newInstance(Enums.DownloadFileType.TEXTURES, mapSelectListener);
        } else if (type == FragmentTypes.CATEGORIES) {
            fragment = FragmentCategories.newInstance(Enums.DownloadFileType.TEXTURES, categoriesSelectListener);
        } else if (type == FragmentTypes.SHADERS){
            fragment = FragmentFilteredMaps.newInstance(Enums.DownloadFileType.SHADERS, mapSelectListener);
        }

        fragment.setMapsProvider(mapsProvider);

        return fragment;
    }

    @Override
    protected void afterCreateView() {}

    @Override
    protected FragmentTypes[] updateCategories() {
        return new FragmentTypes[]{
                FragmentTypes.ALL,
                FragmentTypes.CATEGORIES,
                FragmentTypes.SHADERS
        };
    }
 }
