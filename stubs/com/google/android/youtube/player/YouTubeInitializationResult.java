/* Stand-in for the YouTube Android Player API's result: see YouTubePlayerView. */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
