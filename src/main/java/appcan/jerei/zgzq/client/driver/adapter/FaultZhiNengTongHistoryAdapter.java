/*
 * Adapts a list of ZhiNengTongCarMode records to ListView rows of the same
 * fault_zhi_neng_tong_item layout used by FaultZhiNengTongAdapter. Each row's name, time and type
 * views take getGzlx, getGzsj and getGzzt. SPN, FMI and DTC are printed after fixed labels. The
 * description and advice blocks collapse when their text is null or empty. Rows are reused through
 * a holder stored as the view's tag.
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
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;

import butterknife.ButterKnife;

import java.util.List;

public class FaultZhiNengTongHistoryAdapter extends BaseAdapter {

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
    public List<ZhiNengTongCarMode> list;
    private String name;

    /**
     * The list is kept by reference, not copied; getCount and getView read it on each call, and
     * the public list field exposes the same object to callers.
     */
    public FaultZhiNengTongHistoryAdapter(Context context, List<ZhiNengTongCarMode> list) {
        super();
        this.context = context;
        this.list = list;
        this.name = name;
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
        // Inflation and ButterKnife binding happen only for a fresh row; a recycled row brings its
        // holder back through getTag.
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
        // Values are appended without an emptiness check, so Java string concatenation renders a
        // null value as "SPN:null", and likewise for FMI and DTC.
        holder.tv_spn.setText("SPN:" + list.get(position).getSpn());
        holder.tv_fmi.setText("FMI:" + list.get(position).getFmi());
        holder.tv_dtc.setText("DTC:" + list.get(position).getDtc());
        // Visibility is set on each bind because rows are recycled; otherwise a row would keep the
        // previous record's block. A hidden block keeps its old text unseen.
        if (list.get(position).getGzms() != null && !list.get(position).getGzms().equals("")) {
            holder.tv_dtcdesc.setText(list.get(position).getGzms());
            holder.ll_dtcdesc.setVisibility(View.VISIBLE);
        } else
            holder.ll_dtcdesc.setVisibility(View.GONE);
        // Advice follows the same rule: it is shown with its text only when getWxjy is non-null
        // and not "".
        if (list.get(position).getWxjy() != null && !list.get(position).getWxjy().equals("")) {
            holder.ll_wxjy.setVisibility(View.VISIBLE);
            holder.tv_wxjy.setText(list.get(position).getWxjy());
        } else
            holder.ll_wxjy.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Reads the pixel width of the default display from the WindowManager service of the context
     * passed in.
     */
    public int getScreenWith(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        return width;
    }

}
