/*
 * Backs a grid of sale-department cars, each cell showing a name, a Glide-loaded image and a
 * background picked from the entity's type. The type field also serves as the selection flag.
 * Tapping a cell sets that entry's type to 1 and every other entry's type to 0, redraws the grid,
 * then passes the tapped cell and its position to the registered item click listener. The list is
 * shared by reference with the caller through getList and setList.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class SaleDeptCarGridAdapter extends BaseAdapter {
    private List<SaleDeptCarEntity> list;
    private Context context;
    private LayoutInflater mInflater;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public SaleDeptCarGridAdapter(Context context, List<SaleDeptCarEntity> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero cells, so the grid can be built before any data
        // arrives.
        return list == null || list.isEmpty() ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_sale_dept_grid_layout, null);
            holder.rl_car = (RelativeLayout) convertView.findViewById(R.id.rl_car);
            holder.iv_car = (ImageView) convertView.findViewById(R.id.iv_car);
            holder.tv_car_name = (TextView) convertView.findViewById(R.id.tv_car_name);
            // The holder is stored as the view's tag, so recycled views skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SaleDeptCarEntity entity = list.get(position);
        holder.tv_car_name.setText(entity.getName());
        // Loaded on every bind, so a recycled view shows this car's image, not the last one it held.
        Glide.with(context).load(entity.getImg()).error(R.mipmap.ic_launcher).into(holder.iv_car);
        // Type 0 draws the unselected background and type 1 the selected one; other values set no
        // background at all.
        switch (entity.getType()) {
            case 0:
                holder.rl_car.setBackgroundResource(R.drawable.weixuanzhong_car);
                break;
            case 1:
                holder.rl_car.setBackgroundResource(R.drawable.xianzhong_car);
                break;
        }
        holder.rl_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single selection: with three cars and the middle one tapped, the types become 0,
                // 1, 0.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setType(1);
                    } else {
                        list.get(i).setType(0);
                    }
                }
                notifyDataSetChanged();
                // Runs after the types are updated and the redraw is requested, so the listener
                // reads the new selection; a listener has to be set before the first tap.
                onRecyclerItemClickListener.onRecyclerItemClick(holder.rl_car, position);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        private RelativeLayout rl_car;
        private ImageView iv_car;
        private TextView tv_car_name;
    }

    public List<SaleDeptCarEntity> getList() {
        return list;
    }

    /**
     * Only swaps the reference; notifyDataSetChanged must be called afterwards for the grid to
     * redraw.
     */
    public void setList(List<SaleDeptCarEntity> list) {
        this.list = list;
    }
}
