/*
 * Defers the building of an OK/Cancel dialog from resource ids: the factory captures the activity,
 * title, message and icon ids and both click listeners, and call() passes them all to
 * BaseActivity.buildOkCancelDialogFrom, returning its result unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.Callable;

import launcher.mcpe.manager.activities.BaseActivity;

public final class ActivityDialogCallable implements Callable {
	private final BaseActivity activity;
	private final int titleId;
	private final int messageId;
	private final int iconId;
	private final DialogInterface.OnClickListener positiveListener;
	private final DialogInterface.OnClickListener negativeListener;

	private ActivityDialogCallable (
		BaseActivity activity,
		int titleId,
		int messageId,
		int iconId,
		DialogInterface.OnClickListener positiveListener,
		DialogInterface.OnClickListener negativeListener
	) {
		this.activity = activity;
		this.titleId = titleId;
		this.messageId = messageId;
		this.iconId = iconId;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}

	public static Callable create (
		BaseActivity activity,
		int titleId,
		int messageId,
		int iconId,
		DialogInterface.OnClickListener positiveListener,
		DialogInterface.OnClickListener negativeListener
	) {
		return new ActivityDialogCallable(activity, titleId, messageId, iconId, positiveListener, negativeListener);
	}

	@Override
	public Object call () {
		// Nothing is built at construction time; every call() repeats the build with the same
		// stored arguments.
		return BaseActivity.buildOkCancelDialogFrom(activity, titleId, messageId, iconId, positiveListener, negativeListener);
	}
}
