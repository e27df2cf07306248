/*
 * Adapts a list of ModelItem for an AdapterView, producing one row per item from the menu_item2
 * layout with the item's name and icon. getView inflates a row only when no recycled view is
 * offered, keeping its image and text views in a ViewHolder tag. It then binds the item at that
 * position, and after the name is set, a chain of label checks may replace the icon with a bundled
 * drawable. Positions serve as both item and id.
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

public class MenuAdapter2 extends BaseAdapter {

    private Context context;
    private String[] mTitles = {};
    private List<ModelItem> imBitmaps;
    private LayoutInflater mInflater;
    /**
     * The context is used only to build the inflater. The list is kept by reference, so later
     * changes to it show up once the view refreshes.
     */
    public MenuAdapter2(Context contexts, List<ModelItem> bitmap) {
        this.context = contexts;
        this.mInflater = LayoutInflater.from(context);
        this.imBitmaps = bitmap;
    }

    /**
     * Null and empty lists both give a count of zero, so no row is requested for them.
     */
    public int getCount() {
        if (imBitmaps == null || imBitmaps.isEmpty()) {
            return 0;
        } else {
            return imBitmaps.size();
        }
    }

    /**
     * The position is returned instead of the ModelItem, so anything reading items through the
     * adapter receives an Integer.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebinds the item at this position into a recycled row, or into a new one when none is
     * offered.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        try {
            // No recycled row: a new one is inflated from menu_item2, and its views are stored in
            // a holder under the view's tag for later reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                // A null root means the row is returned unattached and without parent layout
                // params; the AdapterView attaches it.
                convertView = mInflater.inflate(R.layout.menu_item2, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.textView = (TextView) convertView.findViewById(R.id.textView);
                // The tag is what the else branch reads back, so a reused row must always come
                // from this adapter.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The item's own icon and name go in first; any label match below only overwrites the
            // icon, never the text.
            holder.imageView.setImageResource(imBitmaps.get(position).getIcon());
            holder.textView.setText(imBitmaps.get(position).getName());
            // Comparison is exact and case-sensitive. A null name matches none of them, and the
            // icon already set stays.
            if (imBitmaps.get(position).getName() == null) {
                // No name: keep the item's own icon.
            } else if (imBitmaps.get(position).getName().equals("智能通")) {
                // The first matching label wins, so each name maps to exactly one drawable.
                // "一键报修", for example, always shows baoxiu_new_958.
                holder.imageView.setImageResource(R.drawable.znt_new);
            } else if (imBitmaps.get(position).getName().equals("用车宝典")) {
                holder.imageView.setImageResource(R.drawable.baodian_new);
            } else if (imBitmaps.get(position).getName().equals("高手支招")) {
                holder.imageView.setImageResource(R.drawable.zhizhao_new);
            }else if (imBitmaps.get(position).getName().equals("品牌商城")) {
                holder.imageView.setImageResource(R.drawable.ppscicon_925);
            }else if (imBitmaps.get(position).getName().equals("我要加气")) {
                holder.imageView.setImageResource(R.drawable.wyjqicon_925);
            }else if (imBitmaps.get(position).getName().equals("一键报修")) {
                holder.imageView.setImageResource(R.drawable.baoxiu_new_958);
            }else if (imBitmaps.get(position).getName().equals("附近服务站")) {
                holder.imageView.setImageResource(R.drawable.fwz_new);
            }else if (imBitmaps.get(position).getName().equals("配件商城")) {
                holder.imageView.setImageResource(R.drawable.pjsc_new);
            }else if (imBitmaps.get(position).getName().equals("配件防伪")) {
                holder.imageView.setImageResource(R.drawable.peijian_new);
            }else if (imBitmaps.get(position).getName().equals("快速找配件")) {
                holder.imageView.setImageResource(R.drawable.kuaisu_new);
            }else if (imBitmaps.get(position).getName().equals("重汽云展")) {
                holder.imageView.setImageResource(R.drawable.yunzhan_new_925);
            }else if (imBitmaps.get(position).getName().equals("专用车家族")) {
                holder.imageView.setImageResource(R.drawable.zycjzicon_925);
            }else if (imBitmaps.get(position).getName().equals("订单查询")) {
                holder.imageView.setImageResource(R.drawable.ddccicon_925);
            }else if (imBitmaps.get(position).getName().equals("典型案例")) {
                holder.imageView.setImageResource(R.drawable.anli_new);
            }else if (imBitmaps.get(position).getName().equals("口碑客")) {
                holder.imageView.setImageResource(R.drawable.kbkicon_925);
            }else if (imBitmaps.get(position).getName().equals("我要贷款")) {
                holder.imageView.setImageResource(R.drawable.daikuan_new);
            }else if (imBitmaps.get(position).getName().equals("二手交易")) {
                holder.imageView.setImageResource(R.drawable.ershou_icon);
            }else if (imBitmaps.get(position).getName().equals("电子保修卡")) {
                holder.imageView.setImageResource(R.drawable.baoxiuka_new);
            }
        } catch (Exception e) {
        }

        // Any exception in binding is swallowed, and the row is returned in whatever state it had
        // reached.
        return convertView;
    }

    /**
     * Caches the row's image and text views so rebinding a reused row needs no view lookups.
     */
    public final class ViewHolder {
        public ImageView imageView;
        public TextView textView;
    }

    /**
     * Exposes the inflater that getView uses for new rows.
     */
    public LayoutInflater getmInflater() {
        return mInflater;
    }

    /**
     * Only rows inflated after this call use the new inflater. Rows already created are reused
     * unchanged.
     */
    public void setmInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }
}
