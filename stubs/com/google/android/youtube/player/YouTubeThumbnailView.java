/*
 * Stand-in for the YouTube Android Player API's thumbnail view. The real one reaches the YouTube
 * app's service on the device, which no registry serves and which cannot run here; this one hands
 * out a YouTubeThumbnailLoader that shows a plain placeholder. Only the members the app calls.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * As with the real service, the loader arrives later, posted to the main looper.
     */
    public void initialize(String developerKey, final OnInitializedListener listener) {
        final YouTubeThumbnailLoader loader = new YouTubeThumbnailLoader(this);
        // The key is ignored and initialization never fails in this stub, unlike the real view,
        // whose service can report failure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, loader));
    }
}
