/*
 * Stand-in for the ad service's InterstitialAd (play-services-ads, which no reachable registry
 * serves). No ad network is reachable, so every load fails and nothing is ever loaded to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The code a load reports when the network can't be reached. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // This fails at once, inside loadAd, whereas the real ad reports its outcome later.
        if (adListener != null) {
            adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Nothing is ever loaded, so there is nothing to show.
    }
}
