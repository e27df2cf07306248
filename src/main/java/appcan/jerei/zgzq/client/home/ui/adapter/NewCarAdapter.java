/*
 * A plain BaseAdapter over the platform's one-line list item layout. A row is inflated only when
 * no recycled view is given, and every bind writes the entry's title into the layout's text1
 * field.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;

import java.util.List;

/**
 * The home's new-truck news, one title a row. The list is the caller's, so a tap at a position
 * reads the same entry.
 */
public class NewCarAdapter extends BaseAdapter {

    private List<NewCarEntity> list;
    private LayoutInflater mInflater;

    public NewCarAdapter(Context context, List<NewCarEntity> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The id is simply the position and is not stable across list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_list_item_1 is the platform layout whose single TextView is
            // android.R.id.text1.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getTitle());
        return convertView;
    }
}
