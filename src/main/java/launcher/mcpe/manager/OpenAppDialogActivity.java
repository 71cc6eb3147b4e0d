/*
 * Dialog-style screen that either opens Minecraft or closes, and on creation may show an Appodeal
 * interstitial based on a shared counter. ButterKnife binds the two buttons to onOpenApp and
 * onCancel, and the launch uses the package manager's launch intent.
 */
package launcher.mcpe.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appodeal.ads.Appodeal;

public class OpenAppDialogActivity extends AppCompatActivity {

    /**
     * Static, so the count carries across every instance of this screen in the process.
     */
    private static int showCount = 0;

    @OnClick(R.id.btn_open_app) void onOpenApp() {
        launchMinecraft();
    }

    @OnClick(R.id.btn_cancel) void onCancel() {
        finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_app_dialog);
        ButterKnife.bind(this);
        showInterstitial();
    }

    // Shows the interstitial (ad type 3) only on every second call, if it is loaded.
    public void showInterstitial() {
        showCount++;
        // Example: the first creation makes the count 1, which is odd, so no ad is shown; the
        // second makes it 2 and shows the ad if it is loaded.
        boolean shouldLoadAd = showCount % 2 == 0;
        if (shouldLoadAd && Appodeal.isLoaded(3)) {
            Appodeal.show(this, 3);
        }
    }

    private void launchMinecraft() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getString(R.string.minecraft_id));
        // A null intent means no launchable package matches minecraft_id, so a toast is shown and
        // the dialog stays open.
        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, R.string.alert_message_minecraft_missing, Toast.LENGTH_SHORT).show();
        }
    }
}
