/*
 * Shows the main screen: a fragment container switched by a six-item bottom bar, with details and
 * list pages stacked over it. onCreate first sends the app back to the splash screen when the flag
 * is unset. Otherwise it binds the views, takes the MapsProvider from the application, wires the
 * search field and opens the Maps tab. Picking a tab clears the back stack and replaces the
 * container's fragment, while map, category and banner callbacks add pages on top with
 * addToBackStack. Back, search and activity results all act on whichever BaseFragment is topmost
 * in the container.
 */
package launcher.mcpe.manager.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import launcher.mcpe.manager.HelpActivity;
import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.BannerModel;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.fragments.BaseFragment;
import launcher.mcpe.manager.fragments.BaseFragmentMapList;
import launcher.mcpe.manager.fragments.BasePagerFragment;
import launcher.mcpe.manager.fragments.FragmentCategories;
import launcher.mcpe.manager.fragments.FragmentCustomUrlMapsList;
import launcher.mcpe.manager.fragments.FragmentDetails;
import launcher.mcpe.manager.fragments.FragmentFilteredMaps;
import launcher.mcpe.manager.fragments.FragmentSettings;
import launcher.mcpe.manager.fragments.PagerFragmentAddons;
import launcher.mcpe.manager.fragments.PagerFragmentMaps;
import launcher.mcpe.manager.fragments.PagerFragmentSkins;
import launcher.mcpe.manager.fragments.PagerFragmentTextures;
import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.interfaces.ContainerActivity;
import launcher.mcpe.manager.singletons.MapsProvider;
import launcher.mcpe.manager.views.BannerView;
import pl.tajchert.nammu.Nammu;
import unnamed.NavigationEditorActionListener;

/**
 * Main screen: a bottom bar of content tabs, a search field in the toolbar, and the details and
 * filtered lists shown over the tabs on the back stack.
 */
