/*
 * A list panel of VehicleModel entries that reports the one the user taps. The entries are shown
 * through a RegionAdapter. A tap stores the entry's name as the shown text and passes its id and
 * name to the registered listener. checkPosition marks an entry as selected by its name.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.home.ui.adapter.RegionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页左边切换控件
 */
public class ViewLeft extends RelativeLayout implements ViewBaseAction {

    private List<VehicleModel> entityList = new ArrayList<>();
    private String showText;
    private OnSelectListener mOnSelectListener;

    public String getShowText() {
        return showText;
    }

    private RegionAdapter adapter;

    private String mDistance;
    private ListView mListView;

    public ViewLeft(Context context, List<VehicleModel> list) {
        super(context);
        // The caller's list is kept, not copied, and handed to the adapter, so the tap and
        // checkPosition index the same items the adapter shows.
        this.entityList = list;
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated into this layout and attached, so the listView id is found among this view's
        // children.
        inflater.inflate(R.layout.view_distance, this, true);
        mListView = (ListView) findViewById(R.id.listView);
        adapter = new RegionAdapter(context, entityList);
        adapter.setTextSize(14);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RegionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a listener, a tap changes nothing, not even showText.
                if (mOnSelectListener != null) {
                    showText = entityList.get(position).getName();
                    mOnSelectListener.getValue(entityList.get(position).getId(), entityList.get(position).getName());
                }

            }
        });
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    public interface OnSelectListener {
        void getValue(int id, String showText);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * Only the first entry whose name equals the given name is selected. With no match, the
     * adapter's selection stays as it was. Each name checked must be non-null.
     */
    public void checkPosition(String name) {
        for (int i = 0; i < entityList.size(); i++) {
            if (entityList.get(i).getName().equals(name)) {
                adapter.setSelectedPosition(i);
                break;

            }
        }
    }

}
