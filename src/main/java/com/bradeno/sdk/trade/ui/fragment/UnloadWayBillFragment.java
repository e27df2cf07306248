/*
 * Waybill list for trades awaiting unloading, selected by WaybillApi.STATE_WAIT_UNLOAD.
 */
package com.bradeno.sdk.trade.ui.fragment;

import com.bradeno.sdk.trade.manager.WaybillApi;

/**
 * 待卸货的运单
 */
public class UnloadWayBillFragment extends BaseWayBillFragment {

    @Override
    protected String state() {
        return WaybillApi.STATE_WAIT_UNLOAD;
    }
}
