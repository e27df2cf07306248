/*
 * Fills a list of video entries, each row showing a VideoItem's background image through Glide and
 * its name. Rows are recycled through a holder bound by VideoAdapter$holder$$ViewInjector. On
 * every bind the image is resized from the current screen width.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAdapter extends BaseAdapter {

	/**
	 * Public and read directly by getCount and getView, so it must be non-null.
	 */
	public List<VideoItem>	list		= null;
	private Context		  context;

	public VideoAdapter(Context context, List<VideoItem> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.video_item, null);

			holder = new holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (holder) convertView.getTag();
		}
		Glide.with(context).load(list.get(position).getShowBgImg()).into(holder.img);
		holder.title.setText(list.get(position).getName());
		// 按屏幕宽度设置图片的宽高
	    WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics metrics = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(metrics);
	    int width=metrics.widthPixels; 
		// getLayoutParams returns the image's own params object, so it is edited in place and set
		// back to apply the new size.
		ViewGroup.LayoutParams params = holder.img.getLayoutParams();
		// Width is half the screen and height three eighths, a 4:3 box; a 1080-pixel screen gives
		// 540 by 405.
		params.width = (int) (width*0.5);
		params.height = (int) (width*0.375);
		holder.img.setLayoutParams(params);

		return convertView;
	}

	static class holder {
		@InjectView(R.id.img)
		ImageView img;
		@InjectView(R.id.title)
		TextView title;
		@InjectView(R.id.itemlay)
		LinearLayout itemlay;

		holder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Returns the default display's width in pixels; getView reads the width through
	 * DisplayMetrics instead.
	 */
	public  int getScreenWith(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();// 得到默认的显示对象
        return display.getWidth(); // 屏幕宽

    }

}
