/*
 * Fills maintenance_reminder_item_row rows from ZhiNengTongCarMode items, one row per item, each
 * with a name and a status label.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;

import java.util.List;

/**
 * The items of one maintenance: each item's name and whether it is due (a state above 0, in
 * red) or not yet.
 */
public class MaintenanceReminderItemAdapter extends BaseAdapter {
    private Context context;
    private List<ZhiNengTongCarMode> items;

    public MaintenanceReminderItemAdapter(Context context, List<ZhiNengTongCarMode> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just the row positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.maintenance_reminder_item_row, parent, false);
        }
        ZhiNengTongCarMode item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        TextView state = (TextView) convertView.findViewById(R.id.tv_state);
        // Only a state above 0 counts as due: state 2 shows "需保养", while 0 or a negative value
        // shows "正常".
        boolean due = item.getState() > 0;
        state.setText(due ? "需保养" : "正常");
        // Text and colour are both set on every bind, so a recycled row never keeps the other
        // state's colour.
        state.setTextColor(due ? Color.parseColor("#E53935") : Color.parseColor("#2E7D32"));
        return convertView;
    }
}
