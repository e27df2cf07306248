/*
 * Covers paying the information fee. payScreen logs in, opens the electronic proof for goods
 * G1001, checks the minimum fee, enters 100 through KeyboardActivity and confirms. It then waits
 * on TradePayActivity until its voucher list has loaded. Committing creates trade T3001 and opens
 * PayOnlineActivity; a cancelled cashier leads to the waybill, while RESULT_OK records a
 * certificate and opens PaySucceedActivity. A voucher reply set with backend.reply before
 * payScreen changes what the pay screen shows.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import com.bradeno.sdk.common.PayOnlineActivity;
import com.bradeno.sdk.trade.common.view.TableViewCouponItemV;
import com.bradeno.sdk.trade.model.entity.ElctronicProofInfo;
import com.bradeno.sdk.trade.ui.activity.ConsumeBillListActivity;
import com.bradeno.sdk.trade.ui.activity.ElectronicProofActivity;
import com.bradeno.sdk.trade.ui.activity.KeyboardActivity;
import com.bradeno.sdk.trade.ui.activity.PaySucceedActivity;
import com.bradeno.sdk.trade.ui.activity.TradePayActivity;
import com.bradeno.sdk.trade.ui.activity.WayBillDetailActivity;
import com.bradeno.view.LJTableView;

import org.junit.Test;

/** The electronic proof, paying the information fee with a voucher (the cashier leaves it unpaid) and the result page. */
public class FeePaymentTest extends SdkTest {

    /**
     * Reads the right-hand text of an LJTableView by its id name.
     */
    private static String right(Activity a, String id) {
        return ((LJTableView) view(a, id)).getRightTextView().getText().toString();
    }

    private TradePayActivity payScreen() {
        login();
        ElctronicProofInfo info = new ElctronicProofInfo();
        info.setGoodssourceid("G1001");
        info.setFrompartyid("P2001");
        info.setFromcity("杭州市");
        info.setTocity("南京市");
        info.setGoodsweight("10");
        ElectronicProofActivity proof = open(ElectronicProofActivity.class,
                new Intent().putExtra("elctronicproofinfo", info).putExtra("fromflag", "goodsdetail"));
        click(proof, "btn_confirm");
        // With no fee entered yet, confirming is refused as below the 50 minimum.
        assertEquals("信息费不能低于50元", toast());

        click(proof, "ljtableview_message");
        Intent keyboard = next(proof);
        assertEquals(KeyboardActivity.class.getName(), keyboard.getComponent().getClassName());
        // KeyboardActivity answers with code 1 and the amount as the string extra value.
        shadowOf(proof).receiveResult(keyboard, 1, new Intent().putExtra("value", "100"));
        // Removing ".00" lets the check pass whether or not the label shows cents.
        assertEquals("￥100", right(proof, "ljtableview_message").replace(".00", ""));
        click(proof, "btn_confirm");
        Intent pay = next(proof);
        assertEquals(TradePayActivity.class.getName(), pay.getComponent().getClassName());

        TradePayActivity trade = open(TradePayActivity.class, pay);
        // The totals depend on the voucher reply, so the test waits for it before reading them.
        assertTrue(await("driverTradeApi/vouchercs/selectUsableVouchers"));
        return trade;
    }

    @Test
    public void voucherLowersTheFeeAndTheCashierLeavesItUnpaid() {
        TradePayActivity trade = payScreen();
        assertEquals("¥100.00", right(trade, "ljtableview_order_consumetype"));
        // The default voucher takes 20 off the fee of 100, leaving 80.00 to pay.
        assertEquals("¥80.00", right(trade, "ljtableview_order_realpay"));

        click(trade, "btn_order_commit");
        assertTrue(await("driverTradeApi/tradecs/createTrade"));
        Intent cashier = next(trade);
        assertEquals(PayOnlineActivity.class.getName(), cashier.getComponent().getClassName());
        open(PayOnlineActivity.class, cashier);
        // A cancelled cashier with no data still leads on to the waybill of the unpaid trade.
        shadowOf(trade).receiveResult(cashier, Activity.RESULT_CANCELED, null);
        Intent waybill = next(trade);
        assertEquals(WayBillDetailActivity.class.getName(), waybill.getComponent().getClassName());
        // The trade id comes from the createTrade reply.
        assertEquals("T3001", waybill.getStringExtra("tradeid"));
    }

