/*
 * Stand-in for the ad service's AdListener (play-services-ads, which no reachable registry serves).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
