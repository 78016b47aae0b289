/*
 * Drives the app lock end to end under Robolectric. setUp installs two fake launchable apps,
 * stores a PIN of 1234 with the lock on, opens the home screen and runs the LoadAppListService it
 * started, so both fake apps are recorded as locked. Tests then start LockService by pausing home
 * with the lock flag on, and add usage events to make an app appear in front. Each lock screen
 * started is checked for its target package, and the PIN, Back and broadcasts are tried against
 * it.
 */
package com.valrelor.kidsSafeYoutube.activities;

import static com.valrelor.kidsSafeYoutube.activities.AppStart.idle;
import static com.valrelor.kidsSafeYoutube.activities.AppStart.launchHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.services.LoadAppListService;
import com.valrelor.kidsSafeYoutube.services.LockService;
import com.valrelor.kidsSafeYoutube.services.ScheduleJobService;
import com.valrelor.kidsSafeYoutube.utils.CommLockInfoManager;
import com.valrelor.kidsSafeYoutube.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    static final String GAME = "com.example.game", PAINT = "com.example.paint";

    Application app = RuntimeEnvironment.getApplication();
    MainActivity home;
    /**
     * Counts the events added so far, so each new event gets a later timestamp than the one
     * before.
     */
    int events;

    @Before
    public void setUp() {
        for (String packageName : new String[]{GAME, PAINT}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = packageName;
            installed.applicationInfo = new ApplicationInfo();
            installed.applicationInfo.packageName = packageName;
            // Installing the package lets a context be made for it, as
            // onlyTheAppItselfClosesTheLockScreen does; the resolve entry is what
            // LoadAppListService's launcher query finds.
            shadowOf(app.getPackageManager()).installPackage(installed);
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = packageName;
            info.activityInfo.name = packageName + ".Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        // Written before launchHome, so the PIN and lock flag are already stored when the home
        // screen starts.
        app.getSharedPreferences("lock_info", Context.MODE_PRIVATE).edit().putString("pin", "1234").putBoolean("lock", true).apply();
        home = launchHome();
        // Robolectric records a started service without running it, so the intent home sent is
        // taken from the queue and run by hand; this locks GAME and PAINT.
        Robolectric.buildService(LoadAppListService.class, nextStartedService(LoadAppListService.class)).create().startCommand(0, 1);
    }

    /**
     * Pops started-service intents until one for the given class, discarding the others on the
     * way; gives null when the queue runs out.
     */
    private Intent nextStartedService(Class<?> service) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(service.getName()));
        return intent;
    }

    /** A usage event, stamped a little in the past and after the one before. */
    private void bringToFront(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Each stamp is one second back plus the count, so the third call is stamped now - 1000 +
        // 2; events keep the order of the calls and all fall inside LockService's one-hour window.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis() - 1000 + events++, UsageEvents.Event.MOVE_TO_FOREGROUND);
        idle(1);
    }

    /** Home screen to the background with the lock on: the service it starts, running. */
    private void leaveHomeLocked() {
        // The flag is set before onPause so pausing starts LockService, which is then run by hand;
        // activities started earlier are cleared so lockScreenFor sees only ones started after
        // this.
        SpUtil.getInstance().putBoolean("app_lock_state", true);
        home.onPause();
        Robolectric.buildService(LockService.class, nextStartedService(LockService.class)).create().startCommand(0, 1);
        shadowOf(app).clearNextStartedActivities();
    }

    private Intent lockScreenFor(String packageName) {
        // Takes the next started activity, so each call consumes one; it must be a
        // GestureUnlockActivity aimed at the given package.
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(GestureUnlockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(packageName, lock.getStringExtra("lock_package_name"));
        return lock;
    }

    @Test
    public void anotherAppOpensTheLockScreenAndThePinUnlocksIt() {
        CommLockInfoManager lockInfoManager = new CommLockInfoManager(app);
        assertTrue(lockInfoManager.isLockedPackageName(GAME));
        // setUp's LoadAppListService locked the fake game but recorded this app as unlocked.
        assertFalse(lockInfoManager.isLockedPackageName(app.getPackageName()));
        leaveHomeLocked();
        bringToFront(GAME);
        GestureUnlockActivity lockScreen = Robolectric.buildActivity(GestureUnlockActivity.class, lockScreenFor(GAME)).setup().get();
        ((EditText) lockScreen.findViewById(R.id.pass_text)).setText("1234");
        // Typing the right PIN, then idling, must finish the lock screen and leave GAME unlocked.
        idle(0);
        assertTrue(lockScreen.isFinishing());
        assertFalse(lockInfoManager.isLockedPackageName(GAME));
        // GAME is still the last app LockService saw in front, so a second event for it is no
        // change and starts no lock screen.
        bringToFront(GAME);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Another app: the game is locked again.
        bringToFront(PAINT);
        // PAINT in front is a change, so GAME, the app unlocked last, is locked again before PAINT
        // gets its own lock screen.
        lockScreenFor(PAINT);
        assertTrue(lockInfoManager.isLockedPackageName(GAME));
        // GAME after PAINT is a change again, and being locked once more it gets a new lock
        // screen.
        bringToFront(GAME);
        lockScreenFor(GAME);
    }

    @Test
    public void thisAppAndUnlockedAppsAreNotLocked() {
        leaveHomeLocked();
        // This app in front ends LockService's check early, so no lock screen starts.
        bringToFront(app.getPackageName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A package never recorded reads as unlocked, so the launcher gets no lock screen, but
        // FINISH_UNLOCK_THIS_APP is broadcast.
        bringToFront("com.android.launcher");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> GestureUnlockActivity.FINISH_UNLOCK_THIS_APP.equals(intent.getAction())));
    }

    @Test
    public void onlyTheAppItselfClosesTheLockScreen() throws Exception {
        leaveHomeLocked();
        bringToFront(GAME);
        GestureUnlockActivity lockScreen = Robolectric.buildActivity(GestureUnlockActivity.class, lockScreenFor(GAME)).setup().get();
        // A broadcast sent from GAME's own context must not close the lock screen; the one
        // LockService sends when an unlocked app comes to front does.
        app.createPackageContext(GAME, 0).sendBroadcast(new Intent(GestureUnlockActivity.FINISH_UNLOCK_THIS_APP));
        idle(0);
        assertFalse(lockScreen.isFinishing());
        bringToFront("com.android.launcher");
        assertTrue(lockScreen.isFinishing());
    }

    @Test
    public void backOnTheLockScreenReturnsHome() {
        leaveHomeLocked();
        bringToFront(GAME);
        GestureUnlockActivity lockScreen = Robolectric.buildActivity(GestureUnlockActivity.class, lockScreenFor(GAME)).setup().get();
        ((EditText) lockScreen.findViewById(R.id.pass_text)).setText("9999");
        // A wrong PIN leaves the lock screen open.
        assertFalse(lockScreen.isFinishing());
        // Back then starts MainActivity rather than returning to the locked app.
        lockScreen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(lockScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheLockOffNothingIsLocked() {
        SpUtil.getInstance().putBoolean("app_lock_state", false);
        // With the flag off, pausing home must start no LockService.
        home.onPause();
        assertNull(nextStartedService(LockService.class));
    }

    @Test
    public void thePeriodicJobStartsTheServiceOnlyWhileTheLockIsOn() {
        home.onPause();
        // Pausing home must leave exactly one job pending with the scheduler.
        assertEquals(1, app.getSystemService(android.app.job.JobScheduler.class).getAllPendingJobs().size());
        ScheduleJobService job = Robolectric.buildService(ScheduleJobService.class).create().get();
        SpUtil.getInstance().putBoolean("app_lock_state", false);
        // onStartJob does not read its parameters, so null is passed; the flag is read on each
        // call, giving no start while it is off and one start while it is on.
        job.onStartJob(null);
        assertNull(nextStartedService(LockService.class));
        SpUtil.getInstance().putBoolean("app_lock_state", true);
        job.onStartJob(null);
        assertNotNull(nextStartedService(LockService.class));
    }
}
