/*
 * Waybill list for trades awaiting payment, selected by WaybillApi.STATE_WAIT_PAY.
 */
package com.bradeno.sdk.trade.ui.fragment;

import com.bradeno.sdk.trade.manager.WaybillApi;

/**
 * 待确认（待支付信息费）的运单
 */
public class ConfirmWayBillFragment extends BaseWayBillFragment {

    @Override
    protected String state() {
        return WaybillApi.STATE_WAIT_PAY;
    }
}
