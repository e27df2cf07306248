package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchGrid;

import java.util.List;

/**
 * The options of one filter group, as checkable cells. Checking a cell writes the choice back
 * into its PhoneSearchGrid (1 chosen, 0 not), where the filter panel reads it.
 */
public class ProductSearchGridAdapter extends BaseAdapter {

    private List<PhoneSearchGrid> list;
    private LayoutInflater mInflater;

    public ProductSearchGridAdapter(Context context, List<PhoneSearchGrid> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_search_grid_check, parent, false);
        }
        final PhoneSearchGrid item = list.get(position);
        CheckBox title = (CheckBox) convertView.findViewById(R.id.title);
        // The old listener is dropped before the state is set, so a recycled cell doesn't write
        // into the item it showed before.
        title.setOnCheckedChangeListener(null);
        title.setText(item.getName());
        title.setChecked(item.getIsSelect() == 1);
        title.setOnCheckedChangeListener((button, checked) -> item.setIsSelect(checked ? 1 : 0));
        return convertView;
    }
}
