/*
 * Help screen with four sections: installing maps, installing add-ons, FAQ and sending maps, only
 * one of them visible at a time. Every button handler goes through showSection, which clears all
 * selected states and hides all sections before showing the chosen one. The map, add-on and
 * send-map sections receive this activity as their video starter. showVideo then opens the
 * requested video in the YouTube standalone player.
 */
package launcher.mcpe.manager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import launcher.mcpe.manager.interfaces.YouTubeVideoStarter;
import launcher.mcpe.manager.views.FAQView;
import launcher.mcpe.manager.views.InstallAddonView;
import launcher.mcpe.manager.views.InstallMapView;
import launcher.mcpe.manager.views.SendMapView;
import launcher.mcpe.manager.youtube.YouTubeConfig;

public class HelpActivity extends YouTubeBaseActivity implements YouTubeVideoStarter{
    private final static String TAG = HelpActivity.class.getSimpleName();

    @BindView(R.id.btn_install_map) Button btnInstallMap;
    @BindView(R.id.btn_install_addon) Button btnInstallAddon;
    @BindView(R.id.btn_faq) Button btnFaq;
    @BindView(R.id.btn_send_map) Button btnSendMap;
    @BindView(R.id.view_install_map) InstallMapView viewInstallMap;
    @BindView(R.id.view_install_addon) InstallAddonView viewInstallAddon;
    @BindView(R.id.view_faq) FAQView viewFaq;
    @BindView(R.id.view_send_map) SendMapView viewSendMap;
    @OnClick(R.id.btn_install_map)
    void onMap(){
        showSection(btnInstallMap, viewInstallMap);
    }
    @OnClick(R.id.btn_install_addon)
    void onAddon(){
        showSection(btnInstallAddon, viewInstallAddon);
    }
    @OnClick(R.id.btn_faq)
    void onFaq(){
        showSection(btnFaq, viewFaq);
    }
    @OnClick(R.id.btn_send_map)
    void onSendMap(){
        showSection(btnSendMap, viewSendMap);
    }
    /**
     * Clicking the button that is already selected returns early, so the visible section is not
     * hidden and shown again.
     */
    private void showSection(Button clickedButton, View viewToShow){
        if (clickedButton.isSelected())
            return;

        resetSections();
        clickedButton.setSelected(true);
        viewToShow.setVisibility(View.VISIBLE);
    }
    /**
     * Resets all four sections rather than only the previous one, so no record of the current
     * section is needed.
     */
    private void resetSections(){
        this.deselectButtons();
        this.hideViews();
    }
    private void deselectButtons(){
        btnInstallAddon.setSelected(false);
        btnInstallMap.setSelected(false);
        btnFaq.setSelected(false);
        btnSendMap.setSelected(false);
    }
    private void hideViews(){
        viewInstallAddon.setVisibility(View.GONE);
        viewInstallMap.setVisibility(View.GONE);
        viewFaq.setVisibility(View.GONE);
        viewSendMap.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ButterKnife.bind(this);
        setVideoStarters();
        // Opens on the install-map section.
        showSection(btnInstallMap, viewInstallMap);
    }

    /**
     * The FAQ section is not given a starter.
     */
    private void setVideoStarters() {
        viewInstallMap.setYouTubeVideoStarter(this);
        viewInstallAddon.setYouTubeVideoStarter(this);
        viewSendMap.setYouTubeVideoStarter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "ONSTART");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy");
    }

    @Override
    public void showVideo(String videoId) {
        Intent intent = YouTubeStandalonePlayer.createVideoIntent(this,
                YouTubeConfig.API_KEY, videoId);
        startActivity(intent);
    }
}
