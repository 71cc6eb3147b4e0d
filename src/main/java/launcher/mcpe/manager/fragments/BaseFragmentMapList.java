/*
 * Base for fragments that show MapModel lists from the MapsProvider in a recycler view, with
 * pull-to-refresh and a loading panel. onResume subscribes a fresh observer to the provider's
 * stream for downloadFileType; the list is filtered by the shared SEARCH_FILTER and delivered on
 * the main thread to onNewModels. onPause disposes that observer and any pending refresh.
 * Scrolling shows or hides a banner through bannerHolder, and selectMap passes the model at a list
 * position to mapSelectListener.
 */
package launcher.mcpe.manager.fragments;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.CommonHelper;
import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.helpers.StringHelper;
import launcher.mcpe.manager.interfaces.BannerHolder;

public abstract class BaseFragmentMapList extends BaseFragment{

	@BindView(R.id.list_view)
	ObservableRecyclerView recyclerView;

	RecyclerView.LayoutManager layoutManager;

	@BindView(R.id.loading_panel)
	LinearLayout loadingPanel;

	@BindView(R.id.swipe_refresh)
	SwipeRefreshLayout swipeRefreshLayout;

	protected boolean appodealDisabled;

	MapSelectListener mapSelectListener;
	/**
	 * Chooses which provider stream and which refresh target the fragment uses.
	 */
	Enums.DownloadFileType downloadFileType = Enums.DownloadFileType.MAPS;

	protected DisposableObserver<List<MapModel>> mapsDisposable;
	protected Disposable loadListener;

	protected BannerHolder bannerHolder;
	private boolean bannerToggling;

	public void setBannerHolder(BannerHolder bannerHolder) {
		this.bannerHolder = bannerHolder;
	}

	/**
	 * Search key word for all list views
	 */
	public static String SEARCH_FILTER = "";

	@LayoutRes
	protected int getViewId() {
		return R.layout.base_fragment_map_list;
	}

	protected abstract void afterCreateView();
	protected abstract void updateAdapter();

	protected List<MapModel> dataList;

	protected void showLoadingPanel() {
		loadingPanel.setVisibility(View.VISIBLE);
	}

	protected void hideLoadingPanel() {
		loadingPanel.setVisibility(View.GONE);
	}

	public void setMapSelectListener(MapSelectListener mapSelectListener) {
		this.mapSelectListener = mapSelectListener;
	}

	public void setDownloadFileType(Enums.DownloadFileType downloadFileType) {
		this.downloadFileType = downloadFileType;
	}

	@Override
	protected void refreshAfterBundle() {
		subscribeToMaps();
	}

	protected void initListDisposable() {
		// A DisposableObserver can be used only once, so subscribeToMaps builds a new one each
		// time.
		mapsDisposable = new DisposableObserver<List<MapModel>>() {
			@Override
			public void onNext(List<MapModel> mapModels) {
				deliverModels(mapModels);
			}

			public void deliverModels(List<MapModel> mapModels) {
				onNewModels(mapModels);
			}

			@Override
			public void onError(Throwable e) {
				hideLoadingPanel();
				stopRefreshLayout();
			}

			@Override
			public void onComplete() {
				stopRefreshLayout();
			}
		};
	}

	protected void onNewModels(List<MapModel> models) {
		dataList = models;
		updateAdapter();
		hideLoadingPanel();
		stopRefreshLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears any spinner left over from before the pause, then subscribes again, because
		// onPause disposed the observer.
		stopRefreshLayout();
		subscribeToMaps();
	}

	@Override
	public void onPause() {
		super.onPause();
		unSubscribeFromMaps();
		CommonHelper.unsubscribeDisposable(loadListener);
	}

