package mycalc.com.whatsappgrouplinks;

import android.app.Application;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Initializes the StartApp ads SDK when the application process starts and turns off its splash ad
 * before any activity opens.
 */
public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        StartAppAd.disableSplash();

    }
}
