// Stand-in for Facebook Audience Network's banner (can't start here): an ad service, not rebuilt,
// so the banner is an empty view that never loads an ad and so takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
