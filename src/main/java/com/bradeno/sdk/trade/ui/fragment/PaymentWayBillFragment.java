/*
 * Waybill list filtered by WaybillApi.STATE_WAIT_RECEIVE, the state of waiting to receive freight.
 */
package com.bradeno.sdk.trade.ui.fragment;

import com.bradeno.sdk.trade.manager.WaybillApi;

/**
 * 待收运费的运单
 */
public class PaymentWayBillFragment extends BaseWayBillFragment {

    @Override
    protected String state() {
        return WaybillApi.STATE_WAIT_RECEIVE;
    }
}
