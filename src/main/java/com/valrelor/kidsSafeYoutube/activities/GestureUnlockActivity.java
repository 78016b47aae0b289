/*
 * Shows a PIN screen over a locked app with that app's icon, and acts the moment the typed text
 * equals the PIN stored in the "lock_info" preferences. The starting intent gives the locked
 * package and where the lock came from. On a match it either returns to MainActivity or records
 * the unlock, broadcasts UNLOCK_ACTION and asks CommLockInfoManager to unlock the package. A
 * FINISH_UNLOCK_THIS_APP broadcast closes the screen from outside.
 */
package com.valrelor.kidsSafeYoutube.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.controller.Application;
import com.valrelor.kidsSafeYoutube.utils.CommLockInfoManager;
import com.valrelor.kidsSafeYoutube.utils.SpUtil;

public class GestureUnlockActivity extends AppCompatActivity {

    /**
     * Action that closes this screen; it is only received from senders holding
     * APP_LOCK_PERMISSION, because the receiver is registered with that permission.
     */
    public static final String FINISH_UNLOCK_THIS_APP = "finish_unlock_this_app";
    /** Signature permission that the lock broadcasts need, so no other app can send them. */
    public static final String APP_LOCK_PERMISSION = "com.valrelor.kidsSafeYoutube.permission.APP_LOCK";

    private ImageView mUnLockIcon;
    private CommLockInfoManager mLockInfoManager;
    private PackageManager packageManager;

    private ApplicationInfo appInfo;
    private String pkgName;
    /**
     * Origin tag from the "lock_from" extra; it decides what a correct PIN and the back key do.
     */
    private String actionFrom;
    private Drawable iconDrawable;
    private GestureUnlockReceiver mGestureUnlockReceiver;

    EditText etPassword;
    SharedPreferences lockInfo;
    private String lockPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_unlock);
        // Must run before getData, since the icon and watcher setup there use the views found
        // here.
        initialComponent();
        getData();
    }

    private void initialComponent() {
        lockInfo = getSharedPreferences("lock_info", MODE_PRIVATE);
        // The PIN is read once at creation, so a later change to the stored value is not seen by
        // this screen.
        lockPass = lockInfo.getString("pin","");
        mUnLockIcon = findViewById(R.id.unlock_icon);
        etPassword = findViewById(R.id.pass_text);


    }

    private void getData() {
        pkgName = getIntent().getStringExtra("lock_package_name");
        actionFrom = getIntent().getStringExtra("lock_from");
        packageManager = getPackageManager();
        mLockInfoManager = new CommLockInfoManager(GestureUnlockActivity.this);
        initLayoutBackground();
        initPasswordWatcher();

        mGestureUnlockReceiver = new GestureUnlockReceiver();
        IntentFilter mGestureFilter = new IntentFilter();
        mGestureFilter.addAction(FINISH_UNLOCK_THIS_APP);
        registerReceiver(mGestureUnlockReceiver, mGestureFilter, APP_LOCK_PERMISSION, null);
    }

    private void initLayoutBackground() {
        try {
            // A missing package throws NameNotFoundException, which is caught below and leaves the
            // layout's default icon.
            appInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (appInfo != null) {
                iconDrawable = packageManager.getApplicationIcon(appInfo);
                mUnLockIcon.setImageDrawable(iconDrawable);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initPasswordWatcher() {

        // Unlocks as soon as the typed text matches the stored PIN
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The whole field is compared on every keystroke. For example, with PIN 1234,
                // typing 1, 2 and 3 does nothing, and the fourth digit unlocks at once without a
                // confirm step.
                if (etPassword.getText().toString().equals(lockPass))
                {
                    // When opened from the app's own main screen, it goes to MainActivity instead
                    // of unlocking another package.
                    if (actionFrom.equals("lock_from_lock_main_activity")) {
                        startActivity(new Intent(GestureUnlockActivity.this, MainActivity.class));
                        GestureUnlockActivity.this.finish();
                    } else {
                        // Saves the unlock time and package so other components can tell which app
                        // was just unlocked and when.
                        SpUtil.getInstance().putLong("lock_curr_milliseconds", System.currentTimeMillis());
                        SpUtil.getInstance().putString("last_load_package_name", pkgName);
                        Intent unlockIntent = new Intent("UNLOCK_ACTION");
                        unlockIntent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
                        unlockIntent.putExtra("LOCK_SERVICE_LASTAPP", pkgName);
                        Log.d("favorite_save", pkgName);
                        sendBroadcast(unlockIntent, APP_LOCK_PERMISSION);

                        mLockInfoManager.unlockCommApplication(pkgName);
                        finish();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @Override
    public void onBackPressed() {
        // With "lock_from_finish", back does nothing, so the screen stays until the PIN is
        // entered. From the main screen, back closes it; otherwise it opens MainActivity without
        // finishing this screen.
        if (!actionFrom.equals("lock_from_finish")) {
            if (actionFrom.equals("lock_from_lock_main_activity")) {
                finish();
            } else {
                startActivity(new Intent(GestureUnlockActivity.this, MainActivity.class));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets Application handle this activity's end before the receiver registered in getData is
        // removed.
        Application.getInstance().doForFinish(this);
        unregisterReceiver(mGestureUnlockReceiver);
    }

    private class GestureUnlockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(FINISH_UNLOCK_THIS_APP)) {
                finish();
            }
        }
    }

}
