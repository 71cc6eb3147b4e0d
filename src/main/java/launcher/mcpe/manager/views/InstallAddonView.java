/*
 * Help panel for installing an addon, with a play button that asks an injected YouTubeVideoStarter
 * to show a fixed video id. The layout is inflated and the button bound only in the attribute
 * constructor, and that binding calls onPlay on each click. setYouTubeVideoStarter must be called
 * before a tap has any effect.
 */
package launcher.mcpe.manager.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.interfaces.YouTubeVideoStarter;

public class InstallAddonView extends LinearLayout
{
    private static final String TAG = InstallAddonView.class.getSimpleName();

    YouTubeVideoStarter videoStarter;
    String videoId = "pmafkBPrHMI";

    /**
     * Calls only init and inflates no layout, so a view built this way has no play button.
     */
    public InstallAddonView(Context context)
    {
        super(context);
        init();
    }

    public InstallAddonView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to this view, and the bind that follows finds
        // the play button.
        inflater.inflate(R.layout.help_install_addon, this, true);
        ButterKnife.bind(this);
        init();
    }

    public void setYouTubeVideoStarter(YouTubeVideoStarter videoStarter)
    {
        this.videoStarter = videoStarter;
    }

    @OnClick(R.id.btn_play)
    void onPlay()
    {
        // When no starter has been set, a tap does nothing.
        if (videoStarter != null)
            videoStarter.showVideo(videoId);
    }

    public void init()
    {
        //place init code here
    }


}
