/*
 * Stand-in for the AdColony SDK's interstitial: show() logs the ad.
 */
package com.adcolony.sdk;

import android.util.Log;

public class AdColonyInterstitial {
    private final String zoneId;

    AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean show() {
        Log.i("AdColonyInterstitial", "AdColony interstitial shown: " + zoneId);
        return true;
    }
}
