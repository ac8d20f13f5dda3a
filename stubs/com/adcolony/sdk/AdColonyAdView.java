/*
 * Stand-in for the AdColony SDK's banner view: a plain view that names its zone.
 */
package com.adcolony.sdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdColonyAdView extends TextView {
    AdColonyAdView(Context context, String zoneId) {
        super(context);
        setBackgroundColor(0xFF80DEEA);
        setTextColor(0xFF000000);
        setGravity(Gravity.CENTER);
        setText("AdColony banner " + zoneId);
    }
}
