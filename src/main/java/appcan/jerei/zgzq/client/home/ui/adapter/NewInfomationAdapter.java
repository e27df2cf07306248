/*
 * Fills one list row per NewInfomationEntity with its title, optional remark text, comment and
 * praise counts, and up to three images. getView inflates newinfomation_item only when no recycled
 * view is given, and keeps a ViewHolder in the view's tag for reuse. Three or more images show
 * three thumbnails in imgmoreLin, one or two show a single image sized to the screen width, and
 * none hides both. The public list is read on every call and must be non-null.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class NewInfomationAdapter extends BaseAdapter {
	private Context context;
	public List<NewInfomationEntity> list;

	public NewInfomationAdapter(Context context,  List<NewInfomationEntity> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.newinfomation_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(list.get(position).getTitle());
		holder.content.setText(list.get(position).getRemake());
		// StringUtils.isBlank is true for null, empty or whitespace-only remarks, so those rows
		// hide content entirely instead of leaving an empty line.
		if (StringUtils.isBlank(list.get(position).getRemake())) {
			holder.content.setVisibility(View.GONE);
		} else {
			holder.content.setVisibility(View.VISIBLE);
		}
		holder.commentText.setText(list.get(position).getComment_count()+"");
		holder.goodText.setText(list.get(position).getPraise_count()+"");
		// commLin is shown only for type 1; other types hide it, although commentText was still
		// filled above.
		if(list.get(position).getType() == 1){
			holder.commLin.setVisibility(View.VISIBLE);
		}else{
			holder.commLin.setVisibility(View.GONE);
		}
		//判断图片是否为空
		if(list.get(position).getImgList() != null && list.get(position).getImgList().size() > 0){
		
			if(list.get(position).getImgList().size() >= 3){
				// Both image containers get their visibility set in every branch, so a recycled
				// row never keeps the previous item's image area.
				holder.imgmoreLin.setVisibility(View.VISIBLE);
				holder.img.setVisibility(View.GONE);
				Glide.with(context).load(list.get(position).getImgList().get(0).getImg()).error(R.drawable.noimg_icon).into(holder.img31);
				Glide.with(context).load(list.get(position).getImgList().get(1).getImg()).error(R.drawable.noimg_icon).into(holder.img32);
				Glide.with(context).load(list.get(position).getImgList().get(2).getImg()).error(R.drawable.noimg_icon).into(holder.img33);
			}else if(list.get(position).getImgList().size() >= 1 && list.get(position).getImgList().size() < 3){
				holder.imgmoreLin.setVisibility(View.GONE);
				holder.img.setVisibility(View.VISIBLE);
				WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
				//屏幕属性
				DisplayMetrics metrics = new DisplayMetrics();
				//获取屏幕
				wm.getDefaultDisplay().getMetrics(metrics);
				// Height is 0.426 of the screen width, truncated: on a screen 1080 px wide the
				// image is 460 px high (1080 × 0.426 = 460.08). The holder's existing LayoutParams
				// are changed in place and then set back on the view so the new height is applied.
				int wight = metrics.widthPixels;
				int height = (int) (wight*0.426);
				ViewGroup.LayoutParams para = holder.img.getLayoutParams();
				para.height = height;
				holder.img.setLayoutParams(para);
				Glide.with(context).load(list.get(position).getImgList().get(0).getImg()).error(R.drawable.noimg_icon).into(holder.img);
			}
		}else{
			holder.imgmoreLin.setVisibility(View.GONE);
			holder.img.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	static class ViewHolder {
		TextView title;
		TextView content;
		TextView goodText;
		RoundCornerImageView img;
		RoundCornerImageView img31;
		RoundCornerImageView img32;
		RoundCornerImageView img33;
		LinearLayout imgmoreLin;
		
		
		TextView commentText;
		LinearLayout commLin;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	/**
	 * Returns the default display's width in pixels, the same value getView reads as
	 * metrics.widthPixels.
	 */
	public int getScreenWith(Context context){
		WindowManager wm = (WindowManager) context.
				getSystemService(context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}
}
