/*
 * Stand-in for Google's mobile ads SDK (play-services-ads), an ad service that is not rebuilt
 * here: only the members that the app calls. No ad is fetched or shown; a load makes an ad ready
 * at once and showing it closes it.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
