// Stand-in for Facebook Audience Network's interstitial (can't start here): an ad service, not
// rebuilt, so no ad ever finishes loading and nothing is shown.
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

    public void show() {
    }

    public void destroy() {
    }
}
