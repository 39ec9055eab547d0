/*
 * Stand-in for the ad service's banner AdView (play-services-ads, which no reachable registry
 * serves): a plain view where the banner would stand. No ad network is reachable, so it stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No ad network is reachable: the banner stays empty.
    }
}
