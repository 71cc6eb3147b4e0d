/*
 * An RxJava Consumer like the dialog-builder consumer, but each emitted AlertDialog.Builder goes
 * to BaseActivity.showDialogOnceFrom; a value of any other type fails the cast with
 * ClassCastException.
 */
package unnamed;

import android.support.v7.app.AlertDialog;

import io.reactivex.functions.Consumer;

import launcher.mcpe.manager.activities.BaseActivity;

public final class ActivityDialogBuilderShower implements Consumer {
	private final BaseActivity activity;

	private ActivityDialogBuilderShower (BaseActivity activity) {
		this.activity = activity;
	}

	public static Consumer create (BaseActivity activity) {
		return new ActivityDialogBuilderShower(activity);
	}

	@Override
	public void accept (Object value) {
		BaseActivity.showDialogOnceFrom(activity, (AlertDialog.Builder) value);
	}
}
