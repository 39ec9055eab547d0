/*
 * Stand-in for the ad service's AdRequest (play-services-ads, which no reachable registry serves).
 * A request carries nothing: no ad network is reachable.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
