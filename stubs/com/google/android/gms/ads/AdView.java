/*
 * Stand-in for Google Mobile Ads' AdView; the ad service is not rebuilt. A plain banner view; once
 * AdRequest fills it, it shows its ad unit.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener = new AdListener();

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFFFEB3B);
        setTextColor(0xFF000000);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, loading without a size or unit does not throw.
     */
    public void loadAd(AdRequest adRequest) {
        adRequest.answer(adUnitId, () -> adListener, () -> {
            setText("Admob banner " + adUnitId);
            Log.i("AdView", "Admob banner loaded: " + adUnitId);
        });
    }
}
