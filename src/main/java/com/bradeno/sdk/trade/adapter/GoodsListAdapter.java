/*
 * Binds each goods listing to a row: the route, a description built from the goods text plus the
 * required car structure, the owner shown by organization or else by real name, and the update
 * time. The call icon appears only when a PhoneCallListener was given. A tap on it then packs the
 * owner's details into a PhoneBean for that listener, with the mobile number passed through
 * DES.decryptDES first.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DES;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.sdk.trade.listener.PhoneCallListener;
import com.bradeno.sdk.trade.model.entity.GoodsInfo;
import com.bradeno.sdk.trade.model.entity.PhoneBean;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 货源列表：出发地、目的地、货物描述、货主与发布时间；有监听时显示拨打货主电话
 */
public class GoodsListAdapter extends LJBaseAdapter<GoodsInfo> {

    /**
     * Null when built with the two-argument constructor, which hides the call icon on every row.
     */
    private PhoneCallListener phoneCallListener;

    public GoodsListAdapter(Context context, List<GoodsInfo> dataList) {
        this(context, dataList, null);
    }

    public GoodsListAdapter(Context context, List<GoodsInfo> dataList, PhoneCallListener listener) {
        super(context, dataList);
        this.phoneCallListener = listener;
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("trade_goods_list_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final GoodsInfo goods = getItem(position);
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_sourceplace")))
                .setText(StringUtils.formatAddress(goods.getFromcity(), goods.getFromregion(), 0));
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_destinationplace")))
                .setText(StringUtils.formatAddress(goods.getTocity(), goods.getToregion(), 0));
        // A null goods text becomes empty so the concatenation does not print null. For example,
        // goods "钢材" with structure "高栏" gives "钢材，高栏" before TradeUtils.formatDescription is
        // applied.
        String description = goods.getGoodsinfo() == null ? "" : goods.getGoodsinfo();
        if (StringUtils.isNotEmpty(goods.getCarstructrequire())) {
            description += "，" + goods.getCarstructrequire();
        }
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_descriptions"))).setText(TradeUtils.formatDescription(description));
        // Organization wins when non-empty; the real name may still be null, which is shown as an
        // empty string below.
        String name = StringUtils.isNotEmpty(goods.getOrganization()) ? goods.getOrganization() : goods.getRealname();
        // updatedate is parsed to a number and formatted as month-day hour:minute; an empty value
        // leaves the time blank.
        String time = StringUtils.isNotEmpty(goods.getUpdatedate())
                ? DateAction.dateFormate(AppUtil.strToLong(goods.getUpdatedate()), "MM-dd HH:mm") : "";
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_owner_name"))).setText(name == null ? "" : name);
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_time"))).setText(time);
        ImageView call = (ImageView) holder.getView(EUExUtil.getResIdID("iv_call"));
        // Both branches set visibility explicitly, so a row's icon state never depends on the
        // layout default or an earlier bind.
        if (phoneCallListener == null) {
            call.setVisibility(View.GONE);
        } else {
            call.setVisibility(View.VISIBLE);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneBean bean = new PhoneBean();
                    bean.setFrompartyid(goods.getFrompartyid());
                    bean.setGoodssourceid(goods.getGoodssourceid());
                    bean.setFromrealname(goods.getRealname());
                    bean.setFromoperatorid(goods.getFromoperatorid());
                    // The mobile number goes through DES.decryptDES with DES.KEY before it is
                    // handed on; the telephone number is passed as received.
                    bean.setPhone(DES.decryptDES(goods.getTrademobilenumber(), DES.KEY));
                    bean.setTelephone(goods.getTradetelephonenumber());
                    // Uses goods.getTime(), not the updatedate shown in the row.
                    bean.setTime(goods.getTime());
                    phoneCallListener.onPhoneClick(bean);
                }
            });
        }
        return convertView;
    }
}
