/*
 * Shows a list of live-stream entries in a RecyclerView, one row per LiveStreamingBean in the list
 * handed to the constructor. onCreateViewHolder inflates the row layout, and CirclePostViewHolder
 * looks up its four views once. onBindViewHolder then fills them from the bean at that position,
 * with Glide loading the cover and head images. Tapping a row only shows a short toast.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.LiveStreamingBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * LiveStreamimgAdapter 类用于显示实时直播内容。
 */
public class LiveStreamimgAdapter extends RecyclerView.Adapter<LiveStreamimgAdapter.CirclePostViewHolder> {

    private List<LiveStreamingBean> liveStreamingBeanList; // 存储实时直播数据的列表
    private Context mContext; // 上下文对象


    /**
     * The list is kept by reference, not copied, and must not be null, since getItemCount and
     * onBindViewHolder call it directly.
     */
    public LiveStreamimgAdapter(Context context, List<LiveStreamingBean> liveStreamingBeanList) {
        this.liveStreamingBeanList = liveStreamingBeanList;
        this.mContext = context;
    }


    // 创建 ViewHolder 实例
    @NonNull
    @Override
    public LiveStreamimgAdapter.CirclePostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // parent while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livestreamingadapter, parent, false);
        return new LiveStreamimgAdapter.CirclePostViewHolder(view);
    }

    // 绑定数据到视图
    @Override
    public void onBindViewHolder(@NonNull CirclePostViewHolder holder, int position) {
        LiveStreamingBean liveStreamingBean = liveStreamingBeanList.get(position);
        holder.txt_nickname.setText(liveStreamingBean.getNickname());
        holder.txt_description.setText(liveStreamingBean.getDescription());
        // Loading into the same ImageView replaces any earlier Glide request on it, so a recycled
        // row does not end up showing the previous item's image.
        Glide.with(mContext).load(liveStreamingBean.getCover_url()).into(holder.img_cover_url);
        Glide.with(mContext).load(liveStreamingBean.getHead_url()).into(holder.image_head_url);

        //添加item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click ignores the bound item: every row shows the same fixed message and
                // nothing else happens.
                Toast.makeText(mContext, "请关注“示例品牌”视频号观看直播",Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 返回列表项的数量
    @Override
    public int getItemCount() {
        return liveStreamingBeanList.size();
    }

    // ViewHolder 类用于保存每个列表项的 UI 组件
    static class CirclePostViewHolder extends RecyclerView.ViewHolder {

        RoundCornerImageView img_cover_url;
        ImageView image_head_url;
        TextView txt_nickname, txt_description;

        public CirclePostViewHolder(@NonNull View itemView) {
            super(itemView);

            // These IDs must exist in item_livestreamingadapter, or findViewById returns null and
            // binding fails on the first setText or image load.
            img_cover_url = itemView.findViewById(R.id.img_cover_url);
            image_head_url = itemView.findViewById(R.id.image_head_url);

            txt_nickname = itemView.findViewById(R.id.txt_nickname);
            txt_description = itemView.findViewById(R.id.txt_description);
        }
    }
}
