/*
 * Keeps the running Application in a static field for code with no Context at hand, and sets up
 * the shared preferences as the process starts, before any activity or service reads them.
 */
package com.valrelor.kidsSafeYoutube.controller;

import android.app.Activity;

import com.valrelor.kidsSafeYoutube.utils.SpUtil;

public class Application extends android.app.Application {

    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtil.getInstance().init(this);
    }

    public void doForFinish(Activity activity) {
        activity.finish();
    }
}
