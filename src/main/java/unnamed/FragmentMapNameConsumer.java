/*
 * An RxJava Consumer that casts each emitted value to String and passes it with the stored
 * fragment to BaseFragmentMapList.onRefreshValueOf.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import launcher.mcpe.manager.fragments.BaseFragmentMapList;

public final class FragmentMapNameConsumer implements Consumer {
	private final BaseFragmentMapList fragment;

	private FragmentMapNameConsumer (BaseFragmentMapList fragment) {
		this.fragment = fragment;
	}

	public static Consumer create (BaseFragmentMapList fragment) {
		return new FragmentMapNameConsumer(fragment);
	}

	@Override
	public void accept (Object value) {
		BaseFragmentMapList.onRefreshValueOf(fragment, (String) value);
	}
}
