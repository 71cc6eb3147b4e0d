/*
 * Shows a list of maps for one download type and sends taps to map selection. newInstance stores
 * the type and the listener. updateAdapter creates the AllMapsAdapter on first use and after that
 * hands it the current dataList. Card taps and button taps both select the tapped position.
 */
package launcher.mcpe.manager.fragments;

import android.support.annotation.NonNull;
import android.view.View;

import java.util.ArrayList;

import launcher.mcpe.manager.AllMapsAdapterListener;
import launcher.mcpe.manager.adapters.AllMapsAdapter;
import launcher.mcpe.manager.helpers.Enums;

public class FragmentAllMaps extends BaseFragmentMapList implements AllMapsAdapterListener {

    private final static String TAG = FragmentAllMaps.class.getSimpleName();
    private AllMapsAdapter adapter;

    public static FragmentAllMaps newInstance(@NonNull Enums.DownloadFileType downloadFileType, BaseFragmentMapList.MapSelectListener listener) {
        FragmentAllMaps fragment = new FragmentAllMaps();
        fragment.setDownloadFileType(downloadFileType);
        fragment.mapSelectListener = listener;
        return fragment;
    }

    @Override
    protected void afterCreateView() {

    }

    protected void initAdapter(){
        // dataList is passed as a raw ArrayList, so the list it holds must really be an ArrayList
        // or this cast throws.
        adapter = new AllMapsAdapter((ArrayList) dataList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateAdapter(){
        if (adapter==null) {
            initAdapter();
        }else
            adapter.updateData((ArrayList)dataList);
    }

    @Override
    public void onCardClicked(View view, int position) {
        selectMap(position);
    }

    /**
     * A button tap is handled exactly like a card tap.
     */
    @Override
    public void onButtonClicked(View view, int position) {
        selectMap(position);
    }
}
