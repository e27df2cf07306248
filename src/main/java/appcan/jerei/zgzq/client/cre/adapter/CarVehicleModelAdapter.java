/*
 * Shows vehicle models as image-only rows, loading each model's image from its network address
 * through JRSetImage. getView reuses recycled rows through a ViewHolder kept in the row's tag, so
 * only new rows pay for inflation and the id lookup.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;

import com.zaltemex.image.JRSetImage;

import java.util.List;

public class CarVehicleModelAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<VehicleModel> list;

    public CarVehicleModelAdapter(Context context, List<VehicleModel> list) {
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
        // Returns the position, not the VehicleModel, so callers must read the model from their
        // own list.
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
                // No parent is passed, so the layout params on the row's root element are dropped.
                convertView = mInflater.inflate(R.layout.item_car_model, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            VehicleModel vehicleModel = list.get(position);
            // Called on every bind, so a recycled row is given this model's image address rather
            // than keeping the old one.
            JRSetImage.setNetWorkImage(context, vehicleModel.getImg(), holder.imageView, 0);
        } catch (Exception e) {
            // Binding failures are only logged at verbose level, and convertView is still
            // returned.
            Log.v("exceptio", e.toString());
        }
        return convertView;
    }

    public final class ViewHolder {
        public ImageView imageView;
    }


    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public void setmInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }


}
