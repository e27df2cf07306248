/*
 * Adapts a list of NewInfomationEntity entries for an AdapterView. Each row is shown through one
 * of three sections of the same inflated layout, chosen by how many images the entry has: ll_1 for
 * two or more, ll_2 for exactly one, ll_3 for none. Rows are recycled through a ButterKnife-filled
 * ViewHolder, so getView resets every visibility it can change for the entry now shown. The list
 * is held by reference in a public field, so callers may change it and then call
 * notifyDataSetChanged to redraw.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeDiscoverRecommendAdapter extends BaseAdapter{
    private Context context;
    /**
     * Must be non-null. getCount, getItem and getView all read it directly, and a position must be
     * below its size.
     */
    public List<NewInfomationEntity> list;

    public HomeDiscoverRecommendAdapter(Context context, List<NewInfomationEntity> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the id, so an id follows a slot, not an entry, if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and given a holder only when there is no recycled view. Otherwise
        // the holder stored in the tag is reused, and every widget it binds may still show the
        // previous entry.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_discover_recommend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Chooses the section. A null or empty image list goes to the final else (ll_3), one image
        // goes to ll_2, and two or more go to ll_1. For example, 3 images fill iv_itme1 to
        // iv_itme3, while 2 images fill the first two and blank the third.
        if (list.get(position).getNewImgList() != null && list.get(position).getNewImgList().size() > 0) {
            if (list.get(position).getNewImgList().size() >= 2) {
                holder.ll_1.setVisibility(View.VISIBLE);
                // A type of 1 shows rl_zan1; any other value hides it and frees its space.
                if(list.get(position).getType() == 1){
                    holder.rl_zan1.setVisibility(View.VISIBLE);
                }else{
                    holder.rl_zan1.setVisibility(View.GONE);
                }
                if(list.get(position).getIsTop() == 1){
                    holder.is_top1.setVisibility(View.VISIBLE);
                }else{
                    holder.is_top1.setVisibility(View.GONE);
                }
                if(list.get(position).getRecommend() == 1){
                    holder.is_recommend1.setVisibility(View.VISIBLE);
                }else{
                    holder.is_recommend1.setVisibility(View.GONE);
                }
                // Hiding the other two sections is needed because a recycled row may have shown
                // either of them for an earlier entry.
                holder.ll_2.setVisibility(View.GONE);
                holder.ll_3.setVisibility(View.GONE);
                holder.tv_time1.setText(list.get(position).getPub_date());
                holder.tv_name1.setText(list.get(position).getTitle());
                // Appending to "" turns the count into a CharSequence. Passing an int straight to
                // setText would select setText(int), which treats the number as a string resource
                // id.
                holder.tv_liu1.setText(list.get(position).getView_count()+"");
                // An Is_praise of 0 gets the dianzan_new icon; any other value gets
                // yidianzan_new_on.
                if(list.get(position).getIs_praise() == 0){
                    holder.iv_dian1.setImageResource(R.drawable.dianzan_new);
                }else{
                    holder.iv_dian1.setImageResource(R.drawable.yidianzan_new_on);
                }

                holder.tv_zan1.setCompoundDrawablePadding(2); //设置图片和text之间的间距
                holder.tv_zan1.setText(list.get(position).getPraise_count()+"");
                // Glide loads the picture off the main thread and shows noimg_icon if loading
                // fails. Loading into a recycled ImageView replaces that view's earlier request,
                // so an old picture cannot land on the new entry.
                Glide.with(context)
                        .load(list.get(position).getNewImgList().get(0).getImg())
                        .error(R.drawable.noimg_icon)
                        .into(holder.iv_itme1);
                Glide.with(context)
                        .load(list.get(position).getNewImgList().get(1).getImg())
                        .error(R.drawable.noimg_icon)
                        .into(holder.iv_itme2);
                // Only a list longer than two has a third picture. Checking here keeps get(2) in
                // range.
                if (list.get(position).getNewImgList().size() > 2) {
                    holder.iv_itme3.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(list.get(position).getNewImgList().get(2).getImg())
                            .error(R.drawable.noimg_icon)
                            .into(holder.iv_itme3);
                } else {
                    // INVISIBLE keeps the slot's space in the layout, unlike GONE, and hides any
                    // picture a recycled row left in iv_itme3.
                    holder.iv_itme3.setVisibility(View.INVISIBLE);
                }
            } else if (list.get(position).getNewImgList().size() == 1) {
                holder.ll_3.setVisibility(View.GONE);
                if(list.get(position).getType() == 1){
                    holder.rl_zan2.setVisibility(View.VISIBLE);
                }else{
                    holder.rl_zan2.setVisibility(View.GONE);
                }
                holder.ll_2.setVisibility(View.VISIBLE);
                if(list.get(position).getIsTop() == 1){
                    holder.is_top.setVisibility(View.VISIBLE);
                }else{
                    holder.is_top.setVisibility(View.GONE);
                }
                if(list.get(position).getRecommend() == 1){
                    holder.is_recommend.setVisibility(View.VISIBLE);
                }else{
                    holder.is_recommend.setVisibility(View.GONE);
                }

                holder.ll_1.setVisibility(View.GONE);

                holder.tv_liu2.setText(list.get(position).getView_count()+"");
                if(list.get(position).getIs_praise() == 0){
                    holder.iv_dian2.setImageResource(R.drawable.dianzan_new);
                }else{
                    holder.iv_dian2.setImageResource(R.drawable.yidianzan_new_on);
                }
                holder.tv_zan2.setText(list.get(position).getPraise_count()+"");
                holder.tv_name2.setText(list.get(position).getTitle());
                holder.tv_time2.setText(list.get(position).getPub_date());
                // The single picture goes into img4, the image view of the ll_2 section.
                Glide.with(context)
                        .load(list.get(position).getNewImgList().get(0).getImg())
                        .error(R.drawable.noimg_icon)
                        .into(holder.img4);
            }
        } else {
            // No-image entries use ll_3, which has no picture view and no is_top or is_recommend
            // badge, so no Glide load and no badge update happen here.
            holder.ll_3.setVisibility(View.VISIBLE);
            holder.ll_1.setVisibility(View.GONE);
            if(list.get(position).getType() == 1){
                holder.rl_zan3.setVisibility(View.VISIBLE);
            }else{
                holder.rl_zan3.setVisibility(View.GONE);
            }
            holder.ll_2.setVisibility(View.GONE);
            holder.tv_liu3.setText(list.get(position).getView_count()+"");
            if(list.get(position).getIs_praise() == 0){
                holder.iv_dian3.setImageResource(R.drawable.dianzan_new);
            }else{
                holder.iv_dian3.setImageResource(R.drawable.yidianzan_new_on);
            }
            holder.tv_zan3.setText(list.get(position).getPraise_count()+"");
            holder.tv_name3.setText(list.get(position).getTitle());
            holder.tv_time3.setText(list.get(position).getPub_date());
        }
        return convertView;
    }

    /**
     * Holds the views of all three sections at once. Suffixes 1, 2 and 3 belong to ll_1, ll_2 and
     * ll_3, and img4, is_top and is_recommend belong to ll_2. The fields are package-private so
     * that the injector in this package can assign them.
     */
    static class ViewHolder {
        RoundCornerImageView img4;
        RoundCornerImageView iv_itme1;
        RoundCornerImageView iv_itme2;
        RoundCornerImageView iv_itme3;
        TextView tv_name1;
        TextView tv_name2;
        TextView tv_name3;
        TextView tv_time1;
        TextView tv_time2;
        TextView tv_time3;
        TextView tv_liu1;
        TextView tv_liu2;
        TextView tv_liu3;
        TextView tv_zan1;
        TextView tv_zan2;
        TextView tv_zan3;
        LinearLayout ll_1;
        TextView is_top1;
        RelativeLayout ll_2;
        TextView is_top;
        LinearLayout ll_3;
        ImageView iv_dian1;
        ImageView iv_dian2;
        ImageView iv_dian3;
        RelativeLayout rl_zan3;
        RelativeLayout rl_zan2;
        RelativeLayout rl_zan1;
        TextView is_recommend;
        TextView is_recommend1;

        /**
         * Fills every field from the row view. A row layout missing any of the ids makes
         * construction fail.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Asks the WindowManager of the given context for the default display's width in pixels. It
     * uses neither the adapter's list nor its context field.
     */
    public int getScreenWith(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();// 屏幕宽度
        return width;
    }
}
