/*
 * Shows the main layout and hands its banner container to AdmobAds along with a new AdView.
 */
package com.zaldatia.offlinemusicasmp3.UserInterface;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.zaldatia.offlinemusicasmp3.AdmobAds.AdmobAds;
import com.zaldatia.offlinemusicasmp3.R;

/**
 * The launcher: MainFragment above the banner area.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The last argument is the key of the database node the ad settings are read from. The
        // tests write their settings under the same key.
        AdmobAds.LoadAdsformHost(this, this, new AdView(this), findViewById(R.id.bannerLayout), "oddlinemusic");
    }
}
