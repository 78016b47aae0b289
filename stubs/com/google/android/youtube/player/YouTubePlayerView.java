/*
 * Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), a renderer that needs
 * the YouTube app on a device and is not rebuilt here: only the members that the player fragment
 * calls. It plays nothing: the player shows the video it was cued with and whether it plays, as
 * plain text.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer, YouTubePlayer.Provider {

    private final TextView screen;
    private String videoId;

    public YouTubePlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        addView(screen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationSuccess(this, this, false);
    }

    @Override
    public void cueVideo(String videoId) {
        cueVideo(videoId, 0);
    }

    @Override
    public void cueVideo(String videoId, int timeMillis) {
        this.videoId = videoId;
        show("Cued");
    }

    @Override
    public void play() {
        show("Playing");
    }

    @Override
    public void pause() {
        show("Paused");
    }

    private void show(String state) {
        screen.setText(state + ": " + videoId);
    }
}
