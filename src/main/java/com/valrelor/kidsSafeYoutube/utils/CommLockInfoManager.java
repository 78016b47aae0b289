/*
 * Every instance reads and writes the same comm_lock_info preferences file, one boolean per
 * package, so a lock written by one service is seen by another.
 */
package com.valrelor.kidsSafeYoutube.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock state of each launchable app, by package name. An app that was never recorded is not
 * locked.
 */
public class CommLockInfoManager {

    private SharedPreferences lockedApps;

    public CommLockInfoManager(Context context) {
        lockedApps = context.getSharedPreferences("comm_lock_info", Context.MODE_PRIVATE);
    }

    public void lockCommApplication(String packageName) {
        // apply writes to disk in the background but updates the in-memory value at once, so
        // isLockedPackageName on the same file sees the change right away.
        lockedApps.edit().putBoolean(packageName, true).apply();
    }

    public void unlockCommApplication(String packageName) {
        lockedApps.edit().putBoolean(packageName, false).apply();
    }

    public boolean isLockedPackageName(String packageName) {
        return lockedApps.getBoolean(packageName, false);
    }
}
