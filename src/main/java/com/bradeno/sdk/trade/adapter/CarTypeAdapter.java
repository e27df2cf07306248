/*
 * Renders a grid of string options, drawing chosen positions with a blue background and white text
 * and the others in gray. Single and multi selection share one set of positions, so whichever
 * setter ran last decides the state. Subclasses change only the shown text, through textOf.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 车型格子，可单选（setSelected）或多选（setSelectedPositions）
 */
public class CarTypeAdapter extends LJBaseAdapter<String> {

    /**
     * Holds positions, not values, so the set no longer matches if the data list is reordered or
     * replaced.
     */
    protected Set<Integer> selected = new HashSet<Integer>();

    public CarTypeAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    /**
     * 单选：选中 position（其他取消），或取消它
     */
    public void setSelected(int position, boolean isSelected) {
        // Clearing first makes this single-select: setSelected(3, true) after positions 1 and 2
        // were chosen leaves only 3. No notifyDataSetChanged is called here, so the highlight
        // changes on the next redraw.
        selected.clear();
        if (isSelected) {
            selected.add(position);
        }
    }

    public void setSelectedPositions(List<Integer> positions) {
        selected.clear();
        // A null list just clears the selection, and duplicate positions collapse in the set.
        if (positions != null) {
            selected.addAll(positions);
        }
        notifyDataSetChanged();
    }

    /**
     * Hook for subclasses; the base class shows the item text as is.
     */
    protected String textOf(String item) {
        return item;
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("select_type_length_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tv = (TextView) holder.getView(EUExUtil.getResIdID("tv_title"));
        tv.setText(textOf(getItem(position)));
        boolean on = selected.contains(position);
        // Both the selected flag and the colours are set on every bind, so a recycled cell never
        // keeps the previous item's highlight.
        tv.setSelected(on);
        tv.setBackgroundResource(on ? EUExUtil.getResDrawableID("common_shape_blue_btn_normal")
                : EUExUtil.getResDrawableID("shape_address_gray"));
        tv.setTextColor(on ? Color.WHITE : context.getResources().getColor(EUExUtil.getResColorID("color_68758e")));
        return convertView;
    }
}
