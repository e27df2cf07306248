/*
 * Waybill list for trades awaiting loading, selected by WaybillApi.STATE_WAIT_LOAD.
 */
package com.bradeno.sdk.trade.ui.fragment;

import com.bradeno.sdk.trade.manager.WaybillApi;

/**
 * 待装货的运单
 */
public class LoadWayBillFragment extends BaseWayBillFragment {

    @Override
    protected String state() {
        return WaybillApi.STATE_WAIT_LOAD;
    }
}
