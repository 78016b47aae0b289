/*
 * Two static checks around usage access: whether this app holds it, and whether a settings screen
 * to grant it exists.
 */
package com.valrelor.kidsSafeYoutube.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

public class LockUtil {

    /**
     * True when this app has usage access, which LockService needs to see the app in front.
     */
    public static boolean isStatAccessPermissionSet(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow reports the op mode for this process's uid and package; only MODE_ALLOWED
        // counts, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * True when an activity answers Settings.ACTION_USAGE_ACCESS_SETTINGS, the screen where the
     * user grants usage access.
     */
    public static boolean isNoOption(Context context) {
        return !context.getPackageManager().queryIntentActivities(
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
