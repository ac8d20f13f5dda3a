/*
 * Stand-in for the AdColony SDK; the ad service is not rebuilt. configure() keeps the activity,
 * and every request fills at once: a banner view for the zone, or an interstitial that logs when
 * shown.
 */
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    private static Activity activity;

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        AdColony.activity = activity;
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size, AdColonyAdOptions options) {
        // Fills at once here; AdColony answers requests later.
        listener.onRequestFilled(new AdColonyAdView(activity, zoneId));
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        listener.onRequestFilled(new AdColonyInterstitial(zoneId));
        return true;
    }
}
