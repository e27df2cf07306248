/*
 * RecyclerView adapter that shows one row per FleetMessageTypeEntity, with the type as the title
 * and the content below it. The constructor keeps the given list itself and reads it on every
 * count and bind, so a caller that changes it must notify the adapter for the rows to match.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.FleetMessageTypeEntity;

import java.util.List;

public class FleetMessageTypeAdapter extends RecyclerView.Adapter<FleetMessageTypeAdapter.FleetMessageTypeViewHolder> {
    private List<FleetMessageTypeEntity> dataList;

    public FleetMessageTypeAdapter(List<FleetMessageTypeEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * Looks up both text views once per holder, so onBindViewHolder only sets text.
     */
    static class FleetMessageTypeViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitleTv;
        TextView itemContentTv;

        public FleetMessageTypeViewHolder(View view) {
            super(view);
            itemTitleTv = (TextView) view.findViewById(R.id.itemTitleTv);
            itemContentTv = (TextView) view.findViewById(R.id.itemContentTv);

        }
    }

    @Override
    public FleetMessageTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item layout's parameters against the
        // RecyclerView while leaving attachment to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fleet_message_type, parent, false);
        return new FleetMessageTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FleetMessageTypeViewHolder holder, int position) {
        // RecyclerView passes a position in the range 0 to getItemCount() - 1, so this reads the
        // matching list entry.
        FleetMessageTypeEntity entity = dataList.get(position);
        holder.itemTitleTv.setText(entity.getType());
        holder.itemContentTv.setText(entity.getContent());


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
