/*
 * Hosts three screens (category list, group list and the add-group form) in the `R.id.layout`
 * container and switches between them from a bottom navigation bar. Each tab change swaps in a
 * fresh fragment and sets the action bar title. A banner ad is placed in the activity's banner
 * container, and the group list is the screen shown on first start.
 */
package mycalc.com.whatsappgrouplinks.Whatsapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import mycalc.com.whatsappgrouplinks.ApiCalls;
import mycalc.com.whatsappgrouplinks.R;

public class WhatsappActivity extends AppCompatActivity {
    AdView adView;
    ApiCalls apiCalls;

    /**
     * Each tap builds a new fragment and replaces whatever is in the container, so the previous
     * tab's fragment and its entered data are discarded. Returning true marks the item as
     * selected, and any other item id returns false, leaving the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    getSupportActionBar().setTitle("Group Categories");
                    FragmentManager fragmentManager=getSupportFragmentManager();
                    Categories fragment=new Categories();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.layout,fragment);
                    fragmentTransaction.commit();
                    return true;
                case R.id.navigation_dashboard:
                    getSupportActionBar().setTitle("Groups");
                    FragmentManager fragmentManager2=getSupportFragmentManager();
                    ShowGroups_Whatsapp fragment2=new ShowGroups_Whatsapp();
                    FragmentTransaction fragmentTransaction2=fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.layout,fragment2);
                    fragmentTransaction2.commit();
                    return true;
                case R.id.navigation_notifications:
                    getSupportActionBar().setTitle("Add New Group");
                    FragmentManager fragmentManager3=getSupportFragmentManager();
                    Upload_Whatsapp fragment3=new Upload_Whatsapp();
                    FragmentTransaction fragmentTransaction3=fragmentManager3.beginTransaction();
                    fragmentTransaction3.replace(R.id.layout,fragment3);
                    fragmentTransaction3.commit();
                    return true;
            }
            return false;
        }
    };

    private LinearLayout layout;
    private boolean isRunning = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        // The ad SDK is initialized before the banner `AdView` is created below.
        AudienceNetworkAds.initialize(this);
        BottomNavigationView navView = findViewById(R.id.navigation);
        // Registering the listener does not trigger it, so the starting screen is committed
        // separately further down.
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);


        layout=findViewById(R.id.layout);

        // The bar is hidden here. The titles set later, both here and by the tab listener, only
        // take effect if the bar is shown again.
        getSupportActionBar().hide();
        getSupportActionBar().setTitle("Groups");
        // Only on a first start: on recreation the fragment manager restores the screen that was
        // shown, with its entered data.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager=getSupportFragmentManager();
            ShowGroups_Whatsapp fragment=new ShowGroups_Whatsapp();
            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.layout,fragment);
            fragmentTransaction.commit();
        }


        // Uses the same "b1" preference key and fallback as the add-group fragment's banner.
        adView = new AdView(this, getSharedPreferences(getPackageName(),MODE_PRIVATE).getString("b1",getResources().getString(R.string.banner)), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

    }



    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }


}
