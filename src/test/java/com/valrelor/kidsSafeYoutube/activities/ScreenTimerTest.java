/*
 * Checks the screen-time limit end to end. pickFiveMinutes opens the parent controls with a stored
 * pin, picks the first timer choice, finds the ScreenTimerService start among the started services
 * and runs that service by hand, since Robolectric starts none itself. The tests then advance the
 * main looper and watch the countdown in the controls' title. They either let it run out, which
 * opens the pin lock screen, or stop it early, after which nothing opens.
 */
package com.valrelor.kidsSafeYoutube.activities;

import static com.valrelor.kidsSafeYoutube.activities.AppStart.idle;
import static com.valrelor.kidsSafeYoutube.activities.AppStart.launchHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.services.ScreenTimerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenTimerTest {

    AppLockerActivity locker;
    ServiceController<ScreenTimerService> timer;
    /**
     * Holds the timer flag the controls set on start and clear on finish or stop.
     */
    SharedPreferences timerInfo = RuntimeEnvironment.getApplication().getSharedPreferences("timer_info", Context.MODE_PRIVATE);

    @Before
    public void pickFiveMinutes() {
        RuntimeEnvironment.getApplication().getSharedPreferences("lock_info", Context.MODE_PRIVATE).edit().putString("pin", "1234").apply();
        MainActivity home = launchHome();
        home.findViewById(R.id.imageView).performClick();
        locker = Robolectric.buildActivity(AppLockerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        locker.timerLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 asks for five minutes. Other services may be started as well, so the loop skips
        // ahead to the timer's intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!started.getComponent().getClassName().equals(ScreenTimerService.class.getName()))
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(5 * 60 * 1000L, started.getLongExtra("time", 0));
        assertTrue(timerInfo.getBoolean("timer", false));
        // The service is created and started from that exact intent, so it sees the 300000 ms time
        // extra.
        timer = Robolectric.buildService(ScreenTimerService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void countsDownThenLocksTheAppBehindThePin() {
        idle(1);
        // After one second the title shows 04:59 left of 05:00.
        assertEquals("Disable screen time (04:59/05:00)", locker.timerTitle.getText().toString());
        // Running out clears the flag and starts the lock screen. Its extras say the lock came
        // from the timer finishing and name this package.
        idle(5 * 60);
        assertFalse(timerInfo.getBoolean("timer", true));
        Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GestureUnlockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("lock_from_finish", lock.getStringExtra("lock_from"));
        assertEquals(locker.getPackageName(), lock.getStringExtra("lock_package_name"));

        GestureUnlockActivity lockScreen = Robolectric.buildActivity(GestureUnlockActivity.class, lock).setup().get();
        // Back does not close the lock screen; typing the stored pin "1234" into the text field
        // closes it without any button press.
        lockScreen.onBackPressed();
        assertFalse(lockScreen.isFinishing());
        ((EditText) lockScreen.findViewById(R.id.pass_text)).setText("1234");
        assertTrue(lockScreen.isFinishing());
    }

    @Test
    public void stoppingEarlyLeavesNoLock() {
        idle(60);
        // A second tap on the timer row stops the countdown, clears the flag and restores the
        // plain title.
        locker.timerLayout.performClick();
        assertFalse(timerInfo.getBoolean("timer", true));
        assertEquals(locker.getString(R.string.app_screen_time), locker.timerTitle.getText().toString());
        // The service is destroyed by hand, as Robolectric won't do it. Activities started so far
        // are cleared, so ten more minutes show that no lock screen opens.
        timer.destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        idle(10 * 60);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
