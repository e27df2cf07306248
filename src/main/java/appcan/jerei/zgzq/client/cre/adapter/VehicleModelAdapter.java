/*
 * Shows the brand's vehicle models as a simple text list, one row per VehicleModel. getView
 * inflates item_vehicle_model, finds its image and text views by id and reuses them through a
 * ViewHolder in the view tag. It then always hides the image and shows only the model's name. Any
 * exception during binding is caught in getView and the view is returned as it stands.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;

import java.util.List;

/**
 * 品牌车型
 */
public class VehicleModelAdapter extends BaseAdapter {
    private Context context;
    /**
     * Created once from the context in the constructor and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    private List<VehicleModel> list;
    private int typeId;

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public void setmInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    public VehicleModelAdapter(Context context, List<VehicleModel> list, int typeId) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.typeId = typeId;
    }


    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is never asked for a row.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the VehicleModel, so callers must
        // index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the row root's XML layout params are not
                // applied.
                convertView = mInflater.inflate(R.layout.item_vehicle_model, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.textView = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            VehicleModel dmode = list.get(position);
            // Hidden on every bind, so a row shows only its name text.
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setText(dmode.getName());

        } catch (Exception e) {

        }
        return convertView;
    }


    public final class ViewHolder {
        public ImageView imageView;
        public TextView textView;
    }

}
