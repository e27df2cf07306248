/*
 * Shows ZhiNengTongDtctypeMode entries as zhinengtong_diagnosis_item rows, each with the entry's
 * dtctype as its label and a tv_go view that reports clicks. The rows reuse a ButterKnife-filled
 * ViewHolder kept in the view's tag. When a listener is registered, a click on tv_go is passed to
 * it with the row's position. The vin passed to the constructor is kept in a field.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongDtctypeMode;

import butterknife.ButterKnife;

import java.util.List;

public class ZhiNengTongDiagnosisAdapter extends BaseAdapter {
private Context context;
 public List<ZhiNengTongDtctypeMode> list;
private OnRecyclerItemClickListener onRecyclerItemClickListener;
        private String vin;

public ZhiNengTongDiagnosisAdapter(Context context, List<ZhiNengTongDtctypeMode> list,String vin){
        this.context = context;
        this.list =list;
        this.vin=vin;
        }
        /**
         * Wires no rows by itself. getView reads the listener as it draws each row, so rows drawn
         * before this call get a handler only after they are redrawn, for example via
         * notifyDataSetChanged.
         */
        public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
                this.onRecyclerItemClickListener = onRecyclerItemClickListener;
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
public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.zhinengtong_diagnosis_item, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        } else {
        holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getDtctype());

        // A new click handler is installed on every bind, replacing the old one. A recycled row
        // therefore reports its current position rather than the one it was first drawn for.
        if (onRecyclerItemClickListener != null) {
                // The anonymous listener can only capture effectively final locals, which is why
                // holder is copied here and position is declared final.
                final ViewHolder finalHolder = holder;
                holder.tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        onRecyclerItemClickListener.onRecyclerItemClick(finalHolder.tv_go, position);
                        }
                });
                }
        return convertView;
}


static class ViewHolder {
        TextView tv_name;
        TextView tv_go;
        ViewHolder(View view) {
        ButterKnife.inject(this, view);
        }

        }

        /**
         * Returns the default display's width in pixels, read from the WindowManager service of
         * the given context.
         */
        public int getScreenWith(Context context) {
                WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
                return wm.getDefaultDisplay().getWidth();
                }
        }
