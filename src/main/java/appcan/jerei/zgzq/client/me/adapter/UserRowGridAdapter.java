/*
 * Fills a grid of check boxes, one per phone row. Each box shows the row's name. Toggling a box
 * writes 1 or 0 into that row's selection flag. Views are recycled through a tag-held holder. The
 * first four positions alternate between two background drawables. Callers read the choices back
 * by walking getList and checking each row's flag.
 */
package appcan.jerei.zgzq.client.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;

import java.util.List;

public class UserRowGridAdapter extends BaseAdapter {

    // 填充数据的list
    private List<PhoneRow> list;
    private LayoutInflater mInflater;
    private Context context;

    public UserRowGridAdapter(Context context, List<PhoneRow> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero cells, so getView is never asked to read from it.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view is inflated only when none is offered for reuse. A reused view brings its
        // holder back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_row_grid_layout, null);
            holder.title = (CheckBox) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PhoneRow item = list.get(position);
        holder.title.setText(item.getName());
        // Positions 0 and 2 use the first background and 1 and 3 the second. From position 4 on,
        // no background is set here.
        if (position == 0) {
            holder.title.setBackgroundResource(R.drawable.tab_search_back_main);
        } else if (position == 1) {
            holder.title.setBackgroundResource(R.drawable.tab_search_back_main2);
        } else if (position == 2) {
            holder.title.setBackgroundResource(R.drawable.tab_search_back_main);
        } else if (position == 3) {
            holder.title.setBackgroundResource(R.drawable.tab_search_back_main2);
        }
        // A new listener is set on every bind, so a recycled box writes only to the row it
        // currently shows.
        holder.title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    item.setIsSelect(1);
                } else {
                    item.setIsSelect(0);
                }
            }
        });
        return convertView;
    }

    public List<PhoneRow> getList() {
        return list;
    }

    /**
     * Does not notify the grid; callers must call notifyDataSetChanged themselves for the new rows
     * to appear.
     */
    public void setList(List<PhoneRow> list) {
        this.list = list;
    }

    private static class ViewHolder {
        private CheckBox title;
    }
}
