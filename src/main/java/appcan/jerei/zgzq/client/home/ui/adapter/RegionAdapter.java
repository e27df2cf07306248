/*
 * Presents VehicleModel names as single TextView cells for an AdapterView and tracks which one the
 * user picked. One shared click listener, built by init in the constructor, reads the position
 * stored as each cell's tag and records it through setSelectedPosition. It then passes the view
 * and position to the OnItemClickListener if one is set. A null list counts as empty.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this list with the caller's, which may be null.
     */
    private List<VehicleModel> list = new ArrayList<>();
    /**
     * -1 means nothing is selected, and selectedText then holds "".
     */
    private int selectedPos = -1;
    private String selectedText = "";
    private int normalDrawbleId;
    private Drawable selectedDrawble;
    private float textSize;


    public RegionAdapter(Context mContext, List<VehicleModel> list) {
        this.mContext = mContext;
        this.list = list;
        init();
    }


    /**
     * onClickListener has no field initializer, so the value set here from the constructor is not
     * overwritten.
     */
    public void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the position set in getView on the latest bind, so a recycled cell
                // reports its current position.
                selectedPos = (int) v.getTag();
                setSelectedPosition(selectedPos);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, selectedPos);
                }

            }
        };
    }

    public void setSelectedPosition(int pos) {

        // Positions at or beyond the list size are ignored entirely, while a negative position
        // clears selectedText and still refreshes. Example: with 3 items, pos 5 changes nothing
        // and pos -1 clears the selection.
        if (list != null && pos < list.size()) {
            selectedPos = pos;
            selectedText = pos >= 0 ? list.get(selectedPos).getName() : "";
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setSelectedPosition, this stores pos even when it is out of range and does not
     * redraw, so the caller must refresh the view itself.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (list != null && pos < list.size()) {
            selectedText = pos >= 0 ? list.get(selectedPos).getName() : "";
        }
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    @Override
    public int getCount() {
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    private View.OnClickListener onClickListener;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.choose_item, viewGroup, false);
        } else {
            textView = (TextView) view;
        }

        textView.setTag(i);

        String tx = "";

        if (list != null && i < list.size()) {
            tx = list.get(i).getName();
        }

        // Any name containing 不限 is shown as just 不限.
        if (tx.contains("不限")) {
            textView.setText("不限");
        } else {
            textView.setText(tx);
        }

        textView.setOnClickListener(onClickListener);

        return textView;
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        onItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

}
