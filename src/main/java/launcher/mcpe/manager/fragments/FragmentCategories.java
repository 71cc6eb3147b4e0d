/*
 * Lists one entry per map category for a download type and passes the tapped category to a
 * listener. On subscribe, it takes the provider's map stream for the type and reduces each emitted
 * list to one map per category off the main thread. The result is delivered on the main thread
 * into the mapsDisposable observer. updateAdapter then feeds dataList into a CategoriesAdapter.
 */
package launcher.mcpe.manager.fragments;

import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import launcher.mcpe.manager.adapters.CategoriesAdapter;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.CommonHelper;
import launcher.mcpe.manager.helpers.Enums;

public class FragmentCategories extends BaseFragmentMapList implements CategoriesAdapter.CategoriesClickListener {

	private CategoriesAdapter adapter;

	/**
	 * Must be set, normally through newInstance, before any category is clicked, because
	 * onCategoryClicked calls it without a check.
	 */
	CategoriesSelectListener categoriesSelectListener = null;

	public interface CategoriesSelectListener{
		void onCategorySelect(Enums.DownloadFileType downloadFileType, String category);
	}

	public static FragmentCategories newInstance(@NonNull Enums.DownloadFileType downloadFileType, CategoriesSelectListener listener) {
		FragmentCategories fragment = new FragmentCategories();
		fragment.setDownloadFileType(downloadFileType);
		fragment.categoriesSelectListener = listener;
		return fragment;
	}

	protected void initAdapter(){
		adapter = new CategoriesAdapter(dataList, getContext(), this);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void updateAdapter() {
		if (adapter==null)
			initAdapter();
		else
			adapter.updateData(dataList);
	}

	@Override
	protected void afterCreateView() {

	}

	@Override
	protected void subscribeToProvider(){
		// With no provider, no subscription is made.
		if (mapsProvider != null)
			mapsProvider.getMapsObservable(downloadFileType)
					.subscribeOn(Schedulers.computation())
					.map(this::distinctCategories)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this.mapsDisposable);
	}

	private List<MapModel> distinctCategories(List<MapModel> list) throws Exception{
		return filterList(list);
	}

	// keeps the first map of each category, sorted by category name
	private List<MapModel> filterList(List<MapModel> list){
		List<MapModel> result = new ArrayList<>();
		Set<String> categories = new HashSet<>();
		// Example: categories B, A, B, C keep the first B map, the A map and the C map, and the
		// sort then orders them A, B, C.
		for (MapModel model : list)
			if (!categories.contains(model.getCategory())) {
				result.add(model);
				categories.add(model.getCategory());
			}
		Collections.sort(result, new Comparator<MapModel>() {
			@Override
			public int compare(MapModel lhs, MapModel rhs) {
				return lhs.getCategory().compareTo(rhs.getCategory());
			}
		});
		return result;
	}

	@Override
	public void onCategoryClicked(String category) {
		Log.d("FragmentCategories", "Category: " + category);
		// Sends this fragment's download type along with the category, so the receiver knows which
		// kind of content the category belongs to.
		categoriesSelectListener.onCategorySelect(downloadFileType, category);
	}

	/** Static accessor used by the lambda classes to reach the private member. */
	public static List<MapModel> distinctCategoriesUnchecked(FragmentCategories categories, List<MapModel> list) {
		try {
			return categories.distinctCategories(list);
		} catch (Throwable error) {
			throw CommonHelper.sneakyThrow(error);
		}
	}
}
