/*
 * Shows plain goods-type labels, one per cell. It reuses the select_type_length_item layout of the
 * car-type grid but applies no selection styling.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 常用货物类型
 */
public class GoodsTypeAdapter extends LJBaseAdapter<String> {

    public GoodsTypeAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("select_type_length_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ((TextView) holder.getView(EUExUtil.getResIdID("tv_title"))).setText(getItem(position));
        // The label is the only thing bound, so a reused cell keeps any state the layout itself
        // applies.
        return convertView;
    }
}
