/*
 * Tests the waybill lists by state, the mapping from trade status and step to status text, and the
 * detail screen's actions. detail() logs in, sets the detail reply for the given status and step,
 * opens the detail for T3001 and waits for its request. The tests then drive cancel, load and
 * unload, complaints and evaluations, and check the requests sent, the toasts and the result
 * codes. The checkArrival reply decides whether unloading asks for confirmation first.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.bradeno.sdk.trade.ui.activity.ComplaintActivity;
import com.bradeno.sdk.trade.ui.activity.EvaluateActivity;
import com.bradeno.sdk.trade.ui.activity.WayBillDetailActivity;
import com.bradeno.sdk.trade.ui.activity.WayBillListActivity;
import com.bradeno.sdk.trade.ui.fragment.AllWayBillFragment;
import com.bradeno.sdk.trade.ui.fragment.BaseWayBillFragment;
import com.bradeno.view.LJTitleBar;

import org.junit.Test;

/** Waybills: the lists by state, the detail and its steps (cancel, load, unload), complaints and evaluations. */
public class WaybillTest extends SdkTest {

    private static final String DETAIL = "driverTradeApi/tradecs/selectTradeDetail";

    /**
     * The reply is set before the screen opens, so its first detail request gets it; each call
     * opens a fresh activity, so a test may call it more than once.
     */
    private WayBillDetailActivity detail(String status, String statusNo) {
        login();
        // The single fee line has amount 100 and a discount of 20, which the unpaid test expects
        // to see as fee and actual pay.
        backend.reply(DETAIL, "{\"result\":\"success\",\"data\":{\"tradeid\":\"T3001\",\"tradenumber\":\"TN3001\",\"tradestatus\":\""
                + status + "\",\"statusno\":\"" + statusNo + "\",\"frompartyid\":\"P2001\",\"fromprovince\":\"浙江\",\"fromcity\":\"杭州市\","
                + "\"toprovince\":\"江苏\",\"tocity\":\"南京市\",\"complaintcount\":\"0\",\"isoutmoded\":\"false\",\"payremaintime\":600000,"
                + "\"tradeamounts\":[{\"amountitem\":\"信息费\",\"amount\":\"100\",\"discountamount\":\"20\",\"status\":\"1\"}]}}");
        WayBillDetailActivity d = open(WayBillDetailActivity.class,
                new Intent().putExtra("tradeid", "T3001").putExtra("tradenumber", "TN3001"));
        assertTrue(await(DETAIL));
        return d;
    }

