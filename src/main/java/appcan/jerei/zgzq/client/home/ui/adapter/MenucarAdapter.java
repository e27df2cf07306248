/*
 * Works as a ListView/GridView adapter. getCount, getItem and getItemId index straight into the
 * given list. getView inflates menu_item only when no recycled cell is passed in, and stores a
 * ViewHolder in the cell's tag so that later binds skip the view lookups. Subclasses such as
 * ApplicationAdapter reuse this unchanged.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;

import java.util.List;

/**
 * Grid of the smart-car functions: each cell shows the entry's own icon and name. The list is
 * the caller's, so notifyDataSetChanged shows its changes.
 */
public class MenucarAdapter extends BaseAdapter {

    private List<ModelItem> items;
    private LayoutInflater mInflater;

    public MenucarAdapter(Context context, List<ModelItem> items) {
        this.items = items;
        this.mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing; the other
        // methods are only asked for positions below this count.
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.menu_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            // Reused cells were inflated by the branch above, so their tag holds a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        // getIcon must return a drawable resource id, since it goes straight to setImageResource.
        holder.imageView.setImageResource(items.get(position).getIcon());
        holder.textView.setText(items.get(position).getName());
        return convertView;
    }

    /**
     * Holds the two views found once per inflated cell, so rebinding avoids findViewById.
     */
    public final class ViewHolder {
        public ImageView imageView;
        public TextView textView;
    }
}
