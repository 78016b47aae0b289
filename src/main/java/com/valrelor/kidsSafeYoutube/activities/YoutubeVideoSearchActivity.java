/*
 * Lets the user search YouTube for embeddable videos, page through the results, tick some of them
 * and return the ticked ones to the calling activity. onCreate wires the listeners.
 * initialComponent builds the result list, its adapter and the YouTube client, and loads the IDs
 * of videos already stored in the database. search builds a first-page request and
 * searchPagination a next-page request that reuses QUERY and NEXT_PAGE_TOKEN. Both hand the
 * request to YoutubeVideoSearchResult, whose onPostExecute fills the shared arrayList and token on
 * the UI thread. The Done button sends the ticked videos back under "selected_videos", tagged with
 * MainActivity.categoryID.
 */
package com.valrelor.kidsSafeYoutube.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.adapters.YoutubeVideoAdapter;
import com.valrelor.kidsSafeYoutube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeYoutube.listeners.ItemClickListener;
import com.valrelor.kidsSafeYoutube.model.Videos;
import com.valrelor.kidsSafeYoutube.model.YoutubeVideo;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YoutubeVideoSearchActivity extends AppCompatActivity {

    /**
     * Page size for every request, passed to setMaxResults, which takes a long.
     */
    private final long NUMBER_OF_VIDEOS_RETURNED = 25;

    YouTube youtube;
    ImageView back, search;
    Button done;
    SearchView searchView;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    ArrayList<YoutubeVideo> arrayList;
    YoutubeVideoAdapter youtubeVideoAdapter;
    ItemClickListener itemClickListener;

    /**
     * Empty before the first search. Null after a failed new search or after a response with no
     * next page. onListener treats both as "no more pages".
     */
    private String NEXT_PAGE_TOKEN = "";
    /**
     * Last query submitted by the keyboard or the search icon, reused by onListener so that
     * further pages belong to the same query.
     */
    private String QUERY = "";
    /** The request in flight, if any. */
    private YoutubeVideoSearchResult task;

    /**
     * One string of all stored video IDs from the database. Results whose ID occurs anywhere in it
     * are left out of the list.
     */
    String allVideoIds;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video_search);
        NEXT_PAGE_TOKEN = "";

        // Must exist before initialComponent runs, because the adapter is built with it. The
        // adapter calls onListener to ask for the next page.
        itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

            }

            @Override
            public void onListener() {
                // The last page of results has no next page token, and a page already asked
                // for is not asked for again.
                if(NEXT_PAGE_TOKEN != null && !NEXT_PAGE_TOKEN.equals("") && task.getStatus() == AsyncTask.Status.FINISHED){
                    searchPagination(QUERY, NEXT_PAGE_TOKEN);
                }
            }
        };

        // Views are looked up here, so setData and the listener setup below must come after this
        // call.
        initialComponent();
        setData();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                QUERY = query;
                search(QUERY);
                // False leaves SearchView to perform its default submit action after the search
                // starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QUERY = searchView.getQuery().toString();
                search(QUERY);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rows whose check box is set are returned. If none are set, an empty list is
                // still returned with RESULT_OK.
                ArrayList<Videos> selectedVideos = new ArrayList<>();
                for(int i=0;i<arrayList.size();i++){
                    if(arrayList.get(i).isCheck()){
                        String vTitle = arrayList.get(i).getVideoTitle();
                        String vLink = arrayList.get(i).getVideoId();
                        String vThumb = arrayList.get(i).getThumbnail();
                        selectedVideos.add(new Videos(vTitle,vLink,vThumb,MainActivity.categoryID));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("selected_videos",selectedVideos);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initialComponent() {
        arrayList = new ArrayList<>();
        DatabaseHandler db = new DatabaseHandler(this);
        allVideoIds = db.getAllVideoID();

        youtubeVideoAdapter = new YoutubeVideoAdapter(this, arrayList, itemClickListener);

        // The request initializer does nothing to requests. The root URL can be overridden through
        // the "youtube.root.url" system property and otherwise uses the library default.
        youtube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest request) throws IOException {

            }
        }).setApplicationName("KidsApp").setRootUrl(System.getProperty("youtube.root.url", YouTube.DEFAULT_ROOT_URL)).build();

        back = findViewById(R.id.back);
        search = findViewById(R.id.search);
        title = findViewById(R.id.title);
        done = findViewById(R.id.done);
        searchView = findViewById(R.id.search_view);
        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(youtubeVideoAdapter);
    }

    private void setData() {
        String addedTitle = getIntent().getStringExtra("title");
        title.setText(addedTitle);
        // Shows the search field expanded rather than as an icon.
        searchView.setIconifiedByDefault(false);
    }

    /**
     * Redraws the whole list after it is replaced or extended.
     */
    private void update(){
        youtubeVideoAdapter.notifyDataSetChanged();
    }

    @SuppressLint("StaticFieldLeak")
    private class YoutubeVideoSearchResult extends AsyncTask<YouTube.Search.List, Void, SearchListResponse> {

        /**
         * True appends results to the current list; false replaces the list with them.
         */
        boolean pagination;

        YoutubeVideoSearchResult(boolean pagination) {
            this.pagination = pagination;
        }

        @Override
        protected SearchListResponse doInBackground(YouTube.Search.List... lists) {
            SearchListResponse response = null;
            try {
                // A failed call returns null. onPostExecute then keeps the list and the page
                // token of a failed next page, and empties them after a failed new search.
                response = lists[0].execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(SearchListResponse searchListResponse) {
            super.onPostExecute(searchListResponse);

            if (searchListResponse != null) {
                // The token is null on the last page, which stops onListener from asking for more.
                NEXT_PAGE_TOKEN = searchListResponse.getNextPageToken();
                // Add each result to the list, and then display the matching search results.
                List<SearchResult> searchResult = searchListResponse.getItems();
                if (searchResult != null) {
                    if (!pagination){
                        // The list is cleared only once a new search has returned items, so the
                        // old results stay visible until then.
                        arrayList.clear();
                    }
                    for (SearchResult aSearchResult : searchResult) {
                        ResourceId rId = aSearchResult.getId();
                        // Keeps only video resources, although the request already asks for type
                        // "video".
                        if (rId.getKind().equals("youtube#video")) {
                            Thumbnail thumbnail = aSearchResult.getSnippet().getThumbnails().getDefault();
                            String vId = rId.getVideoId();
                            String tag = aSearchResult.getSnippet().getChannelTitle();
                            String vTitle = aSearchResult.getSnippet().getTitle();
                            String vDesc = aSearchResult.getSnippet().getDescription();
                            String vImage = thumbnail.getUrl();
                            // Videos already stored are skipped. Example: a page of 25 results
                            // with 3 stored IDs adds 22 rows.
                            if (allVideoIds.contains(vId)) {
                                continue;
                            } else {
                                arrayList.add(new YoutubeVideo(vId, tag, vTitle, vDesc, vImage,false));
                            }
                        }
                    }
                    update();
                }
            } else if (!pagination) {
                // A null token stops paging until the next search succeeds.
                NEXT_PAGE_TOKEN = null;
                arrayList.clear();
                update();
                Toast.makeText(YoutubeVideoSearchActivity.this, "Search failed", Toast.LENGTH_SHORT).show();
            }
            // Runs on every task that completes. A cancelled AsyncTask calls onCancelled instead,
            // so the bar is left as it is.
            progressBar.setVisibility(View.GONE);
        }
    }

    private void search(String query) {
        try {
            // Define the API request for retrieving search results.
            YouTube.Search.List search = youtube.search().list("id,snippet");

            // Developer key for non-authenticated requests.
            String apiKey = "YOUR_API_KEY";
            search.setKey(apiKey);
            search.setQ(query);
            // An empty page token requests the first page of results.
            search.setPageToken("");
            // Restrict the search results to only include videos.
            search.setType("video");
            search.setVideoEmbeddable("true");

            // To increase efficiency, only retrieve the fields that the
            // application uses.
            search.setFields("items(id/kind,id/videoId,snippet/title,snippet/description,snippet/channelTitle,snippet/thumbnails/default/url), nextPageToken");
            // Partial-response fields match exactly what onPostExecute reads: kind, video ID,
            // title, description, channel title and default thumbnail URL.
            search.setMaxResults(NUMBER_OF_VIDEOS_RETURNED);
            // The bar is hidden again in onPostExecute.
            progressBar.setVisibility(View.VISIBLE);

            // Call the API. A request still in flight belongs to the old query and is dropped.
            if (task != null) task.cancel(true);
            // Pagination false, so its results replace the list.
            task = new YoutubeVideoSearchResult(false);
            task.execute(search);
        } catch (GoogleJsonResponseException e) {
            // The call runs in doInBackground, which catches IOException.
            // GoogleJsonResponseException is an IOException, so a service error from the call
            // itself is caught there, not here. This block covers errors while the request is
            // being built.
            System.err.println("There was a service error: " + e.getDetails().getCode() + " : "
                    + e.getDetails().getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void searchPagination(String query, String token){
        try {
            // Define the API request for retrieving search results.
            YouTube.Search.List search = youtube.search().list("id,snippet");

            // Developer key for non-authenticated requests.
            String apiKey = "YOUR_API_KEY";
            search.setKey(apiKey);
            search.setQ(query);

            // The token from the previous response selects the page after it.
            search.setPageToken(token);
            // Restrict the search results to only include videos.
            search.setType("video");
            search.setVideoEmbeddable("true");

            // To increase efficiency, only retrieve the fields that the
            // application uses.
            search.setFields("items(id/kind,id/videoId,snippet/title,snippet/description,snippet/channelTitle,snippet/thumbnails/default/url), nextPageToken");
            search.setMaxResults(NUMBER_OF_VIDEOS_RETURNED);

            // Call the API.
            task = new YoutubeVideoSearchResult(true);
            // Pagination true, so the results are appended below the rows already shown.
            task.execute(search);

        } catch (GoogleJsonResponseException e) {
            System.err.println("There was a service error: " + e.getDetails().getCode() + " : "
                    + e.getDetails().getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
