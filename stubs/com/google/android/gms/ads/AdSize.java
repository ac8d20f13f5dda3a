/*
 * Stand-in for Google Mobile Ads' AdSize: the height in dp that a banner takes.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
