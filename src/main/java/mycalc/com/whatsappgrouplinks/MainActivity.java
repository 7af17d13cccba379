/*
 * Acts as a launch screen. With a connection it asks the server for ad unit ids, saves them to the
 * app's private preferences, starts OneSignal, and replaces itself with WhatsappActivity. A
 * failure, or no connection, leaves the user here with a toast and no retry.
 */
package mycalc.com.whatsappgrouplinks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.onesignal.OneSignal;
import com.sdsmdg.tastytoast.TastyToast;

import mycalc.com.whatsappgrouplinks.Model.AdsPojo;
import mycalc.com.whatsappgrouplinks.Whatsapp.WhatsappActivity;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity{

    private static final String TAG = "MainActivity";
    SpinKitView progressBar;
    ApiCalls apiCalls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        progressBar=findViewById(R.id.spin_kit);
        // Checked first so no request is made offline; the user only sees a warning.
        boolean ifConnected=new GlobalData(MainActivity.this).isConnectingToInternet();
        if (ifConnected){

            apiCalls = Instance.getRetrofit().create(ApiCalls.class);
            // enqueue runs the request off the main thread and delivers the callbacks on it, so
            // the UI calls below are allowed.
            apiCalls.ads().enqueue(new retrofit2.Callback<AdsPojo>() {
                @Override
                public void onResponse(Call<AdsPojo> call, Response<AdsPojo> response) {
                    if (response.isSuccessful()) {

                        // Store the ad unit ids delivered by the server
                        AdsPojo adsPojo = response.body();
                        // Each id goes to the preferences file named after the package, under keys
                        // b1 to b3 and i1 to i5 matching the getters; commit writes synchronously,
                        // so the values are stored before the next screen reads them.
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("b1", adsPojo.getBanner1()).commit();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("b2", adsPojo.getBanner2()).commit();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("b3", adsPojo.getBanner3()).commit();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("i1", adsPojo.getInt1()).commit();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("i2", adsPojo.getInt2()).commit();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("i3", adsPojo.getInt3()).commit();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("i4", adsPojo.getInt4()).commit();
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("i5", adsPojo.getInt5()).commit();

                        // OneSignal is set up only after a successful ads response; pushes
                        // arriving in the foreground appear as notifications, and the device
                        // unsubscribes when notifications are disabled.
                        OneSignal.startInit(MainActivity.this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
                        TastyToast.makeText(MainActivity.this, "  Welcome  ", TastyToast.LENGTH_LONG, TastyToast.INFO);
                        startActivity(new Intent(MainActivity.this, WhatsappActivity.class));
                        // finish drops this screen from the back stack, so Back from
                        // WhatsappActivity does not return here.
                        finish();
                    } else {
                        TastyToast.makeText(MainActivity.this, "  Error - Try Again Later ", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }

                // Network errors land here and show the same message as the offline check.
                @Override
                public void onFailure(Call<AdsPojo> call, Throwable t) {
                    TastyToast.makeText(MainActivity.this, "  Turn On Your Internet ", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                }
            });
        }
        else {
            TastyToast.makeText(MainActivity.this, "  Turn On Your Internet ", TastyToast.LENGTH_LONG, TastyToast.WARNING);

        }
    }
}
