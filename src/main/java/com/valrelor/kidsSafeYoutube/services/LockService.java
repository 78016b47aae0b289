/*
 * A main-thread Handler runs check once on create and then every CHECK_INTERVAL until onDestroy
 * removes it. Each run takes the newest foreground package and acts only when it differs from the
 * one seen before. The unlock broadcast only records a package name, which checkForeground later
 * locks again through CommLockInfoManager.
 */
package com.valrelor.kidsSafeYoutube.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.valrelor.kidsSafeYoutube.activities.GestureUnlockActivity;
import com.valrelor.kidsSafeYoutube.utils.CommLockInfoManager;

/**
 * While it runs, looks every second at the app in front (usage stats) and opens the lock screen
 * for a locked one. The app unlocked last (UNLOCK_ACTION) is locked again once another app comes to
 * the front. This app itself is never locked.
 */
public class LockService extends Service {

    private static final long CHECK_INTERVAL = 1000;
    /**
     * Only the past hour of usage events is scanned; an app last brought to front before that is
     * not seen and getForegroundPackage returns null.
     */
    private static final long EVENT_WINDOW = 60 * 60 * 1000;

    private Handler handler = new Handler();
    private CommLockInfoManager lockInfoManager;
    /**
     * lastForeground makes repeated polls of the same app do nothing, so a lock screen is not
     * started over and over while that app stays in front.
     */
    private String lastForeground, lastUnlockedApp;

    private BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            lastUnlockedApp = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
        }
    };

    private Runnable check = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        lockInfoManager = new CommLockInfoManager(this);
        // Registered with the lock permission, so only senders holding it can set lastUnlockedApp.
        registerReceiver(unlockReceiver, new IntentFilter("UNLOCK_ACTION"), GestureUnlockActivity.APP_LOCK_PERMISSION, null);
        handler.post(check);
    }

    private void checkForeground() {
        String foreground = getForegroundPackage();
        // Null, an unchanged app or this app ends the check; since this app is never stored in
        // lastForeground, going from app A to this app and back to A counts as no change and
        // starts no lock screen.
        if (foreground == null || foreground.equals(lastForeground) || foreground.equals(getPackageName()))
            return;
        lastForeground = foreground;
        // The app unlocked last is locked again at the first other app seen: after unlocking GAME,
        // PAINT coming to front locks GAME before PAINT itself is checked.
        if (lastUnlockedApp != null && !lastUnlockedApp.equals(foreground)) {
            lockInfoManager.lockCommApplication(lastUnlockedApp);
            lastUnlockedApp = null;
        }
        if (lockInfoManager.isLockedPackageName(foreground)) {
            startActivity(new Intent(this, GestureUnlockActivity.class)
                    .putExtra("lock_package_name", foreground)
                    .putExtra("lock_from", "lock_from_lock_service")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // An unlocked app in front sends FINISH_UNLOCK_THIS_APP, limited to receivers holding
            // the lock permission, so a lock screen still open can close.
            sendBroadcast(new Intent(GestureUnlockActivity.FINISH_UNLOCK_THIS_APP), GestureUnlockActivity.APP_LOCK_PERMISSION);
        }
    }

    /**
     * The package of the last activity moved to the front in the past hour, or null.
     */
    private String getForegroundPackage() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usageStatsManager.queryEvents(now - EVENT_WINDOW, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String foreground = null;
        // Events come in time order, so the last MOVE_TO_FOREGROUND seen is the most recent one.
        while (events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND)
                foreground = event.getPackageName();
        }
        return foreground;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
