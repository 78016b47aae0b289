/*
 * Each start replaces any running countdown with a new one of the given length. Receivers of
 * SCREEN_TIMER get running=true with the total and remaining milliseconds on each tick, then one
 * running=false when time is up, followed by the PIN lock screen for this app.
 */
package com.valrelor.kidsSafeYoutube.services;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.valrelor.kidsSafeYoutube.activities.GestureUnlockActivity;

/**
 * Counts down the screen time given in the extra "time" (milliseconds), broadcasting SCREEN_TIMER
 * every second. When the time is up it locks the app behind the PIN. Stopping the service stops
 * the countdown with no lock.
 */
public class ScreenTimerService extends Service {

    private CountDownTimer countDownTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start cancels the first timer, so only one countdown runs at a time.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // A missing extra gives 0, and a countdown of 0 finishes at once, so the app locks
        // straight away.
        final long time = intent.getLongExtra("time", 0);
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendBroadcast(new Intent("SCREEN_TIMER")
                        .putExtra("running", true)
                        .putExtra("time", time)
                        .putExtra("timer", millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The timer flag in timer_info is cleared before the broadcast and lock screen, so
                // anything reading it after the end sees the timer as over.
                getSharedPreferences("timer_info", MODE_PRIVATE).edit().putBoolean("timer", false).apply();
                sendBroadcast(new Intent("SCREEN_TIMER").putExtra("running", false));
                startActivity(new Intent(ScreenTimerService.this, GestureUnlockActivity.class)
                        .putExtra("lock_package_name", getPackageName())
                        .putExtra("lock_from", "lock_from_finish")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // stopSelf leads to onDestroy, whose cancel on the already finished timer has no
                // effect.
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
