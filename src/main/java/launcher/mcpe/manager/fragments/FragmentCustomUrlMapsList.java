/*
 * Shows cards of maps loaded from a URL given in the fragment arguments. afterCreateView reads the
 * URL and map type from the arguments. subscribeToProvider asks the provider for the map stream
 * for that pair and delivers it on the main thread. updateAdapter builds or refreshes the
 * CardsListAdapter from dataList.
 */
package launcher.mcpe.manager.fragments;

import android.os.Bundle;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import launcher.mcpe.manager.AllMapsAdapterListener;
import launcher.mcpe.manager.adapters.CardsListAdapter;
import launcher.mcpe.manager.datamodel.MapModel;

public class FragmentCustomUrlMapsList extends BaseFragmentMapList implements AllMapsAdapterListener {
	public static final String BUNDLE_URL = "Url";
	public static final String BUNDLE_MAP_TYPE = "MapType";
	private CardsListAdapter adapter;
	String url = "";
	/**
	 * url and mapType keep these defaults until parseBundle runs, so a subscription made before
	 * then requests the defaults instead of the argument values.
	 */
	MapModel.MapType mapType = MapModel.MapType.MAP;

	@Override
	protected void afterCreateView() {
		parseBundle(getArguments());
	}

	protected void initAdapter(){
		adapter = new CardsListAdapter(dataList, getContext(), this);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void updateAdapter(){
		if (adapter==null)
			initAdapter();
		else
			adapter.updateData(dataList);
	}

	@Override
	public void onCardClicked(View view, int position) {
		selectMap(position);
	}

	@Override
	public void onButtonClicked(View view, int position) {
		selectMap(position);
	}

	@Override
	protected void subscribeToProvider() {
		if (mapsProvider != null)
			mapsProvider.getCustomUrlMapsSubject(url, mapType)
					.subscribeOn(Schedulers.computation())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this.mapsDisposable);
	}

	@Override
	protected void parseBundle(Bundle bundle){
		if (bundle!=null){
			// Bundle.getString returns null for an absent key, so url becomes null in that case
			// rather than keeping its default.
			url = bundle.getString(BUNDLE_URL);
			mapType = MapModel.MapType.getMapType(bundle.getString(BUNDLE_MAP_TYPE));
		}
	}
}
