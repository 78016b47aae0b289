/*
 * Runs the main screen, which shows a category list read from a database, a YouTube player
 * fragment and parent controls. onCreate inflates the layout, and initialComponent builds one ad
 * request, loads an interstitial, binds the views and picks the starting video from the first
 * category's videos before doLaunchPlayer attaches the player. Adding a category chains two
 * dialogs: the image picker reports the chosen asset name back to the add dialog through an
 * AddListener. The "lock" flag in the "lock_info" preferences decides whether the add buttons show
 * and whether the parent-control button asks for a PIN first. The public static fields hold the
 * video list, selection and full-screen state at class level, so they outlive any single instance.
 */
package com.valrelor.kidsSafeYoutube.activities;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.adapters.CategoryImageAdapter;
import com.valrelor.kidsSafeYoutube.adapters.CategoryListAdapter;
import com.valrelor.kidsSafeYoutube.adapters.ItemListAdapter;
import com.valrelor.kidsSafeYoutube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeYoutube.fragments.CustomUIYouTubePlayerFragment;
import com.valrelor.kidsSafeYoutube.listeners.AddListener;
import com.valrelor.kidsSafeYoutube.listeners.ItemClickListener;
import com.valrelor.kidsSafeYoutube.model.Category;
import com.valrelor.kidsSafeYoutube.model.Videos;
import com.valrelor.kidsSafeYoutube.services.LockService;
import com.valrelor.kidsSafeYoutube.services.ScheduleJobService;
import com.valrelor.kidsSafeYoutube.utils.AppConstants;
import com.valrelor.kidsSafeYoutube.utils.SpUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static boolean isSelect = false;
    public static ArrayList<Videos> videos;
    /**
     * categoryID selects which videos updateVideoData reloads; the preview and close handlers copy
     * selectPosition into categoryPosition before the category adapter redraws.
     */
    public static int categoryID, selectPosition, position, categoryPosition;
    /**
     * Read by onBackPressed. While true, a back press restores the normal layout instead of
     * counting toward exit.
     */
    public static boolean isFullScreen = false;
    /**
     * Static, so a value set earlier survives activity recreation. initialComponent only fills it
     * when it is null, and sets "error" when no first video can be read.
     */
    public static String VIDEO_ID;
    public TextView videoTitle, stories;
    public LinearLayout copyright, categoryLayout, playlistLayout, mainLayout, fragment_container, background_layout;
    public FrameLayout previewLayout, video_bar;
    ImageView ivAddCategory, ivAddVideo, ivParentControl, closeBtn;
    InterstitialAd mInterstitialAd;
    RecyclerView.LayoutManager mLayoutManager, iLayoutManager;
    public ItemListAdapter itemListAdapter;
    /**
     * Re-read from the "ads_info" preferences in each onResume. When true, addShowListener never
     * shows the interstitial.
     */
    boolean purchased;
    AdRequest request;
    SharedPreferences adsInfo;
    ArrayList<Category> category;
    CategoryListAdapter categoryListAdapter;
    DatabaseHandler db;
    public ItemClickListener itemClickListener, addShowListener;
    View mPlayButtonLayout;
    public RecyclerView categoryRecycleView, itemRecycleView;
    /**
     * doLaunchPlayer looks this tag up, so a player fragment the FragmentManager already restored
     * is reused rather than stacked with a second one.
     */
    final String PLAYER_FRAG_TAG = "player_fragment";
    /**
     * Matched in onActivityResult to recognise results coming back from
     * YoutubeVideoSearchActivity.
     */
    int videoAddRequestCode = 111;
    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later, so only a
     * second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since every findViewById inside it needs the inflated
        // layout.
        initialComponent();

        // onClick is empty. onListener shows the interstitial only when not purchased and an ad is
        // already loaded; otherwise nothing is shown and no load is started here.
        addShowListener = new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

            }

            @Override
            public void onListener() {
                if (!purchased) {
                    if (mInterstitialAd.isLoaded())
                        mInterstitialAd.show();
                }

            }
        };


        // Reloading after a failure or a close keeps an ad ready for the next show. A failed load
        // retries at once with the same request, so repeated failures keep requesting.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int error) {
                mInterstitialAd.loadAd(request);
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(request);
            }
        });

        ivAddCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared listener hook runs before the add-category dialog opens.
                itemClickListener.onListener();
                addCategory();
            }
        });

        ivAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onListener();
                // Sends the current stories text as "title". The chosen videos come back through
                // onActivityResult under videoAddRequestCode.
                startActivityForResult(new Intent(getApplicationContext(), YoutubeVideoSearchActivity.class)
                        .putExtra("title", stories.getText().toString()), videoAddRequestCode);
            }
        });

        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playlistLayout.setVisibility(View.GONE);
                previewLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // Restores categoryPosition from selectPosition before notifying the adapter, so
                // the category rows redraw from the restored value.
                categoryPosition = selectPosition;
                categoryListAdapter.notifyDataSetChanged();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                playlistLayout.setVisibility(View.GONE);
                // A width of 0 with weight 0.75 makes the parent LinearLayout size mainLayout by
                // weight rather than by its content.
                LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 0.75f
                );

                mainLayout.setLayoutParams(parameter);
                video_bar.setVisibility(View.VISIBLE);
                copyright.setVisibility(View.VISIBLE);
                background_layout.setBackgroundResource(R.drawable.shape);
                categoryPosition = selectPosition;
                categoryListAdapter.notifyDataSetChanged();
            }
        });

        // Runs after initialComponent because the fragment is created with VIDEO_ID, which is set
        // there.
        doLaunchPlayer();

    }

    private void initialComponent() {

        Bundle extras = new Bundle();
        // Passed through AdMobAdapter as network extras to ask for G-rated ad content. The same
        // request object is reused for every later reload.
        extras.putString("max_ad_content_rating", "G");
        request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // Kept as a field so onResume can read "purchased" without reopening the preferences.
        adsInfo = getSharedPreferences("ads_info", MODE_PRIVATE);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.AD_ID));
        mInterstitialAd.loadAd(request);


        fragment_container = findViewById(R.id.fragment_container);
        video_bar = findViewById(R.id.video_bar);
        copyright = findViewById(R.id.copyright);
        background_layout = findViewById(R.id.background_layout);

        mainLayout = findViewById(R.id.layout_main);
        previewLayout = findViewById(R.id.layout_preview);
        categoryLayout = findViewById(R.id.layout_category);
        playlistLayout = findViewById(R.id.layout_playlist);

        closeBtn = findViewById(R.id.close_btn);
        stories = findViewById(R.id.stories);
        videoTitle = findViewById(R.id.video_title);

        ivParentControl = findViewById(R.id.imageView);
        ivAddCategory = findViewById(R.id.add_category);
        ivAddVideo = findViewById(R.id.add_video);


        categoryRecycleView = findViewById(R.id.rv_category);
        categoryRecycleView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the categories out as a single column.
        mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        categoryRecycleView.setLayoutManager(mLayoutManager);
        categoryRecycleView.setNestedScrollingEnabled(false);

        itemRecycleView = findViewById(R.id.rv_item);
        iLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        itemRecycleView.setLayoutManager(iLayoutManager);
        itemRecycleView.setNestedScrollingEnabled(false);

        db = new DatabaseHandler(getApplicationContext());
        videos = new ArrayList<>();
        // The category list is built here and later shared with the adapter. updateCategoryData
        // refills this same object in place, so the adapter keeps working on it.
        category = db.getCategoryDetails();

        // category.get(0) throws when there are no categories, and videos.get(0) throws when the
        // first category has no videos; either sets VIDEO_ID to "error". If categories are empty,
        // videos stays the empty list made above. If VIDEO_ID was already set and the video list
        // is empty, the title line still throws, and the old id is overwritten with "error".
        try {
            videos = db.getVideoDetails(category.get(0).getId());
            if (VIDEO_ID == null)
                VIDEO_ID = videos.get(0).getLink();
            videoTitle.setText(videos.get(0).getTitle());
        } catch (IndexOutOfBoundsException e) {
            VIDEO_ID = "error";
        }

        db.close();

        categoryListAdapter = new CategoryListAdapter(this, category);
        categoryRecycleView.setAdapter(categoryListAdapter);

        mPlayButtonLayout = findViewById(R.id.video_control);

        // Clicks on this view reach the activity's own onClick(View), which checks for this id.
        // The same view is bound to ivParentControl.
        findViewById(R.id.imageView).setOnClickListener(this);
    }


    private void doLaunchPlayer() {
        FragmentManager fragmentManager = getFragmentManager();

        if (fragmentManager.findFragmentByTag(PLAYER_FRAG_TAG) == null) {
            // A custom theme is used only when the launching intent sets the extra to true;
            // otherwise null is passed to the fragment.
            Integer customTheme = getIntent().getBooleanExtra(AppConstants.EXTRA_USE_CUSTOM_THEME, false) ? R.style.AppTheme_YouTubePlayer : null;

            CustomUIYouTubePlayerFragment fragment = CustomUIYouTubePlayerFragment.newInstance(VIDEO_ID, "YOUR_YOUTUBE_API_KEY", customTheme, true, 0);
            // Only reached when no tagged fragment exists, so the tag attached here is what
            // prevents duplicates on the next call.
            fragmentManager.beginTransaction().replace(R.id.fragment, fragment, PLAYER_FRAG_TAG).commit();
        }
    }

    private void addCategory() {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen size with a transparent window background lets the dialog layout draw its
        // own frame; the image picker and PIN dialogs are set up the same way.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_category_layout);
        // A one-element array lets the anonymous listener record the picked asset name while the
        // variable stays final. It stays null until a pick succeeds, which the save handler
        // checks.
        final String[] imagePath = new String[1];
        final EditText etCategoryName = dialog.findViewById(R.id.category_name);
        final ImageView addImage = dialog.findViewById(R.id.add_image);
        Button save = dialog.findViewById(R.id.save);

        final AddListener addListener = new AddListener() {
            @Override
            public void onAdd(String path) {
                // Opens "images/<path>" from the assets and decodes it into the preview. On
                // IOException, both the preview and imagePath stay unchanged, so save still
                // refuses.
                try {
                    // get input stream
                    InputStream ims = getAssets().open("images/" + path);
                    // load image as Drawable
                    Drawable d = Drawable.createFromStream(ims, null);
                    ims.close();
                    addImage.setImageDrawable(d);
                    imagePath[0] = path;
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        };

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                categoryImageSelect(addListener);
            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String categoryName = etCategoryName.getText().toString();
                // Both a non-empty name and a picked image are required. For example, the name
                // "Animals" with no image sets an error on the name field, and the dialog stays
                // open.
                if (!categoryName.equals("") && imagePath[0] != null) {
                    db.addCategory(new Category(categoryName, imagePath[0]));
                    dialog.dismiss();
                    // Runs after the insert, so the reload reads the new row back from the
                    // database.
                    updateCategoryData();
                } else
                    etCategoryName.setError("Category name and image required");

            }
        });

        dialog.show();


    }

    private void categoryImageSelect(final AddListener addListener) {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.image_select_layout);
        // Final so the click listener can map an adapter position back to an asset file name.
        final ArrayList<String> listImages = new ArrayList<>();
        ImageView backButton = dialog.findViewById(R.id.back);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        final ItemClickListener listener = new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                // Passes the file name at the clicked position to the add dialog, which loads it
                // as the preview, then closes the picker.
                addListener.onAdd(listImages.get(position));
                dialog.dismiss();
            }

            @Override
            public void onListener() {

            }
        };

        try {
            // Names are relative to "images", matching the prefix onAdd adds back. On IOException,
            // or if the list is null, the grid gets no adapter and shows nothing.
            String[] imageArray = getAssets().list("images");
            if (imageArray != null) {
                listImages.clear();
                listImages.addAll(Arrays.asList(imageArray));

                CategoryImageAdapter imageAdapter = new CategoryImageAdapter(this, listImages, listener);
                recyclerView.setAdapter(imageAdapter);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    private void confirmPassword() {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.password_confirm_layout);
        // Holds the "pin" that the confirm button compares against.
        final SharedPreferences lockInfo = getSharedPreferences("lock_info", MODE_PRIVATE);
        final EditText confirmPin = dialog.findViewById(R.id.confirm_pin);
        ImageView backButton = dialog.findViewById(R.id.back);
        TextView btn1 = dialog.findViewById(R.id.btn_1);
        TextView btn2 = dialog.findViewById(R.id.btn_2);
        TextView btn3 = dialog.findViewById(R.id.btn_3);
        TextView btn4 = dialog.findViewById(R.id.btn_4);
        TextView btn5 = dialog.findViewById(R.id.btn_5);
        TextView btn6 = dialog.findViewById(R.id.btn_6);
        TextView btn7 = dialog.findViewById(R.id.btn_7);
        TextView btn8 = dialog.findViewById(R.id.btn_8);
        TextView btn9 = dialog.findViewById(R.id.btn_9);
        TextView btn0 = dialog.findViewById(R.id.btn_0);
        ImageView btnBack = dialog.findViewById(R.id.btn_back);
        ImageView confirm = dialog.findViewById(R.id.btn_ok);


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each digit key appends to the field's editable text, so the PIN is built only
                // from these on-screen buttons.
                confirmPin.getEditableText().append("1");
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("2");
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("3");
            }
        });


        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("4");
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("5");
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("6");
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("7");
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("8");
            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("9");
            }
        });

        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("0");
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works as a backspace. At length 1 it clears the field; above 1 it deletes the
                // last character, so "123" becomes delete(2, 3), giving "12". At length 0 nothing
                // happens.
                if (confirmPin.getText().length() == 1)
                    confirmPin.getEditableText().clear();
                else if (confirmPin.getText().length() > 1) {
                    confirmPin.getEditableText().delete(confirmPin.getText().length() - 1, confirmPin.getText().length());
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a match, the dialog closes and AppLockerActivity opens. Otherwise an error is
                // set on the field and the dialog stays open for another try.
                if (confirmPin.getText().toString().equals(lockInfo.getString("pin", ""))) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), AppLockerActivity.class));
                } else
                    confirmPin.setError("pin doesn't match");

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and results with no data fall through untouched.
        if (requestCode == videoAddRequestCode && resultCode == RESULT_OK && data != null) {
            // The "selected_videos" extra is read as a raw ArrayList, stored through the database,
            // and then the visible list is reloaded from it.
            ArrayList addVideos = (ArrayList) data.getSerializableExtra("selected_videos");
            db.addVideos(addVideos);
            updateVideoData();
        }
    }

    private void updateCategoryData() {
        // Clears and refills the existing list instead of assigning a new one, so the adapter
        // built in initialComponent sees the new rows.
        category.clear();
        category.addAll(db.getCategoryDetails());
        categoryListAdapter.notifyDataSetChanged();
    }

    private void updateVideoData() {
        // Reloads the static videos list in place for the current categoryID, then notifies
        // itemListAdapter.
        videos.clear();
        videos.addAll(db.getVideoDetails(categoryID));
        itemListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // start the lock service when the app lock is enabled
        if (SpUtil.getInstance().getBoolean("app_lock_state", false))
            startService(new Intent(MainActivity.this, LockService.class));

        // Called on every pause, whatever the lock state.
        ScheduleJobService.schedulePeriodicJob();
    }

    @Override
    protected void onResume() {

        // change icon and other operation based on lock and unlock state
        SharedPreferences lockInfo = getSharedPreferences("lock_info", MODE_PRIVATE);
        // When locked, the add buttons are hidden and the parent-control icon shows the locked
        // image; when unlocked, the reverse.
        if (lockInfo.getBoolean("lock", false)) {
            ivAddCategory.setVisibility(View.GONE);
            ivAddVideo.setVisibility(View.GONE);
            ivParentControl.setImageResource(R.drawable.locked);
        } else {
            ivAddCategory.setVisibility(View.VISIBLE);
            ivAddVideo.setVisibility(View.VISIBLE);
            ivParentControl.setImageResource(R.drawable.unlocked);
        }

        // Re-read on each resume, so a purchase flag written while the activity was in the
        // background takes effect before the next ad is shown.
        purchased = adsInfo.getBoolean("purchased", false);
        //stop service if its running
        stopService(new Intent(MainActivity.this, LockService.class));
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageView) {

            // check if app is locked or unlocked then go to applocker if unlocked or ask password if locked
            SharedPreferences info = getSharedPreferences("lock_info", MODE_PRIVATE);
            // When locked, the PIN dialog must succeed before AppLockerActivity opens; when
            // unlocked, it opens directly.
            if (info.getBoolean("lock", false)) {
                confirmPassword();
            } else {
                startActivity(new Intent(getApplicationContext(), AppLockerActivity.class));
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            isFullScreen = false;
            categoryLayout.setVisibility(View.VISIBLE);
            video_bar.setVisibility(View.VISIBLE);
            copyright.setVisibility(View.VISIBLE);
            fragment_container.setWeightSum(1f);
            background_layout.setBackgroundResource(R.drawable.shape);
            CustomUIYouTubePlayerFragment.btnFullScreen.setBackgroundResource(R.drawable.full_screen);

        } else {
            // For example, a press at 0 s shows the toast and sets the flag, and a press at 1.5 s
            // exits. A press at 2.5 s instead starts the cycle again, because the runnable cleared
            // the flag at 2 s.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Click again to exit", Toast.LENGTH_SHORT).show();
        }
        // Posted after every press that does not exit, including the full-screen branch. Each post
        // clears the flag 2000 ms after its own press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Logs the key code and exits the process when the home key is pressed.
     *
     * @param keyCode int
     * @param event   KeyEvent
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is logged for every key press before the home-key check.
        Log.d("keyCode", "" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_HOME)
            System.exit(0);
        return super.onKeyDown(keyCode, event);
    }
}
