/*
 * Lists maps as compact cards showing a name, a category and a data line, with a separate premium
 * card layout for premium maps whose unlock button appears only while the map is locked. One
 * listener, given at construction, is shared by every view holder. Taps on the button go to
 * onButtonClicked, and taps on the card or its title go to onCardClicked, each with the row's
 * position. updateData swaps in a whole new list and redraws every row.
 */
package launcher.mcpe.manager.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.mcpe.manager.AllMapsAdapterListener;
import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.MapModel;

public class AllMapsAdapter extends RecyclerView.Adapter<AllMapsAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy; updateData replaces it.
     */
    private ArrayList<MapModel> models;
    public AllMapsAdapterListener listenerComingFromFragment;

    // 0 = free, 1 = premium locked, 2 = premium unlocked
    @Override
    public int getItemViewType(int position) {
        // A model that is not premium is type 0 whatever its locked flag says.
        if (models.get(position).isPremium()) {
            if (models.get(position).isLocked()) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    public AllMapsAdapter(ArrayList<MapModel> list, AllMapsAdapterListener allMapsAdapterListener) {
        this.listenerComingFromFragment = allMapsAdapterListener;
        this.models = list;
    }

    public void updateData(final ArrayList<MapModel> list) {
        this.models = list;
        notifyDataSetChanged();
    }

    public AllMapsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only type 0 gets the plain compact layout; types 1 and 2 share the premium layout, and
        // onBindViewHolder tells them apart by the button's visibility.
        CardView cardView = (viewType==0)? (CardView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_layout_compact, viewGroup, false) : (CardView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_layout_compact_premium, viewGroup, false);
        return new ViewHolder(cardView, this.listenerComingFromFragment);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.mTextView.setText(this.models.get(position).getName());
        viewHolder.mTextView2.setText(this.models.get(position).getCategory());
        viewHolder.mTextViewData.setText(this.models.get(position).getMap_data());
        // For example, a locked premium map shows the unlock button, and an unlocked one hides it
        // with GONE so it takes no space; free rows leave the button untouched.
        if(models.get(position).isPremium()) {
            viewHolder.mButton.setText(R.string.btn_unlock);
            viewHolder.mButton.setVisibility(models.get(position).isLocked()?View.VISIBLE:View.GONE);
        }
    }

    public int getItemCount() {
        return this.models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Button mButton;
        public TextView mTextView;
        public TextView mTextView2;
        public TextView mTextViewData;
        public AllMapsAdapterListener listenerFromFragmentForEveryViewholder;

        /**
         * The listener is copied in at creation, so reassigning listenerComingFromFragment later
         * only reaches holders created afterwards.
         */
        public ViewHolder(CardView cardView, AllMapsAdapterListener allMapsAdapterListener) {
            super(cardView);
            this.listenerFromFragmentForEveryViewholder = allMapsAdapterListener;
            this.mTextView = cardView.findViewById(R.id.textView);
            this.mTextView2 = cardView.findViewById(R.id.textView2);
            this.mTextViewData = cardView.findViewById(R.id.textViewData);
            this.mTextView.setOnClickListener(this);
            cardView.setOnClickListener(this);
            this.mButton = cardView.findViewById(R.id.button);
            // The null check lets the holder wrap a layout that has no button; in that case every
            // tap counts as a card click.
            if (this.mButton != null) {
                this.mButton.setOnClickListener(this);
                this.mButton.setTag("btn");
            }
        }

        public void onClick(View view) {
            // The position is read when the tap happens, not captured at bind time.
            int position = getPosition();
            if (view.equals(this.mButton)) {
                this.listenerFromFragmentForEveryViewholder.onButtonClicked(view, position);
            } else {
                this.listenerFromFragmentForEveryViewholder.onCardClicked(view, position);
            }
        }
    }
}
