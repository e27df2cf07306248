/*
 * Fills one list row per NewInfomationEntity, choosing one of three layouts inside the same
 * inflated row by how many images the entity carries. getView inflates newtoushi_item only when no
 * recycled view is given, stores a ViewHolder in the view's tag, and on reuse takes the holder
 * back from the tag. Three or more images show block ll_1 with three thumbnails, one or two show
 * ll_2 with a single image, and none shows the text-only ll_3. The public list is read on every
 * call, so it must be non-null, and changes to it appear on the next getView.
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

public class NewHomeCarAdapter extends BaseAdapter {
	private Context context;
	public List<NewInfomationEntity> list;

	public NewHomeCarAdapter(Context context, List<NewInfomationEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// getCount, getItem and getItemId all read the same list, so position runs from 0 to
		// list.size()-1 and the item id is simply that position.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// The holder is created, and its views bound, only on this first pass; later calls with a
		// recycled view reuse it through the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.newtoushi_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null or empty image list falls through to the text-only else branch; otherwise the
		// size picks the block, e.g. 5 images take the first branch and 2 images the second.
		if(list.get(position).getNewImgList() != null && list.get(position).getNewImgList().size() > 0){
		
			if(list.get(position).getNewImgList().size() >= 3){
				// convertView may last have shown a different layout, so every branch sets the
				// visibility of all of ll_1, ll_2 and ll_3 and no block from an earlier row stays
				// visible.
				holder.ll_1.setVisibility(View.VISIBLE);
				
				// rl_zan1 is shown only for entities of type 1; any other type hides it, and the
				// other two branches apply the same rule to rl_zan2 and rl_zan3.
				if(list.get(position).getType() == 1){
					holder.rl_zan1.setVisibility(View.VISIBLE);
				}else{
					holder.rl_zan1.setVisibility(View.GONE);
				}
				
				holder.ll_2.setVisibility(View.GONE);
				holder.ll_3.setVisibility(View.GONE);
				holder.tv_ll2.setVisibility(View.GONE);
				holder.tv_time1.setText(list.get(position).getPub_date());
				holder.tv_name1.setText(list.get(position).getTitle());
				holder.tv_liu1.setText(list.get(position).getView_count() + "");
				// Is_praise 0 selects the dianzan_new icon and any other value selects
				// yidianzan_new_on; the same test drives iv_dian2 and iv_dian3.
				if(list.get(position).getIs_praise() == 0){
					holder.iv_dian1.setImageResource(R.drawable.dianzan_new);
				}else{
					holder.iv_dian1.setImageResource(R.drawable.yidianzan_new_on);
				}
				
				holder.tv_zan1.setCompoundDrawablePadding(2);
				holder.tv_zan1.setText(list.get(position).getPraise_count()+"");
				
				// Only the first three images are loaded even when more exist, and noimg_icon is
				// shown for any load that fails.
				Glide.with(context).load(list.get(position).getNewImgList().get(0).getImg()).error(R.drawable.noimg_icon).into(holder.iv_itme1);
				Glide.with(context).load(list.get(position).getNewImgList().get(1).getImg()).error(R.drawable.noimg_icon).into(holder.iv_itme2);
				Glide.with(context).load(list.get(position).getNewImgList().get(2).getImg()).error(R.drawable.noimg_icon).into(holder.iv_itme3);

				
				// The divider tv_ll1 is hidden on the last row only; with 10 rows it is hidden at
				// position 9.
				if(position==list.size()-1){
					holder.tv_ll1.setVisibility(View.GONE);
				}else{
					holder.tv_ll1.setVisibility(View.VISIBLE);
				}
				
			}else if(list.get(position).getNewImgList().size() >= 1 && list.get(position).getNewImgList().size() < 3){
				// Only one or two images can reach this branch, since the outer test already
				// excluded zero, and only image 0 is shown, in img4.
				holder.ll_3.setVisibility(View.GONE);
				if(list.get(position).getType() == 1){
					holder.rl_zan2.setVisibility(View.VISIBLE);
				}else{
					holder.rl_zan2.setVisibility(View.GONE);
				}
				holder.ll_2.setVisibility(View.VISIBLE);
				// tv_ll2 is set visible here, but the last-row test further down decides its final
				// state.
				holder.tv_ll2.setVisibility(View.VISIBLE);
				holder.ll_1.setVisibility(View.GONE);
				holder.tv_liu2.setText(list.get(position).getView_count() + "");
				if(list.get(position).getIs_praise() == 0){
					holder.iv_dian2.setImageResource(R.drawable.dianzan_new);
				}else{
					holder.iv_dian2.setImageResource(R.drawable.yidianzan_new_on);
				}
				holder.tv_zan2.setText(list.get(position).getPraise_count() + "");	
				holder.tv_name2.setText(list.get(position).getTitle());
				holder.tv_time2.setText(list.get(position).getPub_date());
				
				Glide.with(context).load(list.get(position).getNewImgList().get(0).getImg()).error(R.drawable.noimg_icon).into(holder.img4);
				

				if(position == list.size()-1){
					holder.tv_ll2.setVisibility(View.GONE);
				}else{
					holder.tv_ll2.setVisibility(View.VISIBLE);
				}
				
			}
		}else{
			// Text-only row: title, date, view count and praise count go to the third set of
			// views, and no image is loaded.
			holder.ll_3.setVisibility(View.VISIBLE);
			holder.ll_1.setVisibility(View.GONE);
			if(list.get(position).getType() == 1){
				holder.rl_zan3.setVisibility(View.VISIBLE);
			}else{
				holder.rl_zan3.setVisibility(View.GONE);
			}
			holder.ll_2.setVisibility(View.GONE);
			holder.tv_ll2.setVisibility(View.GONE);
			
			holder.tv_liu3.setText(list.get(position).getView_count() + "");
			if(list.get(position).getIs_praise() == 0){
				holder.iv_dian3.setImageResource(R.drawable.dianzan_new);
			}else{
				holder.iv_dian3.setImageResource(R.drawable.yidianzan_new_on);
			}
			holder.tv_zan3.setText(list.get(position).getPraise_count() + "");	
			holder.tv_name3.setText(list.get(position).getTitle());
			holder.tv_time3.setText(list.get(position).getPub_date());
			

			if(position == list.size()-1){
				holder.tv_ll3.setVisibility(View.GONE);
			}else{
				holder.tv_ll3.setVisibility(View.VISIBLE);
			}
			
		}
		return convertView;
	}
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
		TextView tv_ll2;
		LinearLayout ll_1;
		LinearLayout ll_2;
		LinearLayout ll_3;
		TextView tv_ll1;
		TextView tv_ll3;
		ImageView iv_dian1;
		ImageView iv_dian2;
		ImageView iv_dian3;
		RelativeLayout rl_zan3;
		RelativeLayout rl_zan2;
		RelativeLayout rl_zan1;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	/**
	 * Returns the default display's width in pixels, the same quantity that NewInfomationAdapter
	 * reads through DisplayMetrics.
	 */
	public int getScreenWith(Context context){
		WindowManager wm = (WindowManager) context.
				getSystemService(context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}
}
