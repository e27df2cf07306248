/*
 * Waybill list for every status, selected by WaybillApi.STATE_ALL.
 */
package com.bradeno.sdk.trade.ui.fragment;

import com.bradeno.sdk.trade.manager.WaybillApi;

/**
 * 全部运单
 */
public class AllWayBillFragment extends BaseWayBillFragment {

    @Override
    protected String state() {
        return WaybillApi.STATE_ALL;
    }
}
