/*
 * Lists past plan purchases with name and formatted price, reusing the plan cell layout, and puts
 * the purchase date and status in the details line.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradeno.sdk.trade.model.entity.VipHistoryEntity;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 套餐购买记录
 */
public class SignedHistoryAdapter extends LJBaseAdapter<VipHistoryEntity> {

    public SignedHistoryAdapter(Context context, List<VipHistoryEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("trade_signed_goods_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // A null date or status is dropped from the details line. A missing date leaves only the
        // status, with no leading space.
        VipHistoryEntity e = getItem(position);
        ((TextView) holder.getView(EUExUtil.getResIdID("name"))).setText(e.getConfigname());
        ((TextView) holder.getView(EUExUtil.getResIdID("prize"))).setText("￥" + StringUtils.formatMoney(e.getAmount()));
        ((TextView) holder.getView(EUExUtil.getResIdID("details"))).setText(
                (e.getInputdate() == null ? "" : e.getInputdate() + " ") + (e.getStatus() == null ? "" : e.getStatus()));
        return convertView;
    }
}
