/*
 * Fills each call-history row with the route, the owner's name and the call time. A tap on the
 * row's call button is turned into a PhoneBean and handed to the CallActionListener given at
 * construction. getItemView fills the reused row through its ViewHolder and returns that same
 * view.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.sdk.trade.listener.CallActionListener;
import com.bradeno.sdk.trade.model.entity.HistoryCallEntity;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 通话记录：货源路线、货主、通话时间，可再次联系货主
 */
public class CallHistoryAdapter extends LJBaseAdapter<HistoryCallEntity> {

    /**
     * May be null, in which case the call button does nothing when tapped.
     */
    private CallActionListener listener;

    public CallHistoryAdapter(Context context, List<HistoryCallEntity> dataList, CallActionListener listener) {
        super(context, dataList);
        this.listener = listener;
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("trade_callhistory_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final HistoryCallEntity entity = getItem(position);
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_sourceplace")))
                .setText(StringUtils.formatAddress(entity.getFromcity(), entity.getFromregion(), 0));
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_destinationplace")))
                .setText(StringUtils.formatAddress(entity.getTocity(), entity.getToregion(), 0));
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_owner_name"))).setText(entity.getRealname());
        // calltime is parsed to a number with AppUtil.strToLong and shown as month-day
        // hour:minute; an empty value leaves the time blank rather than formatting zero.
        String time = StringUtils.isNotEmpty(entity.getCalltime())
                ? DateAction.dateFormate(AppUtil.strToLong(entity.getCalltime()), "MM-dd HH:mm") : "";
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_time"))).setText(time);
        // A new listener is attached on every bind, so a reused row always calls back with the
        // entity captured for its current position.
        holder.getView(EUExUtil.getResIdID("tv_customer_call")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Copies the owner's party id, both numbers, name, goods source id and the raw
                    // call time into the bean; the mobile number is passed exactly as stored on
                    // the entity.
                    PhoneBean bean = new PhoneBean();
                    bean.setFrompartyid(entity.getFrompartyid());
                    bean.setPhone(entity.getTrademobilenumber());
                    bean.setTelephone(entity.getTradetelephonenumber());
                    bean.setGoodssourceid(entity.getGoodssourceid());
                    bean.setFromrealname(entity.getRealname());
                    bean.setTime(entity.getCalltime());
                    listener.callGoodsOwner(bean);
                }
            }
        });
        return convertView;
    }
}
