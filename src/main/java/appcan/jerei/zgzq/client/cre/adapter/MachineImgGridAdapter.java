/*
 * Shows machine images in a grid, each cell a rounded image sized from the screen width, and opens
 * a full-screen pager when a cell is tapped. getView reuses cells through a tagged ViewHolder and
 * loads each image path with Glide. A tap collects every path in the list, in order, and starts
 * ImageViewPageActivity at the tapped index.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.MachineImg;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;

import com.bumptech.glide.Glide;
import com.ixsaro.activity.ImageViewPageActivity;

import java.util.List;

public class MachineImgGridAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<MachineImg> list;
	private Context context;
	public final class ViewHolder {
		public RoundCornerImageView surImg;

	}

	public MachineImgGridAdapter(Context context, List<MachineImg> list) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
		if(list!=null&&!list.isEmpty()){
			return list.size();
		}else{
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the MachineImg; callers wanting the item must index the
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_machine_img, null);
			holder.surImg = (RoundCornerImageView) convertView
					.findViewById(R.id.surImg);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		final MachineImg machineImg = list.get(position);

		// A non-empty path is loaded; a missing path loads nothing, which clears the recycled view.
		// The error drawable covers loads that fail, not missing paths.
		if(machineImg.getImg_path()!=null&&!"".equals(machineImg.getImg_path())){

			Glide.with(context).load(machineImg.getImg_path()).error(R.drawable.tractor_icon).into(holder.surImg);
		}else{
			Glide.with(context).load((String) null).into(holder.surImg);
		}

		holder.surImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listImg(list, position);
			}
		});
		/*************************** 设置图片高度 begin *************************************/
		// 获取屏幕分辨率
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The screen width is read on each bind, e.g. a 1080 px wide screen gives cells of 324 by
		// 243 px.
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		int widthPixels = metrics.widthPixels;
		ViewGroup.LayoutParams params = holder.surImg.getLayoutParams(); //取图片控件当前的布局参数
		params.width = (int)(widthPixels*0.3);// 宽设为屏幕宽度的30%
		params.height = (int)(widthPixels*0.3*0.75);	// 高设为宽的75%

		holder.surImg.setLayoutParams(params); //使设置好的布局参数应用到图片控件
		/*************************** 设置图片高度 end  **************************************/
		return convertView;
	}

	public LayoutInflater getmInflater() {
		return mInflater;
	}

	public void setmInflater(LayoutInflater mInflater) {
		this.mInflater = mInflater;
	}

	/**
	 * The path array keeps the list's order and size, so postion indexes the same image in the
	 * viewer; entries with no path are passed on as null or empty.
	 */
	public void listImg(List<MachineImg> list, int postion){

		String[] imageUrls1 = new String[list.size()];
		for (int i = 0; i < list.size(); i++){
			imageUrls1[i] = list.get(i).getImg_path();
		}

		Intent intent = new Intent(context, ImageViewPageActivity.class);
		intent.putExtra(ImageViewPageActivity.IMAGE_LIST, imageUrls1);
		intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, postion);
		context.startActivity(intent);
	}
}
