/*
 * Shows category tiles in a RecyclerView, each loading its picture from a URL with Picasso beside
 * a text label, and opens Click_On_Categories for the tapped tile. The image and name lists are
 * read index by index, so they must stay aligned.
 */
package mycalc.com.whatsappgrouplinks.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import mycalc.com.whatsappgrouplinks.R;
import mycalc.com.whatsappgrouplinks.Whatsapp.Click_On_Categories;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyCategoriesHolder> {

    private Context context;
    /**
     * Parallel lists: entry i of image is the picture URL for the label at entry i of name.
     */
    private ArrayList<String> image,name;

    public CategoriesAdapter(Context context, ArrayList<String> image,ArrayList<String> name) {
        this.context = context;
        this.image = image;
        this.name=name;
    }

    @NonNull
    @Override
    public MyCategoriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.categories_item,parent,false);
        return new MyCategoriesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCategoriesHolder holder, int position) {

        Picasso.get().load(image.get(position)).into(holder.imageView);
        holder.textView.setText(name.get(position));

    }

    @Override
    public int getItemCount() {
        // The row count comes from image alone, so name must hold at least as many entries or
        // binding a row past its end throws.
        return image.size();
    }

    class MyCategoriesHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textView;
        public MyCategoriesHolder(View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.categories_image);
            textView=itemView.findViewById(R.id.textview);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra named position carries the category name, not an index, read at
                    // click time through getAdapterPosition so it matches the row currently shown.
                    context.startActivity(new Intent(context,Click_On_Categories.class).putExtra("position",name.get(getAdapterPosition())));
                }
            });
        }
    }
}
