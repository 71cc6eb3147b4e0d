/*
 * An RxJava Action, which takes no value, that calls BaseFragmentMapList.stopRefreshOf on the
 * stored fragment each time it runs.
 */
package unnamed;

import io.reactivex.functions.Action;

import launcher.mcpe.manager.fragments.BaseFragmentMapList;

public final class FragmentRunAction implements Action {
	private final BaseFragmentMapList fragment;

	private FragmentRunAction (BaseFragmentMapList fragment) {
		this.fragment = fragment;
	}

	public static Action create (BaseFragmentMapList fragment) {
		return new FragmentRunAction(fragment);
	}

	@Override
	public void run () {
		BaseFragmentMapList.stopRefreshOf(fragment);
	}
}
