/*
 * Defers building a dialog that combines a text with resource ids: the factory captures the
 * activity, text, title and message ids and two click listeners, and call() returns whatever
 * BaseActivity.buildTextOkCancelDialogFrom builds from them.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.Callable;

import launcher.mcpe.manager.activities.BaseActivity;

public final class ActivityStringDialogCallable implements Callable {
	private final BaseActivity activity;
	/**
	 * Unlike the resource-only dialog callable, this one carries a runtime string and no icon id;
	 * the string is stored as given, with no null check here.
	 */
	private final String text;
	private final int titleId;
	private final int messageId;
	private final DialogInterface.OnClickListener positiveListener;
	private final DialogInterface.OnClickListener negativeListener;

	private ActivityStringDialogCallable (
		BaseActivity activity,
		String text,
		int titleId,
		int messageId,
		DialogInterface.OnClickListener positiveListener,
		DialogInterface.OnClickListener negativeListener
	) {
		this.activity = activity;
		this.text = text;
		this.titleId = titleId;
		this.messageId = messageId;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}

	public static Callable create (
		BaseActivity activity,
		String text,
		int titleId,
		int messageId,
		DialogInterface.OnClickListener positiveListener,
		DialogInterface.OnClickListener negativeListener
	) {
		return new ActivityStringDialogCallable(activity, text, titleId, messageId, positiveListener, negativeListener);
	}

	@Override
	public Object call () {
		return BaseActivity.buildTextOkCancelDialogFrom(activity, text, titleId, messageId, positiveListener, negativeListener);
	}
}
