/*
 * RecyclerView adapter that lists name/value pairs, each held in a String array, as numbered rows
 * with alternating backgrounds. onCreateViewHolder inflates item_car_runtime_monitor, and the
 * holder looks up its three text views once. onBindViewHolder then fills them for each position.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import java.util.List;

public class CarRuntimMonitorAdapter extends RecyclerView.Adapter<CarRuntimMonitorAdapter.ViewHolder> {

    /**
     * Each array is read as {name, value}; an array with fewer than two entries throws on bind.
     */
    private List<String[]> mData;

    public CarRuntimMonitorAdapter(List<String[]> data) {
        mData = data;
    }

    // 创建 ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_runtime_monitor, parent, false);
        return new ViewHolder(view);
    }

    // 绑定数据
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String[] item = mData.get(position);
        // 每个 item 交替设置背景色
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF")); // 白色
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#259EA1A2")); // 浅灰色
        }
        // Numbering starts at 1: position 0 shows "1".
        holder.tvNo.setText(String.format("%d", position + 1));
        holder.tvName.setText(item[0]);
        holder.tvValue.setText(item[1]);
    }

    // 返回数据项数量
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // ViewHolder 类
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNo;
        TextView tvName;
        TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.tvNo);
            tvName = itemView.findViewById(R.id.tvName);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
