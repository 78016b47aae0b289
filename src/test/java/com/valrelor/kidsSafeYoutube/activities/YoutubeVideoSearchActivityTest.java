package com.valrelor.kidsSafeYoutube.activities;

import static com.valrelor.kidsSafeYoutube.activities.AppStart.idle;
import static com.valrelor.kidsSafeYoutube.activities.AppStart.launchHome;
import static com.valrelor.kidsSafeYoutube.activities.AppStart.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeYoutube.model.Videos;
import com.valrelor.kidsSafeYoutube.model.YoutubeVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Paths;
import java.util.ArrayList;

import youtubesearch.SearchServer;

@RunWith(RobolectricTestRunner.class)
public class YoutubeVideoSearchActivityTest {

    SearchServer server;
    MainActivity home;
    DatabaseHandler db;
    YoutubeVideoSearchActivity search;
    Intent searchIntent;

    @Before
    public void setUp() throws Exception {
        server = new SearchServer(0, Paths.get("stubs/youtubesearch/catalogue.tsv"));
        System.setProperty("youtube.root.url", "http://127.0.0.1:" + server.getPort() + "/");
        home = launchHome();
        db = new DatabaseHandler(home);
        // Already stored under the first category: the search leaves it out.
        ArrayList<Videos> stored = new ArrayList<>();
        stored.add(new Videos("Counting song", "stub0000001", "", db.getCategoryDetails().get(0).getId()));
        db.addVideos(stored);
        row(home.categoryRecycleView, 1).performClick();
        idle(0);
        home.findViewById(R.id.add_video).performClick();
        searchIntent = shadowOf(home).getNextStartedActivity();
        search = Robolectric.buildActivity(YoutubeVideoSearchActivity.class, searchIntent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("youtube.root.url");
    }

    private void submit(String query) throws InterruptedException {
        search.searchView.setQuery(query, true);
        assertEquals(View.VISIBLE, search.progressBar.getVisibility());
        waitFor(0);
    }

    /** Lets the background request finish and its result reach the list. */
    private void waitFor(int listedBefore) throws InterruptedException {
        for (int i = 0; i < 500 && search.arrayList.size() == listedBefore; i++) {
            Thread.sleep(10);
            idle(0);
        }
        Thread.sleep(50);
        idle(0);
    }

    private boolean listed(String videoId) {
        for (YoutubeVideo video : search.arrayList)
            if (video.getVideoId().equals(videoId))
                return true;
        return false;
    }

    @Test
    public void searchListsMatchesButNotStoredVideos() throws Exception {
        assertEquals("Blippi Toys", search.title.getText().toString());
        submit("song");
        assertEquals(View.GONE, search.progressBar.getVisibility());
        assertEquals(14, search.arrayList.size());
        assertFalse(listed("stub0000001"));
        assertTrue(listed("stub0000002"));
        assertEquals("Alphabet song for kids", search.arrayList.get(0).getVideoTitle());
        assertEquals("Sunny Songs", search.arrayList.get(0).getChannelTitle());
        assertEquals(15, search.youtubeVideoAdapter.getItemCount());
    }

    @Test
    public void footerLoadsTheNextPageUntilThereIsNone() throws Exception {
        submit("for kids");
        // 29 matches: a page of 25, less the stored one, then the last 4.
        assertEquals(24, search.arrayList.size());
        row(search.recyclerView, 24);
        waitFor(24);
        assertEquals(28, search.arrayList.size());
        row(search.recyclerView, 28);
        Thread.sleep(100);
        idle(0);
        assertEquals(28, search.arrayList.size());
    }

    @Test
    public void doneStoresTheTickedVideosInTheOpenCategory() throws Exception {
        submit("puppet show");
        row(search.recyclerView, 0).findViewById(R.id.layout).performClick();
        row(search.recyclerView, 2).findViewById(R.id.layout).performClick();
        row(search.recyclerView, 2).findViewById(R.id.layout).performClick();
        row(search.recyclerView, 3).findViewById(R.id.layout).performClick();
        assertEquals(View.VISIBLE, row(search.recyclerView, 0).findViewById(R.id.select).getVisibility());
        assertEquals(View.GONE, row(search.recyclerView, 2).findViewById(R.id.select).getVisibility());
        search.findViewById(R.id.done).performClick();
        returnToHome();
        assertEquals(19, home.itemRecycleView.getAdapter().getItemCount());
        assertEquals(19, db.getVideoCount(MainActivity.categoryID));
        assertEquals(search.arrayList.get(3).getVideoId(), MainActivity.videos.get(18).getLink());
    }

    @Test
    public void nothingTickedOrNothingFoundChangesNothing() throws Exception {
        submit("spaceship");
        assertEquals(0, search.youtubeVideoAdapter.getItemCount());
        search.findViewById(R.id.done).performClick();
        returnToHome();
        assertEquals(17, db.getVideoCount(MainActivity.categoryID));
    }

    private void returnToHome() {
        ShadowActivity shadow = shadowOf(search);
        assertTrue(search.isFinishing());
        shadowOf(home).receiveResult(searchIntent, shadow.getResultCode(), shadow.getResultIntent());
        idle(0);
    }
}
