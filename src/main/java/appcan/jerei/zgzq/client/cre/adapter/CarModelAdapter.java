/*
 * Lists vehicle models as plain names: each row shows a model's name and hides its image. getView
 * reuses recycled rows through a ViewHolder stored in the row's tag.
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

public class CarModelAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<VehicleModel> list;

    public CarModelAdapter(Context context, List<VehicleModel> list) {
        super();
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the VehicleModel, so callers must look the model up in
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        try {
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the layout params on the row's root element are
                // not applied.
                convertView = mInflater.inflate(R.layout.item_car_home_model, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.textView = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            VehicleModel vehicleModel = list.get(position);
            // The image is hidden on every bind, for new and recycled rows alike, so only the name
            // shows.
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setText(vehicleModel.getName());
        } catch (Exception e) {
        }
        // Any exception while binding, such as an index past the list, is swallowed, and
        // convertView is returned as it stands.
        return convertView;
    }

    public final class ViewHolder {
        public ImageView imageView;

        public TextView textView;
    }


    public LayoutInflater getmInflater() {
        return mInflater;
    }

    /**
     * Replaces the inflater used for rows inflated later. Rows already made are kept.
     */
    public void setmInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }


}
