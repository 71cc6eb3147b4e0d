/*
 * A Runnable that forwards its stored activity and string to BaseActivity.toastTextFrom each time
 * it runs.
 */
package unnamed;

import launcher.mcpe.manager.activities.BaseActivity;

public final class ActivityStringRunnable implements Runnable {
	private final BaseActivity activity;
	private final String text;

	private ActivityStringRunnable (BaseActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	public static Runnable create (BaseActivity activity, String text) {
		return new ActivityStringRunnable(activity, text);
	}

	@Override
	public void run () {
		BaseActivity.toastTextFrom(activity, text);
	}
}
