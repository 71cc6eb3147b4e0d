/*
 * Declares one callback, showVideo, which receives a video ID string.
 */
package launcher.mcpe.manager.interfaces;

public interface YouTubeVideoStarter {

    void showVideo(String videoID);
}
