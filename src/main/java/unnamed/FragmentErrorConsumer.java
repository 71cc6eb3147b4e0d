/*
 * Error-side RxJava Consumer for a map list fragment: each emitted value is cast to Throwable and
 * passed with the fragment to BaseFragmentMapList.onRefreshErrorOf.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import launcher.mcpe.manager.fragments.BaseFragmentMapList;

public final class FragmentErrorConsumer implements Consumer {
	private final BaseFragmentMapList fragment;

	private FragmentErrorConsumer (BaseFragmentMapList fragment) {
		this.fragment = fragment;
	}

	public static Consumer create (BaseFragmentMapList fragment) {
		return new FragmentErrorConsumer(fragment);
	}

	@Override
	public void accept (Object value) {
		BaseFragmentMapList.onRefreshErrorOf(fragment, (Throwable) value);
	}
}
