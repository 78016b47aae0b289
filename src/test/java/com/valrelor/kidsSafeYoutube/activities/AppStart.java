/*
 * Test helpers shared by the activity tests. launchHome walks the real start path from the splash
 * screen to the home screen, and idle advances the main looper's clock. row, delete and playerText
 * reach into laid-out views. launchHome and delete run the looper after acting, so posted work has
 * finished when they return.
 */
package com.valrelor.kidsSafeYoutube.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.fragments.CustomUIYouTubePlayerFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the launcher does and hands over what the tests look at.
 */
class AppStart {

    /** Splash, its 4 s hand-off, then the home screen it starts. */
    static MainActivity launchHome() {
        // These static fields outlive one test's activity. They are reset so each launch starts on
        // the first category, with no video id and not in full screen.
        MainActivity.VIDEO_ID = null;
        MainActivity.isFullScreen = false;
        MainActivity.categoryPosition = MainActivity.selectPosition = MainActivity.position = 0;
        CustomUIYouTubePlayerFragment.youtubePlayer = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets the splash hand-off run; the intent it starts is then built into the real
        // home screen.
        idle(4);
        Intent home = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Zero seconds still runs tasks already due, such as those posted while the home screen
        // was set up.
        idle(0);
        return activity;
    }

    static void idle(int seconds) {
        // Robolectric's paused main looper runs nothing until told. This runs every task due
        // within the given time and moves the clock on by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static View row(RecyclerView list, int position) {
        // Robolectric never lays views out by itself. The list is scrolled, measured at exactly
        // 1000 by 2000 and laid out so a view holder exists for the position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses the row, then picks Delete in the menu it opens. */
    static void delete(RecyclerView list, int position) {
        row(list, position).performLongClick();
        // The long press shows a popup window, and its content is searched for the list that holds
        // the menu items.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = findList(popup.getContentView());
        // The adapter builds the item view only because performItemClick needs one.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        idle(0);
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null)
                return list;
        }
        return null;
    }

    static String playerText(MainActivity activity) {
        // The player view's first child holds a text view that reports the player state, such as
        // "Cued: " or "Playing: " followed by the video link.
        ViewGroup player = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.player_view)).getChildAt(0);
        return ((TextView) player.getChildAt(0)).getText().toString();
    }
}
