/*
 * Adapts a list of maintenance records into list rows, one per element, each showing the vehicle's
 * ECU type, last and next maintenance mileage and times, and a progress bar for how much of the
 * current cycle has been driven. getView reuses a recycled row through the ViewHolder kept in its
 * tag, fills the text views, then computes the progress from the two mileages and the remaining
 * mileage. The progress bar reports an offset through its callback, and the adapter moves the
 * row's image to follow it. The public list is read on every call, so replacing or editing it
 * changes what getCount and getView return.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnCeShiItemClickListener;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.MaintenanceCarMode;
import appcan.jerei.zgzq.client.driver.view.HorizontalProgressBarWithNumber;

import butterknife.ButterKnife;

import com.zaltemex.tools.JRDateUtils;

import java.util.List;

public class MaintenanceReminderAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must not be null, because getCount calls size on it. Its size defines the valid positions 0
     * to size-1.
     */
    public List<MaintenanceCarMode> list;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    /**
     * Stores the caller's list reference, so the caller and the adapter share one list.
     */
    public MaintenanceReminderAdapter(Context context, List<MaintenanceCarMode> maintenanceCarModes) {
        this.context = context;
        this.list = maintenanceCarModes;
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
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored as the tag. Otherwise the tag set earlier returns the holder without new
        // view lookups.
        if (convertView == null) {
            // With a null parent, the layout params of the item's root are not applied at inflate
            // time.
            convertView = LayoutInflater.from(context).inflate(R.layout.maintenance_reminder_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new listener replaces the old one on every bind, so a recycled row never moves its
        // image on behalf of a previous position. The callback's offset i becomes a left margin of
        // i+10 pixels, with a top margin of 27 and a fixed 70 by 70 size. For example, i = 200
        // puts the image's left edge at 210.
        viewHolder.hpbwn.setOnCeShiItemClickListener(new OnCeShiItemClickListener() {
            @Override
            public void onRecyclerItemClick(int i) {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(viewHolder.image.getLayoutParams());
                params.setMargins(i+10, 27, 0, 0);
                params.height = 70;
                params.width = 70;
                // Building RelativeLayout params from the margin params keeps the margins, width
                // and height set above.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(params);
                viewHolder.image.setLayoutParams(layoutParams);
            }
        });
        // Every field is set on every bind, so no text from a previously shown position stays on a
        // recycled row. Values are joined with an empty string, so a null shows as the word null.
        viewHolder.tv_car_name.setText(list.get(position).getEcuType());
        viewHolder.tv_nextOprange.setText(list.get(position).getNext_maintenance_mileage() + "");
        viewHolder.tv_nextOpdate.setText(list.get(position).getNextOpdate() + "");
        viewHolder.last_maintenance_mileage.setText(list.get(position).getLast_maintenance_mileage() + "");
        // Each stored time is turned into a long by getDateLong and formatted back to text by
        // timeStamp2Date, with null as its second argument.
        viewHolder.tv_last_maintenance_time.setText(JRDateUtils.timeStamp2Date(JRDateUtils.getDateLong(list.get(position).getLast_maintenance_time()), null));
        viewHolder.tv_next_maintenance_time.setText(JRDateUtils.timeStamp2Date(JRDateUtils.getDateLong(list.get(position).getNext_maintenance_time()), null));
        //每次保养周期
        Double cyclemintenance = Double.parseDouble(list.get(position).getNext_maintenance_mileage()) - Double.parseDouble(list.get(position).getLast_maintenance_mileage());
        // Progress is driven distance over the cycle above, where driven = cycle minus
        // remaining mileage. For example, last 10000, next 20000 and remaining 4000 give 6000 /
        // 10000 = 0.6. The mileage strings must parse as numbers, or parseDouble throws.
        Double vv = cyclemintenance - list.get(position).getRemainingMileage();
        // A cycle of no length (equal last and next mileages) counts as done once nothing remains.
        Double finishprecent = cyclemintenance == 0 ? (list.get(position).getRemainingMileage() > 0 ? 0d : 1d) : vv / cyclemintenance;
        // Rounded, as floor turned 0.29 * 100 = 28.999... into 28.
        viewHolder.hpbwn.setProgress((int) Math.round(finishprecent * 100));
        return convertView;
    }

    /**
     * Reads the default display's width in pixels through the window service of the context passed
     * in, not the adapter's own context.
     */
    public int getScreenWith(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Keeps the row's views so they are looked up once per inflated row. The constructor fills
     * every field through the injector for this holder, and a missing id in the row layout throws
     * there.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car_name;
        TextView last_maintenance_mileage;
        TextView tv_last_maintenance_time;
        TextView tv_nextOprange;
        TextView tv_nextOpdate;
        TextView tv_next_maintenance_time;
        HorizontalProgressBarWithNumber hpbwn;
        ImageView image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
