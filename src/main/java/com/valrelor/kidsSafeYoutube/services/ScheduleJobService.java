/*
 * schedulePeriodicJob registers a job under the fixed JOB_ID, which replaces any earlier job with
 * that id, so calling it again does not add jobs. It takes its context from
 * Application.getInstance, so Application.onCreate must have run first.
 */
package com.valrelor.kidsSafeYoutube.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.valrelor.kidsSafeYoutube.controller.Application;
import com.valrelor.kidsSafeYoutube.utils.SpUtil;

/**
 * A periodic job that starts LockService again while the app lock is on.
 */
public class ScheduleJobService extends JobService {

    private static final int JOB_ID = 1;
    private static final long PERIOD = 15 * 60 * 1000;

    public static void schedulePeriodicJob() {
        Context context = Application.getInstance();
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, ScheduleJobService.class))
                .setPeriodic(PERIOD)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // The lock flag is read on every run, so turning it off stops the restarts without
        // cancelling the job; returning false tells the scheduler the work is already done.
        if (SpUtil.getInstance().getBoolean("app_lock_state", false))
            startService(new Intent(this, LockService.class));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
