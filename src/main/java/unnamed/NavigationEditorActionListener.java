/*
 * An editor action listener for a text view, bound to one navigation activity: every editor action
 * is passed to NavigationActivity.dispatchSearchAction, and its boolean becomes the listener's
 * return value.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import launcher.mcpe.manager.activities.NavigationActivity;

public final class NavigationEditorActionListener implements TextView.OnEditorActionListener {
	private final NavigationActivity activity;

	private NavigationEditorActionListener (NavigationActivity activity) {
		this.activity = activity;
	}

	public static TextView.OnEditorActionListener create (NavigationActivity activity) {
		return new NavigationEditorActionListener(activity);
	}

	@Override
	public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
		return NavigationActivity.dispatchSearchAction(activity, v, actionId, event);
	}
}
