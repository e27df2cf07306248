/*
 * Lists usable vouchers with their value, title and expiry, and marks the one whose id matches the
 * selected id with a checked icon.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.sdk.trade.model.entity.VoucherEntity;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 可用的消费券：抵扣金额（折扣券显示几折）、有效期，标出选中的一张
 */
public class VoucherAdapter extends LJBaseAdapter<VoucherEntity> {

    /**
     * Null until select is called; compared with each voucher's id on every bind.
     */
    private String selectedId;

    public VoucherAdapter(Context context, List<VoucherEntity> dataList) {
        super(context, dataList);
    }

    /**
     * Refreshes the list at once, so the check icon moves as soon as the id changes; passing null
     * clears the mark.
     */
    public void select(String voucherId) {
        selectedId = voucherId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("trade_voucher_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        VoucherEntity v = getItem(position);
        // Type "Fixed" shows a money amount. Any other type is treated as a discount whose value
        // is divided by ten, so a discount of "85" shows "8.5折".
        String amount = "Fixed".equals(v.getType()) ? "￥" + TradeUtils.formatAmount(v.getDiscountAmount())
                : AppUtil.strToDouble(v.getDiscount()) / 10 + "折";
        ((TextView) holder.getView(EUExUtil.getResIdID("tv_coupon_money"))).setText(amount);
        ((TextView) holder.getView(EUExUtil.getResIdID("name"))).setText(v.getTitle());
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_time"))).setText(v.getInvaliddate() == null ? "" : "有效期至" + v.getInvaliddate());
        // A voucher without an id is never marked, even when selectedId is null.
        boolean selected = v.getVoucherId() != null && v.getVoucherId().equals(selectedId);
        ((ImageView) holder.getView(EUExUtil.getResIdID("iv_arrow"))).setImageResource(
                EUExUtil.getResDrawableID(selected ? "icon_selected" : "icon_select"));
        return convertView;
    }
}
