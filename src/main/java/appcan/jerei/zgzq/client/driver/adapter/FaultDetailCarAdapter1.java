/*
 * ListView adapter for a list of ZhiNengTongCarMode fault entries, one fault_detail_car_item1 row
 * each. Each row shows the entry's own getGzlx value as its title, then SPN, FMI, the description
 * from getGzms and repair advice. Rows are recycled through a ViewHolder kept in the view's tag.
 * An optional OnRecyclerItemClickListener receives taps on two targets, the image and the layout,
 * each reported with the tapped view and the row position. It must be set before rows are bound,
 * because handlers are attached only in getView.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 故障详情
 */

public class FaultDetailCarAdapter1 extends BaseAdapter {
    private Context context;
    /**
     * Public, so callers can change entries directly; they must then call notifyDataSetChanged.
     */
    public List<ZhiNengTongCarMode> list;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public FaultDetailCarAdapter1(Context context, List<ZhiNengTongCarMode> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list throws; an empty one gives no rows.
        return list.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            // With a null parent, the root's layout_width and layout_height are ignored and the
            // list applies its own defaults.
            view = LayoutInflater.from(context).inflate(R.layout.fault_detail_car_item1, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_car_name.setText(list.get(position).getGzlx());
        holder.tv_spn.setText("SPN:" + list.get(position).getSpn());
        holder.tv_fmi.setText("FMI:" + list.get(position).getFmi());
        holder.tv_dtcdesc.setText("描述:" + list.get(position).getGzms());
        holder.tv_wxjy.setText("维修建议:" + list.get(position).getWxjy());
        // Each bind replaces both click listeners on the recycled views, so a row reused for
        // position 3 reports 3, not its earlier position.
        if (onRecyclerItemClickListener != null) {

            // the holder is not attached to a RecyclerView, so its layout position is always -1
            holder.iv_tan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the final parameter captured when this row was bound.
                    int pos = position;
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.iv_tan, pos);
                }
            });

            holder.ll_mai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = position;
                    // The tapped view goes to the callback so it can tell the image from the
                    // layout.
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.ll_mai, pos);
                }
            });
        }


        return view;
    }

    @SuppressWarnings("deprecation")
    public int getScreenWith(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the row view, which must not be null;
     * ButterKnife fills the fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car_name;
        ImageView iv_tan;
        LinearLayout ll_mai;
        TextView tv_spn;
        TextView tv_fmi;
        TextView tv_dtcdesc;
        TextView tv_wxjy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
