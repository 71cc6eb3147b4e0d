/*
 * An RxJava Function bound to a map list fragment: each incoming value is cast to List and the
 * result of BaseFragmentMapList.filterMapsOf for that fragment and list is returned.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.List;

import launcher.mcpe.manager.fragments.BaseFragmentMapList;

public final class FragmentMapListFunction implements Function {
	private final BaseFragmentMapList fragment;

	private FragmentMapListFunction (BaseFragmentMapList fragment) {
		this.fragment = fragment;
	}

	public static Function create (BaseFragmentMapList fragment) {
		return new FragmentMapListFunction(fragment);
	}

	@Override
	public Object apply (Object value) {
		return BaseFragmentMapList.filterMapsOf(fragment, (List) value);
	}
}
