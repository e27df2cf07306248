/*
 * Lists ZhiNengTongShi.PressBean entries as zhinengtongcar_item rows. Each row shows the entry's
 * ECU name, a fault or normal state with a matching icon, and alternating background shading. A
 * ViewHolder filled by ButterKnife is cached in each new row's tag and reused when the view is
 * recycled. getScreenWith is a standalone helper that returns the display width.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;

import butterknife.ButterKnife;

import java.util.List;

public class ZhiNengTongCarAdapter extends BaseAdapter {
private Context context;
 public List<ZhiNengTongShi.PressBean> list;

public ZhiNengTongCarAdapter(Context context, List<ZhiNengTongShi.PressBean> list){
        this.context = context;
        this.list =list;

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
        if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.zhinengtongcar_item, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        } else {
        holder = (ViewHolder) convertView.getTag();
        }
        // Position 0 gives (0+1)%2 = 1, so it is tinted; position 1 gives 2%2 = 0, so it is
        // transparent. Rows 0, 2, 4 and so on are therefore tinted. Both branches set a color, so
        // recycled rows never keep the wrong shade.
        if((position+1)%2!=0){
                holder.rl.setBackgroundColor(Color.parseColor("#0D9EA1A2"));
        }else {
                holder.rl.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.tv_name.setText(list.get(position).getEcuname());
        // A null defaults list and an empty one both count as normal. Only a list with at least
        // one element shows the fault text and fault icon.
        if(list.get(position).getDefaults()!=null&&list.get(position).getDefaults().size()!=0){
                holder.tv_state.setText("故障");
                holder.iv_state.setImageResource(R.drawable.smart_icon_fault);
        }else {
                holder.tv_state.setText("正常");
                holder.iv_state.setImageResource(R.drawable.smart_icon_right);
        }

        return convertView;
}


static class ViewHolder {
        RelativeLayout rl;
        TextView tv_name;
        TextView tv_state;
        ImageView iv_state;
        RelativeLayout rl_xian;
        ViewHolder(View view) {
        ButterKnife.inject(this, view);
        }

        }

        /**
         * Asks the WindowManager system service for the default display and returns its width in
         * pixels. It does not depend on the list or the rows.
         */
        public int getScreenWith(Context context) {
                WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
                return wm.getDefaultDisplay().getWidth();
                }

        }
