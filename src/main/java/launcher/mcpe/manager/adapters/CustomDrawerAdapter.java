/*
 * Fills the navigation drawer's list with rows of an icon and a name, taken from the DrawerRow at
 * each position. New rows are inflated from the layout given to the constructor and keep a holder
 * of their two views as their tag, so recycled rows skip the view lookups.
 */
package launcher.mcpe.manager.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.model.DrawerRow;

public class CustomDrawerAdapter extends ArrayAdapter<DrawerRow> {
    Context context;
    int layoutResId;
    List<DrawerRow> rows;

    static class RowViewHolder {
        ImageView icon;
        TextView itemName;

        private RowViewHolder() {
        }
    }

    public CustomDrawerAdapter(Context context, int layoutResId, List<DrawerRow> list) {
        super(context, layoutResId, list);
        this.context = context;
        this.rows = list;
        this.layoutResId = layoutResId;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView;
        RowViewHolder rowViewHolder;
        if (view == null) {
            // The context must be an Activity, because the inflater is taken from it through a
            // cast.
            LayoutInflater layoutInflater = ((Activity) this.context).getLayoutInflater();
            rowViewHolder = new RowViewHolder();
            rowView = layoutInflater.inflate(this.layoutResId, viewGroup, false);
            rowViewHolder.itemName = rowView.findViewById(R.id.drawer_itemName);
            rowViewHolder.icon = rowView.findViewById(R.id.drawer_icon);
            rowView.setTag(rowViewHolder);
        } else {
            rowView = view;
            // A recycled row is expected to be one built above, carrying a RowViewHolder as its
            // tag.
            rowViewHolder = (RowViewHolder) view.getTag();
        }
        DrawerRow drawerRow = this.rows.get(position);
        // The drawable is fetched from resources on every bind rather than kept in the holder.
        rowViewHolder.icon.setImageDrawable(rowView.getResources().getDrawable(drawerRow.getImgResID()));
        rowViewHolder.itemName.setText(drawerRow.getItemName());
        return rowView;
    }
}
