/*
 * Covers goods detail, the shipper's profile and reporting goods; every test logs in first. detail
 * opens GoodsDetailActivity with goods, code and party ids and waits for the detail request. From
 * there, the pay button leads to the electronic proof with fromflag "goodsdetail". The profile
 * follows the shipper and sets a remark, and the feedback screen reports goods once a reason is
 * chosen.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;

import com.bradeno.view.LJTitleBar;

import com.bradeno.sdk.trade.model.entity.ReportGoodInfo;
import com.bradeno.sdk.trade.ui.activity.ElectronicProofActivity;
import com.bradeno.sdk.trade.ui.activity.FeedBackActivity;
import com.bradeno.sdk.trade.ui.activity.GoodsDetailActivity;
import com.bradeno.sdk.trade.ui.activity.PartyInfoDetailActivity;
import com.bradeno.sdk.trade.ui.activity.SettingRemarkActivity;

import org.junit.Test;

/** Goods detail, the shipper's profile (follow, remark) and reporting goods. */
public class GoodsAndShipperTest extends SdkTest {

    private GoodsDetailActivity detail() {
        login();
        GoodsDetailActivity d = open(GoodsDetailActivity.class, new Intent().putExtra("goodsSourceId", "G1001")
                .putExtra("onlyCode", "OC1001").putExtra("fromPartyId", "P2001"));
        // The place fields are read only after the detail reply has been handled.
        assertTrue(await("driverTradeApi/goodssourcecs/selectGoodsSourceDetail"));
        return d;
    }

    @Test
    public void goodsDetailShowsTheGoodsAndLeadsToTheProof() {
        GoodsDetailActivity d = detail();
        assertTrue(text(d, "txt_sourceplace").contains("杭州"));
        assertTrue(text(d, "txt_destinationplace").contains("南京"));
        click(d, "btn_pay");
        // The proof screen is not started at the moment of the click, so the test idles until an
        // intent is waiting.
        assertTrue(Backend.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null));
        Intent proof = next(d);
        assertEquals(ElectronicProofActivity.class.getName(), proof.getComponent().getClassName());
        assertEquals("goodsdetail", proof.getStringExtra("fromflag"));
    }

    @Test
    public void shipperCanBeFollowedAndRemarked() {
        login();
        PartyInfoDetailActivity p = open(PartyInfoDetailActivity.class, new Intent().putExtra("partyid", "P2001"));
        assertTrue(await("driverTradeApi/partycs/selectPartyInfo"));
        click(p, "tv_attention");
        assertTrue(await("driverTradeApi/relationshipcs/addRelationship"));
        assertEquals("关注成功", toast());
        // The button label changes to "已关注" only after the follow request succeeds.
        assertEquals("已关注", text(p, "tv_attention"));

        // The remark screen is opened directly with a relationship id rather than reached from the
        // profile.
        SettingRemarkActivity remark = open(SettingRemarkActivity.class, new Intent().putExtra("relationshipid", "R1"));
        // An empty remark is refused before any request is sent.
        click(remark, "btn_submit_remark");
        assertEquals("请输入备注", toast());
        ((EditText) view(remark, "et_remark")).setText("老客户");
        click(remark, "btn_submit_remark");
        assertTrue(await("driverTradeApi/relationshipcs/updateRemark"));
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());
    }

    @Test
    public void goodsCanBeReported() {
        login();
        ReportGoodInfo report = new ReportGoodInfo();
        report.setGoodssourceid("G1001");
        FeedBackActivity f = open(FeedBackActivity.class, new Intent().putExtra("report", report));
        LJTitleBar title = view(f, "view_title");
        tap(title.getRightTextView());
        assertEquals("请先选择再提交", toast());
        ListView reasons = view(f, "accusation_list");
        unfilter();
        // The position counts header views, so adding 2 picks the third reason after the headers.
        reasons.performItemClick(null, reasons.getHeaderViewsCount() + 2, 2);
        tap(title.getRightTextView());
        assertTrue(await("driverTradeApi/goodssourcecs/reportGoodsSource"));
        assertEquals("举报成功", toast());
        // After a successful report, the screen closes itself.
        assertTrue(f.isFinishing());
    }
}
