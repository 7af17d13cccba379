/*
 * Lists the groups of one category as rows showing each Value's name, and opens the group's link
 * in WhatsApp when the row or its join button is tapped. Holders are chosen by view type: BANNER
 * inflates an empty banner_item holder, and any other type inflates show_groups_item.
 * getItemViewType returns GROUP for every position. Binding fills text only for group rows. If
 * WhatsApp cannot handle the link, the start call throws and a warning toast is shown instead.
 */
package mycalc.com.whatsappgrouplinks.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import mycalc.com.whatsappgrouplinks.Model.AdsPojo;
import mycalc.com.whatsappgrouplinks.Model.Value;
import mycalc.com.whatsappgrouplinks.R;

public class Click_On_CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Value> list;
    /**
     * View-type codes compared in onCreateViewHolder; any value other than BANNER yields a group
     * row.
     */
    public static final int BANNER = 1;
    public static final int GROUP = 2;
    AdsPojo adsPojo;

    public Click_On_CategoriesAdapter(Context context,ArrayList<Value> list) {
        this.context = context;
        this.list=list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType==BANNER){
            android.view.View view = LayoutInflater.from(context).inflate(R.layout.banner_item, parent, false);
            return new MyAds_Holder(view);
        } else {
            android.view.View view = LayoutInflater.from(context).inflate(R.layout.show_groups_item, parent, false);
            return new MyShowGroups_Holder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Banner holders have nothing to bind, so only group rows get the Value name.
        if (holder instanceof MyShowGroups_Holder){
            ((MyShowGroups_Holder) holder).textView.setText(list.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyShowGroups_Holder extends RecyclerView.ViewHolder {

        TextView textView,text1;
        Button button;

        public MyShowGroups_Holder(@NonNull android.view.View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textview);
            button=itemView.findViewById(R.id.join);


            itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // The link is looked up at click time through getAdapterPosition, so it
                    // follows the row's current place in the list rather than the place it had
                    // when bound.
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(getAdapterPosition()).getLink()));
                    // Restricting the intent to the WhatsApp package makes startActivity throw
                    // when that app is absent, which the catch turns into a toast.
                    intent.setPackage("com.whatsapp");
                    try {
                        context.startActivity(intent);
                    }catch (Exception e){
                        TastyToast.makeText(context,"  WhatsApp Not Installed ",TastyToast.LENGTH_LONG,TastyToast.WARNING);
                    }
                }
            });


            // The join button repeats the row click, so tapping either one opens the same link.
            button.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(getAdapterPosition()).getLink()));
                    intent.setPackage("com.whatsapp");
                    try {
                        context.startActivity(intent);
                    }catch (Exception e){
                        TastyToast.makeText(context,"  WhatsApp Not Installed ",TastyToast.LENGTH_LONG,TastyToast.WARNING);
                    }
                }
            });
        }
    }

    class MyAds_Holder extends RecyclerView.ViewHolder {

        public MyAds_Holder(@NonNull android.view.View itemView) {
            super(itemView);
        }
    }

    AdView adView;
    @Override
    public int getItemViewType(int position) {
        return GROUP;
    }
}
