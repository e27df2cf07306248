/*
 * Lists guarantee plans with their price and either their description or a maximum-compensation
 * line. The plan whose id matches the selected id gets a checked icon.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeno.sdk.trade.model.entity.GuaranteeEntity;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 保障套餐：价格、最高赔付与说明，标出选中的一项
 */
public class GuaranteeFeeAdapter extends LJBaseAdapter<GuaranteeEntity> {

    /**
     * Null means no plan is marked; matching is by id, so the choice survives reloading the list.
     */
    private String selectedGuaranteeId;

    public GuaranteeFeeAdapter(Context context, List<GuaranteeEntity> dataList) {
        super(context, dataList);
    }

    /**
     * Only stores the id; no notifyDataSetChanged is called here, so the icons change when the
     * list is next redrawn.
     */
    public void setSelectedGuaranteeId(String guaranteeId) {
        selectedGuaranteeId = guaranteeId;
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("trade_guarantee_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        GuaranteeEntity entity = getItem(position);
        ((TextView) holder.getView(EUExUtil.getResIdID("name"))).setText("￥" + entity.getAmount());
        ((TextView) holder.getView(EUExUtil.getResIdID("details"))).setText(
                entity.getDescription() == null ? "最高赔付￥" + entity.getCompensateamount() : entity.getDescription());
        // A plan without an id is never marked, even when selectedGuaranteeId is also null.
        boolean selected = entity.getGuaranteeId() != null && entity.getGuaranteeId().equals(selectedGuaranteeId);
        ((ImageView) holder.getView(EUExUtil.getResIdID("iv_arrow"))).setImageResource(
                EUExUtil.getResDrawableID(selected ? "icon_selected" : "icon_select"));
        return convertView;
    }
}
