// Stand-in for StartApp's ad SDK (not served here): an ad service, not rebuilt; there is no
// splash ad to disable.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    public static void disableSplash() {
    }
}
