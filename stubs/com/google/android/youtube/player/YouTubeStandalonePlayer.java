/*
 * Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer: createVideoIntent gives a
 * plain ACTION_VIEW intent of the video's watch address, which the YouTube app or a browser plays.
 * No key is checked and nothing is fetched here.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {
    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + Uri.encode(videoId)));
    }
}
