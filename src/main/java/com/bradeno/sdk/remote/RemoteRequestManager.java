/*
 * When called with an activity, checks for waybills waiting for the information fee to be paid
 * and, if there is at least one, opens the payment prompt for the first. Before starting
 * BillPayDialogActivity, it records the action and trade id in AppForegroundState.
 */
package com.bradeno.sdk.remote;

import android.app.Activity;
import android.content.Intent;

import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.manager.WaybillApi;
import com.bradeno.sdk.trade.model.entity.WayBillInfo;
import com.bradeno.sdk.trade.model.entity.WayBillInfoList;
import com.bradeno.sdk.trade.state.AppForegroundState;
import com.bradeno.sdk.trade.ui.activity.BillPayDialogActivity;

import java.util.List;

/**
 * 进入工作台时向服务端拉取待处理的事项：有待支付信息费的运单时弹出支付提醒
 */
public class RemoteRequestManager {

    private static RemoteRequestManager instance = new RemoteRequestManager();

    public static RemoteRequestManager getInstance() {
        return instance;
    }

    public void request(final Activity activity) {
        WaybillApi.getInstance().queryWaybillList(WaybillApi.STATE_WAIT_PAY, 0, new BusinessHandler(activity) {
            @Override
            public void onSuccess(Object response) {
                // A null response, a null data list or an empty list opens nothing.
                List<WayBillInfo> list = response == null ? null : ((WayBillInfoList) response).getData();
                if (list != null && !list.isEmpty()) {
                    // Only the first waybill gets a prompt; the rest are left for a later call.
                    WayBillInfo bill = list.get(0);
                    AppForegroundState.pendingAction = "billPay";
                    AppForegroundState.pendingData = bill.getTradeid();
                    Intent intent = new Intent(activity, BillPayDialogActivity.class);
                    intent.putExtra("tradeId", bill.getTradeid());
                    intent.putExtra("tradeNumber", bill.getTradenumber());
                    intent.putExtra("frompartyid", bill.getFrompartyid());
                    activity.startActivity(intent);
                }
            }

            // Errors are ignored and no prompt is shown.
            @Override
            public void onException(int errorCode, String errorStr) {
            }
        });
    }
}
