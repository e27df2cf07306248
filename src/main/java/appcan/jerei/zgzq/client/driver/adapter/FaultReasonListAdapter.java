/*
 * Adapts a list of FaultBean1 items to ListView rows of pop_fault_item, showing each item's name.
 * The arrow is shown only when the item's sublist is non-null and non-empty. getView reuses rows
 * through a ViewHolder stored as the view's tag, whose views ButterKnife binds once, when the row
 * is inflated.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;

import butterknife.ButterKnife;

import java.util.List;

public class FaultReasonListAdapter extends BaseAdapter {

	static class ViewHolder {

		TextView carno;

		ImageView arrow;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	public int height;
	public int getHeight() {
		return height;
	}


	private Context context;
	List<FaultBean1> noteEntities;


	public FaultReasonListAdapter(Context context, List<FaultBean1> noteEntities) {
		super();
		this.context = context;
		this.noteEntities = noteEntities;
	}

	@Override
	public int getCount() {
		return noteEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return noteEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift whenever the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when the ListView offers no recycled view. The holder is stored
		// as the tag, so reused rows skip the ButterKnife lookup.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pop_fault_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final FaultBean1 item = (FaultBean1) getItem(position);

		holder.carno.setText(item.getName());
		// Visibility is set in both branches because a recycled row keeps the arrow state of the
		// item it showed before.
		if (item.getSublist() != null && item.getSublist().size() > 0) {
			holder.arrow.setVisibility(View.VISIBLE);
		} else {
			holder.arrow.setVisibility(View.GONE);
		}
		return convertView;
	}

	public List<FaultBean1> getNoteEntities() {
		return noteEntities;
	}

	public void setNoteEntities(List<FaultBean1> noteEntities) {
		this.noteEntities = noteEntities;
	}

}
