/*
 * Walks the signed-package purchase. The select screen loads the amount configs, and choosing one
 * checks the party's level. A non-member gets a dialog and no screen starts. After the level reply
 * is changed to 5, the same choice leads to the pay screen, then the confirm screen, where
 * committing sends no pay request and leaves the result code canceled. Other tests check the
 * requests behind the waiting and bought lists, and that a recreated list holds a single fragment.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import backend.Backend;

import com.bradeno.sdk.trade.ui.hongbaobusiness.activity.TradeSignedAllListActivity;
import com.bradeno.sdk.trade.ui.hongbaobusiness.activity.TradeSignedPayActivity;
import com.bradeno.sdk.trade.ui.hongbaobusiness.activity.TradeSignedPayConfirmActivity;
import com.bradeno.sdk.trade.ui.hongbaobusiness.activity.TradeSignedSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Buying a signed goods package: members reach the payment, which stays unpaid; others are asked to certify. */
public class SignedPackageTest extends SdkTest {

    /**
     * The first package is always chosen, and the filter is reset because the second choice
     * follows the first within moments.
     */
    private static void choose(GridView goods) {
        unfilter();
        goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
    }

    @Test
    public void onlyAMemberReachesThePaymentWhichStaysUnpaid() {
        login();
        TradeSignedSelectActivity select = open(TradeSignedSelectActivity.class);
        assertTrue(await("driverTradeApi/vipcs/selectVipAmountConfig"));
        GridView goods = view(select, "trade_signedgoodslist_gridview");
        // Two packages are expected from the configs reply.
        assertEquals(2, goods.getAdapter().getCount());
        choose(goods);
        assertTrue(await("driverTradeApi/partycs/selectPartyAuthLevel"));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(com.bradeno.view.ViewUtil.getResIdID("txt_title"));
        assertEquals("您还不是V5等级会员", msg.getText().toString());
        // For a non-member the dialog is the only outcome; no activity starts.
        assertNull(next(select));

        // Only the level reply changes, so the same choice now passes the level check.
        backend.reply("driverTradeApi/partycs/selectPartyAuthLevel", "{\"result\":\"success\",\"data\":{\"level\":\"5\"}}");
        choose(goods);
        // The poll uses peek so it does not consume the intent that next() reads below.
        assertTrue(Backend.idleUntil(() -> shadowOf(select).peekNextStartedActivity() != null));
        Intent pay = next(select);
        assertEquals(TradeSignedPayActivity.class.getName(), pay.getComponent().getClassName());
        TradeSignedPayActivity order = open(TradeSignedPayActivity.class, pay);
        click(order, "submit");
        Intent confirm = next(order);
        // The chosen package's config id is carried through to the confirm screen.
        assertEquals("VC1", confirm.getStringExtra("vipamountconfigid"));
        TradeSignedPayConfirmActivity payment = open(TradeSignedPayConfirmActivity.class, confirm);
        click(payment, "btn_commit");
        Backend.idleUntil(() -> true);
        // last() gives null when no request on that path was recorded, so this shows the commit
        // sent no payment request.
        assertNull(backend.last("driverTradeApi/vipcs/payVipOrder"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());
    }

    @Test
    public void boughtAndWaitingPackagesAreListed() {
        login();
        TradeSignedAllListActivity all = open(TradeSignedAllListActivity.class);
        assertTrue(await("driverTradeApi/vipcs/selectWaitPayVipOrders"));
        // The second tab switches the list to bought packages and triggers their request.
        click(all, "rl_signmain2");
        assertTrue(await("driverTradeApi/vipcs/selectBuyedVipList"));
    }

    @Test
    public void aRecreatedListShowsOneFragment() {
        login();
        ActivityController<TradeSignedAllListActivity> all = Robolectric.buildActivity(TradeSignedAllListActivity.class,
                new Intent(app, TradeSignedAllListActivity.class)).setup();
        assertTrue(await("driverTradeApi/vipcs/selectWaitPayVipOrders"));
        // recreate() destroys and rebuilds the activity; one fragment afterwards shows the
        // restored fragment is not joined by a second one.
        all.recreate();
        Backend.idleUntil(() -> true);
        assertEquals(1, all.get().getSupportFragmentManager().getFragments().size());
    }
}