public class NavigationActivity extends BaseActivity implements ContainerActivity,
        BottomNavigationBar.OnTabSelectedListener, BaseFragmentMapList.MapSelectListener,
        FragmentCategories.CategoriesSelectListener, BannerView.BannerListener {

    /**
     * Set by the splash screen; false when the process was restored straight into this screen.
     */
    public static boolean comingFromSplashScreen = false;

    /**
     * Tab positions follow the order of the addItem calls in setupBottomBar, because the bar
     * reports a tab by its index; reordering the items means renumbering these. TAB_MY_FILES (4)
     * is not tested by name and reaches createTabFragment's final else.
     */
    static final int TAB_MAPS = 0;
    static final int TAB_ADDONS = 1;
    static final int TAB_TEXTURES = 2;
    static final int TAB_SKINS = 3;
    static final int TAB_MY_FILES = 4;
    static final int TAB_HELP = 5;

    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.bottom_bar)
    BottomNavigationBar tabLayout;
    @BindView(R.id.searchEditText)
    EditText searchText;
    @BindView(R.id.toolbar)
    Toolbar mToolbarView;

    /**
     * Handed to every fragment this activity creates, before it is shown.
     */
    private MapsProvider mapsProvider;
    /**
     * Last tab that showTab displayed; Help never becomes current, so this is where the bar
     * returns after Help opens.
     */
    private int currentTab = TAB_MAPS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView leaves the bound views and mapsProvider null for this
        // instance.
        if (!comingFromSplashScreen) {
            restartToSplash();
            return;
        }
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);

        mapsProvider = MapsProvider.instance(getApplication());
        searchText.setOnEditorActionListener(NavigationEditorActionListener.create(this));
        setupBottomBar();
        showTab(TAB_MAPS);
    }

    private void setupBottomBar() {
        // MODE_FIXED keeps all six items on screen at once; the chain ends in initialise, which
        // builds the bar from the items added before it.
        tabLayout.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_maps, R.string.title_section1_maps))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_addons, R.string.title_section1_addons))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_textures, R.string.title_section1_textures))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_skins, R.string.title_section1_skins))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_my_files, R.string.navigation_tab_my_files))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_help, R.string.navigation_tab_help))
                .setTabSelectedListener(this)
                .initialise();
    }

    @Override
    public void onTabSelected(int position) {
        // The false argument selects the previous tab without calling the listener again, so the
        // fragment already shown is not rebuilt.
        if (position == TAB_HELP) {
            // Help is a screen of its own, so the tab that was showing stays selected.
            startActivity(new Intent(this, HelpActivity.class));
            tabLayout.selectTab(currentTab, false);
        } else {
            showTab(position);
        }
    }

    /**
     * Nothing happens on reselect, so tapping the current tab keeps any details or list page that
     * is stacked on it.
     */
    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /**
     * Pops every back-stack entry (null name with INCLUSIVE) before the replace; for example, Maps
     * then details then Addons leaves only the Addons fragment. The pop is immediate, so the
     * replace only sees the tab fragment.
     */
    private void showTab(int position) {
        currentTab = position;
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // A new fragment each time: a removed pager keeps its pages' saved state, which a new child
        // fragment manager cannot restore.
        manager.beginTransaction().replace(R.id.fragment_container, createTabFragment(position)).commit();
    }

    /**
     * Positions 0 to 3 get pager fragments wired to this activity's map and category callbacks;
     * Maps also gets the banner callback. Any other position, which in practice is 4 because Help
     * is diverted in onTabSelected, gets FragmentSettings.
     */
    private BaseFragment createTabFragment(int position) {
        BaseFragment fragment;
        if (position == TAB_MAPS) {
            PagerFragmentMaps mapsFragment = new PagerFragmentMaps();
            mapsFragment.setBannerListener(this);
            fragment = withListeners(mapsFragment);
        } else if (position == TAB_ADDONS) {
            fragment = withListeners(new PagerFragmentAddons());
        } else if (position == TAB_TEXTURES) {
            fragment = withListeners(new PagerFragmentTextures());
        } else if (position == TAB_SKINS) {
            fragment = withListeners(new PagerFragmentSkins());
        } else {
            fragment = new FragmentSettings();
        }
        fragment.setMapsProvider(mapsProvider);
        return fragment;
    }

    /**
     * Returns the same fragment so it can be assigned inline as a BaseFragment.
     */
    private BasePagerFragment withListeners(BasePagerFragment fragment) {
        fragment.setMapSelectListener(this);
        fragment.setCategoriesSelectListener(this);
        return fragment;
    }

    /**
     * Shows the fragment over the current one, which keeps its views; Back brings it again.
     */
    private void showOnBackStack(BaseFragment fragment) {
        // Entries are unnamed, so the null-name inclusive pop in showTab clears them all.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private BaseFragment getVisibleFragment() {
        // With pages added over the tab fragment, this returns the most recently added one.
        // Anything that is not a BaseFragment counts as none.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    private void reshowVisibleFragment() {
        BaseFragment fragment = getVisibleFragment();
        if (fragment != null) {
            // A null bundle carries no new arguments, so the page redraws from what it already
            // holds, for example with a changed search filter.
            fragment.onReshow(null);
        }
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when nothing is stacked; only then does the default
        // Back run and leave the screen. After a pop, the page underneath is told it is shown
        // again.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            reshowVisibleFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The masking takes the low 16 bits: for example 0x00030005 & 0xffff gives 5. Only the
        // topmost fragment is called.
        super.onActivityResult(requestCode, resultCode, data);
        BaseFragment fragment = getVisibleFragment();
        if (fragment != null) {
            // A fragment's request carries its index in the upper 16 bits; the lower ones are its
            // own code.
            fragment.onActivityResult(requestCode & 0xffff, resultCode);
        }
    }

    /**
     * Permission answers go on to Nammu, which hands them to the fragment's waiting callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call runs first, then Nammu gets the same arrays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The details page gets this activity as its container, which is how its unlock request comes
     * back to unlock below.
     */
    private void showDetails(MapModel map) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FragmentDetails.BUNDLE_MAP, map);
        FragmentDetails fragment = FragmentDetails.newInstance();
        fragment.setArguments(bundle);
        fragment.setContainerActivity(this);
        showOnBackStack(fragment);
        // Given after the add is queued, so cached promotions reach the page once it is attached.
        fragment.setMapsProvider(mapsProvider);
    }

    @Override
    public void onMapSelect(MapModel model) {
        // A map with no type logs a null type; the event is sent before the page opens.
        sendViewMapEvent(model.getName(), model.getType() != null ? model.getType().getTypeString() : null);
        showDetails(model);
    }

    @Override
    public void onCategorySelect(Enums.DownloadFileType downloadFileType, String category) {
        // The filtered list gets the type's URL resource id and the category name as arguments,
        // and this activity through newInstance.
        Bundle bundle = new Bundle();
        bundle.putInt(FragmentFilteredMaps.BUNDLE_URL_RES_ID, downloadFileType.getUrlPartResId());
        bundle.putString(FragmentFilteredMaps.BUNDLE_CATEGORY_NAME, category);
        FragmentFilteredMaps fragment = FragmentFilteredMaps.newInstance(downloadFileType, this);
        fragment.setArguments(bundle);
        fragment.setMapsProvider(mapsProvider);
        showOnBackStack(fragment);
    }

    /**
     * Opened from a list banner; this activity is the list's select listener, so a row tap opens
     * details on top of the list. The event is logged before the page is added.
     */
    @Override
    public void onLoadList(String listUrl, MapModel.MapType mapsType) {
        Bundle bundle = new Bundle();
        bundle.putString(FragmentCustomUrlMapsList.BUNDLE_URL, listUrl);
        bundle.putString(FragmentCustomUrlMapsList.BUNDLE_MAP_TYPE, mapsType.getTypeString());
        FragmentCustomUrlMapsList fragment = new FragmentCustomUrlMapsList();
        fragment.setArguments(bundle);
        fragment.setMapsProvider(mapsProvider);
        fragment.setMapSelectListener(this);
        sendLoadMapsEvent(listUrl);
        showOnBackStack(fragment);
    }

    /**
     * Used for banners that lead to a details page; the banner's type string goes with the click
     * event.
     */
    @Override
    public void onGoToInfo(MapModel map, String type) {
        sendBannerClickedEvent(type);
        showDetails(map);
    }

    @Override
    public void onGoToApplication(String applicationId) {
        // The store link is WEB_MARKET_URL followed by the id, e.g. WEB_MARKET_URL +
        // "org.example.blockeditor".
        sendBannerClickedEvent(BannerModel.BannerType.APPLICATION.getTypeStringValue());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FragmentDetails.WEB_MARKET_URL + applicationId)));
    }

    /**
     * After OK the row is unlocked in the cache, and the model itself, which the details page
     * holds, is unlocked too, so its next Download downloads.
     */
    @Override
    public void unlock(final MapModel mapModel) {
        // The cancel listener is null, so Cancel changes neither the cache nor the model. The
        // model is final so the anonymous listener can reach it.
        showOkCancelDialog(R.string.navigation_unlock_message, R.string.btn_unlock, R.string.btn_title_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mapsProvider.unlockMap(mapModel);
                        mapModel.setLocked(false);
                    }
                }, null);
    }

    /**
     * The search key (or Enter) filters every list by the lower-cased text; an empty text shows
     * all again.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // event is null for IME actions, hence the check; an Enter key-up yields false, so only
        // the key-down starts a search.
        boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN);
        if (search) {
            // SEARCH_FILTER is static, so every BaseFragmentMapList reads the same text. Only the
            // topmost fragment is refreshed here.
            BaseFragmentMapList.SEARCH_FILTER = view.getText().toString().toLowerCase();
            reshowVisibleFragment();
        }
        return search;
    }

    /** Static accessor used by the lambda class to reach the private member. */

    public static boolean dispatchSearchAction(NavigationActivity activity, TextView view, int actionId, KeyEvent event) {
        // Public and static so code outside this class can reach the private handler, with the
        // activity given explicitly.
        return activity.onSearchAction(view, actionId, event);
    }
}
