/*
 * Supplies vehicle model names to a spinner-style list, with one text view per row. getView reuses
 * a row's holder stored as the view tag and sets the text from the model at that position.
 * getCount reports zero for a missing or empty list.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;

import java.util.List;

public class SpinnerViewAdapter extends BaseAdapter{

    private List<VehicleModel> list;

    private Context context;
    private LayoutInflater mInflater;

    public SpinnerViewAdapter(Context context, List<VehicleModel> list) {
        super();
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        if(list != null && !list.isEmpty()){
            return list.size();
        } else{
            return 0;
        }
    }

    /**
     * Returns the boxed position, not the model, so callers must look the model up in their own
     * list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any exception in inflating or binding is swallowed, so the returned view may be null or
        // show stale text.
        try {
            ViewHolder holder;
            if (convertView == null) {

                holder = new ViewHolder();

                // Inflated with no parent; the holder is stored as the tag so recycled views skip
                // findViewById.
                convertView = mInflater.inflate(R.layout.item_spinnerview_model, null);

                holder.textView = (TextView) convertView.findViewById(R.id.textView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            VehicleModel model = list.get(position);
            holder.textView.setText(model.getName());
        }catch (Exception e){
            // errors while binding are ignored; the view is returned as is
        }
        return convertView;
    }
    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public void setmInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    /**
     * Holds the row's single text view between uses of a recycled row.
     */
    public final class ViewHolder {
        public TextView textView;
    }
}
