/*
 * Runs once per start: asks the package manager for every activity in the launcher category and
 * writes a locked or unlocked entry for each package through CommLockInfoManager, then stops
 * itself.
 */
package com.valrelor.kidsSafeYoutube.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.valrelor.kidsSafeYoutube.utils.CommLockInfoManager;

/**
 * Records every app that has a launcher entry as locked, all but this app.
 */
public class LoadAppListService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CommLockInfoManager lockInfoManager = new CommLockInfoManager(this);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            // This app's package is written as unlocked rather than skipped, so any earlier locked
            // entry for it is cleared.
            if (packageName.equals(getPackageName()))
                lockInfoManager.unlockCommApplication(packageName);
            else
                lockInfoManager.lockCommApplication(packageName);
        }
        // stopSelf(startId) stops only if no later start is pending, and START_NOT_STICKY keeps
        // the system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