    @Test
    public void listsShowEachStateAndOpenTheDetail() {
        login();
        WayBillListActivity list = open(WayBillListActivity.class);
        // Opening the list requests all five state lists, with paths like selectWaitPayTradeList;
        // the state is the failure message, naming the one that was missed.
        for (String state : new String[]{"All", "WaitPay", "WaitLoad", "WaitUnload", "WaitReceive"}) {
            assertTrue(state, await("driverTradeApi/tradecs/select" + state + "TradeList"));
        }
        Fragment all = null;
        // The last AllWayBillFragment found holds the list checked below.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) if (f instanceof AllWayBillFragment) all = f;
        ListView bills = all.getView().findViewById(com.bradeno.view.ViewUtil.getResIdID("lj_refresh_view"));
        assertTrue(Backend.idleUntil(() -> bills.getAdapter().getCount() >= 3));
        // Row 1 is built directly through getView and is expected to show the unpaid status.
        TextView status = bills.getAdapter().getView(1, null, bills).findViewById(com.bradeno.view.ViewUtil.getResIdID("txt_bill_status"));
        assertEquals("待支付", status.getText().toString());
        unfilter();
        // Position 0 is used with no header offset and must open the detail for T3001.
        bills.performItemClick(null, 0, 0);
        Intent open = next(list);
        assertEquals(WayBillDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("T3001", open.getStringExtra("tradeid"));
    }

    @Test
    public void statusFollowsTheTradeAndItsStep() {
        // 成交 maps to four texts by step (40, 50, 80 and 100), while step 10 reads 待支付 under 待成交
        // but closed under 取消.
        assertEquals("待支付", BaseWayBillFragment.statusText("待成交", "10"));
        assertEquals("待装货", BaseWayBillFragment.statusText("成交", "40"));
        assertEquals("待卸货", BaseWayBillFragment.statusText("成交", "50"));
        assertEquals("待货主付运费", BaseWayBillFragment.statusText("成交", "80"));
        assertEquals("交易完成", BaseWayBillFragment.statusText("成交", "100"));
        assertEquals("交易已关闭", BaseWayBillFragment.statusText("取消", "10"));
    }

    @Test
    public void unpaidWaybillShowsTheFeeLessTheVoucherAndCanBeCancelled() {
        WayBillDetailActivity d = detail("待成交", "10");
        assertEquals("待支付", text(d, "tv_status"));
        // The fee 100 is shown with two decimals, and actual pay is 100 − 20 = 80.00.
        assertEquals("￥100.00", text(d, "tv_message_fee"));
        assertEquals("￥80.00", text(d, "tv_actual_pay"));
        // On an unpaid waybill the title's right text cancels it; on a step-40 one it opens the
        // complaint screen instead.
        tap(((LJTitleBar) view(d, "waybill_detail_title")).getRightTextView());
        confirm();
        assertTrue(await("driverTradeApi/tradecs/cancelTrade"));
        assertEquals("取消运单成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
    }

    @Test
    public void loadingThenUnloadingAreConfirmed() {
        WayBillDetailActivity d = detail("成交", "40");
        assertEquals("确认装货", text(d, "btn_load"));
        click(d, "btn_load");
        // The default checkArrival reply shows no arrival, so a dialog appears, and only
        // confirming it sends confirmLoading.
        assertTrue(await("driverTradeApi/locationcs/checkArrival"));
        confirm(); // the track shows no arrival: the driver confirms anyway
        assertTrue(await("driverTradeApi/tradecs/confirmLoading"));
        assertEquals("已确认装货", toast());

        WayBillDetailActivity u = detail("成交", "50");
        assertEquals("完成卸货", text(u, "btn_load"));
        // With an arrival time in the reply, unloading sends finishUnload without a dialog.
        backend.reply("driverTradeApi/locationcs/checkArrival", "{\"result\":\"success\",\"data\":\"2026-01-01 10:00\"}");
        click(u, "btn_load");
        assertTrue(await("driverTradeApi/tradecs/finishUnload"));
        assertEquals("卸货完成，南京返程有3条货源", toast());
    }

    @Test
    public void unloadingWithoutAnArrivalTimeAsksFirst() {
        WayBillDetailActivity u = detail("成交", "50");
        // Empty data means no arrival time, so finishUnload is held back until the dialog is
        // confirmed.
        backend.reply("driverTradeApi/locationcs/checkArrival", "{\"result\":\"success\",\"data\":\"\"}");
        click(u, "btn_load");
        assertTrue(await("driverTradeApi/locationcs/checkArrival"));
        assertNull(backend.last("driverTradeApi/tradecs/finishUnload"));
        confirm(); // the driver finishes anyway
        assertTrue(await("driverTradeApi/tradecs/finishUnload"));
    }

    @Test
    public void complaintAndEvaluationAreSent() {
        WayBillDetailActivity d = detail("成交", "40");
        tap(((LJTitleBar) view(d, "waybill_detail_title")).getRightTextView());
        Intent complain = next(d);
        assertEquals(ComplaintActivity.class.getName(), complain.getComponent().getClassName());
        ComplaintActivity c = open(ComplaintActivity.class, complain);
        click(c, "btn_submit");
        // An empty complaint is refused with this toast before any request is sent.
        assertEquals("请填写投诉内容", toast());
        ((EditText) view(c, "et_input")).setText("货主未按约定装货");
        click(c, "btn_submit");
        assertTrue(await("driverTradeApi/complaintcs/insertComplaint"));
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());

        // Evaluate is opened directly with the same trade and sender party ids as the detail.
        EvaluateActivity e = open(EvaluateActivity.class, new Intent().putExtra("tradeid", "T3001").putExtra("frompartyid", "P2001"));
        click(e, "fifth");
        ((EditText) view(e, "regards")).setText("装货及时");
        click(e, "commit");
        assertTrue(await("driverTradeApi/tradeevaluatecs/insertTradeEvaluate"));
        assertEquals("评价成功！", toast());
        // A non-null result intent shows the evaluation screen handed a result back.
        assertNotNull(shadowOf(e).getResultIntent());
    }
}
