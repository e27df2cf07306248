/*
 * Feeds a list of ModelItem entries, each paired by index with an icon resource ID held in a
 * parallel list, and lets the caller reorder them with swap. getView reads both lists at the same
 * position. The two lists must stay the same length and order, which is why swap moves an entry in
 * both. Row views are recycled through a ViewHolder stored as the view's tag.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;

import java.util.List;

public class DragAdapter extends BaseAdapter {

	public List<ModelItem> channels;// 数据

	private Context context;
	
	/**
	 * Parallel to channels: index i holds the drawable ID shown for channels.get(i).
	 */
	public List<Integer> resouceId;

	private boolean icon;
	
	public DragAdapter(Activity context,List<ModelItem> channels,List<Integer> id,boolean flag) {
		this.context = context;
		this.channels = channels;
		this.resouceId = id;
		this.icon = flag;
	}

	/**
	 * 获取数据的数量
	 */
	public int getCount() {
		return channels.size();
	}

	/**
	 * 获取数据
	 */
	public Object getItem(int position) {
		return channels.get(position);
	}

	/**
	 * 获取数据的id
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView,ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.category_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.text_item);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_iv);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// An item named "审批" is displayed as "配件审批". Every other name is shown unchanged.
		if(channels.get(position).getName().equals("审批")){
			holder.textView.setText("配件审批");
		}else{
			holder.textView.setText(channels.get(position).getName());
		}
		
		
		// If resouceId has no entry at this position, or the ID does not resolve, the exception is
		// caught and both list sizes are logged. The image view then keeps whatever drawable the
		// recycled row already had.
		try {
			context.getResources().getDrawable(resouceId.get(position));
			holder.imageView.setImageDrawable(context.getResources().getDrawable(resouceId.get(position)));

		}catch (Exception e){
			Log.v("zsjtab",resouceId.size()+"-"+channels.size()+"--");
		}

		return convertView;
	}

	/**
	 * Moves one entry rather than exchanging two. It inserts a copy at the target and then removes
	 * the original, whose index depends on the direction of the move. Up: [A,B,C,D] with swap(3,1)
	 * inserts D at 1, giving [A,D,B,C,D], then removes index 4, giving [A,D,B,C]. Down: swap(0,2)
	 * inserts A at 3, giving [A,B,C,A,D], then removes index 0, giving [B,C,A,D]. Equal positions
	 * change nothing. Both lists must be mutable, and no notify method is called here.
	 */
	public void swap(int oldPosition, int newPosition) {
		if (newPosition < oldPosition) {
			ModelItem arrayUserLabel = channels.get(oldPosition);
			resouceId.add(newPosition, resouceId.get(oldPosition));
			resouceId.remove(oldPosition + 1);
			channels.add(newPosition, arrayUserLabel);
			channels.remove(oldPosition + 1);
		} else if (oldPosition < newPosition) {
			ModelItem arrayUserLabel = channels.get(oldPosition);
			resouceId.add(newPosition + 1, resouceId.get(oldPosition));
			resouceId.remove(oldPosition);
			channels.add(newPosition + 1, arrayUserLabel);
			channels.remove(oldPosition);
		}
	}

	static class ViewHolder {

		public ImageView imageView,iv_icon;
		public TextView textView;
		
	}

}
