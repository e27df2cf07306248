/*
 * Lists phone-search results as titled groups, each row holding a NoScrollGridView of that group's
 * items. getView recycles rows through a private ViewHolder and sets the group title. It also
 * gives the nested grid a fresh ProductSearchGridAdapter built from that group's data on every
 * bind.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchList;

import com.melrevan.widget.NoScrollGridView;

import java.util.List;

public class WholeCarSearchAdapter extends BaseAdapter {

    private List<PhoneSearchList> list;
    private Context context;
    private LayoutInflater mInflater;

    public WholeCarSearchAdapter(Context context, List<PhoneSearchList> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (list == null || list.isEmpty())
            return 0;
        else
            return list.size();
    }

    /**
     * getItem and getItemId return null and 0 for every position, so callers must read groups
     * through getList.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = mInflater.inflate(R.layout.adapter_grid_search_layout, null);
            vh.title = (TextView) view.findViewById(R.id.title);
            vh.searchView = (NoScrollGridView)view.findViewById(R.id.search_gridview);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        PhoneSearchList searchList = this.list.get(i);
        vh.title.setText(searchList.getTitle());
        // Building a new grid adapter on each bind keeps a recycled row from showing the previous
        // group's items.
        if(searchList != null && vh.searchView != null){
            ProductSearchGridAdapter searchGridAdapter = new ProductSearchGridAdapter(context,searchList.getData());
            vh.searchView.setAdapter(searchGridAdapter);
        }

        return view;
    }



    public List<PhoneSearchList> getList() {
        return list;
    }

    /**
     * Replaces the list reference only; the view shows the new groups after notifyDataSetChanged
     * is called.
     */
    public void setList(List<PhoneSearchList> list) {
        this.list = list;
    }

    private static class ViewHolder{
        private TextView title;
        private NoScrollGridView searchView;
    }
}
