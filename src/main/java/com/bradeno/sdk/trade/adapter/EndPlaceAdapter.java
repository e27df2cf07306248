/*
 * Lists the destinations of an empty-car posting and reports a tap on a row's delete button to the
 * EndPlaceRemoveListener, passing that row's position. The listener does the removal; the adapter
 * changes no data itself.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradeno.sdk.trade.model.entity.EmptyCarEndPlaceInfo;
import com.bradeno.sdk.trade.model.listener.EndPlaceRemoveListener;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 发布空车的目的地，每项可删除
 */
public class EndPlaceAdapter extends LJBaseAdapter<EmptyCarEndPlaceInfo> {

    /**
     * Optional; when null, the delete buttons do nothing.
     */
    private EndPlaceRemoveListener listener;

    public EndPlaceAdapter(Context context, List<EmptyCarEndPlaceInfo> dataList, EndPlaceRemoveListener listener) {
        super(context, dataList);
        this.listener = listener;
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("trade_end_place_item");
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        ((TextView) holder.getView(EUExUtil.getResIdID("endplace"))).setText(getItem(position).getEndPlace());
        // The listener is replaced on each bind, so the captured position is the row's current
        // one. After a removal, rows keep their old positions until the list is redrawn.
        holder.getView(EUExUtil.getResIdID("delete")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.removeEndPlace(position);
                }
            }
        });
        return convertView;
    }
}
