/* Stand-in for the mobile ads SDK's AdMob adapter, named as the key of network extras: see MobileAds. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
