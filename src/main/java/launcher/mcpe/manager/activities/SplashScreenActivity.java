/*
 * Splash screen that waits SPLASH_SCREEN_TIME seconds and then opens NavigationActivity. onStart
 * starts a one-shot RxJava timer on the main thread and onStop disposes it, so leaving early
 * cancels the navigation and returning starts a full new wait. When the timer fires it sets
 * timeHasPassed, and onObservablesComplete then launches the next screen.
 */
package launcher.mcpe.manager.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.helpers.CommonHelper;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * In seconds, the unit passed to Observable.timer.
     */
    public static final int SPLASH_SCREEN_TIME = 3;

    private DisposableObserver<Long> timerDisposable;

    boolean timeHasPassed = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
    }

    @Override protected void onStart() {
        super.onStart();
        launchTimer();
    }

    @Override protected void onStop() {
        super.onStop();
        unSubscribeFromTimer();
    }

    private void launchTimer() {
        // Disposes any timer left from an earlier start, so two timers cannot both navigate.
        unSubscribeFromTimer();
        timerDisposable = new DisposableObserver<Long>() {
            @Override public void onNext(Long value) {
                onTimerElapsed(value);
            }

            public void onTimerElapsed(Long value) {
                timeHasPassed = true;
                onObservablesComplete();
            }

            @Override public void onError(Throwable e) {

            }

            @Override public void onComplete() {

            }
        };

        // timer emits a single 0L on the main thread after the delay and then completes; the empty
        // onError and onComplete ignore both.
        Observable.timer(SPLASH_SCREEN_TIME, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(timerDisposable);
    }

    private void unSubscribeFromTimer() {
        CommonHelper.unsubscribeObserver(timerDisposable);
        timerDisposable = null;
    }

    private void goToMainActivity() {
        // Static flag set to true before the intent is started.
        NavigationActivity.comingFromSplashScreen = true;
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void onObservablesComplete() {
        if (timeHasPassed) { goToMainActivity(); }
    }
}
