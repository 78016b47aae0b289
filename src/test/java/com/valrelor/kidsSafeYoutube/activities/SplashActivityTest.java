/*
 * Covers the splash screen's first seconds: seeding the database on first start, handing off to
 * the home screen after four seconds, and starting nothing if closed first. When AppOpsManager
 * reports usage access refused, it asks for access through a DialogPermission. usageAccess sets
 * that app-op mode for this app. returnFromSettings plays out the trip to the usage-access
 * settings screen and back, and leaves each caller to check what follows.
 */
package com.valrelor.kidsSafeYoutube.activities;

import static com.valrelor.kidsSafeYoutube.activities.AppStart.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.provider.Settings;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeYoutube.utils.DialogPermission;
import com.valrelor.kidsSafeYoutube.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    Context app = RuntimeEnvironment.getApplication();

    /**
     * Sets the usage-stats app-op for this uid and package. MODE_ALLOWED lets the splash go on,
     * and MODE_IGNORED makes it ask.
     */
    private void usageAccess(int mode) {
        ((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds covers the splash hand-off delay.
        idle(4);
        return splash;
    }

    @Test
    public void firstStartSeedsOnceThenOpensHomeScreen() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        SplashActivity splash = start();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        DatabaseHandler db = new DatabaseHandler(app);
        assertEquals(14, db.getCategoryDetails().size());
        assertEquals(30, db.getVideoCount(db.getCategoryDetails().get(0).getId()));
        // getAllVideoID returns the seeded ids joined by commas, 245 of them across the 14
        // categories.
        assertEquals(245, db.getAllVideoID().split(",").length);
        // A second start must not seed again, so both counts stay the same.
        start();
        assertEquals(14, db.getCategoryDetails().size());
        assertEquals(245, db.getAllVideoID().split(",").length);
    }

    @Test
    public void lockSettingOffStillOpensHomeScreen() {
        // With the lock setting off, the hand-off to the home screen still happens.
        SpUtil.getInstance().putBoolean("is_lock", false);
        SplashActivity splash = start();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backBeforeTheHandOffStartsNothing() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Back and the rest of the lifecycle come before the four seconds pass, so the delayed
        // hand-off must not start the home screen.
        splash.pause().stop().destroy();
        idle(4);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Usage access not granted: the dialog, its button, and the settings screen's answer. */
    private SplashActivity returnFromSettings(int mode) {
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "UsageAccessSettings";
        // Registering a handler lets the settings intent resolve in Robolectric's package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), settings);
        usageAccess(AppOpsManager.MODE_IGNORED);
        SplashActivity splash = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogPermission);
        // peek leaves the queue as it is; nothing has been started while the dialog shows.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        dialog.findViewById(R.id.btn_permission).performClick();
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.getAction());
        // The mode changes before the result arrives, and RESULT_CANCELED is sent in both cases.
        // The outcome therefore depends on the mode the splash reads again, not on the result
        // code.
        usageAccess(mode);
        shadowOf(splash).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void accessGrantedInSettingsOpensHomeScreen() {
        SplashActivity splash = returnFromSettings(AppOpsManager.MODE_ALLOWED);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accessRefusedInSettingsCloses() {
        SplashActivity splash = returnFromSettings(AppOpsManager.MODE_IGNORED);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refused access ends in a toast and no hand-off.
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }
}
