/*
 * Fragment that lists groups from the get_groups endpoint, page by page through Retrofit, with an
 * Audience Network interstitial on view creation and on every resume. onCreateView builds the list
 * and adapter and requests the first page. The scroll listener requests more when a drag reaches
 * the last item and no request is pending. callDb and the listener share the backing list, the
 * limit string and the spinner, whose visibility marks a request in flight.
 */
package mycalc.com.whatsappgrouplinks.Whatsapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import mycalc.com.whatsappgrouplinks.Adapter.MyShowGroups_Adapter;
import mycalc.com.whatsappgrouplinks.ApiCalls;
import mycalc.com.whatsappgrouplinks.Instance;
import mycalc.com.whatsappgrouplinks.Model.GetGroupPojo;
import mycalc.com.whatsappgrouplinks.Model.Value;
import mycalc.com.whatsappgrouplinks.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShowGroups_Whatsapp extends Fragment {
    private static final String TAG = "ShowGroups_Whatsapp";
    private SpinKitView progressBar;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter. A new empty list is made on each onCreateView, and
     * replies only append to it.
     */
    private ArrayList<Value> getAllGroupModels_ArrayList;
    private DatabaseReference reference;
    MyShowGroups_Adapter adapter;
    ApiCalls apiCalls;
    LinearLayoutManager manager;
    int currentItem;
    int totalItem;
    int scrolledItem;
    Boolean isScrolling = false;
    /**
     * Empty for the first request, then the total count from the latest successful reply. Because
     * it is a field, it outlives a view rebuild, so the first request of a rebuilt view sends the
     * last stored count rather than an empty string.
     */
    String limit = "";
    private InterstitialAd mInterstitialAd;


    public ShowGroups_Whatsapp() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_show_groups__whatsapp, container, false);
        AudienceNetworkAds.initialize(getActivity());
        // The placement id is read from key "i1" in the package-named preferences, falling back to
        // the string resource.
        mInterstitialAd = new InterstitialAd(getActivity(), getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE).getString("i1", getResources().getString(R.string.inter)));
        mInterstitialAd.loadAd();
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        }
        getAllGroupModels_ArrayList = new ArrayList<>();
        progressBar = view.findViewById(R.id.spin_kit);
        recyclerView = view.findViewById(R.id.RecyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new MyShowGroups_Adapter(getActivity(), getAllGroupModels_ArrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The first page is requested right away, before any scrolling.
        callDb();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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
                // Fires when the last visible row is the last item, for example 5 visible rows
                // from position 15 of 20. The flag is cleared so one drag starts one request, and
                // none starts while the spinner shows that a page is still on its way.
                if (isScrolling && progressBar.getVisibility() != View.VISIBLE && (currentItem + scrolledItem == totalItem)) {
                    isScrolling = false;
                    callDb();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showAds();
    }

    /**
     * Shows an interstitial that has finished loading; otherwise it starts loading one so that a
     * later resume can show it.
     */
    private void showAds() {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else mInterstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    private void callDb() {
        // A visible spinner keeps the scroll listener from starting overlapping requests until a
        // reply or failure hides it.
        progressBar.setVisibility(View.VISIBLE);
        Retrofit retrofit = Instance.getRetrofit();
        ApiCalls apiCalls = retrofit.create(ApiCalls.class);
        Call<GetGroupPojo> call = apiCalls.get_groups(limit);
        call.enqueue(new Callback<GetGroupPojo>() {
            @Override
            public void onResponse(Call<GetGroupPojo> call, Response<GetGroupPojo> response) {
                if (response.isSuccessful()) {

                    // The next request sends the total count reported here, for example "20" after
                    // a reply that reports 20.
                    limit = String.valueOf(response.body().getTotalCount());
                    // LinkedHashSet removes repeats within this reply only, using Value's equals
                    // and hashCode, and keeps the reply's order.
                    Set<Value> model = new LinkedHashSet<>(response.body().getValue());
                    getAllGroupModels_ArrayList.addAll(model);
                }
                // Refreshes even after an unsuccessful reply. The spinner is hidden in every case,
                // so the next drag to the end can request again.
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GetGroupPojo> call, Throwable t) {
                // Failure leaves limit unchanged, so the next request repeats this one, and no
                // error is shown.
                progressBar.setVisibility(View.GONE);
            }
        });
    }


}
