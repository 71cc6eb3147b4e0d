/*
 * Base activity that gives subclasses toasts, OK/Cancel alert dialogs, a restart to the splash
 * screen and Firebase Analytics events. Toast and dialog requests go to helper objects in the
 * unnamed package, which reach the private builders and showers back through the public static
 * ...From accessors. Dialog builders are made inside an Observable and shown after observeOn moves
 * delivery to the main thread. The analytics methods use the FirebaseAnalytics instance created in
 * onCreate, so onCreate must have run first.
 */
package launcher.mcpe.manager.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog.Builder;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ActivityDialogBuilderConsumer;
import unnamed.ActivityDialogBuilderShower;
import unnamed.ActivityDialogCallable;
import unnamed.ActivityIntRunnable;
import unnamed.ActivityStringDialogCallable;
import unnamed.ActivityStringRunnable;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Event names and parameter keys that the send...Event methods below pass to logEvent.
     */
    public static final String ANALYTICS_EVENT_LOAD_MAPS     = "load_maps";
    public static final String ANALYTICS_FIELD_MAPS_URL      = "maps_url";
    public static final String ANALYTICS_EVENT_BANNER_CLICKED = "banner_clicked";
    public static final String ANALYTICS_FIELD_BANNER_TYPE = "banner_type";
    public static final String ANALYTICS_EVENT_VIEW_MAP = "view_map";
    public static final String ANALYTICS_FIELD_MAP_NAME = "map_name";
    public static final String ANALYTICS_FIELD_MAP_TYPE = "map_type";

    /**
     * Null until onCreate runs; each send...Event method dereferences it.
     */
    private FirebaseAnalytics firebaseAnalytics;

    private void toastResource(@StringRes int resourceId) {
        Toast.makeText(this, resourceId, Toast.LENGTH_LONG).show();
    }

    protected void showToast(@StringRes int resourceId) {
        // Passes a runnable built from this activity and the id to runOnUiThread, which runs it at
        // once on the UI thread and posts it from any other thread.
        runOnUiThread(ActivityIntRunnable.create(this, resourceId));
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    protected void showToast(String message) {
        // A null message is dropped and no toast is shown.
        if (message != null) {
            runOnUiThread(ActivityStringRunnable.create(this, message));
        }
    }

    private void toastText(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private Builder createOkCancelDialog(
            @StringRes int messageId,
            @StringRes int btnOkId,
            @StringRes int btnCancelId,
            final DialogInterface.OnClickListener onOkListener,
            final DialogInterface.OnClickListener onCancelListener) throws Exception {
        // Declares Exception, which is why the static accessors wrap the call in try/catch and
        // rethrow through sneakyThrow.
        return buildOkCancelDialog(messageId, btnOkId, btnCancelId, onOkListener, onCancelListener);
    }

    protected void showOkCancelDialog(
            @StringRes final int message,
            @StringRes final int btnOkId,
            @StringRes final int btnCancelId,
            final DialogInterface.OnClickListener onOkListener,
            final DialogInterface.OnClickListener onCancelListener) {

        // With no subscribeOn, the builder is made on the calling thread when subscribe runs.
        // observeOn then hands it to the consumer on the main thread, posting it even when the
        // caller is already there, so the dialog appears on a later loop pass.
        Observable.fromCallable(ActivityDialogCallable.create(this, message, btnOkId, btnCancelId, onOkListener, onCancelListener))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(ActivityDialogBuilderConsumer.create(this));
    }

    private void showDialog(Builder builder) throws Exception {
        // Skips the dialog once the activity is finishing, since showing it on a closing window
        // would fail.
        if (!isFinishing()) { builder.show(); }
    }

    private Builder createOkCancelDialog(
            String message,
            @StringRes int btnOkId,
            @StringRes int btnCancelId,
            final DialogInterface.OnClickListener onOkListener,
            final DialogInterface.OnClickListener onCancelListener) throws Exception {
        return buildOkCancelDialog(message, btnOkId, btnCancelId, onOkListener, onCancelListener);
    }

    @SuppressWarnings("WeakerAccess") protected void showOkCancelDialog(
            final String message,
            @StringRes final int btnOkId,
            @StringRes final int btnCancelId,
            final DialogInterface.OnClickListener onOkListener,
            final DialogInterface.OnClickListener onCancelListener) {

        // Same flow as the resource-id version, but the message is a String and the builder goes
        // to ActivityDialogBuilderShower.
        Observable.fromCallable(ActivityStringDialogCallable.create(this, message, btnOkId, btnCancelId, onOkListener, onCancelListener))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(ActivityDialogBuilderShower.create(this));
    }

    private void showDialogOnce(Builder builder) throws Exception {
        // Same isFinishing guard as showDialog; it is reached through showDialogOnceFrom.
        if (!isFinishing()) { builder.show(); }
    }

    private Builder buildOkCancelDialog(
            @StringRes int messageId,
            @StringRes int btnOkId,
            @StringRes int btnCancelId,
            final DialogInterface.OnClickListener onOkListener,
            final DialogInterface.OnClickListener onCancelListener) {
        // BaseActivity.this ties the dialog to this activity's window; a null listener still gives
        // a button that only dismisses the dialog.
        Builder builder = new Builder(BaseActivity.this);
        builder.setMessage(messageId)
                .setPositiveButton(btnOkId, onOkListener)
                .setNegativeButton(btnCancelId, onCancelListener);
        return builder;
    }

    private Builder buildOkCancelDialog(
            String message,
            @StringRes
            int btnOkId,
            @StringRes
            int btnCancelId,
            final DialogInterface.OnClickListener onOkListener,
            final DialogInterface.OnClickListener onCancelListener) {
        Builder builder = new Builder(BaseActivity.this);
        builder.setMessage(message)
                .setPositiveButton(btnOkId, onOkListener)
                .setNegativeButton(btnCancelId, onCancelListener);
        return builder;
    }

    void restartToSplash() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; the two remove every activity in
        // the task so the splash screen becomes its only root, and finish() closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Logs view_map with the map name, storing the tags string under the map_type key.
     */
    public void sendViewMapEvent(String mapName, String tags) {
        Bundle bundle = new Bundle();
        bundle.putString(ANALYTICS_FIELD_MAP_NAME, mapName);
        bundle.putString(ANALYTICS_FIELD_MAP_TYPE, tags);
        firebaseAnalytics.logEvent(ANALYTICS_EVENT_VIEW_MAP, bundle);
    }

    public void sendBannerClickedEvent(String bannerType) {
        Bundle bundle = new Bundle();
        bundle.putString(ANALYTICS_FIELD_BANNER_TYPE, bannerType);
        firebaseAnalytics.logEvent(ANALYTICS_EVENT_BANNER_CLICKED, bundle);
    }

    /**
     * Logs load_maps with the given URL under maps_url.
     */
    public void sendLoadMapsEvent(String mapsUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(ANALYTICS_FIELD_MAPS_URL, mapsUrl);
        firebaseAnalytics.logEvent(ANALYTICS_EVENT_LOAD_MAPS, bundle);
    }

    /** Static accessors used by the lambda classes to reach the private members. */

    public static Builder buildOkCancelDialogFrom(
            BaseActivity baseActivity,
            int messageId,
            int btnOkId,
            int btnCancelId,
            DialogInterface.OnClickListener onOkListener,
            DialogInterface.OnClickListener onCancelListener)
    {
        // Any throwable is rethrown unchanged through sneakyThrow rather than wrapped, so callers
        // see the original exception.
        try {
            return baseActivity.createOkCancelDialog(
                    messageId, btnOkId, btnCancelId, onOkListener, onCancelListener
            );
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that this
            // branch ends.
            throw sneakyThrow(error);
        }
    }

    /**
     * Text-message twin of buildOkCancelDialogFrom, with the same rethrow handling.
     */
    public static Builder buildTextOkCancelDialogFrom(
            BaseActivity baseActivity,
            String message,
            int btnOkId,
            int btnCancelId,
            DialogInterface.OnClickListener onOkListener,
            DialogInterface.OnClickListener onCancelListener)
    {
        try {
            return baseActivity.createOkCancelDialog(
                    message, btnOkId, btnCancelId, onOkListener, onCancelListener
            );
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Does no thread switch itself; showToast is what routes a toast through runOnUiThread.
     */
    public static void toastResourceFrom(BaseActivity baseActivity, int messageId) {
        baseActivity.toastResource(messageId);
    }

    /**
     * Shows only if the activity is not finishing, and rethrows errors the same way the builders
     * do.
     */
    public static void showDialogFrom(BaseActivity baseActivity, Builder dialogBuilder) {
        try {
            baseActivity.showDialog(dialogBuilder);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Same as toastResourceFrom for a text message, again with no thread switch.
     */
    public static void toastTextFrom(BaseActivity baseActivity, String message) {
        baseActivity.toastText(message);
    }

    public static void showDialogOnceFrom(BaseActivity baseActivity, Builder builder) {
        try {
            baseActivity.showDialogOnce(builder);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates.
        // Callers infer T as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
