/*
 * Stand-in for the YouTube Android Player API's initialization failure reason (see
 * YouTubeThumbnailView). The stand-in service never fails, so it names no reason.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
