/*
 * Stand-in for the YouTube Android Player API's player view (see YouTubeThumbnailView): the video
 * it plays is a plain solid placeholder, described by its video id.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private static final int PLACEHOLDER_COLOR = 0xFF000000;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * As with the real service, the player arrives later, posted to the main looper.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored and success is always posted here; the real service can report
        // failures such as an invalid key.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationSuccess(this, this::play, false));
    }

    private void play(String videoId) {
        setBackgroundColor(PLACEHOLDER_COLOR);
        setContentDescription(videoId);
    }
}
