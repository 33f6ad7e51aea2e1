/*
 * Stand-in for Audience Network's interstitial ad. The real SDK cannot run on the JVM and its ad
 * service cannot be reached here, so no ad ever loads: isAdLoaded() stays false and show() shows
 * nothing. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
