/*
 * Exercises the home screen from a fresh launch. setUp launches it through AppStart, opens the app
 * database to look up the seeded categories and videos, and hooks the interstitial ad so each
 * close is counted. Tests click category and video rows, delete rows through the long-press menu,
 * add a category through its dialogs and toggle full screen. They check the lists and the player
 * text against the same database rows. The counts used (14 categories, 30 and 17 videos in the
 * first two) are the seed data loaded on first start.
 */
package com.valrelor.kidsSafeYoutube.activities;

import static com.valrelor.kidsSafeYoutube.activities.AppStart.delete;
import static com.valrelor.kidsSafeYoutube.activities.AppStart.idle;
import static com.valrelor.kidsSafeYoutube.activities.AppStart.launchHome;
import static com.valrelor.kidsSafeYoutube.activities.AppStart.playerText;
import static com.valrelor.kidsSafeYoutube.activities.AppStart.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeYoutube.fragments.CustomUIYouTubePlayerFragment;
import com.valrelor.kidsSafeYoutube.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    DatabaseHandler db;
    /**
     * Read once after launch, so later deletions and additions leave it unchanged; indexes 0 and 1
     * stay the seeded first and second categories.
     */
    ArrayList<Category> categories;
    /**
     * Incremented in the ad's onAdClosed, so each interstitial shown and closed counts once.
     */
    int adsShown;

    @Before
    public void setUp() {
        activity = launchHome();
        db = new DatabaseHandler(activity);
        categories = db.getCategoryDetails();
        activity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adsShown++;
            }
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCategoriesAndCuesTheFirstVideo() {
        assertEquals(14, activity.categoryRecycleView.getAdapter().getItemCount());
        View first = row(activity.categoryRecycleView, 0);
        assertEquals("Ryan ToysReview", text(first, R.id.tvCategoryName));
        // The first row shows the first seeded category with its count. The player is cued with
        // that category's first video, not playing it.
        assertEquals("30 videos", text(first, R.id.tv_video_count));
        String firstVideo = db.getVideoDetails(categories.get(0).getId()).get(0).getLink();
        assertEquals("Cued: " + firstVideo, playerText(activity));
        assertEquals("Baby Shark | Kids Song and Nursery Rhymes Sing and Dance", activity.videoTitle.getText().toString());
    }

    @Test
    public void openingACategoryShowsItsPlaylistAndHighlightsIt() {
        row(activity.categoryRecycleView, 1).performClick();
        idle(0);
        assertEquals(View.VISIBLE, activity.playlistLayout.getVisibility());
        assertEquals("Blippi Toys", activity.stories.getText().toString());
        assertEquals(17, activity.itemRecycleView.getAdapter().getItemCount());
        // Opening a playlist shrinks the main layout's weight to 0.35. The chosen row is drawn
        // white and the others grey.
        assertEquals(0.35f, ((LinearLayout.LayoutParams) activity.mainLayout.getLayoutParams()).weight, 0);
        assertEquals(0xFFFFFFFF, ((TextView) row(activity.categoryRecycleView, 1).findViewById(R.id.tvCategoryName)).getCurrentTextColor());
        assertEquals(0xFF888888, ((TextView) row(activity.categoryRecycleView, 0).findViewById(R.id.tvCategoryName)).getCurrentTextColor());
    }

    @Test
    public void tappingAVideoPlaysItAndShowsAnAd() {
        row(activity.categoryRecycleView, 1).performClick();
        idle(0);
        // Opening the playlist pauses the player on the current video before any video is tapped.
        assertEquals("Paused: " + MainActivity.VIDEO_ID, playerText(activity));
        row(activity.itemRecycleView, 2).performClick();
        String link = db.getVideoDetails(categories.get(1).getId()).get(2).getLink();
        assertEquals("Playing: " + link, playerText(activity));
        assertEquals(db.getVideoDetails(categories.get(1).getId()).get(2).getTitle(), activity.videoTitle.getText().toString());
        assertEquals(View.GONE, activity.playlistLayout.getVisibility());
        // Tapping a video closes the playlist, sets the main layout weight back to 0.75 and shows
        // one interstitial.
        assertEquals(0.75f, ((LinearLayout.LayoutParams) activity.mainLayout.getLayoutParams()).weight, 0);
        assertEquals(1, adsShown);
    }

    @Test
    public void noAdOncePurchased() {
        activity.getSharedPreferences("ads_info", Context.MODE_PRIVATE).edit().putBoolean("purchased", true).apply();
        // The purchased flag is read on resume, so the pause and resume make the activity see it
        // before the tap.
        activity.onPause();
        activity.onResume();
        row(activity.categoryRecycleView, 1).performClick();
        idle(0);
        row(activity.itemRecycleView, 0).performClick();
        assertEquals(0, adsShown);
    }

    @Test
    public void deletingACategoryTakesItsVideos() {
        int id = categories.get(0).getId();
        delete(activity.categoryRecycleView, 0);
        assertEquals(13, activity.categoryRecycleView.getAdapter().getItemCount());
        assertEquals(13, db.getCategoryDetails().size());
        // Deleting a category also removes its videos from the database, not only the row.
        assertEquals(0, db.getVideoCount(id));
    }

    @Test
    public void deletingAVideoUpdatesTheCount() {
        row(activity.categoryRecycleView, 1).performClick();
        idle(0);
        delete(activity.itemRecycleView, 0);
        assertEquals(16, activity.itemRecycleView.getAdapter().getItemCount());
        assertEquals(16, db.getVideoCount(categories.get(1).getId()));
        // The category's count text refreshes after the playlist closes and shows 17 minus 1.
        activity.findViewById(R.id.close_btn).performClick();
        assertEquals("16 videos", text(row(activity.categoryRecycleView, 1), R.id.tv_video_count));
    }

    @Test
    public void addingACategoryWithAPicture() throws IOException {
        activity.findViewById(R.id.add_category).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.add_image).performClick();
        Dialog images = ShadowDialog.getLatestDialog();
        RecyclerView grid = (RecyclerView) images.findViewById(R.id.recycler_view);
        // The picker lists every file under assets/images, so its item count matches the asset
        // listing.
        List<String> files = Arrays.asList(activity.getAssets().list("images"));
        assertEquals(files.size(), grid.getAdapter().getItemCount());
        row(grid, files.indexOf("pocoyo.jpg")).performClick();
        assertFalse(images.isShowing());
        ((EditText) add.findViewById(R.id.category_name)).setText("Trains");
        add.findViewById(R.id.save).performClick();
        assertFalse(add.isShowing());
        // The new category is appended as the fifteenth row, index 14, with no videos, and its
        // picture is stored by file name.
        assertEquals(15, activity.categoryRecycleView.getAdapter().getItemCount());
        assertEquals("Trains", text(row(activity.categoryRecycleView, 14), R.id.tvCategoryName));
        assertEquals("0 videos", text(row(activity.categoryRecycleView, 14), R.id.tv_video_count));
        assertEquals("pocoyo.jpg", db.getCategoryDetails().get(14).getThumbnail());
    }

    @Test
    public void addingACategoryNeedsANameAndAPicture() {
        activity.findViewById(R.id.add_category).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        EditText name = (EditText) add.findViewById(R.id.category_name);
        name.setText("Trains");
        add.findViewById(R.id.save).performClick();
        assertTrue(add.isShowing());
        // Without a picture the save is refused: the dialog stays open and the database still
        // holds 14 categories.
        assertEquals("Category name and image required", name.getError().toString());
        assertEquals(14, db.getCategoryDetails().size());
    }

    @Test
    public void fullScreenAndBack() {
        // btnFullScreen is a static field, reachable without the fragment instance.
        CustomUIYouTubePlayerFragment.btnFullScreen.performClick();
        assertEquals(View.GONE, activity.categoryLayout.getVisibility());
        assertEquals(View.GONE, activity.video_bar.getVisibility());
        assertEquals(View.GONE, activity.copyright.getVisibility());
        assertEquals(0.75f, activity.fragment_container.getWeightSum(), 0);
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.categoryLayout.getVisibility());
        assertEquals(1f, activity.fragment_container.getWeightSum(), 0);
        assertFalse(activity.isFinishing());
        // Outside full screen, the first back only shows a toast and the second one finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("Click again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
