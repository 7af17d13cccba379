// Stand-in for Facebook Audience Network (can't start here): an ad service, not rebuilt.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