	protected void stopRefreshLayout() {
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	protected void subscribeToMaps() {
		// Disposing first keeps a single observer attached, so repeated calls from onResume,
		// onReshow and onPopBackStack do not stack observers that deliver duplicate lists.
		unSubscribeFromMaps();
		initListDisposable();
		subscribeToProvider();
	}

	@Override
	protected void onPopBackStack() {
		super.onPopBackStack();
		subscribeToMaps();
	}

	protected void subscribeToProvider() {
		if (mapsProvider != null) {
			// Subscription happens on the computation scheduler and filtering on whatever thread
			// emits; observeOn moves delivery to the main thread so onNewModels can touch views.
			// Without a provider nothing subscribes, and the loading panel stays visible.
			mapsProvider.getMapsObservable(downloadFileType)
					.subscribeOn(Schedulers.computation())
					.map(this::filterList)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(mapsDisposable);
		}
	}

	private List<MapModel> filterList(List<MapModel> list) throws Exception {
		return applySearchFilter(list);
	}

	protected List<MapModel> applySearchFilter(List<MapModel> list) {
		// With an empty filter the provider's list is returned as it is. Otherwise a new list
		// keeps the entries whose lowercased name contains the filter: "sky" keeps "SkyBlock", but
		// "Sky" keeps nothing.
		if (!StringHelper.isNullOrEmpty(SEARCH_FILTER)) {
			List<MapModel> filteredList = new ArrayList<>();
			for (MapModel model: list) {
				if (model.getName().toLowerCase().contains(SEARCH_FILTER)) {
					filteredList.add(model);
				}
			}
			list = filteredList;
		}
		return list;
	}

	protected void unSubscribeFromMaps() {
		CommonHelper.unsubscribeDisposable(mapsDisposable);
	}

	/**
	 * Each call disposes the previous loadListener before making its own; the last is disposed on
	 * pause.
	 */
	protected void refreshMaps() {
		if (mapsProvider != null) {
			// Each refresh gets a fresh subject for its own results. A value, an error or
			// completion each only stops the spinner, on the main thread.
			PublishSubject<String> resultSubject = PublishSubject.create();
			CommonHelper.unsubscribeDisposable(loadListener);
			loadListener = resultSubject.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onRefreshValue, this::onRefreshError,
							this::stopRefreshLayout);
			mapsProvider.refresh(downloadFileType, resultSubject);
		}
	}

	private void onRefreshValue(String s) throws Exception {
		stopRefreshLayout();
	}

	private void onRefreshError(Throwable throwable) throws Exception {
		stopRefreshLayout();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(getViewId(), container, false);
		ButterKnife.bind(this, rootView);

		recyclerView.setHasFixedSize(false);
		initRecycler();
		initSwipeToRefresh();
		// The panel stays visible until onNewModels or an error hides it.
		showLoadingPanel();
		afterCreateView();
		return rootView;
	}

	protected void initRecycler() {
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// bannerToggling allows one show or hide per gesture and is cleared when scrolling
				// goes idle. Scrolling up with item 0 fully visible shows the banner; scrolling
				// down once item 3 is the first fully visible item hides it.
				if (!bannerToggling) {
					// The cast relies on initRecycler having installed a LinearLayoutManager; an
					// override that installs another manager must change this line.
					int pos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
					if (pos == 0 && dy < 0) {
						bannerToggling = true;
						showBanner();
					} else if (pos == 3 && dy > 0) {
						bannerToggling = true;
						hideBanner();
					}
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					bannerToggling = false;
				}
			}
		});
	}

	protected void initSwipeToRefresh() {
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				swipeRefreshLayout.setRefreshing(true);
				refreshMaps();
			}
		});
	}

	private MapModel getModelAt(int position){
		// Returns null for a position past the end, or when no list has arrived yet, so such a
		// selection is ignored.
		return (dataList != null && dataList.size() > position) ? dataList.get(position) : null;
	}

	void selectMap(int position) {
		MapModel model = getModelAt(position);
		if (model != null && mapSelectListener != null) {
			mapSelectListener.onMapSelect(model);
		}
	}

	public void hideBanner() {
		if (bannerHolder != null) {
			bannerHolder.hideBanner();
		}
	}

	public void showBanner() {
		if (bannerHolder != null) {
			bannerHolder.showBanner();
		}
	}

	public interface MapSelectListener {
		void onMapSelect(MapModel model);
	}

	public int appodealCounter = 0;

	/** Static accessors used by the lambda classes to reach the private members. */

	public static void onRefreshValueOf(BaseFragmentMapList fragment, String value) {
		try {
			fragment.onRefreshValue(value);
		} catch (Throwable error) {
			throw CommonHelper.sneakyThrow(error);
		}
	}

	public static void onRefreshErrorOf(BaseFragmentMapList fragment, Throwable throwable) {
		try {
			fragment.onRefreshError(throwable);
		} catch (Throwable error) {
			throw CommonHelper.sneakyThrow(error);
		}
	}

	public static void stopRefreshOf(BaseFragmentMapList fragment) {
		fragment.stopRefreshLayout();
	}

	public static List<MapModel> filterMapsOf(BaseFragmentMapList fragment, List<MapModel> list) {
		try {
			return fragment.filterList(list);
		} catch (Throwable error) {
			throw CommonHelper.sneakyThrow(error);
		}
	}
}
