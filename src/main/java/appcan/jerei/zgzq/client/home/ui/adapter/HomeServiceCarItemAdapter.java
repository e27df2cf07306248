/*
 * Shows one page's ModelItem entries as icon-and-title cells in a grid and reports taps by item
 * name. getView reuses recycled cells through a ViewHolder kept in the view's tag, and sets a new
 * click listener on every call, bound to the item now at that position. The listener field is read
 * when a cell is tapped, so it may be set after the adapter is attached; while it is null, taps do
 * nothing.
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

public class HomeServiceCarItemAdapter extends BaseAdapter {
    private Context context;
    private List<ModelItem> functionItems;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public HomeServiceCarItemAdapter(Context context, List<ModelItem> functionItems) {
        this.context = context;
        this.functionItems = functionItems;
    }

    @Override
    public int getCount() {
        return functionItems.size();
    }

    @Override
    public Object getItem(int position) {
        return functionItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Passing the parent with false lets the cell take its layout parameters from the grid
            // without being attached here; the AdapterView adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_service_car, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 更新内容
        final ModelItem item = functionItems.get(position);
        viewHolder.icon.setImageResource(item.getIcon());
        viewHolder.title.setText(item.getName());
        // 设置点击事件监听器
        convertView.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onItemClick(item.getName());
            }

        });
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
    }

    public interface OnItemClickListener {
        /**
         * Only the name is passed on, so two items with the same name cannot be told apart by the
         * receiver.
         */
        void onItemClick(String name);
    }
}
