/*
 * ListView adapter for one car's fault entries. Every fault_detail_car_item row shows the name
 * given to the constructor, then the SPN, FMI, description and repair advice from its
 * DefaultsBean. Rows are recycled through a ViewHolder kept in the view's tag. An optional
 * OnRecyclerItemClickListener receives taps on three targets in each row, with the tapped view and
 * the row position. It must be set before rows are bound, because handlers are attached only in
 * getView.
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
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 故障详情
 */

public class FaultDetailCarAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public, so callers can change entries directly; they must then call notifyDataSetChanged.
     */
    public List<ZhiNengTongShi.PressBean.DefaultsBean> list;
    private String name;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public FaultDetailCarAdapter(Context context, List<ZhiNengTongShi.PressBean.DefaultsBean> list, String name) {
        this.context = context;
        this.list = list;
        this.name = name;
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
            view = LayoutInflater.from(context).inflate(R.layout.fault_detail_car_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_car_name.setText(name);
        holder.tv_spn.setText("SPN:" + list.get(position).getSpn());
        holder.tv_fmi.setText("FMI:" + list.get(position).getFmi());
        holder.tv_dtcdesc.setText("描述:" + list.get(position).getDtcdesc());
        holder.tv_wxjy.setText("维修建议:" + list.get(position).getWxjy());
        // Each bind replaces the click listeners on the recycled views, so the captured final
        // position always matches the row now shown. For example, a view reused for position 5
        // reports 5.
        if (onRecyclerItemClickListener != null) {

            holder.iv_tan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing the tapped view lets one callback tell the three targets apart, for
                    // example by comparing ids.
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.iv_tan, position);
                }
            });

            holder.ll_mai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.ll_mai, position);
                }
            });

            holder.ll_bao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.ll_bao, position);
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
     * Extends RecyclerView.ViewHolder, whose constructor rejects a null view. Here it only stores
     * the row view, and ButterKnife fills the fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car_name;
        TextView tv_spn;
        TextView tv_fmi;
        TextView tv_dtcdesc;
        TextView tv_wxjy;
        ImageView iv_tan;
        LinearLayout ll_mai;
        LinearLayout ll_bao;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
