/*
 * Stand-in for Google Mobile Ads' AdRequest: it answers a load on the main looper, as the service
 * would; a blank ad unit fails as an invalid request, any other fills.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Supplier;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    void answer(String adUnitId, Supplier<AdListener> adListener, Runnable filled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.get().onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                filled.run();
                adListener.get().onAdLoaded();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
