/*
 * Shows a form for submitting a group (name, invite link and a category from a spinner), checks
 * it, and posts it to the server through Retrofit's `add_group` call. Only links starting with the
 * WhatsApp invite prefix are sent, and the outcome is reported with a toast. After a successful
 * submission the form is reset and a preloaded interstitial is shown if it is ready. Both ad unit
 * ids come from the package-named shared preferences, keys "b1" and "i1", with string resources as
 * fallback. `onDestroy` releases the banner and the interstitial.
 */
package mycalc.com.whatsappgrouplinks.Whatsapp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import mycalc.com.whatsappgrouplinks.ApiCalls;
import mycalc.com.whatsappgrouplinks.Instance;
import mycalc.com.whatsappgrouplinks.Model.AddGroupPojo;
import mycalc.com.whatsappgrouplinks.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Upload_Whatsapp extends Fragment {

    private EditText name,link;
    private ArrayList<String> categories_list;
    private Spinner spinner;
    private Button add_groups;
    /**
     * Set only by the spinner listener, so it stays null until that listener first reports a
     * selection, and is sent as-is in the request.
     */
    private String selected_spinner_value;
    ApiCalls apiCalls;
    private InterstitialAd mInterstitialAd;

    AdView adView1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_upload__whatsapp,container,false);

        AudienceNetworkAds.initialize(getActivity());
        // The banner unit id is read from shared preferences named after the package, key "b1",
        // falling back to `R.string.banner` when the key is absent.
        adView1 = new AdView(getActivity(), getActivity().getSharedPreferences(getActivity().getPackageName(),Context.MODE_PRIVATE).getString("b1",getResources().getString(R.string.banner)), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView1);

        // Request an ad
        adView1.loadAd();


        // The interstitial is loaded when the view is created so it can be ready after a later
        // successful submission, and it is shown only if loading has finished by then.
        mInterstitialAd= new InterstitialAd(getActivity(), getActivity().getSharedPreferences(getActivity().getPackageName(),Context.MODE_PRIVATE).getString("i1",getResources().getString(R.string.inter)));
        mInterstitialAd.loadAd();




        name=view.findViewById(R.id.edittext_groupname);
        link=view.findViewById(R.id.edittext_grouplink);




        // The spinner adapter is built on this same list, so a spinner position indexes it
        // directly, and the label text itself is what gets sent as the category.
        categories_list=new ArrayList<String>();
        categories_list.add("BUSINESS & FINANCE");
        categories_list.add("VIDEO & AUDIO");
        categories_list.add("BUY & SELL");
        categories_list.add("DATING & LOVE");
        categories_list.add("FINESS & HEALTH & YOGA");
        categories_list.add("PETS & ANIMALS ");
        categories_list.add("ART & DESIGN");
        categories_list.add("NEW FRIENDS");
        categories_list.add("FUNNY");
        categories_list.add("EDUCATION & SCHOOL");
        categories_list.add("ENTERTAINMENTS");
        categories_list.add("FOOD & DRINKS");
        categories_list.add("NEWS & POLITICS");
        categories_list.add("SPORTS");
        categories_list.add("SPIRITUAL");
        categories_list.add("COMMUNITY");
        categories_list.add("PLACES & TRAVELS");
        categories_list.add("SCIENCE & TECHNOLOGY");
        categories_list.add("MEDICAL");
        categories_list.add("OTHER");



        spinner=view.findViewById(R.id.spinner);
        add_groups=view.findViewById(R.id.add_groups);

        // Creating adapter for spinner
        ArrayAdapter spinner_categories_adapter=new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item,categories_list);
        spinner.setAdapter(spinner_categories_adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 2 stores "BUY & SELL".
                selected_spinner_value = categories_list.get(position); //selected item in the list
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        add_groups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (name, then link), and only the first failing field gets an
                // error and focus. Trimming makes whitespace-only input count as empty.
                if(TextUtils.isEmpty(name.getText().toString().trim())){
                     name.setError("Please Enter Correct Group Name");
                     name.requestFocus();
                }else if(TextUtils.isEmpty(link.getText().toString().trim())){
                    link.setError("Please Enter Correct Group Link");
                    link.requestFocus();
                }else {
                    if (link.getText().toString().startsWith("https://chat.whatsapp.com/")){
                       // The button is hidden while the request is pending so it cannot be tapped
                       // again. Every response and onFailure make it visible again.
                       add_groups.setVisibility(View.GONE);
                       //Add Groups
                        ApiCalls api= Instance.getRetrofit().create(ApiCalls.class);
                        // Sends the trimmed name, the trimmed link and the category label, which
                        // can still be null if no selection was ever reported.
                        Call<AddGroupPojo> call = api.add_group(name.getText().toString().trim(),link.getText().toString().trim(),selected_spinner_value);
                        // The request runs asynchronously, and Retrofit on Android delivers these
                        // callbacks on the main thread, so they can touch the views directly.
                        call.enqueue(new Callback<AddGroupPojo>() {
                            @Override
                            public void onResponse(Call<AddGroupPojo> call, Response<AddGroupPojo> response) {
                                if(response.isSuccessful()){
                                    // The server's acceptance is the status string "true",
                                    // compared case-insensitively. Any other value is treated as a
                                    // rejection of the group.
                                    if(response.body().getStatus().equalsIgnoreCase("true")){
                                        TastyToast.makeText(v.getContext(),"Group Added Successfully",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                                        if (mInterstitialAd.isAdLoaded()){
                                            mInterstitialAd.show();
                                        }
                                        // Clears the form after a success, and position 0 puts the
                                        // spinner back on "BUSINESS & FINANCE".
                                        name.setText("");
                                        link.setText("");
                                        spinner.setSelection(0);
                                        add_groups.setVisibility(View.VISIBLE);
                                    }else{
                                        TastyToast.makeText(v.getContext(),"Adult Group Not allowed - Type Another Name",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                                        add_groups.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    // An HTTP response outside the 2xx range ends up here.
                                    TastyToast.makeText(v.getContext(),"Error - Try Again Later",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                                    add_groups.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailure(Call<AddGroupPojo> call, Throwable t) {
                                // Reached when no usable response arrives, for example on a
                                // network error.
                                TastyToast.makeText(v.getContext(),"Error - Try Again Later",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                                add_groups.setVisibility(View.VISIBLE);
                            }
                        });
                    }else {
                        link.setError("Please Enter Correct Group Link");
                        link.requestFocus();
                    }
                }
            }
        });



        return view;
    }


    @Override
    public void onDestroy() {
        // Both ads are created only in `onCreateView`, so they are null if no view was ever built.
        // The checks keep `destroy` from running on null.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }

}
