/*
 * Shows the signed-in member's name, masked mobile, activity level and waybill counts per state,
 * and routes taps to the waybill, certification, signing, call-history, settings and contact
 * screens. Views are bound once in initView after the layout is inflated, while initData runs on
 * every onResume. Returning from any opened screen therefore re-reads the cached name and fires
 * two independent requests, one for the level and one for the waybill counts. Each request fills
 * its own views on success and leaves them as they were on failure. onClick maps each view id to a
 * target screen and gives the waybill entries a tab index.
 */
package com.bradeno.sdk.party.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.party.CertInfoMainActivity;
import com.bradeno.sdk.party.PartyMainActivity;
import com.bradeno.sdk.party.SettingActivity;
import com.bradeno.sdk.party.service.PartyService;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.party.utils.DateUtils;
import com.bradeno.sdk.trade.common.mine.entity.UserLevel;
import com.bradeno.sdk.trade.manager.WaybillApi;
import com.bradeno.sdk.trade.model.entity.WayBillState;
import com.bradeno.sdk.trade.ui.activity.CallHistoryListActivity;
import com.bradeno.sdk.trade.ui.activity.WayBillListActivity;
import com.bradeno.sdk.trade.ui.hongbaobusiness.activity.TradeSignedHistoryListActivity;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.sdk.view.ActiveScoreView;
import com.bradeno.view.LJTableView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 工作台的我的页：会员名与等级、各状态运单数，以及运单、认证、套餐、通话记录、设置等入口
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound in initView; the three wait* views below are also the tappable entries for waybill
     * tabs 1 to 3.
     */
    private TextView nameText;
    private TextView mobileText;
    private ActiveScoreView scoreView;
    private TextView waitPayText;
    private TextView waitLoadText;
    private TextView waitUnloadText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and view ids are looked up by resource name through EUExUtil rather than
        // through R constants.
        return inflater.inflate(EUExUtil.getResLayoutID("mine_fragment"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, after the view exists and before onResume, means the fields are set by the
        // time initData uses them.
        initView(view);
    }

    @Override
    protected void initView(View root) {
        nameText = (TextView) root.findViewById(EUExUtil.getResIdID("tv_owner_name"));
        mobileText = (TextView) root.findViewById(EUExUtil.getResIdID("tv_message"));
        scoreView = (ActiveScoreView) root.findViewById(EUExUtil.getResIdID("mine_active_score"));
        waitPayText = (TextView) root.findViewById(EUExUtil.getResIdID("first"));
        waitLoadText = (TextView) root.findViewById(EUExUtil.getResIdID("second"));
        waitUnloadText = (TextView) root.findViewById(EUExUtil.getResIdID("third"));
        // Every id in this list must exist in mine_fragment, since findViewById would return null
        // and setOnClickListener would then throw; first, second and third act both as count
        // labels and as buttons.
        for (String id : new String[]{"mine_waybill", "first", "second", "third", "table_partymain_cert",
                "table_partymain_partyname", "mine_signed", "mine_call_history", "mine_setting", "mMineContactUsBtn"}) {
            root.findViewById(EUExUtil.getResIdID(id)).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than once means a count changed on another screen, such as in the
        // waybill list, shows when the user comes back.
        initData();
    }

    @Override
    protected void initData() {
        // getPartyName prefers the nickname and falls back to the party name.
        nameText.setText(AuthInfoCache.getPartyName());
        mobileText.setText(DateUtils.formatMobile(BradenoCommUtil.getMobileNumber()));
        // The level and waybill requests run independently; neither waits for the other, and
        // either may finish first.
        PartyService.getInstance().queryUserLevel(new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                UserLevel level = (UserLevel) response;
                // A null level leaves the score view as it was.
                if (level != null) {
                    scoreView.updateLevel(level.getActivetype(), level.getActivelevel(), level.getActivescore());
                }
            }

            // Failures are ignored, so the view keeps whatever it showed before.
            @Override
            public void onException(int errorCode, String errorStr) {
            }
        });
        WaybillApi.getInstance().queryWaybillState(new BusinessHandler(this) {
            @Override
            public void onSuccess(Object response) {
                WayBillState state = (WayBillState) response;
                if (state != null) {
                    // Each label is a fixed prefix plus the count; for example, a wait-load count
                    // of "3" gives "待装货 3".
                    waitPayText.setText("待确认 " + count(state.getDriverwaitpaycount()));
                    waitLoadText.setText("待装货 " + count(state.getDriverwaitloadcount()));
                    waitUnloadText.setText("待卸货 " + count(state.getDriverwaitunloadcount()));
                }
            }

            @Override
            public void onException(int errorCode, String errorStr) {
            }
        });
    }

    /**
     * Guards the string concatenation above, which would otherwise print the word null for a
     * missing count.
     */
    private static String count(String value) {
        return value == null ? "0" : value;
    }

    /**
     * The tab extra picks the page WayBillListActivity opens on: 0 from the overall waybill entry,
     * and 1 to 3 from the three count labels in the order pay, load, unload.
     */
    private void openWaybills(int tab) {
        Intent intent = new Intent(getActivity(), WayBillListActivity.class);
        intent.putExtra("tab", tab);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // When AppUtil.clickFilter() reports true, the tap is dropped before any screen opens.
        if (AppUtil.clickFilter()) {
            return;
        }
        // The ids come from EUExUtil at run time, not as compile-time constants, so they cannot be
        // switch cases and are compared in an if-else chain; an unlisted id falls through with no
        // action.
        int id = v.getId();
        if (id == EUExUtil.getResIdID("mine_waybill")) {
            openWaybills(0);
        } else if (id == EUExUtil.getResIdID("first")) {
            openWaybills(1);
        } else if (id == EUExUtil.getResIdID("second")) {
            openWaybills(2);
        } else if (id == EUExUtil.getResIdID("third")) {
            openWaybills(3);
        } else if (id == EUExUtil.getResIdID("table_partymain_cert")) {
            startActivity(new Intent(getActivity(), CertInfoMainActivity.class));
        } else if (id == EUExUtil.getResIdID("table_partymain_partyname")) {
            startActivity(new Intent(getActivity(), PartyMainActivity.class));
        } else if (id == EUExUtil.getResIdID("mine_signed")) {
            startActivity(new Intent(getActivity(), TradeSignedHistoryListActivity.class));
        } else if (id == EUExUtil.getResIdID("mine_call_history")) {
            startActivity(new Intent(getActivity(), CallHistoryListActivity.class));
        } else if (id == EUExUtil.getResIdID("mine_setting")) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (id == EUExUtil.getResIdID("mMineContactUsBtn")) {
            TradeUtils.contactUs(getActivity());
        }
    }
}
