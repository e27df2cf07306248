/*
 * Adapts a list of ZhiNengTongFaultMode records to ListView rows of fault_zhi_neng_tong_item. Each
 * row's name, time and type views take getGzlx, getGzsj and getGzzt, and each record also gets
 * labelled SPN, FMI and DTC lines. The description and advice blocks are collapsed when their text
 * is null or empty. getView reuses rows through a holder kept as the view's tag and bound once by
 * ButterKnife. getScreenWith reports the default display's width for a given context.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultMode;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import java.util.List;

public class FaultZhiNengTongAdapter extends BaseAdapter {

    /**
     * Used as the tag object of a ListView row; the RecyclerView.ViewHolder base only receives the
     * row view through super.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;

        TextView tv_spn;

        TextView tv_fmi;

        TextView tv_dtc;

        TextView tv_dtcdesc;

        TextView tv_type;

        TextView tv_wxjy;

        TextView tv_name;

        LinearLayout ll_dtcdesc;

        LinearLayout ll_wxjy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(
            OnRecyclerItemClickListener onRecyclerItemClicklistener) {
        this.onRecyclerItemClickListener = onRecyclerItemClicklistener;

    }

    private Context context;
    public List<ZhiNengTongFaultMode> list;
    private String name;

    public FaultZhiNengTongAdapter(Context context, List<ZhiNengTongFaultMode> list, String n) {
        super();
        this.context = context;
        this.list = list;
        this.name = n;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when the ListView supplies no view to reuse. Reused rows take
        // their holder from the tag and skip the ButterKnife lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fault_zhi_neng_tong_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getGzlx());
        holder.tv_time.setText(list.get(position).getGzsj());
        holder.tv_type.setText(list.get(position).getGzzt());
        // The label is always written. When StringUtils.isEmpty reports the value empty, the text
        // is just "SPN:"; otherwise a value of 100 gives "SPN:100". FMI and DTC follow the same
        // pattern.
        holder.tv_spn.setText("SPN:" + (StringUtils.isEmpty(list.get(position).getSPN()) ? "" : list.get(position).getSPN()));
        holder.tv_fmi.setText("FMI:" + (StringUtils.isEmpty(list.get(position).getFMI()) ? "" : list.get(position).getFMI()));
        holder.tv_dtc.setText("DTC:" + (StringUtils.isEmpty(list.get(position).get故障码()) ? "" : list.get(position).get故障码()));
        // Visibility is set on every bind because rows are recycled; without the GONE branch, a
        // row would keep the previous item's block. When the block is hidden, its old text stays
        // in the view but is not shown.
        if (list.get(position).get故障描述() != null && !list.get(position).get故障描述().equals("")) {
            holder.tv_dtcdesc.setText(list.get(position).get故障描述());
            holder.ll_dtcdesc.setVisibility(View.VISIBLE);
        } else
            holder.ll_dtcdesc.setVisibility(View.GONE);
        // Same rule as the description block: advice text is written only when it is non-null and
        // not "", and the block is collapsed otherwise.
        if (list.get(position).get维修建议() != null && !list.get(position).get维修建议().equals("")) {
            holder.ll_wxjy.setVisibility(View.VISIBLE);
            holder.tv_wxjy.setText(list.get(position).get维修建议());
        } else
            holder.ll_wxjy.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Returns the width, in pixels, of the default display of the WindowManager service obtained
     * from the context passed in, not from the adapter's own context.
     */
    public int getScreenWith(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        return width;
    }

}