    @Test
    public void aPaidOrderShowsTheResultPage() {
        TradePayActivity trade = payScreen();
        click(trade, "btn_order_commit");
        assertTrue(await("driverTradeApi/tradecs/createTrade"));
        Intent cashier = next(trade);
        shadowOf(trade).receiveResult(cashier, Activity.RESULT_OK, new Intent()); // paid, as only a test may say
        assertTrue(await("driverTradeApi/tradecertificatecs/insertTradeCertificate"));
        Intent done = next(trade);
        assertEquals(PaySucceedActivity.class.getName(), done.getComponent().getClassName());
        PaySucceedActivity result = open(PaySucceedActivity.class, done);
        click(result, "txt_paysucceed_towaybill");
        assertEquals("T3001", next(result).getStringExtra("tradeid"));
    }

    @Test
    public void aZeroWeightIsRefused() {
        login();
        ElctronicProofInfo info = new ElctronicProofInfo();
        // Only the weight is set, and the fee of 100 passes its check, so the zero weight is what
        // gets refused.
        info.setGoodsweight("0");
        ElectronicProofActivity proof = open(ElectronicProofActivity.class,
                new Intent().putExtra("elctronicproofinfo", info).putExtra("fromflag", "goodsdetail"));
        click(proof, "ljtableview_message");
        shadowOf(proof).receiveResult(next(proof), 1, new Intent().putExtra("value", "100"));
        click(proof, "btn_confirm");
        assertEquals("重量不能为0", toast());
        assertNull(next(proof));
    }

    @Test
    public void aVoucherWithCentsShowsItsAmount() {
        // A voucher of 0.5 is shown with two decimals and a minus sign.
        backend.reply("driverTradeApi/vouchercs/selectUsableVouchers", "{\"result\":\"success\",\"data\":[{\"voucherId\":\"V1\",\"type\":\"Fixed\","
                + "\"amount\":\"0.5\",\"discountAmount\":\"0.5\",\"payAmount\":\"99.5\"}]}");
        TradePayActivity trade = payScreen();
        assertEquals("-¥0.50", ((TableViewCouponItemV) view(trade, "ljtableview_order_redpacket")).getRightView().getText().toString());
    }

    @Test
    public void withoutVouchersTheWholeFeeIsPaid() {
        // An error reply means no voucher is applied, so the amount to pay equals the whole fee.
        backend.reply("driverTradeApi/vouchercs/selectUsableVouchers", "{\"result\":\"error\",\"code\":1,\"msg\":\"无可用消费券\"}");
        TradePayActivity trade = payScreen();
        assertEquals("¥100.00", right(trade, "ljtableview_order_realpay"));
    }

    @Test
    public void theVoucherCanBeDropped() {
        TradePayActivity trade = payScreen();
        click(trade, "ljtableview_order_redpacket");
        Intent pick = next(trade);
        ConsumeBillListActivity vouchers = open(ConsumeBillListActivity.class, pick);
        assertTrue(await("driverTradeApi/vouchercs/selectUsableVouchers"));
        click(vouchers, "useless_consume");
        // ConsumeBillListActivity answers code 100 when no voucher is used; passing that back
        // restores the full 100.00.
        assertEquals(100, shadowOf(vouchers).getResultCode());
        shadowOf(trade).receiveResult(pick, 100, shadowOf(vouchers).getResultIntent());
        assertEquals("¥100.00", right(trade, "ljtableview_order_realpay"));
    }
}
