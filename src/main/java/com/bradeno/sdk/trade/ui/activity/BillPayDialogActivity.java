/*
 * Shows a bill payment summary in a dialog for the trade named by the tradeId and tradeNumber
 * extras. initData clears AppForegroundState's pending action and data, loads the bill through
 * BillPayManager and asks GpsLocationManager for a location. loadPayInfo's success callback picks
 * out the info fee and calls showPayDialog. Cancelling or deleting the dialog, opening details, or
 * a failed query all finish the activity; opening details first starts WayBillDetailActivity.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.lbs.map.gpsapi.GpsLocationManager;
import com.bradeno.sdk.trade.state.AppForegroundState;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.manager.BillPayManager;
import com.bradeno.sdk.trade.model.entity.BillDateInfo;
import com.bradeno.sdk.trade.model.entity.BillPayToastInfo;
import com.bradeno.sdk.trade.model.entity.MoneyAmountsInfo;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

public class BillPayDialogActivity extends BaseActivity {

    private String tradeId = "";

    private String tradeNumber = "";

    /**
     * Starts from the "frompartyid" extra and is replaced by the value in a loaded bill.
     */
    private String fromPartyId = "";

    /**
     * Stays "" until a matching amount is found; loadPayInfo turns a remaining "" into "0".
     */
    private String infoFee = "";
    private Dialog payDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_bill_show_pay_toast"));
        initData();
    }

    @Override
    protected void initData() {
        LogUtil.e("BillPayDialogActivity", "进入运单页面");
        tradeId = getIntent().getStringExtra("tradeId");
        tradeNumber = getIntent().getStringExtra("tradeNumber");
        fromPartyId = getIntent().getStringExtra("frompartyid");
        // The pending pair is cleared only when both values are non-empty; a lone value is left as
        // it is.
        if (!AppForegroundState.pendingAction.equals("") && !AppForegroundState.pendingData.equals("")) {
            AppForegroundState.pendingAction = "";
            AppForegroundState.pendingData = "";
        }
        // The bill is loaded again either way. A dialog that is already showing is dismissed first
        // so the new one replaces it.
        if (null != payDialog && payDialog.isShowing()) {
            payDialog.dismiss();
            loadPayInfo();
        } else {
            loadPayInfo();
        }
        GpsLocationManager.getInstance().requestLocation();
    }

    protected void showPayDialog(final Context context, String startplace, String endplace, String name, String inputdate, String prize) {
        if (context != null) {
            payDialog = new Dialog(context, EUExUtil.getResStyleID("pauseDialog"));
            View view = LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("payfor_item"), null);
            payDialog.setContentView(view);
            // Cancelling the dialog, for example with the back key, also ends the activity, so no
            // empty screen is left behind.
            payDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            ImageView delete = (ImageView) view.findViewById(EUExUtil.getResIdID("delete"));// 删除按钮
            TextView startplaceTxt = (TextView) view
                    .findViewById(EUExUtil.getResIdID("startplace"));// 始发地
            TextView endplaceTxt = (TextView) view
                    .findViewById(EUExUtil.getResIdID("endplace"));// 目的地
            TextView nameTxt = (TextView) view.findViewById(EUExUtil.getResIdID("name"));// 姓名
            TextView inputdataTxt = (TextView) view
                    .findViewById(EUExUtil.getResIdID("inputdata"));// 录入日期
            TextView prizeTxt = (TextView) view.findViewById(EUExUtil.getResIdID("prize"));// 信息费
            TextView details = (TextView) view.findViewById(EUExUtil.getResIdID("details"));// 查看详情按钮

            startplaceTxt.setText(startplace);
            endplaceTxt.setText(endplace);
            nameTxt.setText(name);
            inputdataTxt.setText(inputdate);
            prizeTxt.setText(prize);

            delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    payDialog.dismiss();
                    finish();
                }
            });
            details.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    payDialog.dismiss();
                    Intent i = new Intent();
                    // These keys are lower case, unlike the tradeId and tradeNumber extras this
                    // activity reads.
                    i.putExtra("tradenumber", tradeNumber);
                    i.putExtra("tradeid", tradeId);
                    i.setClass(BillPayDialogActivity.this, WayBillDetailActivity.class);
                    startActivity(i);
                    finish();
                }
            });

            Window dialogWindow = payDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);

            // dialog的宽度
            Display d = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is 90% of the display width, e.g. 972 px on a 1080 px display; the height
            // stays as the layout gives it.
            lp.width = (int) (d.getWidth() * 0.9);

            dialogWindow.setAttributes(lp);
            payDialog.show();
        }

    }

    private void loadPayInfo() {
        BillPayManager.getInstance().queryBillPayInfo(tradeId, tradeNumber,
                new BusinessHandler(BillPayDialogActivity.this) {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result or a missing data block leaves the activity open with no
                        // dialog.
                        if (result != null) {
                            BillPayToastInfo info = (BillPayToastInfo) result;
                            BillDateInfo billDateInfo = info.getData();
                            if (billDateInfo != null) {
                                fromPartyId = billDateInfo.getFrompartyid();
                                List<MoneyAmountsInfo> moneyAmountsInfoList = billDateInfo
                                        .getMoneyAmountsInfoList();
                                if (moneyAmountsInfoList != null) {
                                    // Scans every amount; if several items match, the last
                                    // matching amount is kept.
                                    for (MoneyAmountsInfo moneyinfo : moneyAmountsInfoList) {
                                        if ("信息费".equals(moneyinfo.getAmountitem())) {
                                            infoFee = moneyinfo.getAmount();
                                        }
                                    }
                                }
                                if ("".equals(infoFee)) {
                                    infoFee = "0";
                                }
                                // The same pending-pair clearing as in initData is repeated just
                                // before the dialog is shown.
                                if (!AppForegroundState.pendingAction.equals("")
                                        && !AppForegroundState.pendingData.equals("")) {
                                    AppForegroundState.pendingAction = "";
                                    AppForegroundState.pendingData = "";
                                }
                                showPayDialog(BillPayDialogActivity.this,
                                        billDateInfo.getFromaddress(),
                                        billDateInfo.getToaddress(),
                                        billDateInfo.getRealname(),
                                        billDateInfo.getInputdate(), infoFee);
                            }
                        }

                    }

                    @Override
                    public void onException(int errorCode, String errorMessage) {
                        // A failed query closes the screen without showing a dialog or a message.
                        finish();
                    }
                });
    }


}
