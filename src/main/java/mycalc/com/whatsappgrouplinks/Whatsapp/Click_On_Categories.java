/*
 * Activity that lists the groups of one category, fetched page by page through Retrofit, with
 * Audience Network banners and an interstitial around the list. onCreate reads the category name
 * from the starting intent, sets up the ads, list and adapter, and then calls callDb once. After
 * that, the scroll listener calls callDb when a drag reaches the last item. callDb and the
 * listener share the list, the limit string and the spinner, whose visibility marks a request in
 * flight.
 */
package mycalc.com.whatsappgrouplinks.Whatsapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import mycalc.com.whatsappgrouplinks.Adapter.Click_On_CategoriesAdapter;
import mycalc.com.whatsappgrouplinks.ApiCalls;
import mycalc.com.whatsappgrouplinks.Instance;
import mycalc.com.whatsappgrouplinks.Model.GetGroupPojo;
import mycalc.com.whatsappgrouplinks.Model.Value;
import mycalc.com.whatsappgrouplinks.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Click_On_Categories extends AppCompatActivity {
    Click_On_CategoriesAdapter adapter;
    /**
     * Backing list shared with the adapter. Each successful reply only appends to it.
     */
    ArrayList<Value> list;
    private SpinKitView progressBar;
    private RecyclerView recyclerView;
    String position_name;
    ApiCalls apiCalls;
    LinearLayoutManager manager;
    int currentItem;
    int totalItem;
    int scrolledItem;
    Boolean isScrolling = false;
    /**
     * Sent with each request. It is empty on the first call and afterwards holds the total count
     * from the latest successful reply; a reply reporting 20 makes the next request send "20".
     */
    String limit = "";
    AdView adView, adView1;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click__on__categories);
        AudienceNetworkAds.initialize(this);
        // Placement ids come from shared preferences named after the package, under keys "i1" and
        // "b1". When a key is absent, the string resource is used instead.
        mInterstitialAd = new InterstitialAd(this, getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("i1", getResources().getString(R.string.inter)));
        mInterstitialAd.loadAd();
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        }
        adView = new AdView(this, getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("b1", getResources().getString(R.string.banner)), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        adView1 = new AdView(this, getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("b1", getResources().getString(R.string.banner)), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer1 = findViewById(R.id.banner_container1);
        adContainer1.addView(adView1);
        adView1.loadAd();
        progressBar = findViewById(R.id.Progressbar);
        recyclerView = findViewById(R.id.RecyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        // The starting intent must carry extras, because getExtras() returns null without them and
        // this line then throws. The "position" string becomes both the title and the category
        // sent to the server.
        position_name = getIntent().getExtras().getString("position", null);
        getSupportActionBar().setTitle(position_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new Click_On_CategoriesAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The first page is requested before the scroll listener is attached, so the list fills
        // without any scrolling.
        callDb();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a drag arms the next request.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItem = manager.getChildCount();
                totalItem = manager.getItemCount();
                scrolledItem = manager.findFirstVisibleItemPosition();
                // 8 visible rows from position 12 of 20 gives 8 + 12 = 20, the end of the list.
                // Clearing the flag limits one drag to one request, and none starts while the
                // spinner shows that a page is still on its way.
                if (isScrolling && progressBar.getVisibility() != View.VISIBLE && (currentItem + scrolledItem == totalItem)) {
                    isScrolling = false;
                    callDb();
                }
            }
        });

    }

    private void callDb() {
        // The spinner is shown first because the scroll listener checks it, and this keeps a
        // second request from starting until this one ends.
        progressBar.setVisibility(View.VISIBLE);
        Retrofit retrofit = Instance.getRetrofit();
        ApiCalls apiCalls = retrofit.create(ApiCalls.class);
        Call<GetGroupPojo> call = apiCalls.get_groupsCategory(position_name, limit);
        call.enqueue(new Callback<GetGroupPojo>() {
            @Override
            public void onResponse(Call<GetGroupPojo> call, Response<GetGroupPojo> response) {
                if (response.isSuccessful()) {
                    limit = String.valueOf(response.body().getTotalCount());
                    // LinkedHashSet drops repeats within this reply, judged by Value's equals and
                    // hashCode, and keeps the reply's order. Items already in the list are not
                    // checked against it.
                    Set<Value> model = new LinkedHashSet<>(response.body().getValue());
                    list.addAll(model);
                }
                // Runs even after an unsuccessful reply. The spinner is hidden either way, so a
                // later drag can request again.
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GetGroupPojo> call, Throwable t) {
                // Only the spinner is reset. limit stays as it was, so the next request repeats
                // this one, and the list keeps what it had.
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back, and returning true marks the navigation as handled.
        super.onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows an interstitial that has finished loading each time the screen returns; otherwise
        // it starts another load for a later resume.
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else mInterstitialAd.loadAd();
    }
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (adView1 != null) {
            adView1.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
