/*
 * Builds a tabbed pager screen. onCreateView inflates the layout, binds its views and styles the
 * tab strip, then asks the subclass for its tab kinds through updateCategories and attaches an
 * adapter whose pages come from createFragment. Each page fragment receives this fragment's
 * mapsProvider before it is shown. The fragmentTypes array is the shared state behind the page
 * count, page creation and tab titles. When the back stack pops, each child BaseFragment is told
 * to reshow.
 */
package launcher.mcpe.manager.fragments;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.toolbar.SlidingTabLayout;

public abstract class BasePagerFragment extends BaseFragment {

    @BindView(R.id.loading_panel)
    LinearLayout loadingPanel;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    FragmentTypes[] fragmentTypes;
    private SectionsPagerAdapter sectionsPagerAdapter;

    FragmentCategories.CategoriesSelectListener categoriesSelectListener;
    BaseFragmentMapList.MapSelectListener mapSelectListener;

    /**
     * This is the layout to inflate. A subclass that overrides it must keep the loading_panel,
     * view_pager, sliding_tabs and progress_bar ids, because the binding requires each of them.
     */
    @LayoutRes
    int getViewId() {
        return R.layout.fragment_pager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(getViewId(), container, false);
        ButterKnife.bind(this, root);

        // Order matters: fragmentTypes must be set before the adapter is created, because getCount
        // and createItem read it, and the tab layout is configured before updateCategories picks
        // its spread and setViewPager builds its tabs.
        setupTabLayout();
        initCategories();
        setupPager();
        afterCreateView();
        return root;
    }

    @Override
    protected void onPopBackStack(){
        super.onPopBackStack();
        reshowChildFragments();
    }

    @Override
    protected void refreshAfterBundle() {
        //Nothing
    }

    /**
     * The child fragments are the pager pages. After a back-stack pop, each page that is a
     * BaseFragment gets onReshow with a null argument. The null check covers a manager that
     * returns no list.
     */
    private void reshowChildFragments() {
        if (this.getChildFragmentManager().getFragments()!=null) {
            for (Fragment fragment : this.getChildFragmentManager().getFragments()) {
                if (fragment!=null && fragment instanceof BaseFragment){
                    ((BaseFragment)fragment).onReshow(null);
                }
            }
        }
    }

    public void setCategoriesSelectListener(FragmentCategories.CategoriesSelectListener categoriesSelectListener) {
        this.categoriesSelectListener = categoriesSelectListener;
    }

    public void setMapSelectListener(BaseFragmentMapList.MapSelectListener mapSelectListener) {
        this.mapSelectListener = mapSelectListener;
    }

    private void initCategories(){
        fragmentTypes = updateCategories();
    }

    private void setupPager(){
        // Keeps two pages on each side of the current one alive, so moving between nearby tabs
        // does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        setupAdapter();
    }

    private void setupTabLayout(){
        slidingTabLayout.setDistributeEvenly(true);
        // Every tab uses the same accent colour for its indicator, whatever its position.
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.colorAccent);
            }
        });
    }

    private void setupAdapter(){
        // The child fragment manager makes the pages belong to this fragment, so they are the
        // fragments that reshowChildFragments visits.
        sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    protected abstract void afterCreateView();

    /**
     * Runs once per onCreateView. The returned order is the tab order, and a null result gives an
     * empty pager.
     */
    protected abstract FragmentTypes[] updateCategories();

    /**
     * Must return a page for the given tab kind and must not return null, because createItem calls
     * setMapsProvider on the result.
     */
    public abstract BaseFragment createFragment(FragmentTypes fragmentType);

    /**
     * Reads the enclosing fragment's fragmentTypes for everything, so its page count, pages and
     * titles all follow that one array.
     */
    public class SectionsPagerAdapter extends CacheFragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // The position indexes straight into fragmentTypes. For example, with {ALL,
            // CATEGORIES}, position 1 builds the CATEGORIES page.
            FragmentTypes fragmentType = fragmentTypes[position];
            BaseFragment  fragment = createFragment(fragmentType);
            fragment.setMapsProvider(mapsProvider);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentTypes==null ? 0 : fragmentTypes.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the tab kind's string resource, so position 0 of {ALL, ...}
            // shows tab_title_all.
            return getString(fragmentTypes[position].titleRes);
        }
    }

    /**
     * Each tab kind carries the string resource id of its tab title.
     */
    public enum FragmentTypes{
        ALL(R.string.tab_title_all),
        CATEGORIES(R.string.tab_title_categories),
        UI_ADDONS(R.string.tab_title_ui_addons),
        SHADERS(R.string.tab_title_shaders),
        PACKS(R.string.tab_title_packs),
        TOP_10(R.string.tab_title_top_10),
        RUSSIAN(R.string.tab_title_russian),
        EXCLUSIVE(R.string.tab_title_exclusive);

        private int titleRes;

        FragmentTypes(int titleRes){
            this.titleRes = titleRes;
        }
    }
}
