/*
 * Lists the catalogue entries of one download type as cards, narrowed first by the search filter
 * and then by an optional category name. The base class supplies the data list, recycler view and
 * mapsDisposable. subscribeToProvider filters each emitted list off the main thread and hands it
 * on for display, and updateAdapter then creates the adapter on first use and updates it
 * afterwards. Clicking a card or its button selects the entry at that position.
 */
package launcher.mcpe.manager.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.AllMapsAdapterListener;
import launcher.mcpe.manager.adapters.CardsListAdapter;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.helpers.StringHelper;

/**
 * Fragment to display filtered maps
 * <p>
 * Use the {@link FragmentFilteredMaps#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentFilteredMaps extends BaseFragmentMapList implements AllMapsAdapterListener {

    /**
     * Arguments key for a resource id that identifies the download type; 0 is read when the key is
     * absent.
     */
    public static final String BUNDLE_URL_RES_ID = "UrlResId";

    private CardsListAdapter adapter;
    public static final String BUNDLE_CATEGORY_NAME = "Category";
    private String categoryName;

    public FragmentFilteredMaps() {
    }

    public static FragmentFilteredMaps newInstance(@NonNull Enums.DownloadFileType downloadFileType,
                                                   MapSelectListener mapSelectListener) {
        FragmentFilteredMaps fragment = new FragmentFilteredMaps();
        // The listener is set on the instance, not in the arguments, so it is not restored from
        // the bundle.
        fragment.mapSelectListener = mapSelectListener;
        fragment.setDownloadFileType(downloadFileType);
        return fragment;
    }

    protected void initAdapter() {
        adapter = new CardsListAdapter(dataList, getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void updateAdapter() {
        // The adapter is created on the first update and reused afterwards, so the recycler view
        // gets its adapter once.
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.updateData(dataList);
        }
    }

    @Override
    protected void afterCreateView() {
        // Arguments are read after the view is created, and their download type replaces the one
        // given to newInstance.
        parseBundle(getArguments());
    }

    @Override
    public void onCardClicked(View v, int position) {
        selectMap(position);
    }

    @Override
    public void onButtonClicked(View v, int position) {
        selectMap(position);
    }

    @Override
    protected void subscribeToProvider() {
        if (mapsProvider != null) {
            // Filtering runs on the computation scheduler, so applyFilters must not touch views;
            // results are observed on the main thread by mapsDisposable.
            mapsProvider.getMapsObservable(downloadFileType)
                    .subscribeOn(Schedulers.computation())
                    .map(this::applyFilters)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mapsDisposable);
        }
    }

    private List<MapModel> applyFilters(List<MapModel> dataList) {
        // The search filter runs first and the category filter second, so the category check sees
        // only entries that matched the search.
        List<MapModel> newDataList = applySearchFilter(dataList);
        return filterList(newDataList);
    }

    private List<MapModel> filterList(List<MapModel> dataList) {
        // With no category the same list instance is returned unchanged; otherwise entries whose
        // category equals the name, ignoring case, are copied into a new list, e.g. Adventure
        // matches adventure.
        if (!StringHelper.isNullOrEmpty(categoryName)) {
            List<MapModel> newList = new ArrayList<>();
            for (MapModel element : dataList) {
                if (element.getCategory().equalsIgnoreCase(categoryName)) {
                    newList.add(element);
                }
            }
            return newList;
        } else {
            return dataList;
        }
    }

    @Override
    protected void parseBundle(Bundle bundle) {
        if (bundle != null) {
            // A bundle without the key yields resource id 0, which is passed to getByResId as it
            // is.
            downloadFileType = Enums.DownloadFileType.getByResId(bundle.getInt(BUNDLE_URL_RES_ID, 0));
            categoryName = bundle.getString(BUNDLE_CATEGORY_NAME);
        }
    }

    /** Static accessor used by the lambda classes to reach the private member. */
    public static List<MapModel> filterMaps(FragmentFilteredMaps maps, List<MapModel> dataList) {
        // Applies both filters in the same order that subscribeToProvider uses.
        return maps.applyFilters(dataList);
    }
}
