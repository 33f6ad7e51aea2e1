/*
 * Stand-in for the YouTube Android Player API's thumbnail loader (see YouTubeThumbnailView): a
 * loaded thumbnail is a plain solid placeholder, described by its video id. Only the members the
 * app calls.
 */
package com.google.android.youtube.player;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

public class YouTubeThumbnailLoader {

    public enum ErrorReason {
        INVALID_VIDEO_ID
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    private static final int PLACEHOLDER_COLOR = 0xFF607D8B;

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;
    private boolean released;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    /**
     * The result arrives later, posted to the main looper, to the listener set by then. A released
     * loader delivers nothing.
     */
    public void setVideo(final String videoId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) {
                return;
            }
            // Only null or empty ids fail in this stub; the real service also rejects any id it
            // cannot find.
            if (videoId == null || videoId.isEmpty()) {
                view.setImageDrawable(null);
                if (listener != null) {
                    listener.onThumbnailError(view, ErrorReason.INVALID_VIDEO_ID);
                }
                return;
            }
            view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
            view.setContentDescription(videoId);
            if (listener != null) {
                listener.onThumbnailLoaded(view, videoId);
            }
        });
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    public void release() {
        // Here release only silences later results; the real loader forbids any further call after
        // release.
        released = true;
    }
}
