/*
 * Pages a list of ModelItem groups in a RecyclerView, one page per inner list, and each page is a
 * GridView fed by its own HomeServiceCarItemAdapter. Taps in any grid are forwarded by name to the
 * single listener given to the constructor. With the one-argument constructor that listener is
 * null, and taps are ignored.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;

import java.util.List;

public class HomeServiceCarPageAdapter extends RecyclerView.Adapter<HomeServiceCarPageAdapter.ViewHolder> {

    private List<List<ModelItem>> pagerData;
    private HomeServiceCarItemAdapter.OnItemClickListener mItemClickListener;

    public HomeServiceCarPageAdapter(List<List<ModelItem>> pagerData) {
        this.pagerData = pagerData;
    }

    public HomeServiceCarPageAdapter(List<List<ModelItem>> pagerData, HomeServiceCarItemAdapter.OnItemClickListener itemClickListener) {
        this.pagerData = pagerData;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_service_car_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 设置当前页面的布局和数据
        List<ModelItem> list = pagerData.get(position);
        // A new grid adapter is built on each bind, so a recycled page never shows an earlier
        // page's items. The wrapper listener reads mItemClickListener at tap time.
        HomeServiceCarItemAdapter adapter = new HomeServiceCarItemAdapter(holder.itemView.getContext(), list);
        holder.gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeServiceCarItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String itemName) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(itemName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The page count is the number of inner lists. An empty outer list gives no pages, and an
        // empty inner list gives a page with an empty grid.
        return pagerData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        GridView gridView;

        ViewHolder(View itemView) {
            super(itemView);
            // item_home_service_car_page must contain a view with id gridView. Otherwise this
            // field is null and setAdapter fails on the first bind.
            gridView = itemView.findViewById(R.id.gridView);
        }
    }
}
