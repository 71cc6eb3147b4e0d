/*
 * Shows one large card per map model, titled by its category and illustrated with the model's
 * image, and reports the category string when the card's image is tapped. Known category keys are
 * shown through localized string resources from categoryTitles, any other key is shown as its raw
 * text, and all titles are forced to capitals. Positions go through getModelAt, which returns null
 * outside the list, so binding skips such rows and clicks report null instead of throwing.
 * updateData accepts null and treats it as an empty list.
 */
package launcher.mcpe.manager.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.StringHelper;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called from the view holders with the tapped row's category; it is not null-checked, so it
     * must be supplied.
     */
    CategoriesClickListener listener;
    /**
     * Built by a field initializer, which runs before the constructor body, so the titles exist
     * before updateData first notifies.
     */
    Map<String, Integer> categoryTitles = buildCategoryTitles();
    private Context context;
    private List<MapModel> models;

    public interface CategoriesClickListener {
        void onCategoryClicked(String category);
    }

    public CategoriesAdapter(List<MapModel> list, Context context, CategoriesClickListener categoriesClickListener) {
        this.context = context;
        this.listener = categoriesClickListener;
        updateData(list);
    }

    // Maps category keys to their localized title resources
    private static Map<String, Integer> buildCategoryTitles() {
        Map<String, Integer> titles = new HashMap<>();
        // Keys match exactly and case-sensitively: a model with category "pvp" gets
        // title_section9, while "PvP" falls back to showing its raw text.
        titles.put("survival", R.string.title_section2);
        titles.put("adventure", R.string.title_section3);
        titles.put("creation", R.string.title_section4);
        titles.put("parkour", R.string.title_section5);
        titles.put("minigame", R.string.title_section6);
        titles.put("rollercoaster", R.string.title_section7);
        titles.put("puzzle", R.string.title_section8);
        titles.put("pvp", R.string.title_section9);
        titles.put("horror", R.string.title_section10);
        titles.put("hide&seek", R.string.title_section11);
        titles.put("russian", R.string.title_section12);
        titles.put("castle", R.string.title_section13);
        titles.put("city", R.string.title_section14);
        titles.put("elytra", R.string.title_section15);
        titles.put("houses", R.string.title_section16);
        titles.put("redstone", R.string.title_section17);
        titles.put("tnt", R.string.title_section18);
        return titles;
    }

    public void updateData(List<MapModel> list) {
        // Null becomes an empty list so getItemCount reports 0 instead of failing.
        if (list == null) {
            this.models = new ArrayList<>();
        } else {
            this.models = list;
        }
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder((CardView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_layout_large, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((CategoryViewHolder) viewHolder).bind(position);
    }

    public int getItemCount() {
        return this.models.size();
    }

    private String getCategoryAt(int position) {
        MapModel modelAt = getModelAt(position);
        return modelAt == null ? null : modelAt.getCategory();
    }

    private MapModel getModelAt(int position) {
        // For example, with 3 models, position 3 or -1 yields null.
        return this.models.size() > position && position >= 0 ? this.models.get(position) : null;
    }

    /**
     * Inner rather than static, so each holder reads the enclosing adapter's listener, context and
     * titles.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imageView;
        private final TextView titleView;

        public CategoryViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.textView);
            this.titleView.setAllCaps(true);
            this.imageView = view.findViewById(R.id.imageView);
            // Only the image is clickable; taps on the title or elsewhere on the card are not
            // reported.
            this.imageView.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getAdapterPosition returns -1 (NO_POSITION) while the adapter has pending changes;
            // getModelAt then yields null, so the listener receives a null category.
            CategoriesAdapter.this.listener.onCategoryClicked(CategoriesAdapter.this.getCategoryAt(getAdapterPosition()));
        }

        void bind(int position) {
            MapModel modelAt = CategoriesAdapter.this.getModelAt(position);
            // A position outside the list leaves the row showing whatever it held from its
            // previous bind.
            if (modelAt != null) {
                if (CategoriesAdapter.this.categoryTitles.containsKey(modelAt.getCategory())) {
                    this.titleView.setText(CategoriesAdapter.this.categoryTitles.get(modelAt.getCategory()));
                } else {
                    this.titleView.setText(modelAt.getCategory());
                }
                // With no image URL, no load is started and the previous row's picture is cleared.
                if (StringHelper.hasChars(modelAt.getImg())) {
                    Picasso.with(CategoriesAdapter.this.context).load(modelAt.getImg()).fit().into(this.imageView);
                } else {
                    Picasso.with(CategoriesAdapter.this.context).cancelRequest(this.imageView);
                    this.imageView.setImageBitmap(null);
                }
            }
        }
    }
}
