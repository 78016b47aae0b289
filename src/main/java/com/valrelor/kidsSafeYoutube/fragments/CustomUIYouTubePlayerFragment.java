/*
 * Builds a YouTube player inside its own layout from the arguments newInstance packs, and cues the
 * video once the player library reports it ready. The player and the full-screen button live in
 * static fields, so other code reaches those of the fragment created last. onCreateView also
 * installs MainActivity's itemClickListener, whose onListener pauses that player, and the
 * full-screen button changes MainActivity's own views directly.
 */
package com.valrelor.kidsSafeYoutube.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.activities.MainActivity;
import com.valrelor.kidsSafeYoutube.listeners.ItemClickListener;

/**
 * The player of the home screen, with a full-screen button. It cues the given video once the
 * player is ready, and pauses it whenever MainActivity turns to another panel or screen.
 */
public class CustomUIYouTubePlayerFragment extends Fragment implements YouTubePlayer.OnInitializedListener {

    private static final String ARG_VIDEO_ID = "video_id";
    private static final String ARG_API_KEY = "api_key";
    private static final String ARG_CUSTOM_THEME = "custom_theme";
    private static final String ARG_SHOW_FULL_SCREEN_BUTTON = "show_full_screen_button";
    private static final String ARG_START_TIME_MILLIS = "start_time_millis";

    /**
     * Set only by onInitializationSuccess, so it is null until a player is ready, which onListener
     * checks before pausing.
     */
    public static YouTubePlayer youtubePlayer;
    public static View btnFullScreen;

    public static CustomUIYouTubePlayerFragment newInstance(String videoId, String apiKey, Integer customTheme, boolean showFullScreenButton, int startTimeMillis) {
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_ID, videoId);
        args.putString(ARG_API_KEY, apiKey);
        // A null theme leaves the key absent, and onCreateView then uses the inflater as given.
        if (customTheme != null)
            args.putInt(ARG_CUSTOM_THEME, customTheme);
        args.putBoolean(ARG_SHOW_FULL_SCREEN_BUTTON, showFullScreenButton);
        args.putInt(ARG_START_TIME_MILLIS, startTimeMillis);
        CustomUIYouTubePlayerFragment fragment = new CustomUIYouTubePlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args.containsKey(ARG_CUSTOM_THEME))
            inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), args.getInt(ARG_CUSTOM_THEME)));
        View view = inflater.inflate(R.layout.fragment_youtube_player, container, false);

        // Created with the inflater's context so that a custom theme, when given, applies to the
        // player too; it is then added into the layout's player_view container.
        YouTubePlayerView playerView = new YouTubePlayerView(inflater.getContext());
        ((ViewGroup) view.findViewById(R.id.player_view)).addView(playerView);
        // initialize returns at once, and its result arrives later in this fragment's
        // onInitializationSuccess or onInitializationFailure.
        playerView.initialize(args.getString(ARG_API_KEY), this);

        btnFullScreen = view.findViewById(R.id.btn_full_screen);
        btnFullScreen.setVisibility(args.getBoolean(ARG_SHOW_FULL_SCREEN_BUTTON) ? View.VISIBLE : View.GONE);
        btnFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) getActivity();
                // The button again leaves full screen the way Back does.
                if (MainActivity.isFullScreen) {
                    activity.onBackPressed();
                    return;
                }
                MainActivity.isFullScreen = true;
                activity.categoryLayout.setVisibility(View.GONE);
                activity.video_bar.setVisibility(View.GONE);
                activity.copyright.setVisibility(View.GONE);
                activity.fragment_container.setWeightSum(0.75f);
                activity.background_layout.setBackgroundResource(R.drawable.rectangle_black);
                btnFullScreen.setBackgroundResource(R.drawable.exit_full_screen);
            }
        });

        ((MainActivity) getActivity()).itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

            }

            @Override
            public void onListener() {
                // Covers a pause request that arrives before the player has finished initializing.
                if (youtubePlayer != null)
                    youtubePlayer.pause();
            }
        };
        return view;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        youtubePlayer = player;
        // A restored player keeps its own video and position, so the video is cued only on a fresh
        // start; cueVideo prepares it at the start time without playing.
        if (!wasRestored)
            player.cueVideo(getArguments().getString(ARG_VIDEO_ID), getArguments().getInt(ARG_START_TIME_MILLIS));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Only a toast is shown and no retry is made.
        Toast.makeText(getActivity(), "The player could not start: " + result, Toast.LENGTH_SHORT).show();
    }
}
