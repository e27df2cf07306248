/*
 * Binds a list of FaultPart to rows of pop_faultpart_item, showing each part's name and check
 * state.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.FaultPart;

import java.util.List;

/**
 * The fault positions of the light-truck picker, one row each, its box ticked while the part is
 * checked. The box only shows the state: taps go to the list's item listener.
 */
public class FaultPartQingKaAdapter extends BaseAdapter {
    private Context context;
    private List<FaultPart> parts;

    public FaultPartQingKaAdapter(Context context, List<FaultPart> parts) {
        this.context = context;
        this.parts = parts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows and getItem and getView are
        // never reached.
        return parts == null ? 0 : parts.size();
    }

    @Override
    public Object getItem(int position) {
        return parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_faultpart_item, parent, false);
            // The arrow is hidden and the box made non-clickable and non-focusable once, when the
            // row is inflated; a focusable child in a row would keep the list from receiving row
            // clicks.
            convertView.findViewById(R.id.arrow).setVisibility(View.GONE);
            CheckBox box = (CheckBox) convertView.findViewById(R.id.chb);
            box.setClickable(false);
            box.setFocusable(false);
        }
        // Name and check state are set on every bind, because a recycled row still shows the
        // previous part's values.
        FaultPart part = parts.get(position);
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(part.getName());
        ((CheckBox) convertView.findViewById(R.id.chb)).setChecked(part.getCheck());
        return convertView;
    }
}
