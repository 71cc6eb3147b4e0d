/*
 * An RxJava Consumer bound to one activity: each emitted value is cast to AlertDialog.Builder and
 * handed, with that activity, to BaseActivity.showDialogFrom.
 */
package unnamed;

import android.support.v7.app.AlertDialog;

import io.reactivex.functions.Consumer;

import launcher.mcpe.manager.activities.BaseActivity;

public final class ActivityDialogBuilderConsumer implements Consumer {
	private final BaseActivity activity;

	private ActivityDialogBuilderConsumer (BaseActivity activity) {
		this.activity = activity;
	}

	public static Consumer create (BaseActivity activity) {
		return new ActivityDialogBuilderConsumer(activity);
	}

	@Override
	public void accept (Object value) {
		BaseActivity.showDialogFrom(activity, (AlertDialog.Builder) value);
	}
}
