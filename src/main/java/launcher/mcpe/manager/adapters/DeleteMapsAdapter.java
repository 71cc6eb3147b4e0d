/*
 * Lists maps by name, each with a delete button that reports the row's position to the listener
 * given at construction. Each bind sets a fresh click listener on the button, so the reported
 * position is the one from the latest bind. The adapter only reads the list and never changes it
 * itself.
 */
package launcher.mcpe.manager.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.model.DeleteMapModel;

public class DeleteMapsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = DeleteMapsAdapter.class.getSimpleName();
    /**
     * This initial list is overwritten by the constructor, which may store null; getItemCount
     * treats null as empty.
     */
    List<DeleteMapModel> models = new ArrayList<>();
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(int position);
    }

    public class DeleteMapViewHolder extends RecyclerView.ViewHolder {
        private final Button deleteButton;
        private final TextView nameView;

        public DeleteMapViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.txt_name);
            this.deleteButton = view.findViewById(R.id.btn_delete);
        }

        /**
         * The listener captures the bound position. If rows move without a rebind, the click
         * reports the old index.
         */
        public void update(final int position) {
            DeleteMapModel deleteMapModel = DeleteMapsAdapter.this.models.get(position);
            // A null entry leaves the name from the row's previous bind in place, while the delete
            // button is still wired.
            if (deleteMapModel != null) {
                this.nameView.setText(deleteMapModel.getName());
            }
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Log.d(DeleteMapsAdapter.getLogTag(), "Position :" + position);
                    DeleteMapsAdapter.this.listener.onClick(position);
                }
            });
        }
    }

    /**
     * Returns TAG for the click listener's debug log.
     */
    static String getLogTag() {
        return TAG;
    }

    public DeleteMapsAdapter(List<DeleteMapModel> list, OnClickListener onClickListener) {
        this.models = list;
        this.listener = onClickListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DeleteMapViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_delete_map, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((DeleteMapViewHolder) viewHolder).update(position);
    }

    public int getItemCount() {
        // A null list gives 0 rows, so no holder is ever bound against it.
        return this.models == null ? 0 : this.models.size();
    }
}
