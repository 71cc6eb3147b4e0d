/*
 * Builds a platform TransitionSet behind the TransitionBuilder interface: the constructor creates
 * the set and registers it with the target through init, and the interface methods delegate to
 * concrete methods that change that one set and return this for chaining.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.transition.TransitionSet;

@TargetApi(Build.VERSION_CODES.KITKAT) @RequiresApi(Build.VERSION_CODES.KITKAT)
public class TransitionSetBuilder extends TransitionWrapper implements TransitionBuilder {
	private TransitionSet transitionSet;

	@Override
	public TransitionBuilder dropTransition (TransitionItem transitionItem) {
		return removeTransition(transitionItem);
	}

	@Override
	public TransitionBuilder setOrdering (int ordering) {
		return applyOrdering(ordering);
	}

	@Override
	public TransitionBuilder addTransition (TransitionItem transitionItem) {
		return appendTransition(transitionItem);
	}

	public TransitionSetBuilder (TransitionContainer target) {
		// The set must exist before init, which receives it.
		transitionSet = new TransitionSet();

		init(target, transitionSet);
	}

	@Override
	public int getOrdering () {
		return transitionSet.getOrdering();
	}

	public TransitionSetBuilder applyOrdering (int ordering) {
		transitionSet.setOrdering(ordering);

		return this;
	}

	public TransitionSetBuilder appendTransition (TransitionItem item) {
		// Only TransitionWrapper items are accepted: the wrapped transition is read from that
		// class, and any other TransitionItem fails the cast with ClassCastException.
		transitionSet.addTransition(((TransitionWrapper) item).transition);

		return this;
	}

	public TransitionSetBuilder removeTransition (TransitionItem item) {
		transitionSet.removeTransition(((TransitionWrapper) item).transition);

		return this;
	}
}
