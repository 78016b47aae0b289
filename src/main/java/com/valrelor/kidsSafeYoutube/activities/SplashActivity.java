/*
 * Seeds the local database with default channels and videos on the first launch, then after a
 * fixed delay sends the user either to a usage-access permission prompt or straight to
 * MainActivity. onCreate decides whether this is a first launch from the presence of an
 * "is_first_time" key in the "time" preferences. On a first launch it inserts fourteen categories
 * and 245 videos through DatabaseHandler on the main thread, and only then posts a 4000 ms
 * callback on the Handler field. That callback reads "is_lock" through SpUtil and either calls
 * showDialog or starts MainActivity; showDialog either shows DialogPermission, whose click opens
 * the system usage-access settings for a result, or starts MainActivity. onActivityResult rechecks
 * the permission itself, and onDestroy removes any callback still pending on the same Handler.
 */
package com.valrelor.kidsSafeYoutube.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Toast;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeYoutube.model.Category;
import com.valrelor.kidsSafeYoutube.model.Videos;
import com.valrelor.kidsSafeYoutube.services.LoadAppListService;
import com.valrelor.kidsSafeYoutube.utils.DialogPermission;
import com.valrelor.kidsSafeYoutube.utils.LockUtil;
import com.valrelor.kidsSafeYoutube.utils.SpUtil;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Splash screen for the app. On the first launch it fills the local database with the default
 * channels and videos. Four seconds later it hands off either to the usage-access permission flow
 * or to MainActivity. When "is_lock" reads false it goes straight to MainActivity. Leaving the screen
 * before then cancels the handoff.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Opened on the "time" file in onCreate and read only for the first-launch check; the lock
     * flag is read through SpUtil instead, not through this field.
     */
    SharedPreferences preferences;
    /**
     * Built only inside the first-launch branch, so it stays null on every later launch; it is
     * handed to addCategories once and not read again in this class.
     */
    ArrayList<Category> categoryArrayList;
    /**
     * Same lifetime as the category list: filled once on a first launch, passed whole to
     * addVideos, and null on every other launch.
     */
    ArrayList<Videos> videosArrayList;
    /**
     * Created on every launch from the application context; in this class only the seeding branch
     * uses it, and that branch closes it after the video insert.
     */
    DatabaseHandler db;
    /**
     * Request code passed to startActivityForResult in showDialog and compared in
     * onActivityResult, so both sides must keep using this one field. There is a single
     * startActivityForResult call here, so any value works as long as it stays the same on both
     * sides.
     */
    private int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1;
    /**
     * Built by the field initialiser while the activity is being constructed on the main thread,
     * so it binds to the main looper and the delayed handoff runs on the UI thread. Being final,
     * the instance that onDestroy clears is the same one onCreate posted to.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView and the window calls below, since AppCompatActivity sets
        // up its delegate and window here.
        super.onCreate(savedInstanceState);
        // The layout stays on screen for the whole delay; no view in it is looked up or changed by
        // this class.
        setContentView(R.layout.activity_splash);
        // The ads SDK is started on every launch with the app id from string resources. The call
        // comes before the first-launch check, so it runs whether or not seeding happens.
        MobileAds.initialize(this, getString(R.string.ADMOB_APP_ID));
        // Window.setStatusBarColor exists only from API 21 (LOLLIPOP), so the call is guarded; on
        // older devices the status bar keeps the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // parseColor gives opaque white, 0xFFFFFFFF, because a six-digit form is given full
            // alpha.
            window.setStatusBarColor(Color.parseColor("#ffffff"));
        }
        // Started on each launch without waiting for it to finish; it runs alongside the splash
        // timer, and nothing in this class reads its outcome.
        startService(new Intent(this, LoadAppListService.class));
        // The application context is passed so the database helper does not hold on to this
        // activity.
        db = new DatabaseHandler(getApplicationContext());
        // MODE_PRIVATE limits the file to this app. Any other code in the app that opens the name
        // "time" sees the same file and the same "is_first_time" key.
        preferences = getSharedPreferences("time", MODE_PRIVATE);
        // Seed the database with the default channels and videos on first launch
        if (!preferences.contains("is_first_time")) {
            // The flag is written before any insert. The check above tests only whether the key
            // exists, so the stored string has no effect; even "false" would count as already
            // seeded.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("is_first_time", "true");
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later contains() in this process sees the key immediately. Because
            // this happens before the inserts, a run that stops partway through seeding is not
            // repeated on the next start.
            editor.apply();
            // Each Category pairs a display name with an image file name. The list order here is
            // the order handed to addCategories.
            categoryArrayList = new ArrayList<>();
            // The second argument is a plain file name such as "ryan.jpg", with no path; this
            // class does not say where that file is looked up.
            categoryArrayList.add(new Category("Ryan ToysReview", "ryan.jpg"));
            categoryArrayList.add(new Category("Blippi Toys", "blippi_toys.jpg"));
            categoryArrayList.add(new Category("Blippi", "blippi.jpg"));
            categoryArrayList.add(new Category("ChuChu TV Nursery Rhymes & Kids Songs", "chu_chu_tv.jpg"));
            categoryArrayList.add(new Category("Tom & Jerry", "tom_jerry.jpg"));
            categoryArrayList.add(new Category("Mr Bean Cartoon", "mr_been.jpg"));
            categoryArrayList.add(new Category("Dave and Ava - Nursery Rhymes and Baby Songs", "dave_and_ava.jpg"));
            categoryArrayList.add(new Category("Super Simple Songs - Kids Songs", "super_simple.jpg"));
            categoryArrayList.add(new Category("Pinkfong - Kids' Songs & Stories", "pinkfong.jpg"));
            categoryArrayList.add(new Category("HooplaKidz TV | Funny Cartoons For Children", "hooplakidz.jpg"));
            categoryArrayList.add(new Category("Cartooning 4 Kids - How to Draw", "cartooning.jpg"));
            categoryArrayList.add(new Category("Happy Drawings - Draw Cute and Easy Things", "happy.jpg"));
            categoryArrayList.add(new Category("POCOYO", "pocoyo.jpg"));
            // Fourteen categories in all. Read in order, they line up with the integers 1 through
            // 14 used as the last Videos argument below: "Ryan ToysReview" is first, paired with
            // 1, and "Peppa Pig - Official Channel" is last, paired with 14. Nothing in this file
            // enforces that pairing, so inserting or reordering an entry here shifts it.
            categoryArrayList.add(new Category("Peppa Pig - Official Channel", "peppa_pig.jpg"));

            // Categories go in with one call and before any video, so their rows are written
            // before addVideos runs.
            db.addCategories(categoryArrayList);
            // Each Videos entry takes a title, a video id, a thumbnail URL and a group number. The
            // URL repeats the id, as in ".../vi/wPAeILcpyBA/hqdefault.jpg" for id "wPAeILcpyBA".
            // Nothing derives one from the other, so changing an id means editing its URL by hand.
            videosArrayList = new ArrayList<>();
            // Group 1 runs from here to the blank line, thirty entries. This first URL uses the
            // host i3.ytimg.com, while the others in the list use i.ytimg.com.
            videosArrayList.add(new Videos("Baby Shark | Kids Song and Nursery Rhymes Sing and Dance", "wPAeILcpyBA", "http://i3.ytimg.com/vi/wPAeILcpyBA/hqdefault.jpg", 1));
            // The thumbnail URLs use plain http, in the same "/vi/<id>/hqdefault.jpg" form as the
            // rest of the list.
            videosArrayList.add(new Videos("Mixing All Our Slimes Together Making Giant Slime Smoothies!", "1fD3Ws-ral0", "http://i.ytimg.com/vi/1fD3Ws-ral0/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Mystery Wheel of Who Knows Combo Panda and Vtubers Better Challenge!", "s9tLpDeZq4Q", "http://i.ytimg.com/vi/s9tLpDeZq4Q/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Ryan Pretend Play Police Helps find Daddy!!", "smeLY0J0MJA", "http://i.ytimg.com/vi/smeLY0J0MJA/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Ryan Pretend Play with Pikachu Pokemon Go In Real life!!", "Tl8kF7Ipzak", "http://i.ytimg.com/vi/Tl8kF7Ipzak/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Huge Easter Egg Hunt Surprise Toys for Kids!", "j0x_e-L4DBY", "http://i.ytimg.com/vi/j0x_e-L4DBY/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Ryan's First TV Show! Ryan's Mystery Playdate!", "TzX04TeWJ9U", "http://i.ytimg.com/vi/TzX04TeWJ9U/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Ryan Pretend Play with Kitchen Food Toy Cooking Playset!", "1qjxk7gNX6M", "http://i.ytimg.com/vi/1qjxk7gNX6M/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Huge Waterpark and water slides on the cruise with Ryan", "YC5OuI6P6UY", "http://i.ytimg.com/vi/YC5OuI6P6UY/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Cereal Science Experiments for Kids to do at home!!!", "hQ5aZIdqKv4", "http://i.ytimg.com/vi/hQ5aZIdqKv4/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Ryan Pretend Play Learn Colors with Trucks Car Wash and Number Counting!", "Ar3T6PoQNBo", "http://i.ytimg.com/vi/Ar3T6PoQNBo/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Top 10 Science Experiments you can do at home for kids with Ryan ToysReview!", "XB_Ud6K8oyE", "http://i.ytimg.com/vi/XB_Ud6K8oyE/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Helicopter Balloon Race with Ryan ToysReview!", "Q_9Mnyq78QY", "http://i.ytimg.com/vi/Q_9Mnyq78QY/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("ABC Song Playhouse Learn English Alphabet for Children with Ryan! | Kids Nursery Rhymes", "0Gclt2C8YKE", "http://i.ytimg.com/vi/0Gclt2C8YKE/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("What Is An Earthquake??? | Educational Video for kids with Ryan ToysReview", "wi-7hic3Uac", "http://i.ytimg.com/vi/wi-7hic3Uac/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Why Do Astronauts Wear Space Suits??? | Educational Video for kids with Ryan ToysReview", "jP4SKI9I4w4", "http://i.ytimg.com/vi/jP4SKI9I4w4/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("GIANT Lightning McQueen Egg Surprise with 100+ Disney Cars Toys", "Tldlt2RhrDw", "http://i.ytimg.com/vi/Tldlt2RhrDw/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Giant Egg Surprise Opening Transformer Toys", "YCYFXwYo_Bc", "http://i.ytimg.com/vi/YCYFXwYo_Bc/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("GIANT EGG SURPRISE MINION from Despicable Me", "ZKBLHf2hIf4", "http://i.ytimg.com/vi/ZKBLHf2hIf4/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("GIANT EGG SURPRISE OPENING Thomas and Friends toy trains", "IPieLuzZM8Q", "http://i.ytimg.com/vi/IPieLuzZM8Q/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("GOLDEN GIANT EGG SURPRISE OPENING Disney Toy Story", "8PaTSjOjVL8", "http://i.ytimg.com/vi/8PaTSjOjVL8/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Disney Cars Toys GIANT EGG SURPRISE OPENING Lightning McQueen", "M3PDS9zxsTs", "http://i.ytimg.com/vi/M3PDS9zxsTs/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("WORLD BIGGEST GIANT EGG SURPRISE OPENING Mickey Mouse", "VpgnVzyR8Nw", "http://i.ytimg.com/vi/VpgnVzyR8Nw/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("TMNJ SUPER GIANT EGG SURPRISE OPENING Toys Ninja Turtle", "E39E0xJfd9U", "http://i.ytimg.com/vi/E39E0xJfd9U/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("PAW PATROL TOYS GIANT EGG SURPRISE OPENING for kids", "K5_StdpkXvM", "http://i.ytimg.com/vi/K5_StdpkXvM/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Happy New Year Fireworks Family Fun Celebration with Ryan's Family Review", "jPdjNZn5-0s", "http://i.ytimg.com/vi/jPdjNZn5-0s/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Ryan Caught Santa Claus on Christmas!!", "YZYdvkWn-IA", "http://i.ytimg.com/vi/YZYdvkWn-IA/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Twin Telepathy Drawing Guess What Ryan is Thinking Challenge!!!", "X4Ai4BTUoZU", "http://i.ytimg.com/vi/X4Ai4BTUoZU/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Don't Push The Wrong Button Challenge with Ryan's Family Review!", "_-uPcd8PrXY", "http://i.ytimg.com/vi/_-uPcd8PrXY/hqdefault.jpg", 1));
            videosArrayList.add(new Videos("Ryan Exploring our secret spooky attic!!! What's Inside???", "M32skyxb7WE", "http://i.ytimg.com/vi/M32skyxb7WE/hqdefault.jpg", 1));

            // Group 2 starts here with seventeen entries. The number changes to 3 partway down
            // this run, at the "Blippi Tours a Children's Museum" entry, and no blank line marks
            // the change.
            videosArrayList.add(new Videos("Blippi Fire Trucks for Toddlers | 1 Hour Educational Videos for Children", "Rq-coOBsOgU", "http://i.ytimg.com/vi/Rq-coOBsOgU/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Blippi Explores Fire Trucks for Children | Blippi Fire Truck Song", "CjbC9wAErts", "http://i.ytimg.com/vi/CjbC9wAErts/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Blippi Learns the 5 Senses at a Play Place | Educational Toddler Videos", "unFi4BnFda0", "http://i.ytimg.com/vi/unFi4BnFda0/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Blippi Learns at the Children's Museum | Learn to Count for Toddlers and more!", "2arNc0AaaM4", "http://i.ytimg.com/vi/2arNc0AaaM4/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Learn Fruits with Blippi | Educational Indoor Playground Videos for Kids", "H7FUoV7R_w4", "http://i.ytimg.com/vi/H7FUoV7R_w4/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Learn Body Parts with Blippi | Educational Videos for Toddlers", "cG4WXPO5agg", "http://i.ytimg.com/vi/cG4WXPO5agg/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Learn Colors and Learn Shapes with Blippi | Educational Indoor Play Place", "zxA49vlyop0", "http://i.ytimg.com/vi/zxA49vlyop0/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Learning Words with Blippi at the Trampoline Park | Videos for Toddlers", "d450fEnnb-s", "http://i.ytimg.com/vi/d450fEnnb-s/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Learning with Blippi at the Play Place | Ultimate Playground Compilation", "KuLy3mePMnk", "http://i.ytimg.com/vi/KuLy3mePMnk/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Blippi at the Indoor Play Place | Learning Movements", "rZgkDxbEXZs", "http://i.ytimg.com/vi/rZgkDxbEXZs/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Blippi Playing at a Children's Museum | Colors for Toddlers", "3DBfEqTkvCE", "http://i.ytimg.com/vi/3DBfEqTkvCE/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Blippi Truck Wash | Truck Videos for Children by Blippi", "Jwu0yNc0tXg", "http://i.ytimg.com/vi/Jwu0yNc0tXg/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Blippi Plays at the Children's Museum | Learn Colors for Toddlers", "hMS02SgR6Is", "http://i.ytimg.com/vi/hMS02SgR6Is/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Learn Colors of Machines with Blippi | Colorful Balls", "pMbg_SxC6uY", "http://i.ytimg.com/vi/pMbg_SxC6uY/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Learn Colors with Blippi Toy Store in 4K - Educational videos for Preschoolers", "hAP0e7XpG98", "http://i.ytimg.com/vi/hAP0e7XpG98/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Garbage Trucks for kids - recycling and dumping trash with Blippi Toys | learn colors", "0Qww3JWkdGg", "http://i.ytimg.com/vi/0Qww3JWkdGg/hqdefault.jpg", 2));
            videosArrayList.add(new Videos("Monster Trucks with Blippi Toys | Monster truck Song for Kids", "rvirXBov-4M", "http://i.ytimg.com/vi/rvirXBov-4M/hqdefault.jpg", 2));
            // Group 3 begins on this entry and holds twenty-two entries through the end of this
            // run.
            videosArrayList.add(new Videos("Blippi Tours a Children's Museum | Learning Videos for Toddlers", "M6XAHFlLtFk", "http://i.ytimg.com/vi/M6XAHFlLtFk/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Blippi Learns about Jungle Animals for Kids | Educational Videos for Toddlers", "rPe4yziWiOg", "http://i.ytimg.com/vi/rPe4yziWiOg/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("1 Hour of Blippi Educational Videos for Toddlers | Learn Fruit for Kids and More!", "O1PnPqy1p7o", "http://i.ytimg.com/vi/O1PnPqy1p7o/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Learn Vegetables for Children with Blippi | Healthy Eating Videos for Kids", "mB69kHKFTkE", "http://i.ytimg.com/vi/mB69kHKFTkE/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Crush a Car with a Blippi Excavator | Learn English Spelling for Toddlers", "sMMH_mzOPGA", "http://i.ytimg.com/vi/sMMH_mzOPGA/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("1 Hour of Blippi Videos | Educational Videos for Toddlers Compilation", "-KkJW8p2hPA", "http://i.ytimg.com/vi/-KkJW8p2hPA/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Blippi Visits an Ice Cream Truck | Math and Simple Addition for Children", "o5-MkuEnDoA", "http://i.ytimg.com/vi/o5-MkuEnDoA/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Blippi Teaches Numbers 1 to 10 for Children | Surprise Boxes!", "jxtlT5_RmOM", "http://i.ytimg.com/vi/jxtlT5_RmOM/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Blippi at an Outdoor Children's Museum | Learn about Fossils and More!", "dgc0yPumWmU", "http://i.ytimg.com/vi/dgc0yPumWmU/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Blippi at the Indoor Playground to Learn Colors | Educational Videos for Toddlers", "cO8SA_miz2c", "http://i.ytimg.com/vi/cO8SA_miz2c/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Videos for Toddlers with Blippi | Learn Colors and Numbers for Children", "UdrG_UUNacY", "http://i.ytimg.com/vi/UdrG_UUNacY/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Blippi Learns at the Indoor Playground | Educational Videos for Toddlers", "gTf7VFLXPys", "http://i.ytimg.com/vi/gTf7VFLXPys/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Detective Blippi Video for Children | Police Videos for Kids", "eTvrSLFWmLo", "http://i.ytimg.com/vi/eTvrSLFWmLo/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Blippi at a Children's Museum | Educational Learning Videos for Kids", "EyN6X9LHXRY", "http://i.ytimg.com/vi/EyN6X9LHXRY/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("The Theme Park Song by Blippi | Amusement Park for Children", "iOtX7GRzCfE", "http://i.ytimg.com/vi/iOtX7GRzCfE/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Blippi playing at a playground | Learn Colors and more!", "8GuUeMCakFM", "http://i.ytimg.com/vi/8GuUeMCakFM/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Fruit for Kids with Blippi | Apple Fruit Factory Tour", "Ff1ecYv24-E", "http://i.ytimg.com/vi/Ff1ecYv24-E/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Tooth Brushing Song by Blippi | 2-Minutes Brush Your Teeth for Kids", "Ku-ForS6G3I", "http://i.ytimg.com/vi/Ku-ForS6G3I/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Excavators for Children with Blippi | 1 Hour Long Children’s Show!", "JrxSHak6tZk", "http://i.ytimg.com/vi/JrxSHak6tZk/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Learn The Alphabet With Blippi | ABC Letter Boxes", "67JzSRnyXr4", "http://i.ytimg.com/vi/67JzSRnyXr4/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("Christmas Songs for Kids with Blippi | Rudolph the Red Nosed Reindeer", "cEqu-KQPGnU", "http://i.ytimg.com/vi/cEqu-KQPGnU/hqdefault.jpg", 3));
            videosArrayList.add(new Videos("earn Colors, Teach Colors, Color Songs for KIDS - Color Yellow", "eLtTyhFbA_M", "http://i.ytimg.com/vi/eLtTyhFbA_M/hqdefault.jpg", 3));

            // Group 4, sixteen entries, all with group number 4.
            videosArrayList.add(new Videos("Chubby Cheeks Rhyme with Lyrics and Actions - English Nursery Rhymes Cartoon Animation Song Video", "Ul3nQsM-Hmc", "http://i.ytimg.com/vi/Ul3nQsM-Hmc/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Five Little Monkeys Jumping On The Bed | Part 1 - The Naughty Monkeys | ChuChu TV Kids Songs", "dWO9uP_VJV8", "http://i.ytimg.com/vi/dWO9uP_VJV8/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("ABC Songs for Children - ABCD Song in Alphabet Water Park - Phonics Songs & Nursery Rhymes", "B5csN8gQY4E", "http://i.ytimg.com/vi/B5csN8gQY4E/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Incy Wincy Spider Nursery Rhyme With Lyrics - Cartoon Animation Rhymes & Songs for Children", "Phck__iZFGU", "http://i.ytimg.com/vi/Phck__iZFGU/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Hickory Dickory Dock Nursery Rhyme With Lyrics - Cartoon Animation Rhymes & Songs for Children", "t0U-1Rcq-Qg", "http://i.ytimg.com/vi/t0U-1Rcq-Qg/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("BINGO Dog Song - Nursery Rhyme With Lyrics - Cartoon Animation Rhymes & Songs for Children", "dC7tUcRCS58", "http://i.ytimg.com/vi/dC7tUcRCS58/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Rain, Rain, Go Away Nursery Rhyme With Lyrics - Cartoon Animation Rhymes & Songs for Children", "Zu6o23Pu0Do", "http://i.ytimg.com/vi/Zu6o23Pu0Do/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Ten In The Bed Nursery Rhyme With Lyrics - Cartoon Animation Rhymes & Songs for Children", "pT9CdnfFET8", "http://i.ytimg.com/vi/pT9CdnfFET8/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Phonics Song with TWO Words - A For Apple - ABC Alphabet Songs with Sounds for Children", "hq3yfQnllfQ", "http://i.ytimg.com/vi/hq3yfQnllfQ/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Head, Shoulders, Knees & Toes - Exercise Song For Kids", "h4eueDYPTIg", "http://i.ytimg.com/vi/h4eueDYPTIg/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Let's Learn The Colors! - Cartoon Animation Color Songs for Children by ChuChuTV", "tkpfg-1FJLU", "http://i.ytimg.com/vi/tkpfg-1FJLU/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("The Numbers Song - Learn To Count from 1 to 10 - Number Rhymes For Children", "ea5-SIe5l7M", "http://i.ytimg.com/vi/ea5-SIe5l7M/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Baa Baa Black Sheep - The Joy of Sharing!", "1dttq5p0xUM", "http://i.ytimg.com/vi/1dttq5p0xUM/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Humpty Dumpty Nursery Rhyme - Learn From Your Mistakes!", "AIIj0mBX1jU", "http://i.ytimg.com/vi/AIIj0mBX1jU/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("ChuChu TV Numbers Song - NEW Short Version - Number Rhymes For Children", "fHqjNHxmB7c", "http://i.ytimg.com/vi/fHqjNHxmB7c/hqdefault.jpg", 4));
            videosArrayList.add(new Videos("Twinkle Twinkle Little Star and Many More Videos | Popular Nursery Rhymes Collection by ChuChu TV", "Rj2QkLaaj2E", "http://i.ytimg.com/vi/Rj2QkLaaj2E/hqdefault.jpg", 4));

            // Group 5, seventeen entries. Everything up to the next blank line carries 5, whatever
            // the title names.
            videosArrayList.add(new Videos("Tom & Jerry | Happy Easter!", "RfxI9DQzxEg", "http://i.ytimg.com/vi/RfxI9DQzxEg/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Have a Picnic", "1rTPX9mj9vU", "http://i.ytimg.com/vi/1rTPX9mj9vU/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Who is the Best Pet?", "1O8lEIbzVGQ", "http://i.ytimg.com/vi/1O8lEIbzVGQ/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Food Fight!", "OjIXzZ25tjA", "http://i.ytimg.com/vi/OjIXzZ25tjA/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Home Sweet Home!", "lmeLvowEXsI", "http://i.ytimg.com/vi/lmeLvowEXsI/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Tyke the Best Pup Ever", "wYNogsOcmh8", "http://i.ytimg.com/vi/wYNogsOcmh8/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Face the Music! ", "6bmZgzBu9pY", "http://i.ytimg.com/vi/6bmZgzBu9pY/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Mice that Play Together Stay Together! ", "yPFOXc0qGmo", "http://i.ytimg.com/vi/yPFOXc0qGmo/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Little Trouble, Little Quacker!", "ekyho8DoTqg", "http://i.ytimg.com/vi/ekyho8DoTqg/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Ready, Set, Sport!", "xwMtrpCq9hk", "http://i.ytimg.com/vi/xwMtrpCq9hk/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Academy Award Winning Shorts", "TT_nFrsTers", "http://i.ytimg.com/vi/TT_nFrsTers/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Academy Nominated Shorts", "x7h-K_mPx6Q", "http://i.ytimg.com/vi/x7h-K_mPx6Q/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Academy Winning Shorts", "ty1hc8jm9aU", "http://i.ytimg.com/vi/ty1hc8jm9aU/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Best of Jerry Mouse", "yFR7qFOe9bk", "http://i.ytimg.com/vi/yFR7qFOe9bk/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Looney Tunes | I Taut I Taw a Putty Tat!", "K5wzFEgn_VY", "http://i.ytimg.com/vi/K5wzFEgn_VY/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Tom & Jerry | Best of Tom Cat", "onofY_Ddr4M", "http://i.ytimg.com/vi/onofY_Ddr4M/hqdefault.jpg", 5));
            videosArrayList.add(new Videos("Looney Tunes | Happy Hare-lloween!", "ezEGl0eviFo", "http://i.ytimg.com/vi/ezEGl0eviFo/hqdefault.jpg", 5));

            // Group 6, twenty-two entries, the largest group after group 1.
            videosArrayList.add(new Videos("Mr Bean - Bean's Bounty", "GTR0czPpoUk", "http://i.ytimg.com/vi/GTR0czPpoUk/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr Bean - Teddy rescue", "0I0Np83_miA", "http://i.ytimg.com/vi/0I0Np83_miA/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr Bean - Food Shopping with Teddy", "8JF1FM-rh_s", "http://i.ytimg.com/vi/8JF1FM-rh_s/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr Bean - Finds a bomb", "Jq86Urd_j4Y", "http://i.ytimg.com/vi/Jq86Urd_j4Y/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr Bean - Making paints", "HJvN0E206k0", "http://i.ytimg.com/vi/HJvN0E206k0/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr Bean - Street entertainer", "tB5UafbIUL4", "http://i.ytimg.com/vi/tB5UafbIUL4/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr Bean - Lovely bubble bath", "TLYkwXHS8vQ", "http://i.ytimg.com/vi/TLYkwXHS8vQ/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr Bean - X Ray Operation", "k0Opq-JiUuE", "http://i.ytimg.com/vi/k0Opq-JiUuE/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Cash Machine | Mr. Bean Cartoon", "mH2r1Uhemko", "http://i.ytimg.com/vi/mH2r1Uhemko/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Green Bean | Mr. Bean Cartoon", "gCbbzY5wIeA", "http://i.ytimg.com/vi/gCbbzY5wIeA/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("All You Can Eat | Mr. Bean Cartoon", "B-lK9J0d4SU", "http://i.ytimg.com/vi/B-lK9J0d4SU/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Spring Clean | Season 1 Episode 6 | Mr. Bean Cartoon World", "mLK4mF0xuiY", "http://i.ytimg.com/vi/mLK4mF0xuiY/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Sunny Bean | Clip Compilation | Mr. Bean Cartoon World", "Ohj38uuUbMU", "http://i.ytimg.com/vi/Ohj38uuUbMU/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr. Bean | Episode Compilation 2# | Mr. Bean Cartoon World", "LeIm73XFN0I", "http://i.ytimg.com/vi/LeIm73XFN0I/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Young Bean | Season 1 Episode 22 | Mr. Bean Cartoon World", "lDYLbKyg358", "http://i.ytimg.com/vi/lDYLbKyg358/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr. Bean | Episode Compilation 4# | Mr. Bean Cartoon World", "TEDJ0mYM2Y4", "http://i.ytimg.com/vi/TEDJ0mYM2Y4/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Scaredy Bean | Season 1 Episode 32 | Mr. Bean Cartoon World", "y8SdYLTy2sM", "http://i.ytimg.com/vi/y8SdYLTy2sM/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Gadget Kid | Season 1 Episode 35 | Mr. Bean Cartoon World", "s_naxqhvcNc", "http://i.ytimg.com/vi/s_naxqhvcNc/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Hopping Mad! | Season 1 Episode 47 | Mr. Bean Cartoon World", "ta_VCmvDWHI", "http://i.ytimg.com/vi/ta_VCmvDWHI/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Mr. Bean | Episode Compilation 11# | Mr. Bean Cartoon World", "og3riN19OU8", "http://i.ytimg.com/vi/og3riN19OU8/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Bean Painting | Season 2 Episode 36 | Mr. Bean Cartoon World", "H2I6RRB5nhs", "http://i.ytimg.com/vi/H2I6RRB5nhs/hqdefault.jpg", 6));
            videosArrayList.add(new Videos("Epic Bean | Episode Compilation 24 | Mr. Bean Cartoon", "KvwmJIjntvw", "http://i.ytimg.com/vi/KvwmJIjntvw/hqdefault.jpg", 6));

            // Group 7 covers this run of thirteen and the next run of five after the blank line,
            // eighteen in all.
            videosArrayList.add(new Videos("The Ice Cream Song | Baby Songs and Nursery Rhymes | Dave and Ava", "isidNk0Ppkw", "http://i.ytimg.com/vi/isidNk0Ppkw/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Baby Songs | Nursery Rhymes and Kids Songs by Dave and Ava", "m27bx5D3Ja8", "http://i.ytimg.com/vi/m27bx5D3Ja8/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Baby Shark | Christmas Sharks + More Christmas Songs for Kids | Dave and Ava", "eeKaCSzldOs", "http://i.ytimg.com/vi/eeKaCSzldOs/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Roll, Roll, Roll the Ball | Christmas Songs for Kids | Christmas Time with Dave and Ava", "8VDarxIMOcs", "http://i.ytimg.com/vi/8VDarxIMOcs/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Baby Songs | Nursery Rhymes for Babies | Dave and Ava", "_Brwu5rdiAM", "http://i.ytimg.com/vi/_Brwu5rdiAM/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Happy Birthday | Baby Songs and Nursery Rhymes by Dave and Ava", "yAL1S02zsVs", "http://i.ytimg.com/vi/yAL1S02zsVs/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Halloween Songs and Nursery Rhymes by Dave and Ava | Halloween Songs for Kids", "ClQShkPou0M", "http://i.ytimg.com/vi/ClQShkPou0M/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Who Took the Candy? Halloween Songs and Nursery Rhymes by Dave and Ava", "JfETdDhaIF8", "http://i.ytimg.com/vi/JfETdDhaIF8/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("If You’re Happy and You Know It + More Baby Songs by Dave and Ava", "WbUP2PO9gFI", "http://i.ytimg.com/vi/WbUP2PO9gFI/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Ring Around the Rosie | Nursery Rhymes and Baby Songs Collection by Dave and Ava", "zPRJ4WhX7kQ", "http://i.ytimg.com/vi/zPRJ4WhX7kQ/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Wheels on the Bus Song & More Nursery Rhymes from Dave and Ava", "Dso48e_YBR8", "http://i.ytimg.com/vi/Dso48e_YBR8/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Pin Pon | Nursery Rhymes Collection | 30 min | Songs for Babies from Dave and Ava", "0rULYy26zjM", "http://i.ytimg.com/vi/0rULYy26zjM/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Five Little Kittens Jumping on the Bed | Nursery Rhymes and Counting Songs form Dave and Ava", "_PAyP43WlJc", "http://i.ytimg.com/vi/_PAyP43WlJc/hqdefault.jpg", 7));

            // Still group 7; the blank line above does not start a new group, only the last
            // constructor argument does.
            videosArrayList.add(new Videos("Down in the Jungle | Nursery Rhymes and Kids Songs | Baby Songs from Dave and Ava", "j-dkPvMLVCs", "http://i.ytimg.com/vi/j-dkPvMLVCs/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Five Little Gummy Bears | Learn to Count to Five with Dave and Ava", "cTKunkEFZxk", "http://i.ytimg.com/vi/cTKunkEFZxk/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Farm Animals Song | Learn Farm Animals and Animal Sounds | Dave and Ava", "T47qVN8g4UI", "http://i.ytimg.com/vi/T47qVN8g4UI/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("On Christmas Day | Christmas Songs for Kids: Jingle Bells, Christmas Time, SANTA from Dave and Ava", "rioaDKmAKnQ", "http://i.ytimg.com/vi/rioaDKmAKnQ/hqdefault.jpg", 7));
            videosArrayList.add(new Videos("Finger Family Colors – Nursery Rhymes for Kids - Learn Colors with Dave and Ava", "e64bZ9c_kxw", "http://i.ytimg.com/vi/e64bZ9c_kxw/hqdefault.jpg", 7));

            // Group 8, seventeen entries. Two titles in this run read alike but carry different
            // ids, so they are separate rows.
            videosArrayList.add(new Videos("Peekaboo, I Love You | Kids Songs | Super Simple Songs", "83a7wLOTsXk", "http://i.ytimg.com/vi/83a7wLOTsXk/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("The Jellyfish | Kids Songs | Super Simple Songs", "494e4txpwSg", "http://i.ytimg.com/vi/494e4txpwSg/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("Driving In My Car | Kids Songs | Super Simple Songs", "BdrZWu2dZ4c", "http://i.ytimg.com/vi/BdrZWu2dZ4c/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("With My Heart | Kids Songs | Super Simple Songs", "3ahpruY9eYM", "http://i.ytimg.com/vi/3ahpruY9eYM/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("When The Band Comes Marching In | + More Kids Songs | Super Simple Songs", "1vpvFx0-uyI", "http://i.ytimg.com/vi/1vpvFx0-uyI/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("Head Shoulders Knees And Toes (2019) | Nursery Rhymes | Super Simple Songs", "RuqvGiZi0qg", "http://i.ytimg.com/vi/RuqvGiZi0qg/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("The Wheels On The Bus (2019) | Nursery Rhymes | Super Simple Songs", "yWirdnSDsV4", "http://i.ytimg.com/vi/yWirdnSDsV4/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("If You’re Happy And You Know It | Kids Songs | Super Simple Songs", "M6LoRZsHMSs", "http://i.ytimg.com/vi/M6LoRZsHMSs/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("Open Shut Them | featuring Noodle & Pals | Super Simple Song", "hXxHonmYz6c", "http://i.ytimg.com/vi/hXxHonmYz6c/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("Peekaboo Christmas | Kids Songs | Super Simple Songs", "S0pUkqCdSH4", "http://i.ytimg.com/vi/S0pUkqCdSH4/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("Santa Shark - Featuring Baby Shark | + More Kids Songs | Christmas Special", "ZYgUuTbQHR4", "http://i.ytimg.com/vi/ZYgUuTbQHR4/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("Pass The Beanbag | featuring Noodle & Pals | Super Simple Songs", "QSzrgQ-pMZM", "http://i.ytimg.com/vi/QSzrgQ-pMZM/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("The Bees Go Buzzing | Kids Songs | Super Simple Songs", "bWUgZm_AE64", "http://i.ytimg.com/vi/bWUgZm_AE64/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("When The Band Comes Marching In | Kids Songs | Super Simple Songs", "1h6F-YngTi0", "http://i.ytimg.com/vi/1h6F-YngTi0/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("What's Your Favorite Color? | Kids Songs | Super Simple Songs", "zxIpA5nF_LY", "http://i.ytimg.com/vi/zxIpA5nF_LY/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("Are You Hungry? | + More Kids Songs | Super Simple Songs", "9x4zQ9T2Zhw", "http://i.ytimg.com/vi/9x4zQ9T2Zhw/hqdefault.jpg", 8));
            videosArrayList.add(new Videos("Who Took The Cookie? (Farm Animals Version) | Kids Songs | Super Simple Songs", "Vu0-98fgnRo", "http://i.ytimg.com/vi/Vu0-98fgnRo/hqdefault.jpg", 8));

            // Group 9, twelve entries.
            videosArrayList.add(new Videos("There’s a Hole in the Middle of the Sea | Baby Shark Rhymes | Pinkfong Songs for Children", "RWHNL4t1Qxs", "http://i.ytimg.com/vi/RWHNL4t1Qxs/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Trio of the Ocean | Sing Along with Baby Shark | Pinkfong Songs for Children", "3FSM-Kvc88A", "http://i.ytimg.com/vi/3FSM-Kvc88A/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("All New Baby Shark Dance | Baby Shark Dance | Dance Along | Pinkfong Songs for Children", "VkL0PQ3WYs0", "http://i.ytimg.com/vi/VkL0PQ3WYs0/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Baby Shark More and More | Baby Shark | Shark Family | Pinkfong Songs for Children", "JYnvpJL-0HA", "http://i.ytimg.com/vi/JYnvpJL-0HA/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Baby Shark Dance Battle | Baby Shark Challenge | Baby Shark vs Pinkfong", "hyWI17GVO_s", "http://i.ytimg.com/vi/hyWI17GVO_s/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Shark House | Sing Along with Baby Shark | Pinkfong Songs for Children", "LRD4zJ5eB4c", "http://i.ytimg.com/vi/LRD4zJ5eB4c/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Baby Shark and more | +Compilation | Dance Dance | Pinkfong Songs for Children", "sNhTVc5YQeU", "http://i.ytimg.com/vi/sNhTVc5YQeU/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Pinkfong The Police | Game Play | Kids App | Pinkfong Game | Pinkfong Kids App Games", "Knn55uNMvXU", "http://i.ytimg.com/vi/Knn55uNMvXU/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("The Shark Dance and more | Sing Along with Baby Shark | +Compilation | Pinkfong Songs for Children", "nCsgeCLJQnA", "http://i.ytimg.com/vi/nCsgeCLJQnA/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Baby Shark vs Gingerbread Man and more | Christmas | +compilation | Pinkfong Songs for Children", "nFxsEBJVIyI", "http://i.ytimg.com/vi/nFxsEBJVIyI/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Have You Ever Seen Santa's Beard? | Christmas Carols | Santa Claus | Pinkfong Songs for Kids", "EI7B8t1i_Os", "http://i.ytimg.com/vi/EI7B8t1i_Os/hqdefault.jpg", 9));
            videosArrayList.add(new Videos("Christmas Sharks and more | Christmas Songs & Stories | +Compilation | Pinkfong Songs for Children", "S-T2yUv9FV4", "http://i.ytimg.com/vi/S-T2yUv9FV4/hqdefault.jpg", 9));

            // Group 10, six entries, the smallest group.
            videosArrayList.add(new Videos("Oddbods: FOOD BATTLE 2019 | NEW Oddbods Full Episodes | Funny Cartoons for Children", "JVqYktFUJRA", "http://i.ytimg.com/vi/JVqYktFUJRA/hqdefault.jpg", 10));
            videosArrayList.add(new Videos("Oddbods: CRAZY BALL PRANK | NEW Oddbods Full Episodes | Funny Cartoons For Children", "5xSVdaX6hyQ", "http://i.ytimg.com/vi/5xSVdaX6hyQ/hqdefault.jpg", 10));
            videosArrayList.add(new Videos("Oddbods: THE BOD-BATTLE | Funny Cartoons for Kids | HooplaKidz TV", "eBd5PuxxxMw", "http://i.ytimg.com/vi/eBd5PuxxxMw/hqdefault.jpg", 10));
            videosArrayList.add(new Videos("Oddbods: Food Fiasco | Funny Cartoons for Kids | HooplaKidz TV", "Y4zkDRYx0Rk", "http://i.ytimg.com/vi/Y4zkDRYx0Rk/hqdefault.jpg", 10));
            videosArrayList.add(new Videos("Oddbods: Fish", "pso9ZqqFh6w", "http://i.ytimg.com/vi/pso9ZqqFh6w/hqdefault.jpg", 10));
            videosArrayList.add(new Videos("Om Nom Stories: Super Noms - The Digital Adventures", "0DYwJn0NpwE", "http://i.ytimg.com/vi/0DYwJn0NpwE/hqdefault.jpg", 10));

            // Group 11, sixteen entries.
            videosArrayList.add(new Videos("How to Draw Pokemon | Plusle | Step-by-Step for Beginners", "5sy7MCDKyDQ", "http://i.ytimg.com/vi/5sy7MCDKyDQ/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Fortnite | Peely | Step-by-Step", "X5Izw9yLnDw", "http://i.ytimg.com/vi/X5Izw9yLnDw/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Tweety Bird | Step-by-Step Tutorial", "_Jbh2GnCni4", "http://i.ytimg.com/vi/_Jbh2GnCni4/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Super Mario | Step-by-Step Tutorial for Beginners", "cdcc9kZMmpc", "http://i.ytimg.com/vi/cdcc9kZMmpc/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Droopy Dog | Drawing Tutorial for Beginners", "IDYYLeYhdd8", "http://i.ytimg.com/vi/IDYYLeYhdd8/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw a Rose | Valentine's Day | Step-by-Step Tutorial", "9M08-x_zhzw", "http://i.ytimg.com/vi/9M08-x_zhzw/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("Mermaid Drawing Tutorial | Step-by-Step for Beginners", "ueZkHyLVnTg", "http://i.ytimg.com/vi/ueZkHyLVnTg/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Baldi's Basic for Beginners | Step-by-Step Tutorial", "ZtFdMPSD7YY", "http://i.ytimg.com/vi/ZtFdMPSD7YY/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Adventure Time | Gunter Penguin | 3 Minutes Challenge", "FEtyA6ynPdI", "http://i.ytimg.com/vi/FEtyA6ynPdI/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Adventure Time | BMO", "DptOMEbpbLY", "http://i.ytimg.com/vi/DptOMEbpbLY/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Sly Cooper (Art Tutorial)", "7q0QESoX2XQ", "http://i.ytimg.com/vi/7q0QESoX2XQ/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Alan Walker (Art Tutorial)", "lGgAUuzCjBA", "http://i.ytimg.com/vi/lGgAUuzCjBA/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Koopa Troopa | Super Mario (Art Tutorial)", "i2htE4gzWNM", "http://i.ytimg.com/vi/i2htE4gzWNM/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Om Nom | Cut the Rope (Art Tutorial)", "75Unc9y50Js", "http://i.ytimg.com/vi/75Unc9y50Js/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Genie | Aladdin", "LZpKhyPq_qg", "http://i.ytimg.com/vi/LZpKhyPq_qg/hqdefault.jpg", 11));
            videosArrayList.add(new Videos("How to Draw Super Mario | Super Mario Odyssey", "8rFxmmDsF6A", "http://i.ytimg.com/vi/8rFxmmDsF6A/hqdefault.jpg", 11));

            // Group 12, fifteen entries.
            videosArrayList.add(new Videos("How to Draw a Jinni Tsum tsum - Genie from Aladdin", "Nk5D8jtTEX4", "http://i.ytimg.com/vi/Nk5D8jtTEX4/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("How to Draw Disney Tsum Tsum - Winnie from WINNIE THE POOH", "sZ9crAxSmE4", "http://i.ytimg.com/vi/sZ9crAxSmE4/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("How to Draw Disney Daisy Duck EASY - Cute Tsum Tsum", "de1rKzQ3CEk", "http://i.ytimg.com/vi/de1rKzQ3CEk/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("How To Draw Two Cute Drinks EASY - LOVE - HAPPY DRAWINGS", "lbydMw1-kyo", "http://i.ytimg.com/vi/lbydMw1-kyo/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("How to Draw a Super Cute and Easy Watermelon - Happy Drawings", "oeDEa4H3Vt4", "http://i.ytimg.com/vi/oeDEa4H3Vt4/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("How to Draw Cute Baby and Mom DONUT - SUPER EASY - HAPPY DRAWINGS", "W9vLmYNCuXI", "http://i.ytimg.com/vi/W9vLmYNCuXI/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("HOW TO DRAW A CUTE WATERMELON ICE CREAM CUTE AND EASY", "7wiVfCxboTQ", "http://i.ytimg.com/vi/7wiVfCxboTQ/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("Super EASY - HOW TO DRAW A ROSE FOR VALENTINES", "B29PI8n-Inc", "http://i.ytimg.com/vi/B29PI8n-Inc/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("DISNEY DRAWING - How to Draw and Color cute PRINCESS Rapunzel for kids", "cWFSUinrbVU", "http://i.ytimg.com/vi/cWFSUinrbVU/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("How to Draw a CUTE PENCIL POT - EASY - HAPPY DRAWINGS", "RUL2DKb62mg", "http://i.ytimg.com/vi/RUL2DKb62mg/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("HOW TO DRAW A CUTE PUPPY EASY STEP BY STEP", "9daIMMREXts", "http://i.ytimg.com/vi/9daIMMREXts/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("HOW TO DRAW A CUTE PENGUIN WITH A LOVE HEART EASY", "-_2auYLl3Bs", "http://i.ytimg.com/vi/-_2auYLl3Bs/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("How To Draw Sweet Winter Gloves With Love Hearts EASY", "dlc_KLvhAG4", "http://i.ytimg.com/vi/dlc_KLvhAG4/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("How to Draw Cute Laughing Santa EMOJI step by step - CHRISTMAS DRAWING TUTORIAL", "dOS2M8FG0-Q", "http://i.ytimg.com/vi/dOS2M8FG0-Q/hqdefault.jpg", 12));
            videosArrayList.add(new Videos("Drawing and Coloring Fruits : How to draw a cute cartoon apple easy", "RZpDTm3Tb-8", "http://i.ytimg.com/vi/RZpDTm3Tb-8/hqdefault.jpg", 12));

            // Group 13, seventeen entries.
            videosArrayList.add(new Videos("POCOYO in ENGLISH - The Easter Rabbit [50 minutes] | Full Episodes | VIDEOS and CARTOONS FOR KIDS", "SReRoEUeaZA", "http://i.ytimg.com/vi/SReRoEUeaZA/hqdefault.jpg?", 13));
            videosArrayList.add(new Videos("WHEELS ON THE BUS | Nursery Rhymes for Kids and Baby Songs by Pocoyo", "sdVQhPZvTa8", "http://i.ytimg.com/vi/sdVQhPZvTa8/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("NEW EPISODE | Pocoyo - You are welcome for Thanksgiving", "8l9WY-ohbkY", "http://i.ytimg.com/vi/8l9WY-ohbkY/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Whale's Birthday (EP27) | 30 Minutes with close caption", "H9tw4qzYTy8", "http://i.ytimg.com/vi/H9tw4qzYTy8/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("NEW EPISODE | Pocoyo Halloween Marathon", "8B_NE8U6JIw", "http://i.ytimg.com/vi/8B_NE8U6JIw/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Don't touch (EP21) | 30 Minutes with close caption", "F3zKzZ8pqMY", "http://i.ytimg.com/vi/F3zKzZ8pqMY/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Mystery Footprints (EP20) | 30 Minutes with close caption", "krbMKqJaI5k", "http://i.ytimg.com/vi/krbMKqJaI5k/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Pato's Postal Service (EP19) | 30 Minutes with close caption", "6Y2jsMYhedQ", "http://i.ytimg.com/vi/6Y2jsMYhedQ/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Super Pocoyo (EP18) | 30 Minutes with close caption", "d1F55_dV62U", "http://i.ytimg.com/vi/d1F55_dV62U/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Hiccup (EP17) | 30 Minutes with close caption", "V_XyPJJvlSU", "http://i.ytimg.com/vi/V_XyPJJvlSU/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Twinkle Twinkle (EP16) | 30 Minutes with close caption", "YR5JFunm4IM", "http://i.ytimg.com/vi/YR5JFunm4IM/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: The Big Sneeze (EP15) | 30 Minutes with close caption", "qVyrqht5xE8", "http://i.ytimg.com/vi/qVyrqht5xE8/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Keep Going, Pocoyo (EP14) | 30 Minutes with close caption", "fpwvdOOGyNg", "http://i.ytimg.com/vi/fpwvdOOGyNg/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: A Little Cloud (EP13) | 30 Minutes with close caption", "ArOMvMsGtgQ", "http://i.ytimg.com/vi/ArOMvMsGtgQ/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Who's on the phone? (EP11)", "yEQopscyLrg", "http://i.ytimg.com/vi/yEQopscyLrg/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Sleepy Bird’s Surprise (EP09) | 30 Minutes with close caption", "SV2vIQH2sZQ", "http://i.ytimg.com/vi/SV2vIQH2sZQ/hqdefault.jpg", 13));
            videosArrayList.add(new Videos("POCOYO WORLD: Fussy Duck (EP07) | 30 Minutes with close caption", "LFcIHiO99QI", "http://i.ytimg.com/vi/LFcIHiO99QI/hqdefault.jpg", 13));

            // Group 14, twenty entries, the last group and the one matching the last category in
            // the list above.
            videosArrayList.add(new Videos("Peppa Pig | Healthy Habits - Gym Time with Peppa Pig", "R6ITo8ryReI", "http://i.ytimg.com/vi/R6ITo8ryReI/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Healthy Habits - Peppa Pig Sings Fruit Songs", "ucvpuQCBCaY", "http://i.ytimg.com/vi/ucvpuQCBCaY/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Healthy Habits - Swimming with Peppa Pig Peppa Pig Official", "cvF4Gv-3X_I", "http://i.ytimg.com/vi/cvF4Gv-3X_I/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig Celebrates Mother's Day Peppa Pig Official", "Cfd6PknS0Fw", "http://i.ytimg.com/vi/Cfd6PknS0Fw/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig's Magic Place Peppa Pig Official", "DCe8vvEy1hY", "http://i.ytimg.com/vi/DCe8vvEy1hY/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig's Best Salad Ever Peppa Pig Official", "yuSy3t3mfWU", "http://i.ytimg.com/vi/yuSy3t3mfWU/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig's Simple Science Class Peppa Pig English Episodes", "unyTa3Lbz0s", "http://i.ytimg.com/vi/unyTa3Lbz0s/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Miss Rabbit International Women's Day Special", "z29H76kmwK4", "http://i.ytimg.com/vi/z29H76kmwK4/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig's Day Out with Mummy Pig", "zXVq9UwzHZ0", "http://i.ytimg.com/vi/zXVq9UwzHZ0/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | George's Dinosaur's New Clothes", "KPgnJQAZ8d0", "http://i.ytimg.com/vi/KPgnJQAZ8d0/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig's Fun Time At The Space Museum", "VXF6089Fuvo", "http://i.ytimg.com/vi/VXF6089Fuvo/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig Loves Blackberry Crumble", "2Kzvr05CnyU", "http://i.ytimg.com/vi/2Kzvr05CnyU/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig At The Fire Station", "HpqN9Pm1Mo4", "http://i.ytimg.com/vi/HpqN9Pm1Mo4/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig's Dress-up Party | Year Of The Pig | Peppa Pig Officia", "xJMOzA4-mEM", "http://i.ytimg.com/vi/xJMOzA4-mEM/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Visiting Cousin Chole | Year Of The Pig", "ins_gYsuHBk", "http://i.ytimg.com/vi/ins_gYsuHBk/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Lunar New Year is coming | Year Of The Pig", "s3RSUZFoCTs", "http://i.ytimg.com/vi/s3RSUZFoCTs/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa Pig Takes Care of The Little Ones", "P3QncZJf9nU", "http://i.ytimg.com/vi/P3QncZJf9nU/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Peppa's New Year, New Look", "qbIYCLWRe7w", "http://i.ytimg.com/vi/qbIYCLWRe7w/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Vegetables for George | Peppa Pig Christmas", "BhWvFGarLew", "http://i.ytimg.com/vi/BhWvFGarLew/hqdefault.jpg", 14));
            videosArrayList.add(new Videos("Peppa Pig | Surfing", "L34rzdCKJRY", "http://i.ytimg.com/vi/L34rzdCKJRY/hqdefault.jpg", 14));

            // All videos go to the database in one call, after the categories. Tally by group: 30
            // + 17 + 22 + 16 + 17 + 22 + 18 + 17 + 12 + 6 + 16 + 15 + 17 + 20 = 245.
            db.addVideos(videosArrayList);
            // Closed once both inserts are done; this class makes no further use of the db field
            // after this point.
            db.close();
        }
        // The delay is posted only after the seeding branch returns, and everything before it runs
        // on the main thread, so on a first launch the 4000 ms count starts when the inserts
        // finish. For example, if seeding took 600 ms, the handoff would come about 4.6 s after
        // onCreate began; on later launches it comes about 4 s after.
        handler.postDelayed(new Runnable() {
            // The anonymous Runnable keeps a reference to this activity until it runs or onDestroy
            // removes it from the handler.
            @Override
            public void run() {
                // The default passed is true, so a device with no stored "is_lock" value goes
                // through the permission or MainActivity handoff. When the stored value is false,
                // the permission check is skipped.
                if (SpUtil.getInstance().getBoolean("is_lock",true)) {
                    // Hands the decision to showDialog, which can still go straight to
                    // MainActivity when the permission is already granted.
                    showDialog();
                } else {
                    // The Intent names MainActivity through the application context, but
                    // startActivity is this activity's own method, so the new screen opens in the
                    // current task.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    // finish() takes the splash off the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();
                }
            }
        }, 4000L);
    }

    /**
     * Only this override cancels the delayed handoff.
     */
    @Override
    protected void onDestroy() {
        // A handoff still pending would act on a finished screen.
        handler.removeCallbacksAndMessages(null);
        // Callbacks are cleared before the superclass teardown. Because only onDestroy removes
        // them, a splash that is merely paused or stopped still runs the handoff once the 4000 ms
        // pass.
        super.onDestroy();
    }

    /**
     * Has two outcomes. The permission dialog shows only when usage access is missing and
     * LockUtil.isNoOption returns true. In every other case MainActivity opens at once, including
     * a missing permission when isNoOption returns false.
     */
    private void showDialog() {
        // The && short-circuits, so isNoOption is called only when usage access is not yet
        // granted.
        if (!LockUtil.isStatAccessPermissionSet(this)&&LockUtil.isNoOption(this)) {
            // The dialog is built on this activity, so it belongs to the splash window and goes
            // away with it.
            DialogPermission dialogPermission = new DialogPermission(this);
            dialogPermission.show();
            // The listener is attached after show(); that order works because a click can only
            // arrive on a later main-thread message, after this method has returned.
            dialogPermission.setOnClickListener(new DialogPermission.onClickListener() {
                @Override
                public void onClick() {
                    // ACTION_USAGE_ACCESS_SETTINGS opens the system screen where usage-stats
                    // access is granted to apps.
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    // The request code ties the return from the settings screen to
                    // onActivityResult. The splash is not finished here, so it is still alive to
                    // receive that result. Nothing shown here dismisses the dialog before the
                    // settings screen opens.
                    startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS);
                }
            });
        } else {
            // Same handoff as the unlocked branch of the delayed callback: open MainActivity, then
            // finish so back does not return to the splash.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * Reached only through the settings screen opened from the dialog, since that is this class's
     * only startActivityForResult call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps the base class's result handling in place before the check
        // below.
        super.onActivityResult(requestCode, resultCode, data);
        // Only the usage-access request is handled; results for any other request code pass
        // through with no action.
        if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
            // resultCode and data are not consulted. The permission is read again directly, so a
            // user who granted access and then pressed back from settings still reaches
            // MainActivity.
            if (LockUtil.isStatAccessPermissionSet(this)) {
                // Same handoff as in showDialog: MainActivity opens and the splash finishes behind
                // it.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();

            } else {
                // A short toast tells the user why the app does not continue.
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                // Finishing without starting MainActivity closes the splash. On the next launch
                // the delayed check runs again and shows the dialog again as long as access is
                // still missing and isNoOption still returns true.
                finish();
            }
        }
    }
}
