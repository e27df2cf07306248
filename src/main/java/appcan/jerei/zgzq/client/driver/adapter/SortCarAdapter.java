/*
 * RecyclerView adapter for an alphabetical car brand list. Each row shows a Glide-loaded brand
 * image, a name, and a letter header taken from the entity's firstChar. The header appears only on
 * the first row whose uppercased first letter matches the row's own, so consecutive rows with one
 * letter share a single header, which requires the data to be sorted by that letter. Tapping a
 * row's ll_1 container reports the name view and position to the optional click listener.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class SortCarAdapter extends RecyclerView.Adapter<SortCarAdapter.ViewHolder> {
    private List<SaleDeptCarEntity> mData;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private LayoutInflater mInflater;
    private Context context;

    public SortCarAdapter(Context context, List<SaleDeptCarEntity> data) {
        mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row keep its layout params; the
        // RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.itemview_sort, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SaleDeptCarEntity entity = mData.get(position);
        // Row 0 always opens a group, so it skips the lookup.
        if (position == 0) {
            holder.tv_key.setVisibility(View.VISIBLE);
        } else {
            int section = getSectionForPosition(position);
            // Sorted letters A, B, B give headers at rows 0 and 1; row 2 looks up B, finds row 1
            // and hides its header.
            if (position == getPositionForSection(section)) {
                holder.tv_key.setVisibility(View.VISIBLE);
            } else {
                holder.tv_key.setVisibility(View.GONE);
            }
        }
        holder.tv_key.setText(entity.getFirstChar());

        // An isshow of 0 greys the header with text_hui; any other value uses text_22.
        if(entity.getIsshow()==0){
            holder.tv_key.setTextColor(context.getResources().getColor(R.color.text_hui));
        }else {
            holder.tv_key.setTextColor(context.getResources().getColor(R.color.text_22));

        }

        // Reloaded on every bind so a recycled row never keeps the previous brand's image;
        // car_brand_photo is shown when loading fails.
        Glide.with(context).load(entity.getImg())
                .error(R.drawable.car_brand_photo)
                .into(holder.image);
        holder.tv_name.setText(entity.getName());
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener is set.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onRecyclerItemClick(holder.tv_name, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //根据当前位置获取分类的首字母的Char ascii值
    public int getSectionForPosition(int position) {
        return mData.get(position).getFirstChar().charAt(0);
    }

    /**
     * Linear scan from the top, so it returns the earliest matching row, and its cost grows with
     * the list for every bound row; it returns -1 when no uppercased firstChar matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).getFirstChar().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_key;
        TextView tv_name;
        ImageView image;
        LinearLayout ll_1;

        ViewHolder(View itemView) {
            super(itemView);
            tv_key = (TextView) itemView.findViewById(R.id.tv_key);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            image = (ImageView) itemView.findViewById(R.id.image);
            ll_1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
        }
    }

}
