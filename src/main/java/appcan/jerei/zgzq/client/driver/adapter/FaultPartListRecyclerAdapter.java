/*
 * Adapts a list of FaultPart items to a RecyclerView of pop_faultpart_item rows, each with a name,
 * a checkbox and an arrow. Checked state is kept in two places that move together: each item's
 * check flag, and map, keyed by adapter position. onBindViewHolder reads map to restore the
 * checkbox on recycled holders. Taps on the name or the checkbox area flip the checkbox, and its
 * change listener writes the new state back to both places. holderList remembers the last holder
 * bound at each position so setholder can check a row from outside.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.driver.entity.FaultPart;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FaultPartListRecyclerAdapter extends RecyclerView.Adapter<FaultPartListRecyclerAdapter.ViewHolder> {

	/**
	 * ButterKnife.inject fills these fields through the generated injector, so they stay
	 * non-private and must match the ids in pop_faultpart_item.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView nameTv;

		LinearLayout arrow;

		CheckBox mCheckBox;

		LinearLayout chbLin;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);
		}
	}

	private OnRecyclerItemClickListener onRecyclerItemClickListener;

	public void setOnRecyclerItemClickListener(
			OnRecyclerItemClickListener onRecyclerItemClicklistener) {
		this.onRecyclerItemClickListener = onRecyclerItemClicklistener;
	}

	private List<FaultPart> noteEntities;

	private Context context;

	private List<Boolean> booleanlist = new ArrayList<Boolean>();

	/**
	 * A checked row's position maps to true, and an absent key means unchecked, so only the key
	 * set matters. Keys are adapter positions, and setNoteEntities rebuilds them for a new list.
	 */
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

	/**
	 * Indexed by adapter position. Slots for positions not yet bound hold null. A holder that is
	 * recycled and rebound elsewhere also stays at its old index, which is why setholder compares
	 * positions.
	 */
	private ArrayList<ViewHolder> holderList = new ArrayList<ViewHolder>();

	/**
	 * Decides arrow visibility for every row: a pcode that commons-lang isBlank treats as blank
	 * (null, empty or whitespace) shows the arrow, and any other value hides it.
	 */
	private String pcode;

	public String getPcode() {
		return pcode;
	}

	public FaultPartListRecyclerAdapter(Context context, List<FaultPart> noteEntities, String pcode) {
		super();
		this.context = context;
		this.noteEntities = noteEntities;
		this.pcode = pcode;
		// Builds map from the incoming check flags. map starts empty, so the remove branch changes
		// nothing here; for example, flags [true, false, true] give keys {0, 2}.
		for (int i = 0; i < noteEntities.size(); i++) {
			if (noteEntities.get(i).getCheck()) {
				map.put(i, true);
			} else {
				map.remove(i);
			}
		}
	}

	@Override
	public FaultPartListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_faultpart_item, parent, false);
		return new FaultPartListRecyclerAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final FaultPartListRecyclerAdapter.ViewHolder holder, final int position) {
		final FaultPart obj = noteEntities.get(position);

		holder.nameTv.setText(obj.getName());
		// holderList grows with empty slots up to the bound position, and the slot for that
		// position is overwritten with the current holder.
		while (holderList.size() <= position) {
			holderList.add(null);
		}
		holderList.set(position, holder);

		if (StringUtils.isBlank(pcode)) {
			holder.arrow.setVisibility(View.VISIBLE);
		} else {
			holder.arrow.setVisibility(View.GONE);
		}
		// The listener is installed before the checkbox is set from map below. setChecked fires
		// the current listener, and on a recycled holder the previous bind's listener would
		// otherwise write this row's state into the old item and position.
		holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Captures this bind's obj and position, so a toggle updates the item flag and the
				// map key together.
				if (isChecked == true) {
					obj.setCheck(true);
					map.put(position, true);
				} else {
					obj.setCheck(false);
					map.remove(position);
				}
				
			}
		});
		// Tapping the name flips the checkbox, which runs the change listener above; the chbLin
		// handler below does the same for the area around the checkbox.
		holder.nameTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (holder.mCheckBox.isChecked()) {
					holder.mCheckBox.setChecked(false);
				} else {
					holder.mCheckBox.setChecked(true);
				}

			}
		});
		holder.chbLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (holder.mCheckBox.isChecked()) {
					holder.mCheckBox.setChecked(false);
				} else {
					holder.mCheckBox.setChecked(true);
				}

			}
		});


		// State comes from map rather than from the holder, because a recycled holder still shows
		// the check state of its previous row.
		if (map != null && map.containsKey(position) == true) {
			holder.mCheckBox.setChecked(true);
		} else {
			holder.mCheckBox.setChecked(false);
		}

		// The arrow handler is attached only if an item listener was set before this bind.
		// getLayoutPosition is read at click time, so the reported index reflects the row's
		// position at the click, not at the bind.
		if (onRecyclerItemClickListener != null) {
			holder.arrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = holder.getLayoutPosition();
					onRecyclerItemClickListener.onRecyclerItemClick(holder.arrow, pos);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return noteEntities.size();
	}

	public List<FaultPart> getNoteEntities() {
		return noteEntities;
	}

	/**
	 * Replaces the list and rebuilds map from the new items' check flags.
	 */
	public void setNoteEntities(List<FaultPart> noteEntities) {
		this.noteEntities = noteEntities;
		map.clear();
		for (int i = 0; i < noteEntities.size(); i++) {
			if (noteEntities.get(i).getCheck()) {
				map.put(i, true);
			}
		}
	}

	/**
	 * Checks the holder last bound at index i if it still shows row i; otherwise marks item i
	 * checked for its next bind. i must be below holderList.size(), which grows only as rows are
	 * bound, or get throws IndexOutOfBoundsException.
	 */
	public void setholder(int i) {
		ViewHolder h = holderList.get(i);
		// Once the holder has been rebound to another row, getAdapterPosition differs from i, and
		// touching its checkbox would check the wrong item.
		if (h != null && h.getAdapterPosition() == i) {
			if (!h.mCheckBox.isChecked()) {
				// setChecked fires the bound change listener, which sets both the item flag and
				// the map key, so this branch writes neither directly.
				h.mCheckBox.setChecked(true);
			}
		} else {
			noteEntities.get(i).setCheck(true);
			map.put(i, true);
		}
	}

}
