/*
 * Shows purchasable plans in a grid with name, price and a quota/validity line, and draws a
 * selected background around the one chosen position.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradeno.sdk.trade.model.entity.HongBaoPurchase;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 认证货源套餐格子，标出选中的一个
 */
public class SignedGoodsAdapter extends LJBaseAdapter<HongBaoPurchase> {

    /**
     * -1 means nothing is chosen, since no cell has a negative position.
     */
    private int selectedPosition = -1;

    public SignedGoodsAdapter(Context context, List<HongBaoPurchase> dataList) {
        super(context, dataList);
    }

    /**
     * Stores the position without redrawing; the new highlight appears after the caller refreshes
     * the grid.
     */
    public void selectItem(int position) {
        selectedPosition = position;
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("trade_signed_goods_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // "0" is a special value in both counts: lookcount 0 reads as unlimited views and daycount
        // 0 as permanent. So lookcount 0 with daycount 30 shows "不限次数 / 30天".
        HongBaoPurchase p = getItem(position);
        ((TextView) holder.getView(EUExUtil.getResIdID("name"))).setText(p.getConfigname());
        ((TextView) holder.getView(EUExUtil.getResIdID("prize"))).setText("￥" + StringUtils.formatMoney(p.getAmount()));
        ((TextView) holder.getView(EUExUtil.getResIdID("details"))).setText(
                ("0".equals(p.getLookcount()) ? "不限次数" : p.getLookcount() + "条") + " / "
                        + ("0".equals(p.getDaycount()) ? "永久有效" : p.getDaycount() + "天"));
        // The background is set on every bind so a recycled cell drops the previous highlight.
        convertView.setBackgroundResource(EUExUtil.getResDrawableID(position == selectedPosition
                ? "bg_double_circle_selected" : "bg_double_circle"));
        return convertView;
    }
}
