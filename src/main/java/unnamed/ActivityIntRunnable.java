/*
 * A Runnable that, when run, passes its stored activity and integer to
 * BaseActivity.toastResourceFrom; the integer named requestCode is forwarded as-is and used
 * nowhere else.
 */
package unnamed;

import launcher.mcpe.manager.activities.BaseActivity;

public final class ActivityIntRunnable implements Runnable {
	private final BaseActivity activity;
	private final int requestCode;

	private ActivityIntRunnable (BaseActivity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	public static Runnable create (BaseActivity activity, int requestCode) {
		return new ActivityIntRunnable(activity, requestCode);
	}

	@Override
	public void run () {
		BaseActivity.toastResourceFrom(activity, requestCode);
	}
}
