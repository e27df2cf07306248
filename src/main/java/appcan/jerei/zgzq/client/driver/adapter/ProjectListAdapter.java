/*
 * Backs a ListView of ProjectEntity names, with one pop_fault_item row per entry and its arrow
 * hidden. getView inflates a row only when no recycled view is offered, keeps the holder in the
 * view's tag, and rebinds the text on every call.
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
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;

import butterknife.ButterKnife;

import java.util.List;

public class ProjectListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Indexed by position in getCount, getItem and getView, so it must not be null.
     * setNoteEntities only swaps the reference, and the list view needs notifyDataSetChanged to
     * redraw.
     */
    List<ProjectEntity> noteEntities;

    public int height;

    public int getHeight() {
        return height;
    }


    public ProjectListAdapter(Context context, List<ProjectEntity> noteEntities) {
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
        // The position itself serves as the id, so ids do not stay stable across list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_fault_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProjectEntity rep = (ProjectEntity) getItem(position);
        viewHolder.carno.setText(rep.getName());
        // Hidden on every bind so that reused rows never show the arrow.
        viewHolder.arrow.setVisibility(View.GONE);
        return convertView;
    }

    public List<ProjectEntity> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<ProjectEntity> noteEntities) {
        this.noteEntities = noteEntities;
    }

    static class ViewHolder {
        TextView carno;
        ImageView arrow;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
