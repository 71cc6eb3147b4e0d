package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.transition.Transition;

/**
 * Holds an android Transition, available only on KitKat and later, as a TransitionItem, together
 * with the container it was made for.
 */
@TargetApi(Build.VERSION_CODES.KITKAT) @RequiresApi(Build.VERSION_CODES.KITKAT)
public class TransitionWrapper implements TransitionItem {
	TransitionContainer target;
	Transition transition;

	public void init (TransitionContainer target, Transition transition) {
		this.target = target;
		this.transition = transition;
	}
}
