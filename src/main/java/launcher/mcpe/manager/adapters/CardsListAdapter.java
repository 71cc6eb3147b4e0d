/*
 * Lists maps as large cards with a name and a picture loaded by Picasso, using a premium card
 * layout for premium maps whose unlock button is visible only while the map is locked. The context
 * given to the constructor is used only for the Picasso loads. A single listener is shared by all
 * view holders. The button reports onButtonClicked, while the card, its title or its image report
 * onCardClicked, both with the holder's current position. updateData replaces the whole list and
 * redraws.
 */
package launcher.mcpe.manager.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import launcher.mcpe.manager.AllMapsAdapterListener;
import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.MapModel;

public class CardsListAdapter extends RecyclerView.Adapter<CardsListAdapter.ViewHolder> {
    private Context context;
    private List<MapModel> models;
    public AllMapsAdapterListener listenerComingFromFragment;

    public void updateData(final List<MapModel> list) {
        this.models = list;
        notifyDataSetChanged();
    }

    public CardsListAdapter(List<MapModel> list, Context context, AllMapsAdapterListener allMapsAdapterListener) {
        this.listenerComingFromFragment = allMapsAdapterListener;
        this.models = list;
        this.context = context;
    }

    // 0 = free, 1 = premium locked, 2 = premium unlocked
    @Override
    public int getItemViewType(int position) {
        if (models.get(position).isPremium()) {
            if (models.get(position).isLocked()) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Free maps (type 0) get the plain large layout; locked and unlocked premium maps share
        // the premium layout and differ only in the button visibility set at bind time.
        CardView cardView = (viewType == 0)?
                (CardView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_layout_large, viewGroup, false):
                (CardView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_layout_large_premium, viewGroup, false);
        return new ViewHolder(cardView, this.listenerComingFromFragment);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.mTextView.setText(this.models.get(position).getName());
        // fit() sizes the picture to the ImageView's measured bounds, so the load waits until the
        // view has been laid out.
        Picasso.with(context).load(this.models.get(position).getImg()).fit().into(viewHolder.mImgView);
        // A locked premium map shows the unlock button, and an unlocked one hides it with GONE;
        // free rows skip this block.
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
        public ImageView mImgView;
        public TextView mTextView;
        public AllMapsAdapterListener listenerFromFragmentForEveryViewholder;

        /**
         * The listener is copied in here, so later changes to the adapter's field do not reach
         * existing holders.
         */
        public ViewHolder(CardView cardView, AllMapsAdapterListener allMapsAdapterListener) {
            super(cardView);
            this.listenerFromFragmentForEveryViewholder = allMapsAdapterListener;
            this.mTextView = cardView.findViewById(R.id.textView);
            this.mTextView.setOnClickListener(this);
            cardView.setOnClickListener(this);
            // With false, CardView adds no extra padding to keep content off its rounded corners,
            // so the image can reach the card's edges.
            cardView.setPreventCornerOverlap(false);
            this.mImgView = cardView.findViewById(R.id.imageView);
            this.mImgView.setOnClickListener(this);
            this.mButton = cardView.findViewById(R.id.button);
            // Only layouts that contain a button get a button listener; without one, every tap is
            // reported as a card click.
            if (this.mButton != null) {
                this.mButton.setOnClickListener(this);
            }
        }

        public void onClick(View view) {
            int position = getPosition();
            if (view.equals(this.mButton)) {
                this.listenerFromFragmentForEveryViewholder.onButtonClicked(view, position);
            } else {
                this.listenerFromFragmentForEveryViewholder.onCardClicked(view, position);
            }
        }
    }
}
