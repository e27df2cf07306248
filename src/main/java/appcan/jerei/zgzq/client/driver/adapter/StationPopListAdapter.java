/*
 * Feeds a list of StationEntity items to an AdapterView, one pop_station_item row each, showing
 * the name and, when it is nonzero, the general score. Rows are recycled: a ViewHolder is built
 * once per inflated view, stored as the view's tag, and read back on reuse. The holder fills its
 * fields through ButterKnife's injector. The list is held by reference and can be swapped through
 * setNoteEntities.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;

import butterknife.ButterKnife;

import java.util.List;

public class StationPopListAdapter extends BaseAdapter {



    List<StationEntity> noteEntities;
    private Context context;
    public int height;
    public int getHeight() {
        return height;
    }

    public StationPopListAdapter(Context context, List<StationEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    @Override
    public int getCount() {
        // Reads the held list directly, so the list must be non-null for as long as the adapter is
        // attached.
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.pop_station_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each row reads its entity by position, so ids from getItemId are plain positions and are
        // not stable if the list changes.
        StationEntity item = (StationEntity) getItem(position);

        holder.name.setText(item.getName());
        // A score of 0 gives an empty label rather than a zero. The else branch must still clear
        // the text, because a recycled row would otherwise keep the previous row's score.
        if(item.getGeneralScore() != 0){
            holder.store.setText(item.getGeneralScore()+"分");
        }else {
            holder.store.setText("");
        }

        return convertView;
    }


    class ViewHolder {

        TextView name;
        TextView store;

        ViewHolder(View view) {
            // Fills name and store through ButterKnife's injector for this holder, which throws if
            // either view is missing from the inflated layout.
            ButterKnife.inject(this, view);
        }

    }


    public List<StationEntity> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Only replaces the reference. The caller has to call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setNoteEntities(List<StationEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

}
